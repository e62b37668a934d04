package cat.gencat.ctti.canigo.plugin.module.modules.integration;

import cat.gencat.ctti.canigo.plugin.generator.modules.integration.EnotumPropertiesTextGenerator;
import cat.gencat.ctti.canigo.plugin.module.core.AbstractModuleTemplate;
import cat.gencat.ctti.canigo.plugin.module.core.PropertiesManager;
import cat.gencat.ctti.canigo.plugin.module.core.exceptions.ModuleException;

import java.util.HashMap;
import java.util.Map;

/**
 * Clase Template de Enotum.
 * 
 * 
 */
public class EnotumPropertiesGeneratorTemplate extends AbstractModuleTemplate {

	/**
	 * Constructor por defecto.
	 * 
	 * @param projectLocation Localización del proyecto
	 * @throws ModuleException Excepción genérica
	 */
	public EnotumPropertiesGeneratorTemplate(String projectLocation) throws ModuleException {
		// Starts from an empty map that the other constructor fills.
		this(projectLocation, new HashMap<String, Object>());
	}
	
	/**
	 * Constructor con mapa de propiedades.
	 * 
	 * @param projectLocation Localización del proyecto
	 * @param properties Propieadades
	 * @throws ModuleException Excepción genérica 
	 */
	public EnotumPropertiesGeneratorTemplate(String projectLocation, Map<String, Object> properties) throws ModuleException {
		super(projectLocation, properties);
		// groupName and moduleName are literal key strings. Only the directory and file name are
		// resolved through PropertiesManager.
		getProperties().put("groupName", "module.integration.name");
		getProperties().put("moduleName", "module.integration.enotum.name");
		getProperties().put("fileDirectory", PropertiesManager.getModuleProperty("integration.enotum.directory"));
		getProperties().put("fileName", PropertiesManager.getModuleProperty("integration.enotum.file.name"));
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

		EnotumPropertiesTextGenerator eptg = new EnotumPropertiesTextGenerator();
		String fileText = eptg.generate();

		createFile(projectLocation, fileDirectory, fileName, fileText);
		// The map records only the Enotum file, never the PICA file generated below.
		map.put(fileDirectory+fileName, true);
		
		// The PICA template is built from projectLocation alone and gets none of this template's
		// other properties.
		PicaPropertiesGeneratorTemplateExtension ppgte = new PicaPropertiesGeneratorTemplateExtension(projectLocation);
		// PICA properties are written only if the PICA module is absent, so an existing PICA setup
		// is left as it is.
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
		
		// Own file first, then its directory if that leaves it empty.
		deleteFile(projectLocation,fileDirectory, fileName);
		deleteEmptyDirectory(projectLocation,fileDirectory);
		
		// The PICA file goes only when the PICA module is not in the project. Projects that
		// include PICA themselves keep it.
		PicaPropertiesGeneratorTemplateExtension ppgte = new PicaPropertiesGeneratorTemplateExtension(projectLocation);
		ppgte.remover();
	}
	
	@Override
	protected final String getGroupId() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.enotum.group.id");
	}
	
	@Override
	protected final String getArtifactId() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.enotum.artifact.id");
	}

	@Override
	protected final String getVersion() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.enotum.version");
	}

	/**
	 * This inner helper writes or removes the PICA properties for Enotum, guarded by whether the
	 * PICA module is already present.
	 */
	class PicaPropertiesGeneratorTemplateExtension extends PicaPropertiesGeneratorTemplate{
		
		/**
		 * Constructor con mapa de propiedades.
		 * 
		 * @param projectLocation Localización del proyecto
		 * @param properties Propieadades
		 * @throws ModuleException Excepción genérica 
		 */
		public PicaPropertiesGeneratorTemplateExtension(String projectLocation,
				Map<String, Object> properties) throws ModuleException {
			super(projectLocation, properties);
		}
		
		/**
		 * Constructor por defecto.
		 * 
		 * @param projectLocation Localización del proyecto
		 * @throws ModuleException Excepción genérica
		 */
		public PicaPropertiesGeneratorTemplateExtension(String projectLocation) throws ModuleException {
			super(projectLocation);
		}
		
		/**
		 * Método para generar el archivo si no existe el módulo en el proyecto. 
		 * 
		 * @throws ModuleException Excepción genérica
		 */
		public void generator() throws ModuleException{
			// The check uses the PICA template's coordinates, not Enotum's.
			if (!existsModuleInProject()){
				// The unqualified call runs the inherited PICA filesGenerator, not the enclosing
				// Enotum one. The returned map is dropped.
				filesGenerator();
			}
		}
		
		/**
		 * Método para eliminar el archivo si no sigue presente el módulo dentro del proyecto.
		 * 
		 * @throws ModuleException Excepción genérica 
		 */
		public void remover() throws ModuleException{
			if (!existsModuleInProject()){
				// Nothing is deleted while the PICA module remains in the project.
				filesRemover();
			}
		}
	}
}
