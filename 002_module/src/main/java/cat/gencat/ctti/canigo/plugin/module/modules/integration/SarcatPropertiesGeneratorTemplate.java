package cat.gencat.ctti.canigo.plugin.module.modules.integration;

import cat.gencat.ctti.canigo.plugin.generator.modules.integration.SarcatPropertiesTextGenerator;
import cat.gencat.ctti.canigo.plugin.module.core.AbstractModuleTemplate;
import cat.gencat.ctti.canigo.plugin.module.core.PropertiesManager;
import cat.gencat.ctti.canigo.plugin.module.core.exceptions.ModuleException;

import java.util.HashMap;
import java.util.Map;

/**
 * Template for the sarcat integration module: a single properties file with no dependency on other
 * modules.
 */
public class SarcatPropertiesGeneratorTemplate extends AbstractModuleTemplate {

	/**
	 * Metode constructor de la plantilla de la app de sarcat.
	 * 
	 * @param projectLocation
	 *            projecte
	 * @throws ModuleException
	 *             error
	 */
	public SarcatPropertiesGeneratorTemplate(final String projectLocation) throws ModuleException {
		this(projectLocation, new HashMap<String, Object>());
	}

	/**
	 * Metode constructor de la plantilla de la app de sarcat.
	 * 
	 * @param projectLocation
	 *            projecte
	 * @param properties
	 *            propietats
	 * @throws ModuleException
	 *             error
	 */
	public SarcatPropertiesGeneratorTemplate(final String projectLocation, final Map<String, Object> properties)
		throws ModuleException {
		super(projectLocation, properties);
		getProperties().put("groupName", "module.integration.name");
		getProperties().put("moduleName", "module.integration.sarcat.name");
		// Both keys must resolve, because the generated path is their concatenation.
		getProperties().put("fileDirectory", PropertiesManager.getModuleProperty("integration.sarcat.directory"));
		getProperties().put("fileName", PropertiesManager.getModuleProperty("integration.sarcat.file.name"));
	}

	/**
	 * generacio de fitxers.
	 * 
	 * @return el mapa amb els fitxers que es generen
	 */
	@Override
	protected final Map<String, Boolean> filesGenerator() throws ModuleException {
		Map<String, Boolean> map = new HashMap<String, Boolean>();
		String projectLocation = (String) getProperties().get("projectLocation");
		String fileDirectory = (String) getProperties().get("fileDirectory");
		String fileName = (String) getProperties().get("fileName");
		// fitxer de propietats d'integracio sarcat
		SarcatPropertiesTextGenerator sptg = new SarcatPropertiesTextGenerator();
		String fileText = sptg.generate();
		createFile(projectLocation, fileDirectory, fileName, fileText);
		// TRUE marks the generated properties file, keyed by directory + name.
		map.put(fileDirectory + fileName, Boolean.TRUE);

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

		// The directory is only removed if the delete left it empty.
		deleteFile(projectLocation, fileDirectory, fileName);
		deleteEmptyDirectory(projectLocation, fileDirectory);
	}

	/**
	 * @return el groupId del modul
	 */
	@Override
	protected final String getGroupId() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.sarcat.group.id");
	}

	/**
	 * @return l'artifactId del modul
	 */
	@Override
	protected final String getArtifactId() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.sarcat.artifact.id");
	}

	/**
	 * @return la versio del modul
	 */
	@Override
	protected final String getVersion() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.sarcat.version");
	}
}
