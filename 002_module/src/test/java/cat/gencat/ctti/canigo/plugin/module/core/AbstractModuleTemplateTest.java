/*
 * Tests AbstractModuleTemplate's rollback and equality, using SapPropertiesGeneratorTemplate as
 * the concrete module. When a step of install fails, the ModuleException's message tells the
 * outcome. MODULE_CORE_INSTALL_DONE means the earlier steps were undone. MODULE_CORE_INSTALL_ERROR
 * is what a pom unreadable from the start gives.
 */
package cat.gencat.ctti.canigo.plugin.module.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import cat.gencat.ctti.canigo.plugin.module.TestProject;
import cat.gencat.ctti.canigo.plugin.module.core.constants.AppResourcesConstants;
import cat.gencat.ctti.canigo.plugin.module.core.exceptions.ModuleException;
import cat.gencat.ctti.canigo.plugin.module.modules.integration.GecatPropertiesGeneratorTemplate;
import cat.gencat.ctti.canigo.plugin.module.modules.integration.SapPropertiesGeneratorTemplate;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AbstractModuleTemplateTest {

	private static final String SAP_FILE = "/src/main/resources/config/props/sap.properties";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private TestProject project;

	@Before
	public void setUp() throws Exception {
		project = new TestProject(folder, false);
	}

	@Test
	public void failedStepIsRolledBack() throws Exception {
		// A directory where the file should go makes the file step fail after the pom step
		project.file(SAP_FILE).mkdirs();
		SapPropertiesGeneratorTemplate sap = new SapPropertiesGeneratorTemplate(project.location);
		try {
			// The pom step succeeds first; the file step then fails because SAP_FILE is a
			// directory, so the dependency already added must be taken out again.
			sap.install();
			fail();
		} catch (ModuleException e) {
			assertEquals(AppResourcesConstants.MODULE_CORE_INSTALL_DONE, e.getMessage());
			assertEquals(AppResourcesConstants.MODULE_CORE_FILE_IO_EXCEPTION, e.getCause().getMessage());
		}
		assertFalse(sap.existsModuleInProject());
		// Nothing may remain at SAP_FILE afterwards, not even the directory made above.
		assertFalse(project.file(SAP_FILE).exists());
	}

	@Test
	public void failedRollbackGivesInstallError() throws Exception {
		// With no valid pom, the pom step fails, and so does any reading of the pom while undoing
		// it.
		project.write("/pom.xml", "not a pom");
		try {
			new SapPropertiesGeneratorTemplate(project.location).install();
			fail();
		} catch (ModuleException e) {
			assertEquals(AppResourcesConstants.MODULE_CORE_INSTALL_ERROR, e.getMessage());
		}
	}

	@Test
	public void templatesAreEqualWhenGroupAndArtifactMatch() throws Exception {
		SapPropertiesGeneratorTemplate sap = new SapPropertiesGeneratorTemplate(project.location);
		// Same module at a different location: equality and hashCode must ignore the location.
		SapPropertiesGeneratorTemplate otherSap = new SapPropertiesGeneratorTemplate(folder.getRoot().getPath());
		assertEquals(sap, otherSap);
		assertEquals(sap.hashCode(), otherSap.hashCode());
		assertNotEquals(sap, new GecatPropertiesGeneratorTemplate(project.location));
	}

}
