/*
 * Installs and removes the validation support module. The constructor stores the names of three
 * files in the shared properties map: two share one directory, and the third has its own.
 * filesGenerator always writes the validation and rules XML files. It writes the Shale validator
 * taglib file only when PomManager reports a JSF project. The same JSF check decides whether the
 * POM update methods add or remove the Shale and ORO dependencies, after the base class has made
 * its own POM change.
 */
package cat.gencat.ctti.canigo.plugin.module.modules.support;

import cat.gencat.ctti.canigo.plugin.generator.modules.support.ShaleValidatorTaglibXmlTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.support.ValidationRulesXmlTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.support.ValidationXmlTextGenerator;
import cat.gencat.ctti.canigo.plugin.maven.PomManager;
import cat.gencat.ctti.canigo.plugin.maven.exceptions.MavenException;
import cat.gencat.ctti.canigo.plugin.module.core.AbstractModuleTemplate;
import cat.gencat.ctti.canigo.plugin.module.core.PropertiesManager;
import cat.gencat.ctti.canigo.plugin.module.core.exceptions.ModuleException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.maven.model.Dependency;
import org.apache.maven.model.Exclusion;

/**
 * Validation XML Generator Module Template
 * 
 */
public class ValidationXmlGeneratorTemplate extends AbstractModuleTemplate {

  /**
   * These constants are the map keys for the extra files, shared by the constructor,
   * filesGenerator and filesRemover so they use the same entries.
   */
  private static final String FILE2_NAME = "file2Name";
  private static final String FILE3_NAME = "file3Name";
  private static final String FILE3_DIRECTORY = "file3Directory";
  
  /**
   * <p>
   * Module Validation Generator Template Constructor
   * </p>
   * 
   * @param projectLocation
   *          Project directory
   */
  public ValidationXmlGeneratorTemplate(final String projectLocation) throws ModuleException {
    this(projectLocation, new HashMap<String, Object>());
  }
  
  /**
   * <p>
   * Module Validation Generator Template Constructor
   * </p>
   * 
   * @param projectLocation
   *          Project directory
   * @param properties
   *          Parameter properties
   */
  public ValidationXmlGeneratorTemplate(final String projectLocation, final Map<String, Object> properties)
      throws ModuleException {
    // Must run before the puts below, since they write into the map the base class holds.
    super(projectLocation, properties);
    getProperties().put("groupName", "module.support.name");
    getProperties().put("moduleName", "module.support.validation.name");
    // The first and second files are both placed in fileDirectory, so no second directory key is
    // stored.
    getProperties().put("fileDirectory", PropertiesManager.getModuleProperty("support.validation.directory"));
    getProperties().put("fileName", PropertiesManager.getModuleProperty("support.validation.file.name"));
    getProperties().put(FILE2_NAME, PropertiesManager.getModuleProperty("support.validation.file2.name"));
    getProperties().put(FILE3_NAME, PropertiesManager.getModuleProperty("support.validation.file3.name"));
    getProperties().put(FILE3_DIRECTORY, PropertiesManager.getModuleProperty("support.validation.directory3"));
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
    final String file2Name = (String) getProperties().get(FILE2_NAME);
    final String file3Name = (String) getProperties().get(FILE3_NAME);
    final String file3Directory = (String) getProperties().get(FILE3_DIRECTORY);
    // Generate validation files
    final ValidationXmlTextGenerator vxtg = new ValidationXmlTextGenerator();
    final String fileText = vxtg.generate();
    createFile(projectLocation, fileDirectory, fileName, fileText);
    // Each generated file is recorded under its directory and name joined directly, with the flag
    // false.
    map.put(fileDirectory + fileName, false);

    final ValidationRulesXmlTextGenerator vrxtg = new ValidationRulesXmlTextGenerator();
    final String file2Text = vrxtg.generate();
    createFile(projectLocation, fileDirectory, file2Name, file2Text);
    map.put(fileDirectory + file2Name, false);

    // Shale validator taglib only for JSF projects
    try {
      // Asks the project's POM whether it uses JSF. A MavenException from this check is rethrown
      // as a ModuleException, so callers see only the module's exception type.
      if (PomManager.isJsfProject(projectLocation)) {
        final ShaleValidatorTaglibXmlTextGenerator svtxtg = new ShaleValidatorTaglibXmlTextGenerator();
        final String file3Text = svtxtg.generate();
        createFile(projectLocation, file3Directory, file3Name, file3Text);
        map.put(file3Directory + file3Name, false);
      }
    } catch (MavenException e) {
      throw new ModuleException(e);
    }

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
    final String file2Name = (String) getProperties().get(FILE2_NAME);
    final String file3Name = (String) getProperties().get(FILE3_NAME);
    final String file3Directory = (String) getProperties().get(FILE3_DIRECTORY);
    // Delete generated files
    deleteFile(projectLocation, fileDirectory, fileName);
    deleteFile(projectLocation, fileDirectory, file2Name);
    // Deletes the taglib file from its own directory. Only fileDirectory is then checked for
    // emptiness and removed.
    deleteFile(projectLocation, file3Directory, file3Name);
    // Delete directory if it is empty
    deleteEmptyDirectory(projectLocation, fileDirectory);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected List<Exclusion> addExclusions() throws ModuleException {
    // Returns the base class's exclusions unchanged.
    return super.addExclusions();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void pomManagementAddModule() throws ModuleException {
    // The base module entry is added to the POM first, and the JSF-only dependencies are appended
    // after it.
    super.pomManagementAddModule();
    try {
      if (PomManager.isJsfProject((String) getProperties().get("projectLocation"))) {
        Dependency dependency = new Dependency();
        dependency.setGroupId(PropertiesManager.getModuleProperty("support.validation.shale.group.id"));
        dependency.setArtifactId(PropertiesManager.getModuleProperty("support.validation.shale.artifact.id"));
        // The version is a placeholder named after the artifact. For artifact id "shale-validator"
        // it becomes "${shale-validator}", and the POM property added next supplies the real value
        // under that same name.
        dependency.setVersion("${" + dependency.getArtifactId() + "}");
        PomManager.addDependency((String) getProperties().get("pomLocation"), dependency);
  
        PomManager.addProperty((String) getProperties().get("pomLocation"), dependency.getArtifactId(),
            PropertiesManager.getModuleProperty("support.validation.shale.version"));
  
        // A new Dependency object is built for ORO rather than reusing the Shale one, so no field
        // set for Shale carries over.
        dependency = new Dependency();
        dependency.setGroupId(PropertiesManager.getModuleProperty("support.validation.oro.group.id"));
        dependency.setArtifactId(PropertiesManager.getModuleProperty("support.validation.oro.artifact.id"));
        dependency.setVersion("${" + dependency.getArtifactId() + "}");
        PomManager.addDependency((String) getProperties().get("pomLocation"), dependency);
  
        PomManager.addProperty((String) getProperties().get("pomLocation"), dependency.getArtifactId(),
            PropertiesManager.getModuleProperty("support.validation.oro.version"));
      }
    } catch (MavenException e) {
      throw new ModuleException(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void pomManagementDeleteModule() throws ModuleException {
    // The base removal runs before the JSF check, so the module's own entry is removed even if the
    // check then fails.
    super.pomManagementDeleteModule();
    try {
      if (PomManager.isJsfProject((String) getProperties().get("projectLocation"))) {
        // Deleting Shale dependency
        Dependency dependency = new Dependency();
        dependency.setGroupId(PropertiesManager.getModuleProperty("support.validation.shale.group.id"));
        dependency.setArtifactId(PropertiesManager.getModuleProperty("support.validation.shale.artifact.id"));
        PomManager.deleteDependency((String) getProperties().get("pomLocation"), dependency);
  
        // Deleting ORO dependency
        dependency = new Dependency();
        dependency.setGroupId(PropertiesManager.getModuleProperty("support.validation.oro.group.id"));
        dependency.setArtifactId(PropertiesManager.getModuleProperty("support.validation.oro.artifact.id"));
        PomManager.deleteDependency((String) getProperties().get("pomLocation"), dependency);
      }
    } catch (MavenException e) {
      // Unlike the add path, the wrapped error carries the "module.core.delete.error" message key.
      throw new ModuleException("module.core.delete.error", e);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected final String getArtifactId() throws ModuleException {
    // Module coordinates come from fixed property keys. These getters are final, so subclasses
    // cannot override them.
    return PropertiesManager.getModuleProperty("support.validation.artifact.id");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected final String getGroupId() throws ModuleException {
    return PropertiesManager.getModuleProperty("support.validation.group.id");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected final String getVersion() throws ModuleException {
    return PropertiesManager.getModuleProperty("support.validation.version");
  }

}
