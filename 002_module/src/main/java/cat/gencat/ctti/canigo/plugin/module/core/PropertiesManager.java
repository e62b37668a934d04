/*
 * Serves property values from two lazily loaded, cached sources: module settings from the
 * classpath and an application project's properties file on disk. Both methods are static and
 * synchronized, so the shared caches are filled by one thread at a time, and I/O failures surface
 * as ModuleException.
 */
package cat.gencat.ctti.canigo.plugin.module.core;

import cat.gencat.ctti.canigo.plugin.module.core.exceptions.ModuleException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class PropertiesManager {

	private static Properties moduleProperties;

	private static Properties appProjectProperties;

	private static String appProjectLocation;

	private PropertiesManager() {
	}

	public static synchronized String getModuleProperty(String key)
			throws ModuleException {
		// Loaded once, on the first call, then kept for the process lifetime; the classpath root
		// is tried when /resources/module.properties is absent.
		if (moduleProperties == null) {
			Properties properties = new Properties();
			try {
				InputStream is = PropertiesManager.class
						.getResourceAsStream("/resources/module.properties");
				if (is == null) {
					is = PropertiesManager.class
							.getResourceAsStream("/module.properties");
				}
				try (InputStream resource = is) {
					properties.load(resource);
				}
			} catch (IOException e) {
				throw new ModuleException("module.core.properties.io.exception",
						e);
			}
			moduleProperties = properties;
		}
		return moduleProperties.getProperty(key);
	}

	public static synchronized String getAppProjectProperty(String key,
			String location) throws ModuleException {
		// Loaded again whenever the location differs from the one cached.
		if (!location.equals(appProjectLocation)) {
			// Only one project file is cached, so alternating between two locations re-reads from
			// disk on every call; an absent key returns null.
			Properties properties = new Properties();
			try (InputStream is = new BufferedInputStream(new FileInputStream(
					new File(location)))) {
				properties.load(is);
			} catch (IOException e) {
				throw new ModuleException("module.core.properties.io.exception",
						e);
			}
			appProjectProperties = properties;
			appProjectLocation = location;
		}
		return appProjectProperties.getProperty(key);
	}

}
