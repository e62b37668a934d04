package cat.gencat.ctti.canigo.plugin.module.modules.integration;

import cat.gencat.ctti.canigo.plugin.generator.modules.integration.PsisPropertiesTextGenerator;
import cat.gencat.ctti.canigo.plugin.module.core.AbstractModuleTemplate;
import cat.gencat.ctti.canigo.plugin.module.core.PropertiesManager;
import cat.gencat.ctti.canigo.plugin.module.core.exceptions.ModuleException;

import java.util.HashMap;
import java.util.Map;

/**
 * Template for the psis integration module: one properties file, removed together with its
 * directory if that directory is left empty.
 */
public class PsisPropertiesGeneratorTemplate extends AbstractModuleTemplate {
	
	/**
	 * Metode constructor de la plantilla de la app de integracio.
	 * 
	 * @param projectLocation projecte
	 * @throws ModuleException error
	 */
	public PsisPropertiesGeneratorTemplate(final String projectLocation) throws ModuleException {
		this(projectLocation, new HashMap<String, Object>());
	}
	
	/**
	 * Metode constructor de la plantilla de la app de integracio psis.
	 * 
	 * @param projectLocation projecte
	 * @param properties      propietats
	 * @throws ModuleException error
	 */
	public PsisPropertiesGeneratorTemplate(final String projectLocation, final Map<String, Object> properties)
		throws ModuleException {
		super(projectLocation, properties);
		getProperties().put("groupName", "module.integration.name");
		getProperties().put("moduleName", "module.integration.psis.name");
		// Directory and file name come from module properties; filesGenerator and filesRemover
		// both rely on these two keys being set here.
		getProperties().put("fileDirectory", PropertiesManager.getModuleProperty("integration.psis.directory"));
		getProperties().put("fileName", PropertiesManager.getModuleProperty("integration.psis.file.name"));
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
		
		// fitxer application.properties_Integration_psis.properties
		PsisPropertiesTextGenerator pptg = new PsisPropertiesTextGenerator();
		String fileText = pptg.generate();
		createFile(projectLocation, fileDirectory, fileName, fileText);
		// TRUE marks the generated properties file in the map returned to the caller, keyed by
		// directory + name.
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
		
		// Removed unconditionally; no other module is checked before deletion.
		deleteFile(projectLocation, fileDirectory, fileName);
		deleteEmptyDirectory(projectLocation, fileDirectory);
	}
	
	/**
	 * @return el groupId del modul
	 */
	@Override
	protected final String getGroupId() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.psis.group.id");
	}
	
	/**
	 * @return l'artifactId del modul
	 */
	@Override
	protected final String getArtifactId() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.psis.artifact.id");
	}
	
	/**
	 * @return la versio del modul
	 */
	@Override
	protected final String getVersion() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.psis.version");
	}
}
