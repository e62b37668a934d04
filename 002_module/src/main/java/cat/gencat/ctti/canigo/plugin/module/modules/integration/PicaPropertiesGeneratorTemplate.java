/*
 * Sets up and removes the PICA integration files of a project. The constructor copies file names,
 * directories and two resource names from module properties into the shared properties map.
 * filesGenerator reads them back, writes four generated text files and copies one bundled
 * resource, then returns a map keyed by directory plus file name. filesRemover deletes the same
 * five files and then tries the directories, including a sixth one, but only when the Enotum
 * module is not in the project. The group, artifact and version come from module properties.
 */
package cat.gencat.ctti.canigo.plugin.module.modules.integration;

import cat.gencat.ctti.canigo.plugin.generator.modules.integration.AppIntegrationCustomXmlTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.integration.ClientAxis2XmlTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.integration.PicaPropertiesTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.integration.PicaSignaturePropertiesTextGenerator;
import cat.gencat.ctti.canigo.plugin.module.core.AbstractModuleTemplate;
import cat.gencat.ctti.canigo.plugin.module.core.PropertiesManager;
import cat.gencat.ctti.canigo.plugin.module.core.exceptions.ModuleException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class PicaPropertiesGeneratorTemplate extends AbstractModuleTemplate {

	/**
	 * These keys link the constructor to filesGenerator and filesRemover: the constructor stores a
	 * configured value under each key and the other two methods read it back with the same key.
	 */
	private static final String FILE2_NAME = "file2Name";

	private static final String FILE3_NAME = "file3Name";

	private static final String FILE4_NAME = "file4Name";

	private static final String FILE5_NAME = "file5Name";

	private static final String FILE5_RESOURCE = "file5Resource";

	private static final String FILE5_RESOURCE2 = "file5Resource2";

	private static final String FILE2_DIRECTORY = "file2Directory";

	private static final String FILE3_DIRECTORY = "file3Directory";

	private static final String FILE4_DIRECTORY = "file4Directory";

	private static final String FILE5_DIRECTORY = "file5Directory";

	/**
	 * This directory is only read by filesRemover for directory cleanup; filesGenerator writes no
	 * file into it.
	 */
	private static final String FILE6_DIRECTORY = "file6Directory";

	/**
	 * Metode constructor de la plantilla de la app de pica.
	 * 
	 * @param projectLocation
	 *            projecte
	 * @throws ModuleException
	 *             error
	 */
	public PicaPropertiesGeneratorTemplate(final String projectLocation) throws ModuleException {
		// Passes a new empty map, so every entry comes from the superclass constructor and from
		// the put calls in the other constructor.
		this(projectLocation, new HashMap<String, Object>());
	}

	/**
	 * Metode constructor de la plantilla de la app de pica.
	 * 
	 * @param projectLocation
	 *            projecte
	 * @param properties
	 *            propietats
	 * @throws ModuleException
	 *             error
	 */
	public PicaPropertiesGeneratorTemplate(final String projectLocation, final Map<String, Object> properties)
		throws ModuleException {
		super(projectLocation, properties);
		// groupName and moduleName hold literal message keys, not looked-up values; the other
		// entries are read from module properties once, here, so an instance that already exists
		// keeps the values read at construction.
		getProperties().put("groupName", "module.integration.name");
		getProperties().put("moduleName", "module.integration.pica.name");
		getProperties().put("fileDirectory",
				PropertiesManager.getModuleProperty("integration.pica.directory"));
		getProperties().put(FILE2_DIRECTORY,
				PropertiesManager.getModuleProperty("integration.pica.directory2"));
		getProperties().put(FILE3_DIRECTORY,
				PropertiesManager.getModuleProperty("integration.pica.directory3"));
		getProperties().put(FILE4_DIRECTORY,
				PropertiesManager.getModuleProperty("integration.pica.directory4"));
		getProperties().put(FILE5_DIRECTORY,
				PropertiesManager.getModuleProperty("integration.pica.directory5"));
		getProperties().put(FILE6_DIRECTORY,
				PropertiesManager.getModuleProperty("integration.pica.directory6"));
		getProperties().put("fileName", PropertiesManager.getModuleProperty("integration.pica.file.name"));
		getProperties().put(FILE2_NAME, PropertiesManager.getModuleProperty("integration.pica.file2.name"));
		getProperties().put(FILE3_NAME, PropertiesManager.getModuleProperty("integration.pica.file3.name"));
		getProperties().put(FILE4_NAME, PropertiesManager.getModuleProperty("integration.pica.file4.name"));
		getProperties().put(FILE5_NAME, PropertiesManager.getModuleProperty("integration.pica.file5.name"));
		getProperties().put(FILE5_RESOURCE,
				PropertiesManager.getModuleProperty("integration.pica.file5.resource"));
		getProperties().put(FILE5_RESOURCE2,
				PropertiesManager.getModuleProperty("integration.pica.file5.resource2"));
	}

	/**
	 * generacio de fitxers.
	 * 
	 * @return el mapa amb els fitxers que es generen
	 */
	@Override
	protected final Map<String, Boolean> filesGenerator() throws ModuleException {
		Map<String, Boolean> map = new HashMap<String, Boolean>();
		// This class never stores projectLocation itself; the map must already contain it when
		// this runs.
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
		String file5Resource = (String) getProperties().get(FILE5_RESOURCE);
		String file5Resource2 = (String) getProperties().get(FILE5_RESOURCE2);

		// fitxer application.properties_Integration_pica.properties
		PicaPropertiesTextGenerator pptg = new PicaPropertiesTextGenerator();
		// Each text file follows the same steps: its own generator's no-argument generate()
		// supplies the content, and the inherited createFile writes it under projectLocation,
		// directory and name.
		String fileText = pptg.generate();
		createFile(projectLocation, fileDirectory, fileName, fileText);
		// The key leaves out projectLocation. The first three entries are TRUE and the last two
		// are FALSE.
		map.put(fileDirectory + fileName, Boolean.TRUE);

		// fitxer applicationSignature.properties
		PicaSignaturePropertiesTextGenerator psptg = new PicaSignaturePropertiesTextGenerator();
		String file2Text = psptg.generate();
		createFile(projectLocation, file2Directory, file2Name, file2Text);
		map.put(file2Directory + file2Name, Boolean.TRUE);

		// fitxer application_custom.xml
		AppIntegrationCustomXmlTextGenerator aicxtg = new AppIntegrationCustomXmlTextGenerator();
		String file3Text = aicxtg.generate();
		createFile(projectLocation, file3Directory, file3Name, file3Text);
		map.put(file3Directory + file3Name, Boolean.TRUE);

		// file client_axis2.xml
		ClientAxis2XmlTextGenerator ca2xtg = new ClientAxis2XmlTextGenerator();
		String file4Text = ca2xtg.generate();
		createFile(projectLocation, file4Directory, file4Name, file4Text);
		map.put(file4Directory + file4Name, Boolean.FALSE);

		// file rampart
		createRampartFile(projectLocation, file5Directory, file5Name, file5Resource, file5Resource2);
		// This entry is added even when createRampartFile found neither resource and wrote
		// nothing.
		map.put(file5Directory + file5Name, Boolean.FALSE);

		return map;
	}

	/**
	 * Copies the resource named fileResource, or fileResource2 if the first is missing, to
	 * projectLocation + fileDirectory + fileName. Any I/O failure is wrapped in a ModuleException.
	 */
	private void createRampartFile(final String projectLocation, final String fileDirectory, final String fileName,
				final String fileResource, final String fileResource2)
		throws ModuleException {

		// Class.getResourceAsStream resolves a name that has no leading slash against the package
		// of the class it is called on. So the fallback lookup is relative to PropertiesManager's
		// package, not this one.
		InputStream is = PicaPropertiesGeneratorTemplate.class.getResourceAsStream(fileResource);
		if (is == null) {
			is = PropertiesManager.class.getResourceAsStream(fileResource2);
		}

		if (is != null) {
			// Paths are built by plain string joining, so the configured directory needs its own
			// separators. For example, "/ws/app" + "/conf/" + "rampart.xml" gives
			// "/ws/app/conf/rampart.xml".
			File outputFile = new File(projectLocation + fileDirectory);
			if (!outputFile.exists()) {
				outputFile.mkdirs();
			}
			int c;
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(new File(projectLocation + fileDirectory + fileName));
				// Copies one byte per read and write call, with no buffering and no charset
				// conversion, so the output is byte-for-byte the resource.
				while ((c = is.read()) != -1) {
					fos.write(c);
				}

			} catch (FileNotFoundException e) {
				throw new ModuleException("module.core.file.io.exception", e, fileName);
			} catch (UnsupportedEncodingException e) {
				throw new ModuleException("module.core.unsupported.encoding.exception", e);
			} catch (IOException e) {
				throw new ModuleException("module.core.io.exception", e);
			} finally {
				// The input is closed before the output is flushed and closed. An IOException
				// thrown here leaves finally and replaces any exception already thrown from the
				// try block.
				try {
					if (is != null) {
						is.close();
					}
					if (fos != null) {
						fos.flush();
						fos.close();
					}
				} catch (IOException e) {
					throw new ModuleException("module.core.file.io.exception", e, fileName);
				}
			}
		}
	}

	/**
	 * Esborrar fitxers.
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
		String file6Directory = (String) getProperties().get(FILE6_DIRECTORY);

		// The whole removal depends on the Enotum module. If that module is present, filesRemover
		// deletes nothing.
		EnotumPropertiesGeneratorTemplate epgt = new EnotumPropertiesGeneratorTemplate(projectLocation);
		if (!epgt.existsModuleInProject()) {
			deleteFile(projectLocation, fileDirectory, fileName);
			deleteFile(projectLocation, file2Directory, file2Name);
			deleteFile(projectLocation, file3Directory, file3Name);
			deleteFile(projectLocation, file4Directory, file4Name);
			deleteFile(projectLocation, file5Directory, file5Name);

			// The directory calls run after all file deletions. They also cover file6Directory,
			// which holds no file of this class.
			deleteEmptyDirectory(projectLocation, fileDirectory);
			deleteEmptyDirectory(projectLocation, file2Directory);
			deleteEmptyDirectory(projectLocation, file3Directory);
			deleteEmptyDirectory(projectLocation, file4Directory);
			deleteEmptyDirectory(projectLocation, file5Directory);
			deleteEmptyDirectory(projectLocation, file6Directory);
		}
	}

	/**
	 * @return el groupId del modul
	 */
	@Override
	protected final String getGroupId() throws ModuleException {
		// Each of these getters reads its module property on every call and caches nothing.
		return PropertiesManager.getModuleProperty("integration.pica.group.id");
	}

	/**
	 * @return l'artifactId del modul
	 */
	@Override
	protected final String getArtifactId() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.pica.artifact.id");
	}

	/**
	 * @return la versio del modul
	 */
	@Override
	protected final String getVersion() throws ModuleException {
		return PropertiesManager.getModuleProperty("integration.pica.version");
	}
}
