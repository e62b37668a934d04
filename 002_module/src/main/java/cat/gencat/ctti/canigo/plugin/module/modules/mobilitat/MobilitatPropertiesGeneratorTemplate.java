package cat.gencat.ctti.canigo.plugin.module.modules.mobilitat;

import cat.gencat.ctti.canigo.plugin.generator.modules.mobilitat.FooterJSFMobilitatGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.mobilitat.HeaderJSFMobilitatGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.mobilitat.HomeJSFMobilitatGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.mobilitat.IdiomesJSFMobilitatGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.mobilitat.MobilitatXmlTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.mobilitat.TemplateJSFMobilitatGenerator;
import cat.gencat.ctti.canigo.plugin.module.core.AbstractModuleTemplate;
import cat.gencat.ctti.canigo.plugin.module.core.PropertiesManager;
import cat.gencat.ctti.canigo.plugin.module.core.exceptions.ModuleException;

import java.util.HashMap;
import java.util.Map;

/**
 * Template per al modul de mobilitat que genera les pantalles JSF i el fitxer
 * de configuracio XML.
 */
public class MobilitatPropertiesGeneratorTemplate extends AbstractModuleTemplate {

	/**
	 * File2Name
	 */
	private static final String FILE2_NAME = "file2Name";
	
	/**
	 * File3Name
	 */
	private static final String FILE3_NAME = "file3Name";
	
	/**
	 * File4Name
	 */
	private static final String FILE4_NAME = "file4Name";
	
	/**
	 * File5Name
	 */
	private static final String FILE5_NAME = "file5Name";
	
	/**
	 * File6Name
	 */
	private static final String FILE6_NAME = "file6Name";
	
	/**
	 * File2Directory
	 */
	private static final String FILE2_DIRECTORY = "file2Directory";
	
	/**
	 * File3Directory
	 */
	private static final String FILE3_DIRECTORY = "file3Directory";
	
	/**
	 * File4Directory
	 */
	private static final String FILE4_DIRECTORY = "file4Directory";
	
	/**
	 * Constructor.
	 * 
	 * @param projectLocation
	 *            Localitzaci&oacute; del projecte
	 * @throws ModuleException
	 *             Error en la creaci&oacute; del modul.
	 */
	public MobilitatPropertiesGeneratorTemplate(final String projectLocation) throws ModuleException {
		// Delegates with a new empty map, so the only properties are those the base class stores
		// and the ones put in the other constructor.
		this(projectLocation, new HashMap<String, Object>());
	}

	/**
	 * Constructor.
	 * 
	 * @param projectLocation
	 *            Localitzaci&oacute; del projecte
	 * @param properties
	 *            Propietats que es volen enviar per si cal utilitzar-les en la
	 *            creaci&oacute; del modul.
	 * @throws ModuleException
	 *             Error en la creaci&oacute; del modul.
	 */
	public MobilitatPropertiesGeneratorTemplate(final String projectLocation,
			final Map<String, Object> properties) throws ModuleException {
		// The base constructor runs first. Each put below then sets a module key, replacing any
		// value already held under the same key.
		super(projectLocation, properties);

		// Es guarden les propietats de nom de agrupador de modul
		getProperties().put("groupName", "module.mobilitat.name");

		// Es guarden les propietats de nom de modul
		getProperties().put("moduleName", "module.mobilitat.pantalles.name");

		// Es guarden les propietats del directori de sortida del fitxers del
		// modul
		getProperties().put(
				"fileDirectory",
				PropertiesManager.getModuleProperty("mobilitat.directory"));

		// Es guarden les propietats del nom del fitxer principal del modul
		getProperties().put("fileName",
				PropertiesManager.getModuleProperty("mobilitat.file.name"));
		
		// Es guarden les propietats del nom dels fitxers secundaris del modul
		getProperties().put(FILE2_NAME,
				PropertiesManager.getModuleProperty("mobilitat.file2.name"));
		getProperties().put(FILE3_NAME,
				PropertiesManager.getModuleProperty("mobilitat.file3.name"));
		getProperties().put(FILE4_NAME,
				PropertiesManager.getModuleProperty("mobilitat.file4.name"));
		getProperties().put(FILE5_NAME,
				PropertiesManager.getModuleProperty("mobilitat.file5.name"));
		getProperties().put(FILE6_NAME,
				PropertiesManager.getModuleProperty("mobilitat.file6.name"));
		
		// Four directories serve six files. fileDirectory holds the first two files,
		// file2Directory the third and fourth, file3Directory the fifth and file4Directory the
		// sixth. filesGenerator and filesRemover must keep exactly this pairing.
		getProperties().put(FILE2_DIRECTORY,
				PropertiesManager.getModuleProperty("mobilitat.directory2"));
		getProperties().put(FILE3_DIRECTORY,
				PropertiesManager.getModuleProperty("mobilitat.directory3"));
		getProperties().put(FILE4_DIRECTORY,
				PropertiesManager.getModuleProperty("mobilitat.directory4"));
	}

	/**
	 * Generador dels ficheros de configuraci&oacute; del m&ograve;dul.
	 * 
	 * @return Llista amb els ficher o ficheros generados
	 * @throws ModuleException
	 *             No es cumple necesario de la comprobacion de existe el m&oacute;dul en
	 *             el proyecto y No es cumple imposible de crear el fichero.
	 */
	@Override
	protected final Map<String, Boolean> filesGenerator() throws ModuleException {
		// The steps run in order, creating each file and then recording it. If a createFile call
		// throws, the files created before it stay on disk and no map is returned.
		Map<String, Boolean> map = new HashMap<String, Boolean>();

		String projectLocation = (String) getProperties().get("projectLocation");
		String fileName = (String) getProperties().get("fileName");
		String file2Name = (String) getProperties().get(FILE2_NAME);
		String file3Name = (String) getProperties().get(FILE3_NAME);
		String file4Name = (String) getProperties().get(FILE4_NAME);
		String file5Name = (String) getProperties().get(FILE5_NAME);
		String file6Name = (String) getProperties().get(FILE6_NAME);
		String fileDirectory = (String) getProperties().get("fileDirectory");	
		String file2Directory = (String) getProperties().get(FILE2_DIRECTORY);	
		String file3Directory = (String) getProperties().get(FILE3_DIRECTORY);	
		String file4Directory = (String) getProperties().get(FILE4_DIRECTORY);
			
		// HEADER JSF 
		// Es genera el fitxer de capçalera amb el nou contingut.
		HeaderJSFMobilitatGenerator hmg = new HeaderJSFMobilitatGenerator();
		String fileText = hmg.generate();
		createFile(projectLocation, fileDirectory, fileName, fileText);
		// Map keys join directory and name with no separator, so a directory value is expected to
		// end in one. Two files with the same directory and name would collapse into a single
		// entry.
		map.put(fileDirectory + fileName, Boolean.FALSE);
			
		// FOOTER JSF 
		// Es genera el fitxer de peu amb el nou contingut.
		FooterJSFMobilitatGenerator fmg = new FooterJSFMobilitatGenerator();
		String file2Text = fmg.generate();
		createFile(projectLocation, fileDirectory, file2Name, file2Text);
		map.put(fileDirectory + file2Name, Boolean.FALSE);
		
		// HOME JSF 
		// Es genera la pantalla d'inici amb el nou contingut.
		HomeJSFMobilitatGenerator homg = new HomeJSFMobilitatGenerator();
		String file3Text = homg.generate();
		createFile(projectLocation, file2Directory, file3Name, file3Text);
		// The home screen is the only file recorded with TRUE; every other generated file is put
		// with FALSE.
		map.put(file2Directory + file3Name, Boolean.TRUE);
		
		// IDIOMES JSF 
		// Es genera la pantalla d'idiomes amb el nou contingut.
		IdiomesJSFMobilitatGenerator img = new IdiomesJSFMobilitatGenerator();
		String file4Text = img.generate();
		createFile(projectLocation, file2Directory, file4Name, file4Text);
		map.put(file2Directory + file4Name, Boolean.FALSE);
			
		// TEMPLATE JSF 
		// Es genera la plantilla amb el nou contingut.
		TemplateJSFMobilitatGenerator tmg = new TemplateJSFMobilitatGenerator();
		String file5Text = tmg.generate();
		createFile(projectLocation, file3Directory, file5Name, file5Text);
		map.put(file3Directory + file5Name, Boolean.FALSE);

		// Configuracio XML de mobilitat
		MobilitatXmlTextGenerator	mxtg = new MobilitatXmlTextGenerator();
		String file6Text = mxtg.generate();
		createFile(projectLocation, file4Directory, file6Name, file6Text);
		map.put(file4Directory + file6Name, Boolean.FALSE);
			
		return map;
	}

	/**
	 * Esborra del projecte tots els fitxers generats pel m&ograve;dul i els
	 * directoris que hagin quedat buits.
	 *
	 * @throws ModuleException
	 *             No es cumple imposible d`esborrar el fitxer
	 */
	@Override
	protected final void filesRemover() throws ModuleException {

		// Es recuperen la localització del projecte i el nom de tots 
		// els fitxers
		String projectLocation = (String) getProperties().get("projectLocation");
		// These keys and their directory pairing must match the ones used in filesGenerator.
		// Otherwise the remover targets paths other than the ones that were created.
		String fileDirectory = (String) getProperties().get("fileDirectory");	
		String fileName = (String) getProperties().get("fileName");
		String file2Name = (String) getProperties().get(FILE2_NAME);
		String file3Name = (String) getProperties().get(FILE3_NAME);
		String file4Name = (String) getProperties().get(FILE4_NAME);
		String file5Name = (String) getProperties().get(FILE5_NAME);
		String file6Name = (String) getProperties().get(FILE6_NAME);
		String file2Directory = (String) getProperties().get(FILE2_DIRECTORY);	
		String file3Directory = (String) getProperties().get(FILE3_DIRECTORY);	
		String file4Directory = (String) getProperties().get(FILE4_DIRECTORY);	
		
		// Esborres de cada un dels fitxers que s'han creat
		// en la seva generació
		deleteFile(projectLocation, fileDirectory, fileName);
		deleteFile(projectLocation, fileDirectory, file2Name);
		deleteFile(projectLocation, file2Directory, file3Name);
		deleteFile(projectLocation, file2Directory, file4Name);
		deleteFile(projectLocation, file3Directory, file5Name);
		deleteFile(projectLocation, file4Directory, file6Name);
		
		// Si els directoris han quedat buits, tambè s'esborren
		deleteEmptyDirectory(projectLocation, fileDirectory);	
		// Directories are checked only after every file is deleted, because one directory can hold
		// files from several pairs. fileDirectory, for instance, holds both the header and the
		// footer.
		deleteEmptyDirectory(projectLocation, file2Directory);	
		deleteEmptyDirectory(projectLocation, file3Directory);	
		deleteEmptyDirectory(projectLocation, file4Directory);	
	}

	/**
	 * Retorna l&acute;identificador de l&acute;artefacte del m&ograve;dul.
	 * 
	 * @return Identificador de l&acute;artefacte corresponent
	 * @throws ModuleException
	 *             No es complex el identificador en el fitxer de propietats
	 */
	@Override
	protected final String getArtifactId() throws ModuleException {
		// The artifact, group and version identifiers are read from the module properties on every
		// call, under the mobilitat keys.
		return PropertiesManager.getModuleProperty("mobilitat.artifact.id");
	}

	/**
	 * Retorna l&acute;identificador del grup del m&ograve;dul.
	 * 
	 * @return Identificador del grup corresponent
	 * @throws ModuleException
	 *             No es complex l&acute;identificador en el fitxer de propietats
	 */
	@Override
	protected final String getGroupId() throws ModuleException {
		return PropertiesManager.getModuleProperty("mobilitat.group.id");
	}

	/**
	 * Retorna la versi&oacute; del m&ograve;dul, que es correspon amb la versi&oacute; de la
	 * tecnologia o component.
	 * 
	 * @return versio del modul
	 * @throws ModuleException
	 *             No es complex el camp en el fitxer de propietats
	 */
	@Override
	protected final String getVersion() throws ModuleException {
		return PropertiesManager.getModuleProperty("mobilitat.version");
	}

}
