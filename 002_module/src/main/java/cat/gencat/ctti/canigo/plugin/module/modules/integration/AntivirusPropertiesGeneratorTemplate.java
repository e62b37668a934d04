package cat.gencat.ctti.canigo.plugin.module.modules.integration;

import cat.gencat.ctti.canigo.plugin.generator.modules.integration.AntivirusPropertiesTextGenerator;
import cat.gencat.ctti.canigo.plugin.maven.PomManager;
import cat.gencat.ctti.canigo.plugin.maven.exceptions.MavenException;
import cat.gencat.ctti.canigo.plugin.module.core.AbstractModuleTemplate;
import cat.gencat.ctti.canigo.plugin.module.core.PropertiesManager;
import cat.gencat.ctti.canigo.plugin.module.core.exceptions.ModuleException;

import java.util.HashMap;
import java.util.Map;

import org.apache.maven.model.Dependency;

/**
 * Clase Template de Antivirus.
 * 
 * 
 */
public class AntivirusPropertiesGeneratorTemplate extends AbstractModuleTemplate {

	/**
	 * Constructor por defecto.
	 * 
	 * @param projectLocation Localización del proyecto
	 * @throws ModuleException Excepción genérica
	 */
	public AntivirusPropertiesGeneratorTemplate(String projectLocation) throws ModuleException {
		this(projectLocation, new HashMap<String, Object>());
	}
	
	/**
	 * Constructor con mapa de propiedades.
	 * 
	 * @param projectLocation Localización del proyecto
	 * @param properties Propieadades
	 * @throws ModuleException Excepción genérica 
	 */
	public AntivirusPropertiesGeneratorTemplate(String projectLocation, Map<String, Object> properties) throws ModuleException {
		super(projectLocation, properties);
		// groupName and moduleName are stored as literal key strings, while fileDirectory and
		// fileName are looked up through PropertiesManager here.
		getProperties().put("groupName", "module.integration.name");
		getProperties().put("moduleName", "module.integration.antivirus.name");
		// The directory and file name are read once, at construction. filesGenerator and
		// filesRemover read them back from the map, so both act on the same path.
		getProperties().put("fileDirectory", PropertiesManager.getModuleProperty("integration.antivirus.directory"));
		getProperties().put("fileName", PropertiesManager.getModuleProperty("integration.antivirus.file.name"));
	}
	
	/**
	 * @return Mapa con rutas/nombre de archivo y su respectivo estado de generación
	 * @throws ModuleException Excepción genérica
	 */
	protected final Map<String,Boolean> filesGenerator() throws ModuleException{
		Map<String,Boolean> map = new HashMap<String,Boolean>();

		// This constructor never puts projectLocation, so it must already be in the map before
		// generation runs.
		String projectLocation = (String)getProperties().get("projectLocation");
		String fileDirectory = (String)getProperties().get("fileDirectory");
		String fileName = (String)getProperties().get("fileName");

		AntivirusPropertiesTextGenerator aptg = new AntivirusPropertiesTextGenerator();
		String fileText = aptg.generate();

		createFile(projectLocation, fileDirectory, fileName, fileText);
		// The key joins directory and name with no separator, so fileDirectory must end in one:
		// "dir/" + "name.properties" gives "dir/name.properties". The value is always true.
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
		
		// The file is deleted first so that the directory can be emptied and then removed on the
		// next line.
		deleteFile(projectLocation,fileDirectory, fileName);
		deleteEmptyDirectory(projectLocation,fileDirectory);
	}
	
	/**
	 * Método para añadir las dependencias necesarias al POM de maven.
	 * @throws ModuleException Excepción genérica
	 */
	@Override
	protected void pomManagementAddModule() throws ModuleException {
		
		// The parent's POM step runs before the extra dependency is added.
		super.pomManagementAddModule();
		/*Dependencias a añadir*/	
		try {
			Dependency symDependency = new Dependency();
			symDependency.setGroupId(PropertiesManager.getModuleProperty("integration.antivirus.sym.group.id"));
			symDependency.setArtifactId(PropertiesManager.getModuleProperty("integration.antivirus.sym.artifact.id"));
			// The version is a property reference named after the artifact: for an artifact "x" it
			// is "${x}". The property is defined two statements below.
			symDependency.setVersion("${" + symDependency.getArtifactId() +"}");
			// The dependency is added before its version property. If addProperty fails, the POM
			// holds a dependency that points to an undefined property.
			PomManager.addDependency((String)getProperties().get("pomLocation"), symDependency);

			PomManager.addProperty((String)getProperties().get("pomLocation"), symDependency.getArtifactId(), 
					PropertiesManager.getModuleProperty("integration.antivirus.sym.version"));
		} catch (MavenException e) {
			// Any Maven failure from either POM edit comes out as a ModuleException.
			throw new ModuleException(e);
		}
	}
	
	/**
	 * Método para eliminar las dependencias necesarias del POM de maven.
	 * @throws ModuleException Excepción genérica
	 */
	@Override
	protected void pomManagementDeleteModule() throws ModuleException {
		
		super.pomManagementDeleteModule();	
		/*Dependencias a eliminar*/
		try {
			Dependency symDependency = new Dependency();
			// Only groupId and artifactId are set for removal. No version is given, unlike when
			// adding.
			symDependency.setGroupId(PropertiesManager.getModuleProperty("integration.antivirus.sym.group.id"));
			symDependency.setArtifactId(PropertiesManager.getModuleProperty("integration.antivirus.sym.artifact.id"));
			PomManager.deleteDependency((String)getProperties().get("pomLocation"), symDependency);
			
		} catch (MavenException e) {
			// This error carries a message key; the add path wraps the exception without one.
			throw new ModuleException("module.core.delete.error",e);
		}
	}

	/**
	 * Each call reads the module coordinates again from the module properties.
	 */
	@Override
	protected final String getGroupId() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.antivirus.group.id");
	}
	
	@Override
	protected final String getArtifactId() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.antivirus.artifact.id");
	}

	@Override
	protected final String getVersion() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.antivirus.version");
	}
}
