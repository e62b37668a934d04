/*
 * Tests InstrumentationXmlGeneratorTemplate. It receives a list of module name keys under
 * MODULES_NAME_LIST and writes a Spring XML with profile blocks for the listed modules, a
 * properties file recording the list and instrumentation settings. In a JSF project it also writes
 * a monitoring page and a CheckStatusBean source. getInstrumentedModules returns the stored list,
 * so a template built without a list still sees what an earlier install stored. Deleting another
 * module, here Mail, drops that module from both the list and the XML.
 */
package cat.gencat.ctti.canigo.plugin.module.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cat.gencat.ctti.canigo.plugin.module.TestProject;
import cat.gencat.ctti.canigo.plugin.module.modules.operation.InstrumentationXmlGeneratorTemplate;
import cat.gencat.ctti.canigo.plugin.module.modules.support.MailPropertiesGeneratorTemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OperationTemplateTest {

	private static final String XML = "/src/main/resources/spring/app-custom-instrumentation.xml";

	private static final String MODULES = "/src/main/resources/config/props/instrumented.modules.properties";

	private static final String SETTINGS = "/src/main/resources/config/props/instrumentation.properties";

	private static final String PAGE = "/src/main/webapp/views/monitoring.xhtml";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The keys are copied into an ArrayList, so the template gets a resizable list instead of
	 * Arrays.asList's fixed-size view.
	 */
	private static InstrumentationXmlGeneratorTemplate instrumentation(TestProject project, String... modules)
			throws Exception {
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put(InstrumentationXmlGeneratorTemplate.MODULES_NAME_LIST,
				new ArrayList<String>(Arrays.asList(modules)));
		return new InstrumentationXmlGeneratorTemplate(project.location, properties);
	}

	@Test
	public void instrumentationWritesOneBlockPerModuleAndReadsTheListBack() throws Exception {
		TestProject project = new TestProject(folder, true);
		// The bean's package path uses the project folder name in lower case, here the temporary
		// folder's generated name.
		String bean = "/src/main/java/cat/gencat/" + project.file("").getName().toLowerCase()
				+ "/bean/CheckStatusBean.java";
		InstrumentationXmlGeneratorTemplate instrumentation = instrumentation(project,
				"module.integration.sap.name", "module.integration.dni.name", "module.unknown.name");
		Map<String, Boolean> map = instrumentation.install();
		assertEquals(new HashSet<String>(Arrays.asList(XML, MODULES, SETTINGS, PAGE, bean)), map.keySet());
		project.assertDependency("operation.instrumentation", "operation.instrumentation.version");
		String xml = project.read(XML);
		assertTrue(xml.contains("profileSAP"));
		assertTrue(xml.contains("profileDNI"));
		assertFalse(xml.contains("profileMail"));
		// The list is written as a single value, comma and space separated, in the order given.
		assertEquals("instrumented.modules = module.integration.sap.name, module.integration.dni.name, "
				+ "module.unknown.name", project.read(MODULES));
		assertEquals(Arrays.asList("module.integration.sap.name", "module.integration.dni.name",
				"module.unknown.name"), instrumentation.getInstrumentedModules());
		assertTrue(project.read(SETTINGS).contains("*.instrumentation.interval="));
		assertTrue(project.read(bean).startsWith("package cat.gencat." + project.file("").getName().toLowerCase()));

		instrumentation.delete();
		project.assertFiles(false, XML, SETTINGS, PAGE, bean);
		// On delete the list file stays with an empty value, while the other four files are
		// removed.
		assertEquals("instrumented.modules = ", project.read(MODULES));
		assertTrue(instrumentation.getInstrumentedModules().isEmpty());
	}

	@Test
	public void nonJsfProjectGetsNoMonitoringPageNorBean() throws Exception {
		TestProject project = new TestProject(folder, false);
		// Without JSF only three entries are returned, against five for a JSF project, and no
		// monitoring page is written.
		assertEquals(3, instrumentation(project, "module.support.mail.name").install().size());
		assertFalse(project.file(PAGE).exists());
	}

	@Test
	public void deletingAModuleRewritesInstrumentationWithoutIt() throws Exception {
		TestProject project = new TestProject(folder, false);
		instrumentation(project, "module.integration.sap.name", "module.support.mail.name").install();
		MailPropertiesGeneratorTemplate mail = new MailPropertiesGeneratorTemplate(project.location);
		mail.install();
		// Only Mail's delete runs here; the instrumentation template is not called again.
		mail.delete();

		// Built with no properties map, so the list it returns can come only from what the install
		// and Mail's delete left in the project.
		InstrumentationXmlGeneratorTemplate instrumentation = new InstrumentationXmlGeneratorTemplate(
				project.location);
		assertEquals(Arrays.asList("module.integration.sap.name"), instrumentation.getInstrumentedModules());
		assertTrue(project.read(XML).contains("profileSAP"));
		assertFalse(project.read(XML).contains("profileMail"));
	}

}
