package cat.gencat.ctti.canigo.plugin.module.modules.integration;

import cat.gencat.ctti.canigo.plugin.generator.modules.integration.DniPropertiesTextGenerator;
import cat.gencat.ctti.canigo.plugin.module.core.AbstractModuleTemplate;
import cat.gencat.ctti.canigo.plugin.module.core.PropertiesManager;
import cat.gencat.ctti.canigo.plugin.module.core.exceptions.ModuleException;

import java.util.HashMap;
import java.util.Map;

/**
 * Clase Template de DNI.
 * 
 * 
 */
public class DniPropertiesGeneratorTemplate extends AbstractModuleTemplate {

	/**
	 * Constructor por defecto.
	 * 
	 * @param projectLocation Localización del proyecto
	 * @throws ModuleException Excepción genérica
	 */
	public DniPropertiesGeneratorTemplate(String projectLocation) throws ModuleException {
		// Starts from an empty, modifiable map; the other constructor writes into it.
		this(projectLocation, new HashMap<String, Object>());
	}
	
	/**
	 * Constructor con mapa de propiedades.
	 * 
	 * @param projectLocation Localización del proyecto
	 * @param properties Propieadades
	 * @throws ModuleException Excepción genérica 
	 */
	public DniPropertiesGeneratorTemplate(String projectLocation, Map<String, Object> properties) throws ModuleException {
		super(projectLocation, properties);
		// groupName and moduleName are literal key strings, while the directory and file name come
		// from PropertiesManager.
		getProperties().put("groupName", "module.integration.name");
		getProperties().put("moduleName", "module.integration.dni.name");
		getProperties().put("fileDirectory", PropertiesManager.getModuleProperty("integration.dni.directory"));
		getProperties().put("fileName", PropertiesManager.getModuleProperty("integration.dni.file.name"));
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

		DniPropertiesTextGenerator dniptg = new DniPropertiesTextGenerator();
		String fileText = dniptg.generate();

		createFile(projectLocation, fileDirectory, fileName, fileText);
		// Only the DNI file is recorded in the returned map, never the PICA file written below.
		map.put(fileDirectory+fileName, true);

		// The PICA template is built from projectLocation alone, so none of this template's other
		// properties reach it.
		PicaPropertiesGeneratorTemplateExtension ppgte = new PicaPropertiesGeneratorTemplateExtension(projectLocation);
		// The PICA properties are written only when the PICA module is not already in the project.
		// This keeps an existing PICA setup from being regenerated.
		ppgte.generator();
		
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
		
		// Own file first, then its directory only if it is now empty.
		deleteFile(projectLocation,fileDirectory, fileName);
		deleteEmptyDirectory(projectLocation,fileDirectory);
		
		// The PICA file is removed only when the PICA module is not part of the project. A project
		// that includes PICA directly keeps it.
		PicaPropertiesGeneratorTemplateExtension ppgte = new PicaPropertiesGeneratorTemplateExtension(projectLocation);
		ppgte.remover();
	}
	
	/**
	 * The coordinates are read from the module properties on every call.
	 */
	@Override
	protected final String getGroupId() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.dni.group.id");
	}
	
	@Override
	protected final String getArtifactId() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.dni.artifact.id");
	}

	@Override
	protected final String getVersion() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.dni.version");
	}
	
	/**
	 * Clase interna para la generación del módulo PICA. 
	 *
	 */
	class PicaPropertiesGeneratorTemplateExtension extends PicaPropertiesGeneratorTemplate{
		
		/**
		 * Constructor con mapa de propiedades.
		 * 
		 * @param projectLocation Localización del proyecto
		 * @param properties Propiedades de los módulos
		 * @throws ModuleException Error generando el módulo
		 */
		public PicaPropertiesGeneratorTemplateExtension(String projectLocation,
				Map<String, Object> properties) throws ModuleException {
			// This constructor passes the caller's map to the PICA template.
			super(projectLocation, properties);
		}
		
		/**
		 * Constructor por defecto.
		 * 
		 * @param projectLocation Localización del proyecto
		 * @throws ModuleException Error generando el módulo
		 */
		public PicaPropertiesGeneratorTemplateExtension(String projectLocation) throws ModuleException {
			super(projectLocation);
		}
		
		/**
		 * Método para generar el archivo si no existe el módulo en el proyecto. 
		 * 
		 * @throws ModuleException Error generando el módulo
		 */
		public void generator() throws ModuleException{
			// existsModuleInProject is checked against the PICA template's own coordinates, not
			// DNI's.
			if (!existsModuleInProject()){
				// The unqualified call uses the inherited PICA filesGenerator, so the DNI file is
				// not rewritten. Its result map is discarded.
				filesGenerator();
			}
		}
		
		/**
		 * Método para eliminar el archivo si no sigue presente el módulo dentro del proyecto.
		 * 
		 * @throws ModuleException Error eliminando el módulo
		 */
		public void remover() throws ModuleException{
			if (!existsModuleInProject()){
				// This mirrors generator(): nothing is deleted while the PICA module is present.
				filesRemover();
			}
		}
	}
}
