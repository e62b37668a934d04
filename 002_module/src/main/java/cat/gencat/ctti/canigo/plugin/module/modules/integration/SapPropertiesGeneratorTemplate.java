/*
 * Sets up and removes the SAP integration properties file, but only when the GECAT module is
 * absent from the project. The constructor stores the file name and directory from module
 * properties, and filesGenerator and filesRemover read them back. Each method builds its own GECAT
 * template for the same project location to make that check. When GECAT is present, generation
 * returns an empty map and removal does nothing.
 */
package cat.gencat.ctti.canigo.plugin.module.modules.integration;

import cat.gencat.ctti.canigo.plugin.generator.modules.integration.SapPropertiesTextGenerator;
import cat.gencat.ctti.canigo.plugin.module.core.AbstractModuleTemplate;
import cat.gencat.ctti.canigo.plugin.module.core.PropertiesManager;
import cat.gencat.ctti.canigo.plugin.module.core.exceptions.ModuleException;

import java.util.HashMap;
import java.util.Map;

public class SapPropertiesGeneratorTemplate extends AbstractModuleTemplate {

	/**
	 * Metode constructor de la plantilla de la app de sap.
	 * 
	 * @param projectLocation
	 *            projecte
	 * @throws ModuleException
	 *             error
	 */
	public SapPropertiesGeneratorTemplate(final String projectLocation) throws ModuleException {
		// Passes a new empty map, so every entry comes from the superclass constructor and from
		// the put calls in the other constructor.
		this(projectLocation, new HashMap<String, Object>());
	}

	/**
	 * Metode constructor de la plantilla de la app de sap.
	 * 
	 * @param projectLocation
	 *            projecte
	 * @param properties
	 *            propietats
	 * @throws ModuleException
	 *             error
	 */
	public SapPropertiesGeneratorTemplate(final String projectLocation, final Map<String, Object> properties)
		throws ModuleException {
		super(projectLocation, properties);
		// groupName and moduleName hold literal message keys. The directory and file name are read
		// from module properties once, at construction.
		getProperties().put("groupName", "module.integration.name");
		getProperties().put("moduleName", "module.integration.sap.name");
		getProperties().put("fileDirectory", PropertiesManager.getModuleProperty("integration.sap.directory"));
		getProperties().put("fileName", PropertiesManager.getModuleProperty("integration.sap.file.name"));
	}

	/**
	 * generacio de fitxers.
	 * 
	 * @return el mapa amb els fitxers que es generen
	 */
	@Override
	protected final Map<String, Boolean> filesGenerator() throws ModuleException {
		Map<String, Boolean> map = new HashMap<String, Boolean>();
		// A new GECAT template is built on each call, reading projectLocation from this instance's
		// properties.
		GecatPropertiesGeneratorTemplate gecatModule = new GecatPropertiesGeneratorTemplate(
					(String) getProperties().get("projectLocation"));
		if (!gecatModule.existsModuleInProject()) {
			String projectLocation = (String) getProperties().get("projectLocation");
			String fileDirectory = (String) getProperties().get("fileDirectory");
			String fileName = (String) getProperties().get("fileName");
			// fitxer application.properties_Integration_sap.properties
			SapPropertiesTextGenerator sptg = new SapPropertiesTextGenerator();
			String fileText = sptg.generate();
			createFile(projectLocation, fileDirectory, fileName, fileText);
			// The key leaves out projectLocation. It is the only entry, and when GECAT exists the
			// map stays empty.
			map.put(fileDirectory + fileName, Boolean.TRUE);
		}
		return map;
	}

	/**
	 * Esborrar fitxers.
	 */
	@Override
	protected final void filesRemover() throws ModuleException {
		String projectLocation = (String) getProperties().get("projectLocation");
		String fileDirectory = (String) getProperties().get("fileDirectory");
		String fileName = (String) getProperties().get("fileName");

		// Uses the same GECAT check as filesGenerator, so files are only removed under the same
		// condition in which they are written.
		GecatPropertiesGeneratorTemplate gecatModule = new GecatPropertiesGeneratorTemplate(
					(String) getProperties().get("projectLocation"));
		if (!gecatModule.existsModuleInProject()) {
			deleteFile(projectLocation, fileDirectory, fileName);
			deleteEmptyDirectory(projectLocation, fileDirectory);
		}
	}

	/**
	 * @return el groupId del modul
	 */
	@Override
	protected final String getGroupId() throws ModuleException {
		// These getters read the module property on every call.
		return PropertiesManager.getModuleProperty("integration.sap.group.id");
	}

	/**
	 * @return l'artifactId del modul
	 */
	@Override
	protected final String getArtifactId() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.sap.artifact.id");
	}

	/**
	 * @return la versio del modul
	 */
	@Override
	protected final String getVersion() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.sap.version");
	}
}
