package cat.gencat.ctti.canigo.plugin.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cat.gencat.ctti.canigo.plugin.module.core.AbstractModuleTemplate;
import cat.gencat.ctti.canigo.plugin.module.core.PropertiesManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import org.apache.maven.model.Dependency;
import org.apache.maven.model.Model;
import org.apache.maven.model.io.xpp3.MavenXpp3Reader;
import org.junit.rules.TemporaryFolder;

/**
 * A Maven project in a temporary folder, JSF or not, and the checks the module tests share.
 */
public final class TestProject {

	public final String location;

	/**
	 * Each call makes a new folder under the rule's root, so several projects in one test never
	 * share files. With jsf set, the pom gets one javax.faces:jsf-api dependency.
	 */
	public TestProject(TemporaryFolder folder, boolean jsf) throws Exception {
		File root = folder.newFolder();
		location = root.getPath();
		String dependencies = jsf ? "<dependencies><dependency><groupId>javax.faces</groupId>"
				+ "<artifactId>jsf-api</artifactId><version>2.0</version></dependency></dependencies>" : "";
		write("/pom.xml", "<project><modelVersion>4.0.0</modelVersion><groupId>test</groupId>"
				+ "<artifactId>app</artifactId><version>1.0</version>" + dependencies + "</project>");
	}

	/**
	 * Replaces any existing file. The parent folders must already exist.
	 */
	public void write(String path, String text) throws Exception {
		Files.write(file(path).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * The path is appended to location as it stands, so it must begin with a slash.
	 */
	public File file(String path) {
		return new File(location + path);
	}

	public String read(String path) throws Exception {
		return new String(Files.readAllBytes(file(path).toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Parses pom.xml again on each call, so it sees whatever the code under test wrote last.
	 */
	public Model pom() throws Exception {
		InputStream in = new FileInputStream(file("/pom.xml"));
		try {
			return new MavenXpp3Reader().read(in);
		} finally {
			in.close();
		}
	}

	/** The pom's dependency with the artifactId that module.properties holds under key, or null. */
	public Dependency dependency(String key) throws Exception {
		String artifactId = PropertiesManager.getModuleProperty(key);
		for (Dependency dependency : pom().getDependencies()) {
			// Matches on artifactId alone, and the first match wins.
			if (dependency.getArtifactId().equals(artifactId)) {
				return dependency;
			}
		}
		return null;
	}

	/**
	 * Checks that the dependency named by prefix + ".artifact.id" is in the pom with version
	 * "${artifactId}", and that this property holds the version found under versionKey.
	 */
	public void assertDependency(String prefix, String versionKey) throws Exception {
		String artifactId = PropertiesManager.getModuleProperty(prefix + ".artifact.id");
		Dependency dependency = dependency(prefix + ".artifact.id");
		assertNotNull(artifactId + " in pom", dependency);
		assertEquals(PropertiesManager.getModuleProperty(prefix + ".group.id"), dependency.getGroupId());
		// The version is a property named after the artifactId. For example, artifactId foo gives
		// version ${foo} and a pom property foo.
		assertEquals("${" + artifactId + "}", dependency.getVersion());
		assertEquals(PropertiesManager.getModuleProperty(versionKey), pom().getProperties().get(artifactId));
	}

	/**
	 * Installs the module, checks the returned map, its files and its own dependency, then deletes
	 * it and checks that both are gone. Returns the map.
	 */
	public Map<String, Boolean> assertInstallAndDelete(AbstractModuleTemplate template, String prefix,
			String... paths) throws Exception {
		Map<String, Boolean> map = template.install();
		// The keys of the returned map must be exactly the expected paths, no more and no fewer.
		assertEquals(new HashSet<String>(Arrays.asList(paths)), map.keySet());
		assertFiles(true, paths);
		assertTrue(template.existsModuleInProject());
		assertDependency(prefix, prefix + ".version");
		template.delete();
		assertFiles(false, paths);
		assertFalse(template.existsModuleInProject());
		assertNull(dependency(prefix + ".artifact.id"));
		return map;
	}

	/**
	 * isFile is used, so a directory left at one of the paths counts as absent.
	 */
	public void assertFiles(boolean exist, String... paths) {
		for (String path : paths) {
			assertEquals(path, exist, file(path).isFile());
		}
	}

}
