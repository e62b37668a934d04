/*
 * Unit tests that call security and operation generators with chosen arguments and check, by
 * substring, which sections their output holds. They also check that create's separator reaches
 * every line break of its instance and does not linger for instances made later with new. Each
 * test builds its own generators, so no state passes between tests.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cat.gencat.ctti.canigo.plugin.generator.modules.operation.ModulesLoadedJsfTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.operation.MonitoringBeanTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.security.AppCustomSecurityXmlTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.security.HqldbDataSqlTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.security.HqldbSchemaSqlTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.security.LogoutJspTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.security.OracleDataSqlTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.security.OracleSchemaSqlTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.security.SecurityPropertiesTextGenerator;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class GeneratorsTest {

	/**
	 * The expectations fit a reading in which the first flag gates the database section, the
	 * second picks JNDI when true and JDBC when false, and the third, fourth and fifth switch the
	 * GICAR, LDAP and SACE sections.
	 */
	@Test
	public void securityPropertiesFollowTheirSwitches() {
		SecurityPropertiesTextGenerator generator = new SecurityPropertiesTextGenerator();
		String jndiGicar = generator.generate(true, true, true, false, false);
		assertTrue(jndiGicar.contains("# Database configuration (JNDI)"));
		assertTrue(jndiGicar.contains("# GICAR configuration"));
		assertFalse(jndiGicar.contains("# LDAP configuration"));

		String jdbcLdapSace = generator.generate(true, false, false, true, true);
		assertTrue(jdbcLdapSace.contains("# Database configuration (JDBC)"));
		assertTrue(jdbcLdapSace.contains("# LDAP configuration"));
		assertTrue(jdbcLdapSace.contains("# SACE configuration"));
		assertFalse(jdbcLdapSace.contains("# GICAR configuration"));

		assertFalse(generator.generate(false, true, false, false, false).contains("# Database configuration"));
	}

	@Test
	public void securityXmlFollowsApplicationProvidersAndLocale() {
		AppCustomSecurityXmlTextGenerator generator = new AppCustomSecurityXmlTextGenerator();
		String jsf = generator.generate(false, new ArrayList<String>(Arrays.asList("BBDD", "LDAP")), "ca_ES");
		assertTrue(jsf.contains("<!-- JSF -->"));
		// The ampersand appears as &amp; because it sits inside an XML attribute; the locale is
		// expected in the JSF login URL only.
		assertTrue(jsf.contains("login.xhtml?set-locale=ca_ES&amp;error=1"));
		assertTrue(jsf.contains("jdbc-user-service"));
		assertTrue(jsf.contains("ldap-authentication-provider"));
		assertFalse(jsf.contains("gicarProvider"));

		String struts = generator.generate(true, new ArrayList<String>(Arrays.asList("GICAR", "SACE")), "es_ES");
		assertTrue(struts.contains("<!-- Struts -->"));
		assertFalse(struts.contains("set-locale=es_ES"));
		assertTrue(struts.contains("alias=\"authenticationManager\""));
		assertTrue(struts.contains("ref=\"gicarProvider\""));
		assertTrue(struts.contains("ref=\"saceProvider\""));
	}

	@Test
	public void securitySqlAndLogoutPage() {
		assertTrue(new HqldbSchemaSqlTextGenerator().generate().contains("create table users"));
		assertTrue(new HqldbDataSqlTextGenerator().generate().contains("insert into users"));
		// Lower-cases the Oracle schema first, so any keyword case passes, while the Oracle data
		// check expects upper-case INSERT INTO.
		assertTrue(new OracleSchemaSqlTextGenerator().generate().toLowerCase().contains("create table users"));
		assertTrue(new OracleDataSqlTextGenerator().generate().contains("INSERT INTO users"));
		assertTrue(new LogoutJspTextGenerator().generate().contains("session.invalidate();"));
	}

	@Test
	public void operationPagesAreNamedAfterTheApplication() {
		// The application name is expected to become a segment of the generated class's package.
		assertTrue(new MonitoringBeanTextGenerator().generate("myapp").startsWith("package cat.gencat.myapp.bean;"));
		assertTrue(new ModulesLoadedJsfTextGenerator().generate().contains("#{moduleLoadedBean.itemKeys}"));
	}

	@Test
	public void createdGeneratorWritesEveryLineBreakWithItsSeparator() {
		String text = AppCustomSecurityXmlTextGenerator.create("\r\n").generate(false,
				new ArrayList<String>(Arrays.asList("LDAP")), "ca_ES");
		assertTrue(text.contains("\r\n"));
		// Limit -1 keeps trailing empty pieces, so the counts match only if every \n follows a \r:
		// "a\r\nb\r\n" gives 3 pieces both ways, while "a\r\nb\n" gives 3 on \n but 2 on \r\n.
		assertEquals(text.split("\n", -1).length, text.split("\r\n", -1).length);
		// Holds where line.separator has no \r, and shows the earlier create call left the static
		// separator cleared.
		assertFalse(new AppCustomSecurityXmlTextGenerator().generate(false, new ArrayList<String>(), "ca_ES")
				.contains("\r"));
	}

}
