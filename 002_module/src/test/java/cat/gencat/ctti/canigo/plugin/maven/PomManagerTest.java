/*
 * Tests PomManager's static pom.xml operations against the minimal pom of a fresh TestProject,
 * reading results back through TestProject.pom(). Dependencies are matched on groupId and
 * artifactId, so adding the same pair twice replaces the first entry. Adding a property twice
 * keeps the later value. A pom that is missing or cannot be parsed surfaces as MavenException.
 */
package cat.gencat.ctti.canigo.plugin.maven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cat.gencat.ctti.canigo.plugin.maven.exceptions.MavenException;
import cat.gencat.ctti.canigo.plugin.module.TestProject;

import java.util.List;

import org.apache.maven.model.Dependency;
import org.apache.maven.model.Exclusion;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PomManagerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private TestProject project;

	private String pom;

	@Before
	public void setUp() throws Exception {
		// The non-JSF project starts with no dependencies, so every entry counted later was added
		// by the test.
		project = new TestProject(folder, false);
		// The dependency and property methods take the pom's file path, while isJsfProject takes
		// the project folder.
		pom = project.location + "/pom.xml";
	}

	/**
	 * Only the version varies over the g:a coordinate; a null version gives a lookup key that must
	 * match whatever version is stored.
	 */
	private static Dependency dependency(String version) {
		Dependency dependency = new Dependency();
		dependency.setGroupId("g");
		dependency.setArtifactId("a");
		dependency.setVersion(version);
		return dependency;
	}

	@Test
	public void addingTwiceLeavesOneEntryWithTheLastVersionAndExclusions() throws Exception {
		PomManager.addDependency(pom, dependency("1"));
		Dependency second = dependency("2");
		Exclusion exclusion = new Exclusion();
		exclusion.setGroupId("x");
		exclusion.setArtifactId("y");
		second.addExclusion(exclusion);
		// The second add must replace the first, carrying version "2" and its single x:y
		// exclusion.
		PomManager.addDependency(pom, second);

		List<Dependency> dependencies = project.pom().getDependencies();
		assertEquals(1, dependencies.size());
		assertEquals("2", dependencies.get(0).getVersion());
		assertEquals("y", dependencies.get(0).getExclusions().get(0).getArtifactId());
	}

	@Test
	public void existsAndDeleteMatchOnGroupAndArtifactOnly() throws Exception {
		PomManager.addDependency(pom, dependency("1"));
		assertTrue(PomManager.existsModuleInProject(pom, dependency(null)));
		Dependency other = dependency(null);
		other.setArtifactId("b");
		assertFalse(PomManager.existsModuleInProject(pom, other));
		// Deleting an absent coordinate leaves the one existing dependency in place.
		PomManager.deleteDependency(pom, other);
		assertEquals(1, project.pom().getDependencies().size());

		PomManager.deleteDependency(pom, dependency(null));
		assertFalse(PomManager.existsModuleInProject(pom, dependency(null)));
	}

	@Test
	public void addPropertySetsItsValue() throws Exception {
		PomManager.addProperty(pom, "a", "1");
		PomManager.addProperty(pom, "a", "2");
		assertEquals("2", project.pom().getProperties().getProperty("a"));
	}

	@Test
	public void jsfProjectIsOneWithAFacesOrJsfDependency() throws Exception {
		assertFalse(PomManager.isJsfProject(project.location));
		// A project built with jsf true holds a javax.faces jsf-api dependency, which alone makes
		// it count.
		assertTrue(PomManager.isJsfProject(new TestProject(folder, true).location));
		Dependency myfaces = dependency("1");
		myfaces.setGroupId("org.apache.myfaces.core");
		PomManager.addDependency(pom, myfaces);
		assertTrue(PomManager.isJsfProject(project.location));
	}

	@Test(expected = MavenException.class)
	public void unreadablePomGivesMavenException() throws Exception {
		// An unclosed root element makes the pom unparseable.
		project.write("/pom.xml", "<project>");
		PomManager.existsModuleInProject(pom, dependency(null));
	}

	@Test(expected = MavenException.class)
	public void missingPomGivesMavenException() throws Exception {
		PomManager.isJsfProject(project.location + "/missing");
	}

}
