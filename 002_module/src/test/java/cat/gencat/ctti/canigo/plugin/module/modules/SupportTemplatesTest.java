/*
 * Runs install and delete checks for each support module template against a throwaway Maven
 * project made in a temporary folder. Most tests hand a template to
 * TestProject.assertInstallAndDelete with a property key prefix and the file paths it should
 * write. The file upload and validation tests go further: they install again and inspect pom
 * dependencies and their exclusions. Those checks depend on the TestProject flag and, for file
 * upload, on the scan-files option. Expected artifact ids are read through PropertiesManager
 * rather than written out, so they follow the module properties.
 */
package cat.gencat.ctti.canigo.plugin.module.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cat.gencat.ctti.canigo.plugin.module.TestProject;
import cat.gencat.ctti.canigo.plugin.module.core.PropertiesManager;
import cat.gencat.ctti.canigo.plugin.module.modules.integration.AntivirusPropertiesGeneratorTemplate;
import cat.gencat.ctti.canigo.plugin.module.modules.support.FileUploadPropertiesGeneratorTemplate;
import cat.gencat.ctti.canigo.plugin.module.modules.support.ImatgesPropertiesGeneratorTemplate;
import cat.gencat.ctti.canigo.plugin.module.modules.support.LopdPropertiesGeneratorTemplate;
import cat.gencat.ctti.canigo.plugin.module.modules.support.MailPropertiesGeneratorTemplate;
import cat.gencat.ctti.canigo.plugin.module.modules.support.MergingPropertiesGeneratorTemplate;
import cat.gencat.ctti.canigo.plugin.module.modules.support.OleXmlGeneratorTemplate;
import cat.gencat.ctti.canigo.plugin.module.modules.support.SftpPropertiesGeneratorTemplate;
import cat.gencat.ctti.canigo.plugin.module.modules.support.ValidationXmlGeneratorTemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.maven.model.Exclusion;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SupportTemplatesTest {

	/**
	 * Project-relative prefix with slashes at both ends, so PROPS + "mail.properties" gives
	 * "/src/main/resources/config/props/mail.properties".
	 */
	private static final String PROPS = "/src/main/resources/config/props/";

	private static final String WEB_INF = "/src/main/webapp/WEB-INF/";

	/**
	 * JUnit needs a public field for a rule; each test gets a new folder, which is removed after
	 * the test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Builds a file upload template whose only option is SCAN_FILES, autoboxed to a Boolean in the
	 * map passed to the constructor.
	 */
	private static FileUploadPropertiesGeneratorTemplate fileUpload(TestProject project, boolean scanFiles)
			throws Exception {
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put(FileUploadPropertiesGeneratorTemplate.SCAN_FILES, scanFiles);
		return new FileUploadPropertiesGeneratorTemplate(project.location, properties);
	}

	/**
	 * Keeps the exclusions in their order, so list equality further down also checks that order.
	 */
	private static List<String> artifactIds(List<Exclusion> exclusions) {
		List<String> artifactIds = new ArrayList<String>();
		for (Exclusion exclusion : exclusions) {
			artifactIds.add(exclusion.getArtifactId());
		}
		return artifactIds;
	}

	@Test
	public void fileUploadForJsfAddsTomahawkWithItsExclusions() throws Exception {
		// The second argument true is the case the test name calls JSF; the tomahawk taglib is
		// expected only here.
		TestProject project = new TestProject(folder, true);
		FileUploadPropertiesGeneratorTemplate fileUpload = fileUpload(project, false);
		project.assertInstallAndDelete(fileUpload, "support.file.upload", PROPS + "fileupload.properties",
				WEB_INF + "tomahawk.taglib.xml");
		// After the combined install and delete the tomahawk dependency must be gone, which the
		// second install below relies on.
		assertNull(project.dependency("support.file.upload.tomahawk.artifact.id"));

		// Installing again on the same template object brings the dependency back for the checks
		// that follow.
		fileUpload.install();
		project.assertDependency("support.file.upload.tomahawk", "support.file.upload.tomahawk.version");
		List<String> excluded = artifactIds(project.dependency("support.file.upload.tomahawk.artifact.id")
				.getExclusions());
		// Exactly five exclusions, so an extra exclusion fails the test even though the loop would
		// still pass.
		assertEquals(5, excluded.size());
		// Each short name builds a property key, e.g. "itext" gives
		// "support.file.upload.tomahawk.exclusion.itext.artifact.id", and its value must be among
		// the exclusions.
		for (String name : new String[] { "validator", "itext", "jstl", "logging", "awt" }) {
			assertTrue(name, excluded.contains(PropertiesManager
					.getModuleProperty("support.file.upload.tomahawk.exclusion." + name + ".artifact.id")));
		}
	}

	@Test
	public void fileUploadWithoutScanningExcludesAntivirus() throws Exception {
		TestProject project = new TestProject(folder, false);
		// Without scanning, install reports a single entry.
		assertEquals(1, fileUpload(project, false).install().size());
		// Order matters: the struts exclusion comes first, then the antivirus one.
		assertEquals(Arrays.asList(
				PropertiesManager.getModuleProperty("support.file.upload.struts.artifact.id"),
				PropertiesManager.getModuleProperty("integration.antivirus.artifact.id")),
				artifactIds(project.dependency("support.file.upload.artifact.id").getExclusions()));
		// The antivirus module must stay out of the project when scanning is off.
		assertFalse(new AntivirusPropertiesGeneratorTemplate(project.location).existsModuleInProject());
		assertNull(project.dependency("support.file.upload.tomahawk.artifact.id"));
	}

	@Test
	public void fileUploadWithScanningInstallsAntivirus() throws Exception {
		TestProject project = new TestProject(folder, false);
		// The result map is keyed by project-relative paths, as the containsKey check shows.
		Map<String, Boolean> map = fileUpload(project, true).install();
		assertTrue(map.containsKey(PROPS + "antivirus.properties"));
		assertTrue(new AntivirusPropertiesGeneratorTemplate(project.location).existsModuleInProject());
		// With scanning on, only one exclusion is left on the upload dependency.
		assertEquals(1, project.dependency("support.file.upload.artifact.id").getExclusions().size());
	}

	@Test
	public void imatgesWritesItsFile() throws Exception {
		TestProject project = new TestProject(folder, false);
		project.assertInstallAndDelete(new ImatgesPropertiesGeneratorTemplate(project.location), "support.imatges",
				PROPS + "imatges.properties");
	}

	@Test
	public void lopdWritesItsFile() throws Exception {
		TestProject project = new TestProject(folder, false);
		project.assertInstallAndDelete(new LopdPropertiesGeneratorTemplate(project.location), "support.lopd",
				PROPS + "lopd.properties");
	}

	@Test
	public void mailWritesItsFile() throws Exception {
		TestProject project = new TestProject(folder, false);
		project.assertInstallAndDelete(new MailPropertiesGeneratorTemplate(project.location), "support.mail",
				PROPS + "mail.properties");
	}

	@Test
	public void mergingWritesItsFile() throws Exception {
		TestProject project = new TestProject(folder, false);
		project.assertInstallAndDelete(new MergingPropertiesGeneratorTemplate(project.location), "support.merging",
				PROPS + "merging.properties");
	}

	@Test
	public void oleWritesItsFile() throws Exception {
		TestProject project = new TestProject(folder, false);
		project.assertInstallAndDelete(new OleXmlGeneratorTemplate(project.location), "support.ole",
				"/src/main/resources/spring/app-custom-ole.xml");
	}

	@Test
	public void sftpWritesItsPropertiesAndConfigurationFiles() throws Exception {
		TestProject project = new TestProject(folder, false);
		project.assertInstallAndDelete(new SftpPropertiesGeneratorTemplate(project.location), "support.sftp",
				PROPS + "sftp.properties", PROPS + "sftp.cfg");
	}

	@Test
	public void validationForJsfAddsShaleTaglibAndDependencies() throws Exception {
		TestProject project = new TestProject(folder, true);
		ValidationXmlGeneratorTemplate validation = new ValidationXmlGeneratorTemplate(project.location);
		project.assertInstallAndDelete(validation, "support.validation", WEB_INF + "validation.xml",
				WEB_INF + "validator-rules.xml", WEB_INF + "shale-validator.taglib.xml");
		assertNull(project.dependency("support.validation.shale.artifact.id"));

		validation.install();
		project.assertDependency("support.validation.shale", "support.validation.shale.version");
		project.assertDependency("support.validation.oro", "support.validation.oro.version");
		// Delete also has to remove the oro dependency it added, not only shale.
		validation.delete();
		assertNull(project.dependency("support.validation.oro.artifact.id"));
	}

	@Test
	public void validationForOtherProjectsHasNoShale() throws Exception {
		TestProject project = new TestProject(folder, false);
		// With the flag false, install reports two entries and adds no shale dependency.
		assertEquals(2, new ValidationXmlGeneratorTemplate(project.location).install().size());
		assertNull(project.dependency("support.validation.shale.artifact.id"));
	}

}
