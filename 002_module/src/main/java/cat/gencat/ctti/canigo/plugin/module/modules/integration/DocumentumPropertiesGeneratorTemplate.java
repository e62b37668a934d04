package cat.gencat.ctti.canigo.plugin.module.modules.integration;

import cat.gencat.ctti.canigo.plugin.generator.modules.integration.DocumentumPropertiesTextGenerator;
import cat.gencat.ctti.canigo.plugin.module.core.AbstractModuleTemplate;
import cat.gencat.ctti.canigo.plugin.module.core.PropertiesManager;
import cat.gencat.ctti.canigo.plugin.module.core.exceptions.ModuleException;

import java.util.HashMap;
import java.util.Map;

/**
 * Clase Template de Documentum.
 * 
 * 
 */
public class DocumentumPropertiesGeneratorTemplate extends AbstractModuleTemplate {

	/**
	 * This is the map key under which the caller supplies the version selector read by getVersion.
	 */
	public static final String DOCUMENTUM_VERSION = "documentumVersion";
	
	/**
	 * Constructor por defecto.
	 * 
	 * @param projectLocation Localización del proyecto
	 * @throws ModuleException Excepción genérica
	 */
	public DocumentumPropertiesGeneratorTemplate(String projectLocation) throws ModuleException {
		// Starts from an empty map, so DOCUMENTUM_VERSION must be put later for getVersion to
		// resolve.
		this(projectLocation, new HashMap<String, Object>());
	}
	
	/**
	 * Constructor con mapa de propiedades.
	 * 
	 * @param projectLocation Localización del proyecto
	 * @param properties Propieadades
	 * @throws ModuleException Excepción genérica 
	 */
	public DocumentumPropertiesGeneratorTemplate(String projectLocation, Map<String, Object> properties) throws ModuleException {
		super(projectLocation, properties);
		getProperties().put("groupName", "module.integration.name");
		getProperties().put("moduleName", "module.integration.documentum.name");
		// The directory and file name are fixed at construction and shared by generation and
		// removal.
		getProperties().put("fileDirectory", PropertiesManager.getModuleProperty("integration.documentum.directory"));
		getProperties().put("fileName", PropertiesManager.getModuleProperty("integration.documentum.file.name"));
	}
	
	/**
	 * @return Mapa con rutas/nombre de archivo y su respectivo estado de generación
	 * @throws ModuleException Excepción genérica
	 */
	protected final Map<String,Boolean> filesGenerator() throws ModuleException{
		Map<String,Boolean> map = new HashMap<String,Boolean>();

		String projectLocation = (String)getProperties().get("projectLocation");
		String fileDirectory = (String)getProperties().get("fileDirectory");
		String fileName = (String)getProperties().get("fileName");

		DocumentumPropertiesTextGenerator dptg = new DocumentumPropertiesTextGenerator();
		String fileText = dptg.generate();

		createFile(projectLocation, fileDirectory, fileName, fileText);
		// The key is directory plus name with no separator, so the directory must end in one.
		map.put(fileDirectory+fileName, true);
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
		
		// The file is deleted before the directory, which is removed only if empty.
		deleteFile(projectLocation,fileDirectory, fileName);
		deleteEmptyDirectory(projectLocation,fileDirectory);
	}
	
	@Override
	protected final String getGroupId() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.documentum.group.id");
	}
	
	@Override
	protected final String getArtifactId() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.documentum.artifact.id");
	}

	@Override
	protected final String getVersion() throws ModuleException {
		// The selector is appended to the key: "6" gives "integration.documentum.version.6". If it
		// is absent, the key ends in ".null".
		String version = "integration.documentum.version."+(String)getProperties().get(DOCUMENTUM_VERSION);
		return PropertiesManager.getModuleProperty(version);
	}
}
