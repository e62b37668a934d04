/*
 * Generates a JDBC configuration properties file for the JPA module. A fixed header documents the
 * ENTORN.MÒDUL.PROPIETAT key format, and the property lines follow, where only the driver class
 * name comes from the caller. The jdbc.* keys are the ones the pooled dataSource bean of
 * AppCustomPersistenceJpaXmlTextGenerator reads.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.persistence;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class JdbcPropertiesTextGenerator  implements GeneratorInterface{
  /**
   * Uses the same construction handshake as the XML generator: set only inside synchronized
   * create, read by the NL initializer, then cleared so plain construction uses the system
   * separator.
   */
  protected static String nl;
  public static synchronized JdbcPropertiesTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    JdbcPropertiesTextGenerator result = new JdbcPropertiesTextGenerator();
    nl = null;
    return result;
  }

  /**
   * Declared before the TEXT_ fields so they see a non-null separator while they initialize.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "###########################################################" + NL + "#" + NL + "# Arxiu de configuració del mòdul de JPA per accés amb JDBC" + NL + "# ---------------------------------------------------------" + NL + "#" + NL + "#\tPropietats de mòdul multientorn:" + NL + "#\t\t" + NL + "#\t\tFormat de la propietat:  ENTORN.MÒDUL.PROPIETAT" + NL + "#\t\t\tEl concepte ENTORN és el valor de la propietat d'arranc de la màquina virtual Java informada al " + NL + "#\t\t\tservidor d'aplicacions." + NL + "#" + NL + "#\t\t" + NL + "#\t\tExemples de configuració:" + NL + "#" + NL + "#\t\t\t*.jdbc.driverClassName\t ->  Propietat vàlida per a tots els entorns, sempre que no s'informi una propietat més especifica" + NL + "#\t\t\t\t\t\t\t    \t\t per al entorn en el qual s'executa l'aplicació." + NL + "#\t\t\tdev.jdbc.driverClassName  ->  Propietat vàlida només a desenvolupament" + NL + "#\t\t\ttest.jdbc.driverClassName ->  Propietat vàlida només a test" + NL + "#\t\t\t" + NL + "#\t\t\t" + NL + "#" + NL + "#\t" + NL + "#" + NL + "#\tPropietat\t\t\t\t\t\t\t \tRequerit\t\tDescripció" + NL + "#\t---------------------------------------------------------------------------------" + NL + "#\tjdbc.driverClassName\t \t\t\t\tSi\t \t\t\tNom de classe del driver per a la connexió a la base de dades." + NL + "#\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t- com.mysql.jdbc.Driver" + NL + "#\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t- org.hsqldb.jdbcDriver" + NL + "#\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t- oracle.jdbc.driver.OracleDriver" + NL + "#\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t- org.postgresql.Driver" + NL + "#" + NL + "#\tjdbc.url\t \t\t\t\t\t\t\tSi\t \t\t\tURL de connexió a la base de dades." + NL + "#\tjdbc.username\t \t\t\t\t\t\tSi\t \t\t\tUsuari de connexió a la base de dades" + NL + "#\tjdbc.password\t \t\t\t\t\t\tSi\t \t\t\tPassword de connexió a la base de dades " + NL + "# " + NL + "#########################################################################################################################################################################" + NL + "*.jdbc.driverClassName=";
  protected final String TEXT_2 = NL + "#loc.jdbc.driverClassName=";
  /**
   * url, username and password are written as fixed sample values; the loc.* url line is commented
   * out while the loc.* username and password stay active.
   */
  protected final String TEXT_3 = NL + "*.jdbc.url=jdbc:oracle:thin:@localhost:1521:INTL" + NL + "#loc.jdbc.url=jdbc:hsqldb:mem:." + NL + "loc.jdbc.username=USUARI_BASE_DADES" + NL + "loc.jdbc.password=PASSWORD_BASE_DADES" + NL + "*.jdbc.username=USUARI_BASE_DADES" + NL + "*.jdbc.password=PASSWORD_BASE_DADES";
  protected final String TEXT_4 = NL;

  public String generate(Object... args)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    // args needs at least one entry; a non-String throws ClassCastException, and a null value is
    // appended as the literal text null.
    String driverClassName = (String)args[0];
    stringBuffer.append(TEXT_1);
    // The name is written twice, active for all environments and commented out for loc. Given
    // org.hsqldb.jdbcDriver, the output holds *.jdbc.driverClassName=org.hsqldb.jdbcDriver
    // followed by #loc.jdbc.driverClassName=org.hsqldb.jdbcDriver.
    stringBuffer.append(driverClassName);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(driverClassName);
    stringBuffer.append(TEXT_3);
    // Ends the file with a line break after the last property.
    stringBuffer.append(TEXT_4);
    return stringBuffer.toString();
  }
}
