/*
 * Builds the text of a Spring XML application context for JPA persistence: a fixed header with the
 * Hibernate JPA vendor adapter, AspectJ auto-proxying and transactional advice keyed on
 * method-name prefixes, then one dataSource bean chosen by two Boolean flags, then the closing
 * tag. All fragments are built once per instance from the separator fixed at construction, so
 * create decides the line breaks of every later generate call.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.persistence;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class AppCustomPersistenceJpaXmlTextGenerator implements GeneratorInterface{
  /**
   * Passes the separator from create to the NL initializer. It is shared by all instances, so
   * create holds the class lock while it is set. Clearing it afterwards makes plain construction
   * use the system line.separator.
   */
  protected static String nl;
  public static synchronized AppCustomPersistenceJpaXmlTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    AppCustomPersistenceJpaXmlTextGenerator result = new AppCustomPersistenceJpaXmlTextGenerator();
    nl = null;
    return result;
  }

  /**
   * Must stay above the TEXT_ fields: instance fields initialize in textual order, and below them
   * NL would still be null, putting the text null at every line break.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Placeholders like ${persistence.showSQL:true} are resolved by Spring when the context loads,
   * and the part after the colon is the default. The trailing line break and tab indent the
   * dataSource fragment, which itself starts with NL.
   */
  protected final String TEXT_1 = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>" + NL + "<beans xmlns=\"http://www.springframework.org/schema/beans\"" + NL + "\txmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " + NL + "\txmlns:aop=\"http://www.springframework.org/schema/aop\"" + NL + "\txmlns:p=\"http://www.springframework.org/schema/p\"" + NL + "\txmlns:tx=\"http://www.springframework.org/schema/tx\"" + NL + "\txmlns:jdbc=\"http://www.springframework.org/schema/jdbc\"" + NL + "\txsi:schemaLocation=\"http://www.springframework.org/schema/beans " + NL + "           http://www.springframework.org/schema/beans/spring-beans-3.0.xsd" + NL + "           http://www.springframework.org/schema/tx " + NL + "           http://www.springframework.org/schema/tx/spring-tx-3.0.xsd" + NL + "           http://www.springframework.org/schema/jdbc " + NL + "           http://www.springframework.org/schema/jdbc/spring-jdbc-3.0.xsd" + NL + "           http://www.springframework.org/schema/aop " + NL + "           http://www.springframework.org/schema/aop/spring-aop-3.0.xsd\">" + NL + "" + NL + "\t<aop:aspectj-autoproxy/>" + NL + "\t" + NL + "\t<bean id=\"jpaVendorAdapter\" class=\"org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter\">" + NL + "\t\t<description>" + NL + "\t\t\tFem servir Hibernate com a motor de persistència per sota de JPA." + NL + "\t\t</description>" + NL + "\t\t<property name=\"showSql\" value=\"${persistence.showSQL:true}\" />" + NL + "\t\t<property name=\"generateDdl\" value=\"${persistence.generateDdl:false}\" />" + NL + "\t\t<property name=\"database\" value=\"${persistence.database:HSQL}\" />" + NL + "\t\t<property name=\"databasePlatform\" value=\"${persistence.dialect:org.hibernate.dialect.HSQLDialect}\" />" + NL + "\t</bean>" + NL + "\t" + NL + "\t<!-- " + NL + "\t\tInformem el tipus de transaccionalitat dels diferents mètodes del dao." + NL + "\t\tAquesta transaccionalitat hauria d'estar definida a nivell de BO." + NL + "\t\tNo es necessari que s'informi aquesta transaccionalitat via XML, es pot" + NL + "\t\tmarcar com a annotació." + NL + "\t\tExemple:" + NL + "\t\t\t" + NL + "\t\t\t" + NL + "\t\t\t@Transactional(readOnly = true)" + NL + "\t\t\tpublic class DefaultFooService implements FooService {" + NL + "\t\t\t" + NL + "\t\t\t    public Foo getFoo(String fooName) {" + NL + "\t\t\t        // do something" + NL + "\t\t\t    }" + NL + "\t\t\t" + NL + "\t\t\t    // these settings have precedence for this method" + NL + "\t\t\t    @Transactional(readOnly = false, propagation = Propagation.REQUIRES_NEW)" + NL + "\t\t\t    public void updateFoo(Foo foo) {" + NL + "\t\t\t        // do something" + NL + "\t\t\t    }" + NL + "\t\t\t}" + NL + "\t -->" + NL + "\t<tx:advice id=\"txAdvice\">" + NL + "\t\t<tx:attributes>" + NL + "\t\t\t<tx:method name=\"get*\"\t\tpropagation=\"REQUIRED\" read-only=\"true\" />" + NL + "\t\t\t<tx:method name=\"filter*\"\tpropagation=\"REQUIRED\" read-only=\"true\" />" + NL + "\t\t\t<tx:method name=\"find*\"\t\tpropagation=\"REQUIRED\" read-only=\"true\" />" + NL + "\t\t\t<tx:method name=\"load*\"\t\tpropagation=\"SUPPORTS\" read-only=\"true\" />" + NL + "\t\t\t<tx:method name=\"save*\"\t\tpropagation=\"REQUIRED\" />" + NL + "\t\t\t<tx:method name=\"update*\"\tpropagation=\"REQUIRED\" />" + NL + "\t\t\t<tx:method name=\"delete*\"\tpropagation=\"REQUIRED\" />" + NL + "\t\t\t<tx:method name=\"insert*\"\tpropagation=\"REQUIRED\" />" + NL + "\t\t</tx:attributes>" + NL + "\t</tx:advice>" + NL + "\t" + NL + "\t";
  protected final String TEXT_2 = NL + "\t<jdbc:embedded-database id=\"dataSource\">" + NL + "\t\t<jdbc:script location=\"classpath:scripts/db-auth-hsqldb-schema.sql\"/>" + NL + "\t\t<jdbc:script location=\"classpath:scripts/db-auth-hsqldb-data.sql\"/>" + NL + "\t\t<jdbc:script location=\"classpath:scripts/db-app-hsqldb-schema.sql\"/>" + NL + "\t\t<jdbc:script location=\"classpath:scripts/db-app-hsqldb-data.sql\"/>" + NL + "\t</jdbc:embedded-database>" + NL + "\t";
  /**
   * Reads the jndi.* keys written by JndiPropertiesTextGenerator; lookupOnStartup and cache
   * default to true when their keys are absent.
   */
  protected final String TEXT_3 = NL + "\t<bean id=\"dataSource\" class=\"org.springframework.jndi.JndiObjectFactoryBean\">" + NL + "\t  <property name=\"jndiName\" value=\"${jndi.name}\"/>" + NL + "\t  <property name=\"lookupOnStartup\" value=\"${jndi.lookupOnStartup:true}\"/>" + NL + "\t  <property name=\"cache\" value=\"${jndi.cache:true}\"/>" + NL + "\t  <property name=\"proxyInterface\" value=\"javax.sql.DataSource\"/>" + NL + "\t</bean>" + NL + "\t";
  /**
   * Reads the jdbc.* keys written by JdbcPropertiesTextGenerator; none of them has a default here,
   * so all four must be set.
   */
  protected final String TEXT_4 = NL + "\t<bean id=\"dataSource\" class=\"org.apache.commons.dbcp.BasicDataSource\" destroy-method=\"close\">" + NL + "        <property name=\"driverClassName\" value=\"${jdbc.driverClassName}\"/>" + NL + "        <property name=\"url\" value=\"${jdbc.url}\"/>" + NL + "        <property name=\"username\" value=\"${jdbc.username}\"/>" + NL + "        <property name=\"password\" value=\"${jdbc.password}\"/>" + NL + "\t</bean>" + NL + "\t";
  protected final String TEXT_5 = NL + NL + "</beans>";

  public String generate(Object... args)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    // Both flags are read before branching, so args needs two Boolean entries even when isHSQL is
    // true. A missing entry throws ArrayIndexOutOfBoundsException, and a null flag throws
    // NullPointerException where it is unboxed.
    Boolean isHSQL = (Boolean)args[0];
    Boolean isJNDI = (Boolean)args[1];
    stringBuffer.append(TEXT_1);
    
    // HSQL wins over JNDI: (true, true) gives the embedded database with its four SQL scripts,
    // (false, true) gives the JNDI lookup bean, and (false, false) gives the pooled data source.
    if(isHSQL) { 
      stringBuffer.append(TEXT_2);
    } else if(isJNDI) {
      stringBuffer.append(TEXT_3);
    } else {
      stringBuffer.append(TEXT_4);
    }
    
    // Closes the beans element after a blank line, whichever data source was chosen.
    stringBuffer.append(TEXT_5);
    return stringBuffer.toString();
  }
}
