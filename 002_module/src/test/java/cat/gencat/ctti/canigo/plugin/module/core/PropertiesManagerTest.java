/*
 * Checks that PropertiesManager.getAppProjectProperty reads a key from the properties file at the
 * exact path it is given.
 */
package cat.gencat.ctti.canigo.plugin.module.core;

import static org.junit.Assert.assertEquals;

import cat.gencat.ctti.canigo.plugin.module.TestProject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertiesManagerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsAKeyFromTheProjectPropertiesFile() throws Exception {
		TestProject project = new TestProject(folder, false);
		project.write("/application.properties", "application.Id=app\n");
		assertEquals("app", PropertiesManager.getAppProjectProperty("application.Id",
				project.location + "/application.properties"));
	}

	@Test
	public void readsEachLocationItsOwnFile() throws Exception {
		TestProject project = new TestProject(folder, false);
		// Both files hold the same key with different values. Getting "first" and then "second"
		// shows that each call reads its own path and does not reuse an earlier file.
		project.write("/first.properties", "application.Id=first\n");
		project.write("/second.properties", "application.Id=second\n");
		assertEquals("first", PropertiesManager.getAppProjectProperty("application.Id",
				project.location + "/first.properties"));
		assertEquals("second", PropertiesManager.getAppProjectProperty("application.Id",
				project.location + "/second.properties"));
	}

}
