/*
 * Builds a Spring Security XML beans file from three arguments: a Struts flag, a list of provider
 * codes and a locale. generate appends fixed fragments in one set order: header, http element, URL
 * rules for Struts or JSF, authentication manager, provider references, provider bean definitions,
 * then the closing beans tag. The fragments refer to each other by bean id, so a provider
 * reference and the bean it names are switched on by the same code. The static create factory
 * passes a line separator through nl to the NL initializer, as in the other generators.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.security;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

import java.util.ArrayList;

public class AppCustomSecurityXmlTextGenerator implements GeneratorInterface
{
  protected static String nl;
  public static synchronized AppCustomSecurityXmlTextGenerator create(String lineSeparator)
  {
    // Synchronized so concurrent create calls cannot mix separators; nl is reset so a later plain
    // constructor uses the system separator.
    nl = lineSeparator;
    AppCustomSecurityXmlTextGenerator result = new AppCustomSecurityXmlTextGenerator();
    nl = null;
    return result;
  }

  /**
   * Must stay above the TEXT_ fields, since initializers run in declaration order and each
   * fragment concatenates NL.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + NL + "<beans  xmlns=\"http://www.springframework.org/schema/beans\"" + NL + "\t\txmlns:security=\"http://www.springframework.org/schema/security\"" + NL + "\t\txmlns:context=\"http://www.springframework.org/schema/context\"" + NL + "\t\txmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " + NL + "\t\txmlns:jdbc=\"http://www.springframework.org/schema/jdbc\"" + NL + "\t\txsi:schemaLocation=\"http://www.springframework.org/schema/beans \thttp://www.springframework.org/schema/beans/spring-beans-3.0.xsd" + NL + "\t\t\t\t\t\t\thttp://www.springframework.org/schema/context \thttp://www.springframework.org/schema/context/spring-context-2.5.xsd" + NL + "          \t\t\t\t\thttp://www.springframework.org/schema/security \thttp://www.springframework.org/schema/security/spring-security-3.0.xsd" + NL + "          \t\t\t\t\thttp://www.springframework.org/schema/jdbc \t\thttp://www.springframework.org/schema/jdbc/spring-jdbc-3.0.xsd\">" + NL;
  /**
   * TEXT_2 opens the http element with auto-config false and is used when GICAR is among the
   * providers. TEXT_3 opens it with auto-config true and is used otherwise. Exactly one of the two
   * is emitted.
   */
  protected final String TEXT_2 = NL + "\t<security:http auto-config=\"false\" >";
  protected final String TEXT_3 = "    " + NL + "\t<security:http auto-config=\"true\" >";
  protected final String TEXT_4 = "\t" + NL + "\t" + NL + "\t\t<!-- Don't intercept next URLs -->" + NL + "\t\t<security:intercept-url pattern=\"/**/*.html\"\tfilters=\"none\" />" + NL + "\t    <security:intercept-url pattern=\"/**/css/**\"\tfilters=\"none\" />" + NL + "\t    <security:intercept-url pattern=\"/**/images/**\"\tfilters=\"none\" />" + NL + "\t    <security:intercept-url pattern=\"/**/js/**\"\t\tfilters=\"none\" />" + NL + "\t    " + NL + "\t    <!--  Secure patterns -->";
  /**
   * Struts URL rules, login form and logout, emitted whole whenever the flag is true. In that
   * branch the locale argument is never read.
   */
  protected final String TEXT_5 = NL + "\t\t<!-- Struts -->" + NL + "\t\t<security:intercept-url pattern=\"/login.do\"\t\t\t\t\taccess=\"IS_AUTHENTICATED_ANONYMOUSLY\" />" + NL + "\t\t<security:intercept-url pattern=\"/serveisGeneralsTraces.do\" access=\"ROLE_ADMIN\" />" + NL + "\t\t<security:intercept-url pattern=\"/*.do\" \t\t\t\t\taccess=\"ROLE_ADMIN, ROLE_USER\" />" + NL + "\t\t\t\t" + NL + "\t\t<security:form-login \tlogin-processing-url=\"/AppJava/j_spring_security_check\"" + NL + "\t\t\t\t\t\t\t\tlogin-page=\"/AppJava/login.do?set-locale=ca_ES\" " + NL + "\t\t\t\t\t\t\t\tauthentication-failure-url=\"/AppJava/login.do?set-locale=ca_ES&amp;error=1\"/>" + NL + "\t\t<security:logout logout-url=\"/logout.do\" />" + NL + "\t\t<security:access-denied-handler error-page=\"/accessDenied.do\"/>";
  protected final String TEXT_6 = NL + "\t\t<!-- JSF -->" + NL + "\t\t<security:intercept-url pattern=\"/**/views/login.xhtml\" \t\t\taccess=\"IS_AUTHENTICATED_ANONYMOUSLY\"/>" + NL + "\t    <security:intercept-url pattern=\"/**/views/logout.xhtml\" \t\t\taccess=\"IS_AUTHENTICATED_ANONYMOUSLY\"/>" + NL + "\t    <security:intercept-url pattern=\"/**/views/monitoring.xhtml\"\t\taccess=\"ROLE_ADMIN\" />" + NL + "\t\t<security:intercept-url pattern=\"/**/views/propertyExpose.xhtml\"\taccess=\"ROLE_ADMIN\" />" + NL + "\t\t<security:intercept-url pattern=\"/**/views/moduleList.xhtml\"\t\taccess=\"ROLE_ADMIN\" />" + NL + "\t\t<security:intercept-url pattern=\"/**/views/logReader.xhtml\" \t\taccess=\"ROLE_ADMIN\"/>" + NL + "\t    <security:intercept-url pattern=\"/**/views/**\" \t\t\t\t\taccess=\"ROLE_USER\"/>" + NL + "\t    " + NL + "\t    <security:logout logout-url=\"/AppJava/views/logout.xhtml\" />" + NL + "\t";
  /**
   * Used only in the JSF branch with GICAR. The custom-filter refers to
   * proxyUsernamePasswordAuthenticationFilter, which only TEXT_24 defines, and TEXT_24 is emitted
   * under the same GICAR condition.
   */
  protected final String TEXT_7 = NL + "\t\t<security:form-login login-processing-url=\"/j_spring_security_check\" login-page=\"/j_spring_security_check\" />" + NL + "\t\t<security:custom-filter ref=\"proxyUsernamePasswordAuthenticationFilter\" before=\"FORM_LOGIN_FILTER\" />" + NL + "\t";
  /**
   * TEXT_8, TEXT_9 and TEXT_10 surround two copies of the locale, giving the login page and
   * failure URLs. The ampersand is already escaped as &amp; so the output stays well-formed XML.
   */
  protected final String TEXT_8 = "    " + NL + "\t\t<security:form-login \tlogin-processing-url=\"/AppJava/j_spring_security_check\"" + NL + "\t\t\t\t\t\t\t\tlogin-page=\"/AppJava/views/login.xhtml?set-locale=";
  protected final String TEXT_9 = "\" " + NL + "\t\t\t\t\t\t\t\tauthentication-failure-url=\"/AppJava/views/login.xhtml?set-locale=";
  protected final String TEXT_10 = "&amp;error=1\"/>" + NL + "\t";
  protected final String TEXT_11 = "\t" + NL + "\t\t<security:access-denied-handler error-page=\"/views/accessDenied.xhtml\"/>";
  protected final String TEXT_12 = NL + NL + "\t</security:http>" + NL + "\t";
  /**
   * The alias authenticationManager is emitted only with GICAR, because the filter bean in TEXT_24
   * refers to it by that name.
   */
  protected final String TEXT_13 = NL + "\t<security:authentication-manager alias=\"authenticationManager\">";
  protected final String TEXT_14 = "    " + NL + "\t<security:authentication-manager>";
  protected final String TEXT_15 = "\t" + NL + "\t";
  /**
   * ARXIU provider: users, passwords and roles are read from the security.users.properties file on
   * the classpath, and passwords are compared as plaintext.
   */
  protected final String TEXT_16 = "\t" + NL + "\t\t<!-- In-Memory Authentication provider -->" + NL + "\t\t<security:authentication-provider>\t\t\t" + NL + "\t\t\t<security:password-encoder hash=\"plaintext\"/>" + NL + "\t\t\t<security:user-service properties=\"classpath:config/props/security.users.properties\"/>" + NL + "\t\t</security:authentication-provider>";
  protected final String TEXT_17 = NL;
  protected final String TEXT_18 = NL + "\t\t<!-- BBDD -->" + NL + "\t\t<security:authentication-provider>" + NL + "\t\t\t<security:jdbc-user-service data-source-ref=\"dataSource\"/>" + NL + "\t\t</security:authentication-provider>" + NL + "\t\t";
  /**
   * TEXT_19, TEXT_20 and TEXT_21 only reference beans by id (gicarProvider, saceProvider,
   * ldapLocal). The definitions come later, from TEXT_24, TEXT_26 and TEXT_25.
   */
  protected final String TEXT_19 = NL + "\t\t<!-- GICAR -->" + NL + "\t\t<security:authentication-provider ref=\"gicarProvider\"/>" + NL + "\t\t";
  protected final String TEXT_20 = NL + "\t\t<!-- SACE -->" + NL + "\t\t<security:authentication-provider ref=\"saceProvider\"/>" + NL + "\t\t";
  /**
   * In the Spring placeholders, the text after the colon is a default. For example,
   * user-search-filter becomes (uid={0}) when security.ldap.user.search.filter is not set. The
   * search bases have no default and must be supplied.
   */
  protected final String TEXT_21 = NL + "\t\t<security:ldap-authentication-provider " + NL + "\t\t\tserver-ref=\"ldapLocal\" " + NL + "\t\t\tuser-search-filter=\"${security.ldap.user.search.filter:(uid={0})}\"" + NL + "\t\t\tuser-search-base=\"${security.ldap.user.search.base}\"" + NL + "\t\t\tgroup-search-base=\"${security.ldap.group.search.base}\"" + NL + "\t\t\tgroup-search-filter=\"${security.ldap.group.search.filter:(cn={0})}\">" + NL + "\t\t\t" + NL + "\t\t\t<security:password-compare/>" + NL + "\t\t</security:ldap-authentication-provider>" + NL;
  protected final String TEXT_22 = NL + "\t</security:authentication-manager>" + NL + "\t";
  /**
   * For BBDD only an XML comment is emitted here. The jdbc-user-service in TEXT_18 refers to a
   * bean named dataSource that this output does not define.
   */
  protected final String TEXT_23 = NL + "\t<!-- BBDD -->" + NL;
  /**
   * GICAR beans: the proxy filter uses authenticationManager and failureHandler. gicarProvider
   * delegates to gicarUserDetailsService, which takes the user name from an HTTP header, NIF by
   * default. Roles come from authoritiesDAO over dataSource.
   */
  protected final String TEXT_24 = NL + "\t<!-- GICAR -->" + NL + "\t<bean id=\"proxyUsernamePasswordAuthenticationFilter\" class=\"cat.gencat.ctti.canigo.arch.security.authentication.ProxyUsernamePasswordAuthenticationFilter\">" + NL + "\t\t<property name=\"siteminderAuthentication\" \t\tvalue=\"true\" />" + NL + "\t\t<property name=\"authenticationManager\" \t\t\tref=\"authenticationManager\" />" + NL + "\t\t<property name=\"authenticationFailureHandler\" \tref=\"failureHandler\" />" + NL + "\t</bean>" + NL + "\t" + NL + "\t<bean id=\"failureHandler\" class=\"org.springframework.security.web.authentication.SimpleUrlAuthenticationFailureHandler\">" + NL + "\t \t<property name=\"defaultFailureUrl\" value=\"/gicar-error.html\" />" + NL + "\t</bean>" + NL + "\t" + NL + "\t<bean id=\"gicarProvider\" class=\"cat.gencat.ctti.canigo.arch.security.provider.siteminder.SiteminderAuthenticationProvider\">" + NL + "\t\t<description>GICAR Provider</description>" + NL + "\t\t<property name=\"userDetailsService\" ref=\"gicarUserDetailsService\"/>" + NL + "\t</bean>" + NL + "" + NL + "\t<bean id=\"gicarUserDetailsService\" class=\"cat.gencat.ctti.canigo.arch.security.provider.gicar.GICARUserDetailsServiceImpl\">" + NL + "\t\t<description>User Detail service implementation for GICAR provider</description>" + NL + "\t\t<property name=\"httpGicarHeaderUsernameKey\" value=\"${security.gicar.httpGicarHeaderUsernameKey:NIF}\"/>" + NL + "\t\t<property name=\"authoritiesDAO\" ref=\"authoritiesDAO\"/>" + NL + "\t</bean>" + NL + "\t" + NL + "\t<bean id=\"authoritiesDAO\" class=\"cat.gencat.ctti.canigo.arch.security.provider.sace.authorities.AuthoritiesDAOImpl\">" + NL + "\t\t<description>Authorities DAO implementation for SACE. Gets granted authorities for specified user</description>" + NL + "\t\t<property name=\"dataSource\" ref=\"dataSource\"/>" + NL + "\t</bean>" + NL + "\t";
  protected final String TEXT_25 = NL + "\t<!-- LDAP -->" + NL + "\t<security:ldap-server url=\"${security.ldap.url}\" id=\"ldapLocal\" manager-dn=\"${security.ldap.manager.dn}\" " + NL + "\t\tmanager-password=\"${security.ldap.manager.password}\"/>" + NL + "\t\t";
  /**
   * SACE beans: saceProvider uses saceAuthenticationDao, which reads host, key store and user name
   * format from security.sace placeholders. saceAuthoritiesDAO takes an optional query that
   * defaults to null through the #{null} expression.
   */
  protected final String TEXT_26 = NL + "\t<!-- SACE -->" + NL + "\t<bean id=\"saceProvider\"" + NL + "\t\tclass=\"cat.gencat.ctti.canigo.arch.security.provider.sace.SACEAuthenticationProvider\">" + NL + "\t\t<description>SACE Provider</description>" + NL + "\t\t<property name=\"authenticationDao\" ref=\"saceAuthenticationDao\"/>" + NL + "\t</bean>" + NL + "\t" + NL + "\t<bean id=\"saceAuthenticationDao\"" + NL + "\t\tclass=\"cat.gencat.ctti.canigo.arch.security.SACEPasswordAuthenticationDaoStub\">" + NL + "\t\t<description>SACE Authentication DAO</description>" + NL + "\t\t<property name=\"i18nResourceBundleMessageSource\" ref=\"messageSource\" />" + NL + "\t\t<property name=\"userNameFormat\" value=\"${security.sace.userNameFormat}\" />" + NL + "\t\t<property name=\"hostName\" value=\"${security.sace.url}\" />" + NL + "\t\t<property name=\"keyStore\" value=\"${security.sace.keyStore}\" />" + NL + "\t\t<property name=\"keyStorePassPhrase\" value=\"${security.sace.keyStorePassPhrase}\" />" + NL + "\t\t<property name=\"authoritiesDAO\" ref=\"saceAuthoritiesDAO\"/>" + NL + "\t</bean>" + NL + "\t" + NL + "\t<bean id=\"saceAuthoritiesDAO\" class=\"cat.gencat.ctti.canigo.arch.security.provider.sace.authorities.AuthoritiesDAOImpl\">" + NL + "\t\t<description>" + NL + "\t\t\tAuthorities DAO implementation for SACE. Gets granted authorities for specified user" + NL + "\t\t</description>" + NL + "\t\t<property name=\"authoritiesByUsernameQuery\" value=\"${security.sace.authoritiesbyUserNameQuery:#{null}}\"/>" + NL + "\t\t<property name=\"dataSource\" ref=\"dataSource\"/>" + NL + "\t</bean>" + NL + "\t";
  protected final String TEXT_27 = NL + "</beans>";
  protected final String TEXT_28 = NL;

  public String generate(Object... args)
  {
    StringBuffer stringBuffer = new StringBuffer();
	
	// Provider codes are matched with ArrayList.contains, that is with equals. Matching is exact
	// and case-sensitive, so gicar would match nothing. Duplicate entries change nothing, and
	// codes outside these five are ignored.
	String PROVIDER_ARXIU = "ARXIU";
	String PROVIDER_BBDD = "BBDD";
	String PROVIDER_GICAR = "GICAR";
	String PROVIDER_LDAP = "LDAP";
	String PROVIDER_SACE = "SACE";

  	// The unchecked casts assume args holds a Boolean, an ArrayList of String and a String in that
  	// order. A null flag throws NullPointerException when unboxed in the if below, and a null list
  	// throws at its first contains call.
  	Boolean isStrutsApplication = (Boolean) args[0];
    ArrayList<String> providers = (ArrayList<String>) args[1];
    String locale = (String) args[2];
    
    // Example: flag false, providers [BBDD, LDAP], locale ca_ES. The output is TEXT_1, then
    // TEXT_3, 4 and 6, then TEXT_8 with ca_ES, TEXT_9 with ca_ES, then TEXT_10 and 11. After that
    // come TEXT_12, 14, 15, 17, 18, 21, 22, 23, 25, 27 and 28.
    stringBuffer.append(TEXT_1);
    
    // The same GICAR test picks both the http opening here and the authentication manager opening
    // below. It also adds the reference in TEXT_19 and the beans in TEXT_24, so these pieces
    // appear together or not at all.
    if(providers.contains(PROVIDER_GICAR)){
    	stringBuffer.append(TEXT_2);
	}else{
		stringBuffer.append(TEXT_3);
	}
    stringBuffer.append(TEXT_4);
    
    // Struts gets one fixed block. The JSF branch chooses between the GICAR proxy filter and a
    // locale-aware login form, then adds the access-denied page.
    if(isStrutsApplication){
		stringBuffer.append(TEXT_5);
    }else {
		stringBuffer.append(TEXT_6);
    	
	    // GICAR replaces the form login with the proxy filter; without it the login and failure
	    // URLs carry the locale twice, e.g. "ca_ES" gives login.xhtml?set-locale=ca_ES and
	    // ...?set-locale=ca_ES&amp;error=1.
	    if(providers.contains(PROVIDER_GICAR)){
	    	stringBuffer.append(TEXT_7);
	    }else{
    		stringBuffer.append(TEXT_8);
			stringBuffer.append(locale);
			stringBuffer.append(TEXT_9);
			stringBuffer.append(locale);
			stringBuffer.append(TEXT_10);
    	}
    	stringBuffer.append(TEXT_11);
    }
    // Closes the http element. This happens after either branch, so the element is always balanced
    // whatever the flag.
    stringBuffer.append(TEXT_12);
    if(providers.contains(PROVIDER_GICAR)){
    	stringBuffer.append(TEXT_13);
    }else{
    	stringBuffer.append(TEXT_14);
    }
    stringBuffer.append(TEXT_15);
    
    // Provider references are emitted in the fixed order ARXIU, BBDD, GICAR, SACE, LDAP, whatever
    // the order of the list. An empty list gives an authentication manager with no providers.
    if(providers.contains(PROVIDER_ARXIU)){
	stringBuffer.append(TEXT_16);
	}
    stringBuffer.append(TEXT_17);
    
    if(providers.contains(PROVIDER_BBDD)){
	stringBuffer.append(TEXT_18);
	}
    if(providers.contains(PROVIDER_GICAR)){
	stringBuffer.append(TEXT_19);
	}
    if(providers.contains(PROVIDER_SACE)){
	stringBuffer.append(TEXT_20);
	}
    if(providers.contains(PROVIDER_LDAP)){
	stringBuffer.append(TEXT_21);
	}
    // The manager must be closed before the bean definitions, because those are siblings of the
    // manager under beans, not children of it.
    stringBuffer.append(TEXT_22);
    
    // Bean definitions follow the order BBDD, GICAR, LDAP, SACE, which differs from the reference
    // order above. Spring resolves references by id, so the order does not matter.
    if(providers.contains(PROVIDER_BBDD)){
	stringBuffer.append(TEXT_23);
	}
    if(providers.contains(PROVIDER_GICAR)){
	stringBuffer.append(TEXT_24);
	}
    if(providers.contains(PROVIDER_LDAP)){
	stringBuffer.append(TEXT_25);
	}
    if(providers.contains(PROVIDER_SACE)){
	stringBuffer.append(TEXT_26);
	}
    stringBuffer.append(TEXT_27);
    stringBuffer.append(TEXT_28);
    return stringBuffer.toString();
  }
}
