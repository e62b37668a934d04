package cat.gencat.ctti.canigo.plugin.module.modules.operation;

import cat.gencat.ctti.canigo.plugin.generator.modules.operation.CheckStatusBeanTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.operation.InstrumentationPropertiesTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.operation.InstrumentationXmlTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.operation.MonitoringJsfTextGenerator;
import cat.gencat.ctti.canigo.plugin.maven.PomManager;
import cat.gencat.ctti.canigo.plugin.maven.exceptions.MavenException;
import cat.gencat.ctti.canigo.plugin.module.core.AbstractModuleTemplate;
import cat.gencat.ctti.canigo.plugin.module.core.PropertiesManager;
import cat.gencat.ctti.canigo.plugin.module.core.exceptions.ModuleException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Template per al modul d'instrumentacio que genera els fitxers de
 * configuracio de la instrumentacio i la monitoritzacio.
 */
public class InstrumentationXmlGeneratorTemplate extends AbstractModuleTemplate {

	/**
	 * Canigo instrumented module magic word
	 */
	private static final String CANIGO_INSTRUMENTED_MODULE = "instrumented.modules";

	/**
	 * Joins names when writing and is the split pattern when reading. Reading splits only on a
	 * comma followed by exactly one space, so "a,b" comes back as a single name.
	 */
	private static final String CANIGO_SEPARATOR = ", "; 
	
	private static final String FILE2_NAME = "file2Name";
	private static final String FILE2_DIRECTORY = "file2Directory";
	private static final String FILE3_NAME = "file3Name";
	private static final String FILE3_DIRECTORY = "file3Directory";
	private static final String FILE4_NAME = "file4Name";
	private static final String FILE4_DIRECTORY = "file4Directory";
	/**
	 * Public key under which callers put the ArrayList of module names that filesGenerator writes
	 * out.
	 */
	public static final String MODULES_NAME_LIST = "modulesNameList";
	
	private static final String FILE5_NAME = "file5Name";
	private static final String FILE5_DIRECTORY = "file5Directory";
	
	/**
	 * Constructor.
	 * 
	 * @param projectLocation
	 *            Localitzaci&oacute; del projecte
	 * @throws ModuleException
	 *             Error en la creaci&oacute; del modul.
	 */
	public InstrumentationXmlGeneratorTemplate(final String projectLocation) throws ModuleException {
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
	public InstrumentationXmlGeneratorTemplate(final String projectLocation,
			final Map<String, Object> properties) throws ModuleException {
		super(projectLocation, properties);

		// Es guarden les propietats de nom de agrupador de modul
		getProperties().put("groupName", "module.operation.name");

		// Es guarden les propietats de nom de modul
		getProperties().put("moduleName", "module.operation.instrumentation.name");

		// Es guarden les propietats del directori de sortida del fitxers del
		// modul
		getProperties().put(
				"fileDirectory",
				PropertiesManager.getModuleProperty("operation.instrumentation.directory"));

		// Es guarden les propietats del nom del fitxer principal del modul
		getProperties().put("fileName",
				PropertiesManager.getModuleProperty("operation.instrumentation.file.name"));
		
		// Es guarden les propietats del directori de sortida del segon fitxer
		// del modul
		getProperties().put(
				FILE2_DIRECTORY,
				PropertiesManager.getModuleProperty("operation.instrumentation.directory2"));

		// Es guarden les propietats del nom del segon fitxer del modul
		getProperties().put(FILE2_NAME,
				PropertiesManager.getModuleProperty("operation.instrumentation.file2.name"));
		
		// Es guarden les propietats del directori de sortida del tercer fitxer
		// del modul
		getProperties().put(
				FILE3_DIRECTORY,
				PropertiesManager.getModuleProperty("operation.instrumentation.directory3"));

		// Es guarden les propietats del nom del tercer fitxer del modul
		getProperties().put(FILE3_NAME,
				PropertiesManager.getModuleProperty("operation.instrumentation.file3.name"));
		
		// Es guarden les propietats del directori de sortida del quart fitxer
		// del modul
		getProperties().put(
				FILE4_DIRECTORY,
				PropertiesManager.getModuleProperty("operation.instrumentation.directory4"));

		// Es guarden les propietats del nom del quart fitxer del modul
		getProperties().put(FILE4_NAME,
				PropertiesManager.getModuleProperty("operation.instrumentation.file4.name"));
		
		// Es guarden les propietats del directori de sortida del cinque fitxer
		// del modul
		getProperties().put(
				FILE5_DIRECTORY,
				PropertiesManager.getModuleProperty("operation.instrumentation.directory5"));

		// Es guarden les propietats del nom del cinque fitxer del modul
		getProperties().put(FILE5_NAME,
				PropertiesManager.getModuleProperty("operation.instrumentation.file5.name"));
	}

	
	/**
	 * Canigo instrumented modules get property method
	 * @return List of instrumented module names, empty if the module is not
	 *         in the project
	 */
	public final List<String> getInstrumentedModules() throws ModuleException {
		
		// A new list is built on every call, and the properties file is read again each time.
		ArrayList<String> modulesList = new ArrayList<String>();
    	
    	//
    	// Without this module in the project there are no instrumented modules
    	//
    	if (!existsModuleInProject()) return modulesList;
		
    	String text = getCanigoProperty(CANIGO_INSTRUMENTED_MODULE);
    	
    	// A null text means the key is absent, and an empty text names no module: the list stays
    	// empty.
    	if (text!=null && text.length()>0) {
    		// Names are not trimmed. Properties.load drops only the whitespace before the value,
    		// so trailing spaces stay in the last name.
    		String[] modules = text.split(CANIGO_SEPARATOR);

    		for (String module : modules) {
    			modulesList.add(module);
    		}		
    	}
		
    	return modulesList;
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
		Map<String, Boolean> map = new HashMap<String, Boolean>();

		String projectLocation = (String) getProperties().get("projectLocation");
		String fileDirectory = (String) getProperties().get("fileDirectory");
		String fileName = (String) getProperties().get("fileName");
		String file2Directory = (String) getProperties().get(FILE2_DIRECTORY);
		String file2Name = (String) getProperties().get(FILE2_NAME);
		String file3Directory = (String) getProperties().get(FILE3_DIRECTORY);
		String file3Name = (String) getProperties().get(FILE3_NAME);
		String file4Directory = (String) getProperties().get(FILE4_DIRECTORY);
		String file4Name = (String) getProperties().get(FILE4_NAME);
		String file5Directory = (String) getProperties().get(FILE5_DIRECTORY);
		String file5Name = (String) getProperties().get(FILE5_NAME);
		
		// applicationName is the last segment of projectLocation, lowercased: "/work/MyApp" gives
		// "myapp". A path ending in "/" gives an empty name, and a path with no "/" is used whole.
		// Every "/ctti/" in file5Directory is then replaced, so "a/ctti/b/" becomes "a/myapp/b/".
		String applicationName = projectLocation.substring(projectLocation.lastIndexOf("/")+1, projectLocation.length()).toLowerCase();
		// Transform name to contain application naming
		file5Directory = file5Directory.replace("/ctti/", "/"+applicationName+"/");
		
		/*
		 * 	instrumentation.xml file generation
		 */
		@SuppressWarnings("unchecked")
		ArrayList<String> modulesNameList = (ArrayList<String>)getProperties().get(MODULES_NAME_LIST);
		// The list must have been put under MODULES_NAME_LIST as an ArrayList. Any other List type
		// fails the cast with ClassCastException. A missing entry gives null, which the loop
		// building the property line cannot iterate.
		InstrumentationXmlTextGenerator ixtg = new InstrumentationXmlTextGenerator();
		String fileText = ixtg.generate(modulesNameList);
		createFile(projectLocation, fileDirectory, fileName, fileText);
		map.put(fileDirectory + fileName, Boolean.FALSE);
		
		/*
		 *  Instrumented modules properties file generation
		 *  
		 *  The file is rewritten with only the instrumented modules line
		 */
		// First of all we build the required line
		StringBuffer canigoText = new StringBuffer(); 
		// The line is built with a trailing separator that is cut off below: ["a", "b"] gives
		// "instrumented.modules = a, b". With an empty list the cut removes "= " and leaves
		// "instrumented.modules ", which Properties still reads as the key with an empty value.
		canigoText.append(CANIGO_INSTRUMENTED_MODULE+" = ");
		for (String moduleName: modulesNameList) {
			canigoText.append(moduleName+CANIGO_SEPARATOR);
		}
		// ... and remove the last occurrence of separator
		String file2Text = canigoText. substring(0, canigoText.length()-CANIGO_SEPARATOR.length());
		
		// The old file is removed first so that it ends up holding only this line; any other
		// property it held is lost.
		deleteFile(projectLocation, file2Directory, file2Name);
		createFile(projectLocation, file2Directory, file2Name, file2Text);
		map.put(file2Directory + file2Name, Boolean.FALSE);
		
		/*
		 * 	Instrumented beans settings file
		 */
		InstrumentationPropertiesTextGenerator iptxg = new InstrumentationPropertiesTextGenerator();
		String fileText3 = iptxg.generate();
		createFile(projectLocation, file3Directory, file3Name, fileText3);
		// The instrumented beans settings file is the only one recorded with TRUE.
		map.put(file3Directory + file3Name, Boolean.TRUE);
		
		try {
			// The monitoring page and the check status bean are generated only for JSF projects. A
			// MavenException from this check is rethrown as ModuleException.
			if (PomManager.isJsfProject(projectLocation)) {
				/*
				 * 	JSF monitoring file generation
				 */
				MonitoringJsfTextGenerator mjtxg = new MonitoringJsfTextGenerator();
				String fileText4 = mjtxg.generate();
				createFile(projectLocation, file4Directory, file4Name, fileText4);
				map.put(file4Directory + file4Name, Boolean.FALSE);
				
				/*
				 * 	Check status bean file generation
				 */
				CheckStatusBeanTextGenerator chsg = new CheckStatusBeanTextGenerator();
				String fileText5 = chsg.generate(applicationName);
				createFile(projectLocation, file5Directory, file5Name, fileText5);
				map.put(file5Directory + file5Name, Boolean.FALSE);
			}
		} catch (MavenException e) {
			throw new ModuleException(e);
		}
		
		return map;
	}

	/**
	 * Esborra del projecte els fitxers generats pel modul i buida la llista
	 * de moduls instrumentats.
	 *
	 * @throws ModuleException
	 *             No es cumple imposible d`esborrar el fitxer
	 */
	@Override
	protected final void filesRemover() throws ModuleException {

		String projectLocation = (String) getProperties().get("projectLocation");
		String fileDirectory = (String) getProperties().get("fileDirectory");
		String fileName = (String) getProperties().get("fileName");
		String file2Directory = (String) getProperties().get(FILE2_DIRECTORY);
		String file2Name = (String) getProperties().get(FILE2_NAME);
		String file3Directory = (String) getProperties().get(FILE3_DIRECTORY);
		String file3Name = (String) getProperties().get(FILE3_NAME);
		String file4Directory = (String) getProperties().get(FILE4_DIRECTORY);
		String file4Name = (String) getProperties().get(FILE4_NAME);
		String file5Directory = (String) getProperties().get(FILE5_DIRECTORY);
		String file5Name = (String) getProperties().get(FILE5_NAME);
		
		// Here the slashes are part of applicationName, which gives the same file5Directory as in
		// filesGenerator. Both derivations must stay in step, or the check status bean file is not
		// the one deleted.
		String applicationName = "/"+projectLocation.substring(projectLocation.lastIndexOf("/")+1, projectLocation.length()).toLowerCase()+"/";
		// Transform name to contain application naming
		file5Directory = file5Directory.replace("/ctti/", applicationName);
		
		deleteFile(projectLocation, fileDirectory, fileName);
		deleteFile(projectLocation, file3Directory, file3Name);
		deleteFile(projectLocation, file4Directory, file4Name);
		deleteFile(projectLocation, file5Directory, file5Name);
		
		// Only fileDirectory is checked for emptiness. file2Directory must remain, because the
		// properties file is recreated in it just below.
		deleteEmptyDirectory(projectLocation, fileDirectory);
		
		/*
		 *  The instrumented modules property is rewritten with an empty value
		 */
		String file2Text = CANIGO_INSTRUMENTED_MODULE+" = ";
		// The properties file is not removed for good: it keeps the key with an empty value.
		deleteFile(projectLocation, file2Directory, file2Name);
		createFile(projectLocation, file2Directory, file2Name, file2Text);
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
		return PropertiesManager.getModuleProperty("operation.instrumentation.group.id");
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
		return PropertiesManager.getModuleProperty("operation.instrumentation.artifact.id");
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
		return PropertiesManager.getModuleProperty("operation.instrumentation.version");
	}

	/**
	 * Canigo properties reader method
	 * 
	 * @param key property key
	 * @return The value of the key in the canigo properties file
	 */
	private String getCanigoProperty(String key) throws ModuleException {
		
		String projectLocation = (String) getProperties().get("projectLocation");
		String file2Directory = (String) getProperties().get(FILE2_DIRECTORY);
		String file2Name = (String) getProperties().get(FILE2_NAME);
		
    	Properties props = new Properties();		
		
    	String text = null;
    	FileInputStream fis = null;
    	// FileNotFoundException is a subclass of IOException, so its catch must stay before the
    	// IOException one or the code does not compile.
    	try {
			// The path joins projectLocation, file2Directory and file2Name with no separator, so
			// the configured values must supply the slashes. A missing file ends as
			// ModuleException.
			fis = new FileInputStream(new File(projectLocation+file2Directory+file2Name));
			props.load(fis);
			
			// getProperty returns null when the key is absent from the file.
			text = props.getProperty(key);
		
		} catch (FileNotFoundException e) {
			throw new ModuleException(e);
		} catch (IOException e) {
			throw new ModuleException(e);
		} finally {
			// A failure to close throws from the finally block, and that exception replaces any
			// exception already thrown in the try block.
			try {
				if (fis!=null) {
					fis.close();
				}
			} catch (IOException e) {
				throw new ModuleException("module.core.file.io.exception", e, file2Name);
			}
		}

		return text;
	}
}
