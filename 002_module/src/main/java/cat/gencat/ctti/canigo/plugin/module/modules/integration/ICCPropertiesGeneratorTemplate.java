package cat.gencat.ctti.canigo.plugin.module.modules.integration;

import cat.gencat.ctti.canigo.plugin.generator.modules.integration.ICCPropertiesTextGenerator;
import cat.gencat.ctti.canigo.plugin.module.core.AbstractModuleTemplate;
import cat.gencat.ctti.canigo.plugin.module.core.PropertiesManager;
import cat.gencat.ctti.canigo.plugin.module.core.exceptions.ModuleException;

import java.util.HashMap;
import java.util.Map;

/**
 * Clase Template de ICC.
 * 
 * 
 */
public class ICCPropertiesGeneratorTemplate extends AbstractModuleTemplate {

	/**
	 * Constructor por defecto.
	 * 
	 * @param projectLocation Localización del proyecto
	 * @throws ModuleException Excepción genérica 
	 */
	public ICCPropertiesGeneratorTemplate(String projectLocation) throws ModuleException {
		// Starts from an empty map that the other constructor fills.
		this(projectLocation, new HashMap<String, Object>());
	}
	
	/**
	 * Constructor con mapa de propiedades.
	 * 
	 * @param projectLocation Localización del proyecto
	 * @param properties Propiedades de los módulos
	 * @throws ModuleException Excepción genérica 
	 */
	public ICCPropertiesGeneratorTemplate(String projectLocation,
			Map<String, Object> properties) throws ModuleException {
		super(projectLocation, properties);
		// groupName and moduleName are literal key strings, while the directory and file name come
		// from PropertiesManager.
		getProperties().put("groupName", "module.integration.name");
		getProperties().put("moduleName", "module.integration.icc.name");
		getProperties().put("fileDirectory", PropertiesManager.getModuleProperty("integration.icc.directory"));
		// These values are fixed at construction and reused by both generation and removal.
		getProperties().put("fileName", PropertiesManager.getModuleProperty("integration.icc.file.name"));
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

		ICCPropertiesTextGenerator iptg = new ICCPropertiesTextGenerator();
		String fileText = iptg.generate();

		createFile(projectLocation, fileDirectory, fileName, fileText);
		// The key is directory plus name with no separator, so the directory must end in one. The
		// value is always true.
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
		
		// The file is deleted first so the directory can be removed if it is now empty.
		deleteFile(projectLocation,fileDirectory, fileName);
		deleteEmptyDirectory(projectLocation,fileDirectory);
	}
	
	/**
	 * The coordinates are read from the module properties on every call.
	 */
	@Override
	protected final String getGroupId() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.icc.group.id");
	}
	
	@Override
	protected final String getArtifactId() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.icc.artifact.id");
	}

	@Override
	protected final String getVersion() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.icc.version");
	}
}
