package cat.gencat.ctti.canigo.plugin.module.modules.integration;

import cat.gencat.ctti.canigo.plugin.generator.modules.integration.SapPropertiesTextGenerator;
import cat.gencat.ctti.canigo.plugin.module.core.AbstractModuleTemplate;
import cat.gencat.ctti.canigo.plugin.module.core.PropertiesManager;
import cat.gencat.ctti.canigo.plugin.module.core.exceptions.ModuleException;

import java.util.HashMap;
import java.util.Map;

/**
 * Clase Template de GECAT.
 * 
 * 
 */
public class GecatPropertiesGeneratorTemplate extends AbstractModuleTemplate {

	/**
	 * Constructor por defecto.
	 * 
	 * @param projectLocation Localización del proyecto
	 * @throws ModuleException Excepción genérica
	 */
	public GecatPropertiesGeneratorTemplate(String projectLocation) throws ModuleException {
		this(projectLocation, new HashMap<String, Object>());
	}
	
	/**
	 * Constructor con mapa de propiedades.
	 * 
	 * @param projectLocation Localización del proyecto
	 * @param properties Propieadades
	 * @throws ModuleException Excepción genérica 
	 */
	public GecatPropertiesGeneratorTemplate(String projectLocation, Map<String, Object> properties) throws ModuleException {
		super(projectLocation, properties);
		getProperties().put("groupName", "module.integration.name");
		getProperties().put("moduleName", "module.integration.gecat.name");
		// The SAP directory and file name keys are used, so GECAT and SAP share one properties
		// file.
		getProperties().put("fileDirectory", PropertiesManager.getModuleProperty("integration.sap.directory"));
		getProperties().put("fileName", PropertiesManager.getModuleProperty("integration.sap.file.name"));
	}
	
	/**
	 * @return Mapa con rutas/nombre de archivo y su respectivo estado de generación
	 * @throws ModuleException Excepción genérica
	 */
	protected final Map<String,Boolean> filesGenerator() throws ModuleException{
		Map<String,Boolean> map = new HashMap<String,Boolean>();

		// A SAP template is built only to ask whether the SAP module is already in the project.
		SapPropertiesGeneratorTemplate sapModule = new SapPropertiesGeneratorTemplate((String)getProperties().get("projectLocation"));
		// When SAP is present, its file already exists and is left untouched.
		if (!sapModule.existsModuleInProject()){
			String projectLocation = (String)getProperties().get("projectLocation");
			String fileDirectory = (String)getProperties().get("fileDirectory");
			String fileName = (String)getProperties().get("fileName");
	
			SapPropertiesTextGenerator sptg = new SapPropertiesTextGenerator();
			String fileText = sptg.generate();
	
			// The content comes from the SAP text generator, matching what the SAP module itself
			// would write.
			createFile(projectLocation, fileDirectory, fileName, fileText);
			map.put(fileDirectory+fileName, true);
		}
		// The map is empty when SAP was already present and no file was written.
		return map;
	}
	
	/**
	 * Método para eliminar los archivos generados, en caso de fallar el proceso, 
	 * será llamado para eliminar los archivos generados previamente.
	 * 
	 * @throws ModuleException Excepción genérica
	 */
	protected final void filesRemover() throws ModuleException{

		String projectLocation = (String)getProperties().get("projectLocation");
		String fileDirectory = (String)getProperties().get("fileDirectory");
		String fileName = (String)getProperties().get("fileName");
		
		SapPropertiesGeneratorTemplate sapModule = new SapPropertiesGeneratorTemplate((String)getProperties().get("projectLocation"));
		// The shared file is kept while the SAP module remains, since SAP still needs it.
		if (!sapModule.existsModuleInProject()){
			deleteFile(projectLocation,fileDirectory, fileName);
			// The directory is removed only if the file's deletion left it empty.
			deleteEmptyDirectory(projectLocation,fileDirectory);
		}
	}

	@Override
	protected final String getGroupId() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.gecat.group.id");
	}
	
	@Override
	protected final String getArtifactId() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.gecat.artifact.id");
	}

	@Override
	protected final String getVersion() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.gecat.version");
	}
}
