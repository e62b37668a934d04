/*
 * Installs JpaPropertiesGeneratorTemplate in each of its three data source modes, chosen by the
 * IS_HSQL and IS_JNDI flags. Every mode writes persistence.properties, persistence.xml and the
 * Spring JPA context, plus files of its own. HSQL writes empty schema and data scripts and adds an
 * hsqldb dependency. JNDI writes jndi.properties and excludes commons-dbcp from the JPA
 * dependency. JDBC writes jdbc.properties naming the driver class.
 */
package cat.gencat.ctti.canigo.plugin.module.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cat.gencat.ctti.canigo.plugin.module.TestProject;
import cat.gencat.ctti.canigo.plugin.module.modules.persistence.JpaPropertiesGeneratorTemplate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.maven.model.Exclusion;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PersistenceTemplateTest {

	private static final String PROPS = "/src/main/resources/config/props/";

	private static final String XML = "/src/main/resources/META-INF/persistence.xml";

	private static final String SPRING = "/src/main/resources/spring/app-custom-persistence-jpa.xml";

	private static final String SCRIPTS = "/src/main/resources/scripts/";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private TestProject project;

	@Before
	public void setUp() throws Exception {
		project = new TestProject(folder, false);
	}

	/**
	 * All three tests pass the same database, dialect and driver; only the two flags change.
	 */
	private JpaPropertiesGeneratorTemplate jpa(boolean hsql, boolean jndi) throws Exception {
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put(JpaPropertiesGeneratorTemplate.IS_HSQL, hsql);
		properties.put(JpaPropertiesGeneratorTemplate.IS_JNDI, jndi);
		properties.put(JpaPropertiesGeneratorTemplate.DATABASE, "ORACLE");
		properties.put(JpaPropertiesGeneratorTemplate.DIALECT, "org.hibernate.dialect.Oracle10gDialect");
		properties.put(JpaPropertiesGeneratorTemplate.DRIVER_CLASS, "oracle.jdbc.OracleDriver");
		return new JpaPropertiesGeneratorTemplate(project.location, properties);
	}

	@Test
	public void hsqlWritesEmptyScriptsAndAddsHsqldb() throws Exception {
		JpaPropertiesGeneratorTemplate jpa = jpa(true, false);
		project.assertInstallAndDelete(jpa, "persistence.jpa", PROPS + "persistence.properties", XML, SPRING,
				SCRIPTS + "db-app-hsqldb-schema.sql", SCRIPTS + "db-app-hsqldb-data.sql");
		// assertInstallAndDelete ends with the module deleted, so it is installed again to inspect
		// contents.
		jpa.install();
		// The schema script is created but left empty.
		assertEquals("", project.read(SCRIPTS + "db-app-hsqldb-schema.sql"));
		assertTrue(project.read(SPRING).contains("jdbc:embedded-database"));
		project.assertDependency("persistence.jpa.hsql", "persistence.jpa.hsql.version");
		jpa.delete();
		// Delete also removes the extra hsqldb dependency, not only the JPA one.
		assertNull(project.dependency("persistence.jpa.hsql.artifact.id"));
	}

	@Test
	public void jndiWritesJndiSettingsAndExcludesDbcp() throws Exception {
		JpaPropertiesGeneratorTemplate jpa = jpa(false, true);
		project.assertInstallAndDelete(jpa, "persistence.jpa", PROPS + "persistence.properties", XML, SPRING,
				PROPS + "jndi.properties");
		jpa.install();
		// The DATABASE value is written as *.persistence.database.
		assertTrue(project.read(PROPS + "persistence.properties").contains("*.persistence.database=ORACLE"));
		assertTrue(project.read(SPRING).contains("JndiObjectFactoryBean"));
		List<Exclusion> exclusions = project.dependency("persistence.jpa.artifact.id").getExclusions();
		assertEquals(1, exclusions.size());
		// JNDI mode gives the JPA dependency exactly one exclusion, commons-dbcp, and adds no
		// hsqldb dependency.
		assertEquals("commons-dbcp", exclusions.get(0).getArtifactId());
		assertNull(project.dependency("persistence.jpa.hsql.artifact.id"));
	}

	@Test
	public void jdbcWritesJdbcSettingsWithTheDriver() throws Exception {
		JpaPropertiesGeneratorTemplate jpa = jpa(false, false);
		project.assertInstallAndDelete(jpa, "persistence.jpa", PROPS + "persistence.properties", XML, SPRING,
				PROPS + "jdbc.properties");
		jpa.install();
		assertTrue(project.read(PROPS + "jdbc.properties").contains("oracle.jdbc.OracleDriver"));
		// JDBC mode uses a BasicDataSource, with no exclusions on the dependency and no
		// jndi.properties.
		assertTrue(project.read(SPRING).contains("BasicDataSource"));
		assertTrue(project.dependency("persistence.jpa.artifact.id").getExclusions().isEmpty());
		assertFalse(project.file(PROPS + "jndi.properties").exists());
	}

}
