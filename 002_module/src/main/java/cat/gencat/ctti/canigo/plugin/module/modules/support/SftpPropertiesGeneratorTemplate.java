/*
 * Sets up and tears down the SFTP support module of a project. The constructor fills the shared
 * properties map with the module's group and module keys and with the directories and names of two
 * target files. filesGenerator writes an SFTP properties file and a configuration file from text
 * generators, and filesRemover later uses the same map entries to delete them. The getters supply
 * the Maven coordinates read from module properties.
 */
package cat.gencat.ctti.canigo.plugin.module.modules.support;

import cat.gencat.ctti.canigo.plugin.generator.modules.support.CSCanigoCfgTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.support.SftpPropertiesTextGenerator;
import cat.gencat.ctti.canigo.plugin.module.core.AbstractModuleTemplate;
import cat.gencat.ctti.canigo.plugin.module.core.PropertiesManager;
import cat.gencat.ctti.canigo.plugin.module.core.exceptions.ModuleException;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Sftp Properties Generator Module Template
 * </p>
 * 
 */
public class SftpPropertiesGeneratorTemplate extends AbstractModuleTemplate {

  private static final String FILE2_NAME = "file2Name";
  private static final String FILE2_DIRECTORY = "file2Directory";
  
  /**
   * <p>
   * Module SftpPropertiesGeneratorTemplate Constructor
   * </p>
   * 
   * @param projectLocation
   *          Project directory
   * @throws ModuleException
   */
  public SftpPropertiesGeneratorTemplate(final String projectLocation) throws ModuleException {
    // Starts from an empty mutable map so the other constructor can add its entries to it.
    this(projectLocation, new HashMap<String, Object>());
  }
  
  /**
   * <p>
   * Module PropertiesGenerator Template Constructor
   * </p>
   * 
   * @param projectLocation
   *          Project directory
   * @param properties
   *          Parameter properties
   * @throws ModuleException
   */
  public SftpPropertiesGeneratorTemplate(final String projectLocation, final Map<String, Object> properties)
      throws ModuleException {
    // The base class must be set up first, because every later line writes into the map that
    // getProperties returns.
    super(projectLocation, properties);
    // groupName and moduleName hold property keys, not resolved text, while the four file entries
    // below are resolved at once through PropertiesManager.
    getProperties().put("groupName", "module.support.name");
    getProperties().put("moduleName", "module.support.sftp.name");
    // Map.put replaces any value a caller already passed under these keys, so file locations
    // always come from the module properties.
    getProperties().put("fileDirectory", PropertiesManager.getModuleProperty("support.sftp.directory"));
    getProperties().put("fileName", PropertiesManager.getModuleProperty("support.sftp.file.name"));
    getProperties().put("file2Directory", PropertiesManager.getModuleProperty("support.sftp.directory2"));
    getProperties().put("file2Name", PropertiesManager.getModuleProperty("support.sftp.file2.name"));
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected final Map<String, Boolean> filesGenerator() throws ModuleException {
    final Map<String, Boolean> map = new HashMap<String, Boolean>();
    // Variables
    final String projectLocation = (String) getProperties().get("projectLocation");
    final String fileDirectory = (String) getProperties().get("fileDirectory");
    final String fileName = (String) getProperties().get("fileName");
    final String file2Directory = (String) getProperties().get("file2Directory");
    final String file2Name = (String) getProperties().get("file2Name");
    // Generate sftp properties file
    final SftpPropertiesTextGenerator sptg = new SftpPropertiesTextGenerator();
    final String fileText = sptg.generate();
    createFile(projectLocation, fileDirectory, fileName, fileText);
    // The key is the directory and name joined with no separator, for example "dir/" plus
    // "sftp.properties" gives "dir/sftp.properties". This file is recorded with true and the
    // second file with false.
    map.put(fileDirectory + fileName, true);
    // Generate Canigo configuration file
    final CSCanigoCfgTextGenerator cscctg = new CSCanigoCfgTextGenerator();
    final String file2Text = cscctg.generate();
    createFile(projectLocation, file2Directory, file2Name, file2Text);
    map.put(file2Directory + file2Name, false);

    return map;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected final void filesRemover() throws ModuleException {
    // Variables
    final String projectLocation = (String) getProperties().get("projectLocation");
    final String fileDirectory = (String) getProperties().get("fileDirectory");
    final String fileName = (String) getProperties().get("fileName");
    final String file2Directory = (String) getProperties().get("file2Directory");
    final String file2Name = (String) getProperties().get("file2Name");
    // Delete generated files
    deleteFile(projectLocation, fileDirectory, fileName);
    deleteFile(projectLocation, file2Directory, file2Name);
    // Delete directories if they are empty
    deleteEmptyDirectory(projectLocation, fileDirectory);
    deleteEmptyDirectory(projectLocation, file2Directory);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected final String getArtifactId() throws ModuleException {
    // The artifact, group and version getters are final and read fixed module-property keys, so
    // every instance reports the same Maven coordinates.
    return PropertiesManager.getModuleProperty("support.sftp.artifact.id");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected final String getGroupId() throws ModuleException {
    return PropertiesManager.getModuleProperty("support.sftp.group.id");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected final String getVersion() throws ModuleException {
    return PropertiesManager.getModuleProperty("support.sftp.version");
  }

}
