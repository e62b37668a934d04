/*
 * Tests two templates that write files and leave pom.xml byte for byte unchanged.
 * ApplicationPropertiesGeneratorTemplate writes application.properties from the given id, version
 * and default language. It also writes an index page whose kind follows the project: index.html
 * for JSF, index.jsp otherwise, each carrying the language in a set-locale parameter.
 * Log4jXmlGeneratorTemplate writes four log4j files containing PROJECT_NAME, and
 * existsModuleInProject stays false even after its install.
 */
package cat.gencat.ctti.canigo.plugin.module.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cat.gencat.ctti.canigo.plugin.module.TestProject;
import cat.gencat.ctti.canigo.plugin.module.modules.properties.ApplicationPropertiesGeneratorTemplate;
import cat.gencat.ctti.canigo.plugin.module.modules.properties.Log4jXmlGeneratorTemplate;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertiesTemplatesTest {

	private static final String PROPS = "/src/main/resources/config/props/application.properties";

	private static final String LOG4J = "/src/main/resources/config/log4j/";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private ApplicationPropertiesGeneratorTemplate application(TestProject project) throws Exception {
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put(ApplicationPropertiesGeneratorTemplate.APPLICATION_ID, "app");
		properties.put(ApplicationPropertiesGeneratorTemplate.APPLICATION_VERSION, "1.0");
		properties.put(ApplicationPropertiesGeneratorTemplate.APPLICATION_DEFAULT_LANGUAGE, "ca_ES");
		return new ApplicationPropertiesGeneratorTemplate(project.location, properties);
	}

	@Test
	public void applicationPropertiesWithJsfIndexPageAndNoPomChange() throws Exception {
		TestProject project = new TestProject(folder, true);
		// This snapshot of the pom text is compared after install to prove nothing in it changed.
		String pom = project.read("/pom.xml");
		ApplicationPropertiesGeneratorTemplate application = application(project);
		// The returned map has one entry although the index page is written too, so the page goes
		// unreported.
		assertEquals(1, application.install().size());
		String text = project.read(PROPS);
		assertTrue(text.contains("*.application.version = 1.0"));
		assertTrue(text.contains("*.application.defaultLanguage = ca_ES"));
		assertTrue(project.read("/src/main/webapp/index.html").contains("set-locale=ca_ES"));
		assertFalse(project.file("/src/main/webapp/index.jsp").exists());
		assertEquals(pom, project.read("/pom.xml"));
		application.delete();
		// Delete removes the index page along with the properties file.
		project.assertFiles(false, PROPS, "/src/main/webapp/index.html");
	}

	@Test
	public void applicationPropertiesWithJspIndexPage() throws Exception {
		TestProject project = new TestProject(folder, false);
		application(project).install();
		// The JSP page carries the language as start.do?set-locale=ca_ES.
		assertTrue(project.read("/src/main/webapp/index.jsp").contains("start.do?set-locale=ca_ES"));
		assertFalse(project.file("/src/main/webapp/index.html").exists());
	}

	@Test
	public void log4jWritesFourFilesNamedAfterTheProject() throws Exception {
		TestProject project = new TestProject(folder, false);
		String pom = project.read("/pom.xml");
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put(Log4jXmlGeneratorTemplate.PROJECT_NAME, "myapp");
		Log4jXmlGeneratorTemplate log4j = new Log4jXmlGeneratorTemplate(project.location, properties);
		String[] files = { LOG4J + "log4j.xml", LOG4J + "log4j-int.xml", LOG4J + "log4j-pre.xml",
				LOG4J + "log4j-pro.xml" };
		assertEquals(4, log4j.install().size());
		for (String file : files) {
			assertTrue(file, project.read(file).contains("myapp"));
		}
		// This module adds no dependency, so install leaves it reporting absent.
		assertFalse(log4j.existsModuleInProject());
		assertEquals(pom, project.read("/pom.xml"));
		log4j.delete();
		project.assertFiles(false, files);
		// The emptied log4j folder is removed as well.
		assertFalse(project.file(LOG4J).exists());
	}

}
