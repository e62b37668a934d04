/*
 * Sets up and removes the tributs integration properties file and also brings the PICA files along
 * with it. filesGenerator writes the tributs file, then uses an inner subclass of the PICA
 * template to generate the PICA files if that module is not yet in the project. filesRemover
 * deletes the tributs file and its directory, then asks the same subclass to remove the PICA files
 * under the same check. The returned map only lists the tributs file.
 */
package cat.gencat.ctti.canigo.plugin.module.modules.integration;

import cat.gencat.ctti.canigo.plugin.generator.modules.integration.PicaTributsPropertiesTextGenerator;
import cat.gencat.ctti.canigo.plugin.module.core.AbstractModuleTemplate;
import cat.gencat.ctti.canigo.plugin.module.core.PropertiesManager;
import cat.gencat.ctti.canigo.plugin.module.core.exceptions.ModuleException;

import java.util.HashMap;
import java.util.Map;

public class TributsPropertiesGeneratorTemplate extends AbstractModuleTemplate {
	
	/**
	 * Metode constructor de la plantilla de la app de tributs.
	 *
	 * @param projectLocation
	 *            projecte
	 * @throws ModuleException
	 *             error
	 */
	public TributsPropertiesGeneratorTemplate(final String projectLocation) throws ModuleException {
		// Passes a new empty map, so every entry comes from the superclass constructor and from
		// the put calls in the other constructor.
		this(projectLocation, new HashMap<String, Object>());
	}
	
	/**
	 * Metode constructor de la plantilla de la app de tributs.
	 *
	 * @param projectLocation
	 *            projecte
	 * @param properties
	 *            propietats
	 * @throws ModuleException
	 *             error
	 */
	public TributsPropertiesGeneratorTemplate(final String projectLocation, final Map<String, Object> properties)
		throws ModuleException {
		super(projectLocation, properties);
		// groupName and moduleName hold literal message keys. The directory and file name are read
		// from module properties once, at construction.
		getProperties().put("groupName", "module.integration.name");
		getProperties().put("moduleName", "module.integration.tributs.name");
		getProperties().put("fileDirectory", PropertiesManager.getModuleProperty("integration.tributs.directory"));
		getProperties().put("fileName", PropertiesManager.getModuleProperty("integration.tributs.file.name"));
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
		
		// fitxer application.properties_Integration_tributs.properties
		PicaTributsPropertiesTextGenerator picaTributsPtg = new PicaTributsPropertiesTextGenerator();
		String fileText = picaTributsPtg.generate();
		createFile(projectLocation, fileDirectory, fileName, fileText);
		// The key leaves out projectLocation. This is the only entry in the returned map.
		map.put(fileDirectory + fileName, Boolean.TRUE);
		
		// comprova si existeix el modul pica
		final PicaPropertiesGeneratorTemplateExtension ppgte = new PicaPropertiesGeneratorTemplateExtension(projectLocation);
		// The tributs file is already written before this call, so a ModuleException thrown from
		// the PICA generation leaves that file in place.
		ppgte.generator();
		
		return map;
	}
	
	
	/**
	 * Esborrar fitxers.
	 */
	@Override
	protected final void filesRemover() throws ModuleException {
		final String projectLocation = (String) getProperties().get("projectLocation");
		final String fileDirectory = (String) getProperties().get("fileDirectory");
		final String fileName = (String) getProperties().get("fileName");
		
		// The tributs file and its directory are deleted without any check, before the PICA
		// removal runs.
		deleteFile(projectLocation, fileDirectory, fileName);
		deleteEmptyDirectory(projectLocation, fileDirectory);
		
		// comprova si existeix el modul pica
		final PicaPropertiesGeneratorTemplateExtension ppgte = new PicaPropertiesGeneratorTemplateExtension(projectLocation);
		// The PICA filesRemover itself still skips every deletion when the Enotum module is
		// present.
		ppgte.remover();
	}
	
	/**
	 * @return el groupId del modul
	 */
	@Override
	protected final String getGroupId() throws ModuleException {
		// These getters read the module property on every call.
		return PropertiesManager.getModuleProperty("integration.tributs.group.id");
	}
	
	/**
	 * @return l'artifactId del modul
	 */
	@Override
	protected final String getArtifactId() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.tributs.artifact.id");
	}
	
	/**
	 * @return la versio del modul
	 */
	@Override
	protected final String getVersion() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.tributs.version");
	}
	
	/**
	 * This is a non-static inner class that inherits the PICA constructors unchanged. Its
	 * existsModuleInProject therefore runs on an instance that carries the PICA properties and
	 * group, artifact and version.
	 */
	class PicaPropertiesGeneratorTemplateExtension extends PicaPropertiesGeneratorTemplate {
		
		public PicaPropertiesGeneratorTemplateExtension(final String projectLocation,
			final Map<String, Object> properties) throws ModuleException {
			super(projectLocation, properties);
		}
		
		public PicaPropertiesGeneratorTemplateExtension(final String projectLocation) throws ModuleException {
			super(projectLocation);
		}
		
		/**
		 * Runs the PICA filesGenerator only when existsModuleInProject is false. Its returned map
		 * is discarded.
		 */
		public void generator() throws ModuleException {
			if (!existsModuleInProject()) {
				filesGenerator();
			}
		}
		
		/**
		 * Runs the PICA filesRemover only when existsModuleInProject is false, which is the same
		 * test that generator uses.
		 */
		public void remover() throws ModuleException {
			if (!existsModuleInProject()) {
				filesRemover();
			}
		}
	}
}
