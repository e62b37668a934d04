/*
 * Sets up the Log4j configuration module. It writes four Log4j XML files into one directory, each
 * from its own generator and all from the same project name. The constructor puts the directory
 * and the four file names from PropertiesManager into the shared properties map. projectName must
 * be put there under PROJECT_NAME before generation. Removal deletes the four files, then passes
 * the directory to deleteEmptyDirectory, and the module's pom hooks are empty and its coordinates
 * are null.
 */
package cat.gencat.ctti.canigo.plugin.module.modules.properties;

import cat.gencat.ctti.canigo.plugin.generator.modules.properties.Log4jIntXmlTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.properties.Log4jPreXmlTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.properties.Log4jProXmlTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.properties.Log4jXmlTextGenerator;
import cat.gencat.ctti.canigo.plugin.module.core.AbstractModuleTemplate;
import cat.gencat.ctti.canigo.plugin.module.core.PropertiesManager;
import cat.gencat.ctti.canigo.plugin.module.core.exceptions.ModuleException;

import java.util.HashMap;
import java.util.Map;

/**
 * Java class that defines the Log4j configuration module to configure in any project.
 * 
 *
 */
public class Log4jXmlGeneratorTemplate extends AbstractModuleTemplate {

    /**
     * Project name.
     */
    public static final String PROJECT_NAME = "projectName";
    
    /**
     * Second property file name.
     */
    private static final String FILE2_NAME = "file2Name";
    
    /**
     * Third property file name.
     */
    private static final String FILE3_NAME = "file3Name";
    
    /**
     * Fourth property file name.
     */
    private static final String FILE4_NAME = "file4Name";

    /**
     * Class constructor. Initializes the class passing an empty properties' map.
     * 
     * @param projectLocation
     *            Project location.
     * @throws ModuleException
     *             Module exception.
     */
    public Log4jXmlGeneratorTemplate(final String projectLocation) throws ModuleException {
        // Starts from an empty map, so projectName must be added before generation.
        this(projectLocation, new HashMap<String, Object>());
    }

    /**
     * Class constructor. Initializes the class.
     * 
     * @param projectLocation
     *            Project location.
     * @param properties
     *            Properties map for the module.
     * @throws ModuleException
     *             Module exception.
     */
    public Log4jXmlGeneratorTemplate(final String projectLocation,
            final Map<String, Object> properties) throws ModuleException {
        super(projectLocation, properties);
        // Fixed group and module names plus values looked up by module property name; they replace
        // any caller entry under the same keys.
        getProperties().put("groupName", "module.properties.name");
        getProperties().put("moduleName", "module.properties.log4j.name");
        getProperties().put("fileDirectory",
                PropertiesManager.getModuleProperty("properties.log4j.directory"));
        getProperties().put("fileName",
                PropertiesManager.getModuleProperty("properties.log4j.file.name"));
        getProperties().put(FILE2_NAME,
                PropertiesManager.getModuleProperty("properties.log4j.file2.name"));     
        getProperties().put(FILE3_NAME,
                PropertiesManager.getModuleProperty("properties.log4j.file3.name"));      
        getProperties().put(FILE4_NAME,
                PropertiesManager.getModuleProperty("properties.log4j.file4.name"));            
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final Map<String, Boolean> filesGenerator() throws ModuleException {
        Map<String, Boolean> map = new HashMap<String, Boolean>();

        // All four files share fileDirectory and the single projectName; only the generator and
        // the file name change from one to the next.
        String projectLocation = (String) getProperties().get("projectLocation");
        String fileDirectory = (String) getProperties().get("fileDirectory");
        String projectName = (String) getProperties().get(PROJECT_NAME);
        String fileName = (String) getProperties().get("fileName");
        String file2Name = (String) getProperties().get(FILE2_NAME);   
        String file3Name = (String) getProperties().get(FILE3_NAME);   
        String file4Name = (String) getProperties().get(FILE4_NAME);         

        // Files are written in this order. If a generator or createFile throws, the files written
        // before it remain and no map is returned.
        Log4jXmlTextGenerator lxtg = new Log4jXmlTextGenerator();
        String fileText = lxtg.generate(projectName);
        createFile(projectLocation, fileDirectory, fileName, fileText);
        // Each key is the directory and the file name concatenated as they are, e.g. "d/" and
        // "f.xml" give "d/f.xml"; all four entries are flagged false.
        map.put(fileDirectory + fileName, false);

        Log4jIntXmlTextGenerator lixtg = new Log4jIntXmlTextGenerator();
        String file2Text = lixtg.generate(projectName);
        createFile(projectLocation, fileDirectory, file2Name, file2Text);
        map.put(fileDirectory + file2Name, false);
        
        Log4jPreXmlTextGenerator lpxtg = new Log4jPreXmlTextGenerator();
        String file3Text = lpxtg.generate(projectName);
        createFile(projectLocation, fileDirectory, file3Name, file3Text);
        map.put(fileDirectory + file3Name, false);
        
        Log4jProXmlTextGenerator lproxtg = new Log4jProXmlTextGenerator();
        String file4Text = lproxtg.generate(projectName);
        createFile(projectLocation, fileDirectory, file4Name, file4Text);
        map.put(fileDirectory + file4Name, false);
        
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
        String file2Name = (String) getProperties().get(FILE2_NAME);     
        String file3Name = (String) getProperties().get(FILE3_NAME);
        String file4Name = (String) getProperties().get(FILE4_NAME);     
        
        // Deletes the same four names that filesGenerator writes, and calls deleteEmptyDirectory
        // last, after all of them.
        deleteFile(projectLocation, fileDirectory, fileName);
        deleteFile(projectLocation, fileDirectory, file2Name);   
        deleteFile(projectLocation, fileDirectory, file3Name);        
        deleteFile(projectLocation, fileDirectory, file4Name);             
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
        // Returns null for the group, artifact and version alike; the pom hooks above are empty
        // overrides that do not call the base class.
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
