/*
 * Installs and deletes each integration template in a fresh non-JSF project, checking files
 * written, pom dependencies and the version properties they point to. Dni, Enotum and Tributs
 * write the Pica files along with their own and remove them on delete. Pica's files stay if Pica
 * is installed when Dni is deleted, and Pica's delete leaves them while Enotum is installed. Gecat
 * and Sap share sap.properties, and each writes or removes it only while the other is absent.
 * Expected coordinates and versions come from module.properties through
 * TestProject.assertDependency, not from fixed strings here.
 */
package cat.gencat.ctti.canigo.plugin.module.modules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cat.gencat.ctti.canigo.plugin.module.TestProject;
import cat.gencat.ctti.canigo.plugin.module.core.PropertiesManager;
import cat.gencat.ctti.canigo.plugin.module.modules.integration.AntivirusPropertiesGeneratorTemplate;
import cat.gencat.ctti.canigo.plugin.module.modules.integration.DniPropertiesGeneratorTemplate;
import cat.gencat.ctti.canigo.plugin.module.modules.integration.DocumentumPropertiesGeneratorTemplate;
import cat.gencat.ctti.canigo.plugin.module.modules.integration.EnotumPropertiesGeneratorTemplate;
import cat.gencat.ctti.canigo.plugin.module.modules.integration.GecatPropertiesGeneratorTemplate;
import cat.gencat.ctti.canigo.plugin.module.modules.integration.ICCPropertiesGeneratorTemplate;
import cat.gencat.ctti.canigo.plugin.module.modules.integration.PicaPropertiesGeneratorTemplate;
import cat.gencat.ctti.canigo.plugin.module.modules.integration.PsisPropertiesGeneratorTemplate;
import cat.gencat.ctti.canigo.plugin.module.modules.integration.SapPropertiesGeneratorTemplate;
import cat.gencat.ctti.canigo.plugin.module.modules.integration.SarcatPropertiesGeneratorTemplate;
import cat.gencat.ctti.canigo.plugin.module.modules.integration.TributsPropertiesGeneratorTemplate;

import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IntegrationTemplatesTest {

	private static final String PROPS = "/src/main/resources/config/props/";

	/**
	 * Index 0 is Pica's properties file and index 4 the binary module copied from the classpath;
	 * later tests rely on both positions.
	 */
	private static final String[] PICA_FILES = { PROPS + "pica.properties",
			"/src/main/resources/config/cert/pica.signature.properties",
			"/src/main/resources/spring/app-custom-integration.xml",
			"/src/main/resources/axis2client/client_axis2.xml",
			"/src/main/resources/axis2client/modules/rampart-1.6.2.mar" };

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private TestProject project;

	@Before
	public void setUp() throws Exception {
		project = new TestProject(folder, false);
	}

	@Test
	public void antivirusAddsItsOwnAndTheSymDependency() throws Exception {
		AntivirusPropertiesGeneratorTemplate antivirus = new AntivirusPropertiesGeneratorTemplate(project.location);
		antivirus.install();
		assertTrue(project.read(PROPS + "antivirus.properties").contains("*.antivirus.host="));
		// Antivirus adds two dependencies. Each one's version is a pom property named after its
		// artifact id.
		project.assertDependency("integration.antivirus", "integration.antivirus.version");
		project.assertDependency("integration.antivirus.sym", "integration.antivirus.sym.version");
		antivirus.delete();
		project.assertFiles(false, PROPS + "antivirus.properties");
		// Delete must remove both dependencies, not only the module's own.
		assertNull(project.dependency("integration.antivirus.artifact.id"));
		assertNull(project.dependency("integration.antivirus.sym.artifact.id"));
	}

	@Test
	public void documentumVersionIsChosenBySelector() throws Exception {
		Map<String, Object> properties = new HashMap<String, Object>();
		// The selector value "6" makes the version property equal integration.documentum.version.6
		// instead of a plain version key.
		properties.put(DocumentumPropertiesGeneratorTemplate.DOCUMENTUM_VERSION, "6");
		DocumentumPropertiesGeneratorTemplate documentum = new DocumentumPropertiesGeneratorTemplate(
				project.location, properties);
		documentum.install();
		project.assertFiles(true, PROPS + "documentum.properties");
		project.assertDependency("integration.documentum", "integration.documentum.version.6");
		documentum.delete();
		project.assertFiles(false, PROPS + "documentum.properties");
		assertFalse(documentum.existsModuleInProject());
	}

	@Test
	public void dniBringsPicaFilesAndTakesThemAway() throws Exception {
		DniPropertiesGeneratorTemplate dni = new DniPropertiesGeneratorTemplate(project.location);
		// The returned map holds one entry although the five Pica files are written too, so the
		// files brought in for Pica are not reported.
		assertEquals(1, dni.install().size());
		project.assertFiles(true, PROPS + "dni.properties");
		project.assertFiles(true, PICA_FILES);
		dni.delete();
		project.assertFiles(false, PROPS + "dni.properties");
		project.assertFiles(false, PICA_FILES);
		// The emptied axis2client folder must go as well, not just the files in it.
		assertFalse(project.file("/src/main/resources/axis2client").exists());
	}

	@Test
	public void dniLeavesPicaFilesOfAnInstalledPica() throws Exception {
		new PicaPropertiesGeneratorTemplate(project.location).install();
		// Overwriting Pica's properties with a marker shows whether Dni's install rewrites a file
		// Pica already placed.
		project.write(PICA_FILES[0], "kept");
		DniPropertiesGeneratorTemplate dni = new DniPropertiesGeneratorTemplate(project.location);
		dni.install();
		// The marker survives, so Dni leaves existing Pica files untouched while Pica is
		// installed.
		assertEquals("kept", project.read(PICA_FILES[0]));
		dni.delete();
		// Pica is still installed, so Dni's delete keeps all five shared files.
		project.assertFiles(true, PICA_FILES);
	}

	@Test
	public void enotumBringsPicaFilesAndTakesThemAway() throws Exception {
		EnotumPropertiesGeneratorTemplate enotum = new EnotumPropertiesGeneratorTemplate(project.location);
		enotum.install();
		project.assertFiles(true, PROPS + "enotum.properties");
		project.assertFiles(true, PICA_FILES);
		enotum.delete();
		project.assertFiles(false, PROPS + "enotum.properties");
		project.assertFiles(false, PICA_FILES);
	}

	@Test
	public void tributsBringsPicaFilesAndTakesThemAway() throws Exception {
		TributsPropertiesGeneratorTemplate tributs = new TributsPropertiesGeneratorTemplate(project.location);
		tributs.install();
		project.assertFiles(true, PROPS + "tributs.properties");
		project.assertFiles(true, PICA_FILES);
		tributs.delete();
		project.assertFiles(false, PROPS + "tributs.properties");
		project.assertFiles(false, PICA_FILES);
	}

	@Test
	public void picaWritesFiveFilesTheFifthACopyOfTheBundledModule() throws Exception {
		Map<String, Boolean> map = project.assertInstallAndDelete(
				new PicaPropertiesGeneratorTemplate(project.location), "integration.pica", PICA_FILES);
		// The .mar entry maps to FALSE. The reinstall below compares its contents byte for byte
		// with the /rampart-1.6.2.mar resource.
		assertEquals(Boolean.FALSE, map.get(PICA_FILES[4]));
		// assertInstallAndDelete left Pica deleted, so it is installed again to have a file to
		// compare.
		new PicaPropertiesGeneratorTemplate(project.location).install();
		InputStream bundled = PropertiesManager.class.getResourceAsStream("/rampart-1.6.2.mar");
		try {
			// InputStream.readAllBytes needs Java 9 or later.
			assertArrayEquals(bundled.readAllBytes(), Files.readAllBytes(project.file(PICA_FILES[4]).toPath()));
		} finally {
			bundled.close();
		}
	}

	@Test
	public void picaFilesStayWhileEnotumIsPresent() throws Exception {
		new EnotumPropertiesGeneratorTemplate(project.location).install();
		PicaPropertiesGeneratorTemplate pica = new PicaPropertiesGeneratorTemplate(project.location);
		pica.install();
		// Pica's own dependency goes, but Enotum still uses the shared files, so they must stay.
		pica.delete();
		assertFalse(pica.existsModuleInProject());
		project.assertFiles(true, PICA_FILES);
	}

	@Test
	public void gecatWritesTheSapFileOnlyWhileSapIsAbsent() throws Exception {
		GecatPropertiesGeneratorTemplate gecat = new GecatPropertiesGeneratorTemplate(project.location);
		// First pass with Sap absent: Gecat owns sap.properties, writing it on install and
		// removing it on delete.
		project.assertInstallAndDelete(gecat, "integration.gecat", PROPS + "sap.properties");

		new SapPropertiesGeneratorTemplate(project.location).install();
		// The marker makes any rewrite or removal of the shared file by Gecat visible.
		project.write(PROPS + "sap.properties", "sap");
		// With Sap present, Gecat's install writes nothing and returns an empty map, and its
		// delete leaves Sap's file.
		assertTrue(gecat.install().isEmpty());
		gecat.delete();
		assertEquals("sap", project.read(PROPS + "sap.properties"));
	}

	@Test
	public void sapWritesItsFileOnlyWhileGecatIsAbsent() throws Exception {
		SapPropertiesGeneratorTemplate sap = new SapPropertiesGeneratorTemplate(project.location);
		// Mirror of the Gecat case: with Gecat absent, Sap writes and removes the file itself.
		project.assertInstallAndDelete(sap, "integration.sap", PROPS + "sap.properties");

		new GecatPropertiesGeneratorTemplate(project.location).install();
		project.write(PROPS + "sap.properties", "gecat");
		// Gecat now owns the file, so Sap's install writes nothing and its delete keeps the
		// "gecat" marker.
		assertTrue(sap.install().isEmpty());
		sap.delete();
		assertEquals("gecat", project.read(PROPS + "sap.properties"));
	}

	@Test
	public void iccWritesItsFile() throws Exception {
		// Each remaining module writes one properties file; the helper checks file, dependency and
		// version property, then their removal.
		project.assertInstallAndDelete(new ICCPropertiesGeneratorTemplate(project.location), "integration.icc",
				PROPS + "icc.properties");
	}

	@Test
	public void psisWritesItsFile() throws Exception {
		project.assertInstallAndDelete(new PsisPropertiesGeneratorTemplate(project.location), "integration.psis",
				PROPS + "psis.properties");
	}

	@Test
	public void sarcatWritesItsFile() throws Exception {
		project.assertInstallAndDelete(new SarcatPropertiesGeneratorTemplate(project.location),
				"integration.sarcat", PROPS + "sarcat.properties");
	}

}
