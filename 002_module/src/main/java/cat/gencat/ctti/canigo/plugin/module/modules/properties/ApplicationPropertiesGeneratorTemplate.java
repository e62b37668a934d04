/*
 * Sets up the application properties module. It writes an application properties file from the
 * application id, version and default language, plus one index page whose file name depends on
 * whether the project is JSF. The constructor puts file names and directories from
 * PropertiesManager into the shared properties map. The application values must be put there under
 * the public keys before generation. Removal deletes both index page names, since generation
 * writes only one of them, and the module has empty pom hooks and null Maven coordinates.
 */
package cat.gencat.ctti.canigo.plugin.module.modules.properties;

import cat.gencat.ctti.canigo.plugin.generator.modules.properties.ApplicationPropertiesTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.properties.IndexPageTextGenerator;
import cat.gencat.ctti.canigo.plugin.maven.PomManager;
import cat.gencat.ctti.canigo.plugin.maven.exceptions.MavenException;
import cat.gencat.ctti.canigo.plugin.module.core.AbstractModuleTemplate;
import cat.gencat.ctti.canigo.plugin.module.core.PropertiesManager;
import cat.gencat.ctti.canigo.plugin.module.core.exceptions.ModuleException;

import java.util.HashMap;
import java.util.Map;

/**
 * Java class that defines the application properties module to configure in any project.
 * 
 *
 */
public class ApplicationPropertiesGeneratorTemplate extends AbstractModuleTemplate {

    /**
     * Application id.
     */
    public static final String APPLICATION_ID = "applicationId";
    
    /**
     * Application version.
     */
    public static final String APPLICATION_VERSION = "applicationVersion";
    
    /**
     * Application default language.
     */
    public static final String APPLICATION_DEFAULT_LANGUAGE = "applicationDefaultLanguage";
    
    /**
     * Second file name.
     */
    private static final String FILE2_NAME = "file2Name";
    
    /**
     * Directory for the second and third files.
     */
    private static final String FILE23_DIRECTORY = "file23Directory";
    
    /**
     * Third file name.
     */
    private static final String FILE3_NAME = "file3Name";

    /**
     * Class constructor. Initializes the class passing an empty properties' map.
     * 
     * @param projectLocation Project location.
     * @throws ModuleException Module exception.
     */
    public ApplicationPropertiesGeneratorTemplate(final String projectLocation)
            throws ModuleException {
        // Starts from a new empty map, so the application id, version and default language must be
        // added afterwards.
        this(projectLocation, new HashMap<String, Object>());
    }

    /**
     * Class constructor. Initializes the class.
     * 
     * @param projectLocation Project location.
     * @param properties Properties map for the module.
     * @throws ModuleException Module exception.
     */
    public ApplicationPropertiesGeneratorTemplate(final String projectLocation,
            final Map<String, Object> properties) throws ModuleException {
        super(projectLocation, properties);
        // Module settings are written into the properties map after the superclass has set it up,
        // replacing any caller value under the same keys.
        getProperties().put("groupName", "module.properties.name");
        getProperties().put("moduleName", "module.properties.props.name");
        getProperties().put("fileDirectory",
                PropertiesManager.getModuleProperty("properties.props.directory"));
        getProperties().put("fileName",
                PropertiesManager.getModuleProperty("properties.props.file.name"));
        getProperties().put(FILE2_NAME,
                PropertiesManager.getModuleProperty("properties.props.file2.name"));
        // One directory holds both index page variants, named by the second and third file names.
        getProperties().put(FILE23_DIRECTORY,
                PropertiesManager.getModuleProperty("properties.props.directory23"));
        getProperties().put(FILE3_NAME,
                PropertiesManager.getModuleProperty("properties.props.file3.name"));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final Map<String, Boolean> filesGenerator() throws ModuleException {
        Map<String, Boolean> map = new HashMap<String, Boolean>();

        String projectLocation = (String) getProperties().get("projectLocation");
        String fileDirectory = (String) getProperties().get("fileDirectory");
        String fileName = (String) getProperties().get("fileName");
        String fileDirectory23 = (String) getProperties().get(FILE23_DIRECTORY);
        String fileName2 = (String) getProperties().get(FILE2_NAME);
        String fileName3 = (String) getProperties().get(FILE3_NAME);
        String appId = (String) getProperties().get(APPLICATION_ID);
        String appVersion = (String) getProperties().get(APPLICATION_VERSION);
        String appDefLanguage = (String) getProperties().get(APPLICATION_DEFAULT_LANGUAGE);

        ApplicationPropertiesTextGenerator aptg = new ApplicationPropertiesTextGenerator();
        // The default language is used twice: in this properties file and again in the index page.
        String fileText = aptg.generate(appId, appVersion, appDefLanguage);
        createFile(projectLocation, fileDirectory, fileName, fileText);
        // Only the properties file is recorded in the returned map, flagged false; the index page
        // is written but not added to the map.
        map.put(fileDirectory + fileName, false);
        
        Boolean isJsf = null;
        try {
            // The project type is asked of PomManager for the project location. A MavenException
            // stops generation after the properties file has already been written.
            isJsf = PomManager.isJsfProject(projectLocation);
        } catch (MavenException e) {
            throw new ModuleException(e);
        }
        
        IndexPageTextGenerator iptg = new IndexPageTextGenerator();
        String fileText23 = iptg.generate(isJsf, appDefLanguage);
        // Both variants share one generated text, and isJsf only picks the file name: true writes
        // the second file name, false writes the third.
        if (isJsf) {
            createFile(projectLocation, fileDirectory23, fileName2, fileText23);
        } else {
            createFile(projectLocation, fileDirectory23, fileName3, fileText23);
        }

        return map;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void filesRemover() throws ModuleException {
        String projectLocation = (String) getProperties().get("projectLocation");
        String fileDirectory = (String) getProperties().get("fileDirectory");
        String fileName = (String) getProperties().get("fileName");
        String fileDirectory23 = (String) getProperties().get(FILE23_DIRECTORY);
        String fileName2 = (String) getProperties().get(FILE2_NAME);
        String fileName3 = (String) getProperties().get(FILE3_NAME);

        // Both index names are deleted because removal does not check the project type. Only the
        // properties directory is passed to deleteEmptyDirectory afterwards.
        deleteFile(projectLocation, fileDirectory, fileName);
        deleteFile(projectLocation, fileDirectory23, fileName2);
        deleteFile(projectLocation, fileDirectory23, fileName3);
        deleteEmptyDirectory(projectLocation, fileDirectory);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void pomManagementAddModule() throws ModuleException {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void pomManagementDeleteModule() throws ModuleException {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final String getGroupId() throws ModuleException {
        // All three coordinate getters return null, and both pom hooks are empty overrides that do
        // not call the base class.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final String getArtifactId() throws ModuleException {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final String getVersion() throws ModuleException {
        return null;
    }
}
