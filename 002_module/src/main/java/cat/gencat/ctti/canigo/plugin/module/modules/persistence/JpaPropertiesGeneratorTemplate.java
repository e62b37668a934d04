/*
 * Sets up the JPA persistence module of a generated project: it writes the module's configuration
 * files, adds or removes Maven dependencies, and supplies exclusions and coordinates for the
 * module's own artifact. The constructor puts file names and directories, read through
 * PropertiesManager, into the shared properties map. The database, dialect, driverClass, isHSQL
 * and isJNDI keys are not set here. They must already be in that map, through the constructor
 * argument or later puts, before files are generated. filesGenerator chooses files from the isHSQL
 * and isJNDI flags, while filesRemover deletes every possible file whatever the flags are.
 */
package cat.gencat.ctti.canigo.plugin.module.modules.persistence;

import cat.gencat.ctti.canigo.plugin.generator.modules.persistence.AppCustomPersistenceJpaXmlTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.persistence.JdbcPropertiesTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.persistence.JndiPropertiesTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.persistence.JpaPropertiesTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.persistence.PersistenceXmlTextGenerator;
import cat.gencat.ctti.canigo.plugin.maven.PomManager;
import cat.gencat.ctti.canigo.plugin.maven.exceptions.MavenException;
import cat.gencat.ctti.canigo.plugin.module.core.AbstractModuleTemplate;
import cat.gencat.ctti.canigo.plugin.module.core.PropertiesManager;
import cat.gencat.ctti.canigo.plugin.module.core.exceptions.ModuleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.maven.model.Dependency;
import org.apache.maven.model.Exclusion;

/**
 * Java class that defines the Jpa Properties module to configure in any project.
 * <p>
 * Excludes the dbcp dependency when the project is configured using JNDI.
 * </p>
 * 
 *
 */
public class JpaPropertiesGeneratorTemplate extends AbstractModuleTemplate {

    /**
     * Location of the second property file.
     */
    private static final String FILE2_DIRECTORY = "file2Directory";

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
     * Location of the fifth property file.
     */
    private static final String FILE5_DIRECTORY = "file5Directory";

    /**
     * Fifth property file name.
     */
    private static final String FILE5_NAME = "file5Name";
    
    /**
     * Location of the sixth and seventh property files.
     */
    private static final String FILE6_DIRECTORY = "file6Directory";

    /**
     * Sixth property file name.
     */
    private static final String FILE6_NAME = "file6Name";

	/**
	 * Seventh property file name.
	 */
	private static final String FILE7_NAME = "file7Name";
    
    /**
     * Database to generate into the properties file.
     */
    public static final String DATABASE = "database";

    /**
     * Persistence dialect for the project.
     */
    public static final String DIALECT = "dialect";

    /**
     * Indicates if the configuration is JNDI or JDBC. If this field is set to <code>true</code> the
     * configuration is JNDI. If <code>false</code> the configuration is JDBC.
     */
    public static final String IS_JNDI = "isJNDI";

    /**
     * Indicates if the configuration is HSQL embedded. If this field is set to <code>true</code>
     * the configuration is embedded.
     */
    public static final String IS_HSQL = "isHSQL";


    /**
     * Indicates the driver class name when the configuration is JDBC instead of JNDI.
     */
    public static final String DRIVER_CLASS = "driverClass";

    /**
     * Class constructor. Initializes the class passing an empty properties' map.
     * 
     * @param projectLocation Project location.
     * @throws ModuleException Module exception.
     */
    public JpaPropertiesGeneratorTemplate(final String projectLocation) throws ModuleException {
        // Delegates with a new empty map, so only the entries that the two-argument constructor
        // and its superclass put are present; isHSQL, isJNDI and the database values must be added
        // before generation.
        this(projectLocation, new HashMap<String, Object>());
    }

    /**
     * Class constructor. Initializes the class.
     * 
     * @param projectLocation Project location.
     * @param properties Properties map for the module.
     * @throws ModuleException Module exception.
     */
    public JpaPropertiesGeneratorTemplate(final String projectLocation,
            final Map<String, Object> properties) throws ModuleException {
        super(projectLocation, properties);
        // Module settings go into the same map that holds the caller's values, so a caller entry
        // under any of these keys is replaced. groupName and moduleName are fixed strings; the
        // other entries are looked up through PropertiesManager by module property name.
        getProperties().put("groupName", "module.persistence.name");
        getProperties().put("moduleName", "module.persistence.jpa.name");
        getProperties().put("fileDirectory",
                PropertiesManager.getModuleProperty("persistence.jpa.directory"));
        getProperties().put("fileName",
                PropertiesManager.getModuleProperty("persistence.jpa.file.name"));
        getProperties().put(FILE2_DIRECTORY,
                PropertiesManager.getModuleProperty("persistence.jpa.directory2"));
        getProperties().put(FILE2_NAME,
                PropertiesManager.getModuleProperty("persistence.jpa.file2.name"));
        getProperties().put(FILE3_NAME,
                PropertiesManager.getModuleProperty("persistence.jpa.file3.name"));
        getProperties().put(FILE4_NAME,
                PropertiesManager.getModuleProperty("persistence.jpa.file4.name"));
        getProperties().put(FILE5_DIRECTORY,
                PropertiesManager.getModuleProperty("persistence.jpa.directory5"));
        getProperties().put(FILE5_NAME,
                PropertiesManager.getModuleProperty("persistence.jpa.file5.name"));
        // The sixth directory serves both the sixth and the seventh file, and filesGenerator
        // writes those two only in the HSQL case.
        getProperties().put(FILE6_DIRECTORY,
        		PropertiesManager.getModuleProperty("persistence.jpa.directory6"));
        getProperties().put(FILE6_NAME,
        		PropertiesManager.getModuleProperty("persistence.jpa.file6.name"));
        getProperties().put(FILE7_NAME,
        		PropertiesManager.getModuleProperty("persistence.jpa.file7.name"));

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final Map<String, Boolean> filesGenerator() throws ModuleException {
        Map<String, Boolean> map = new HashMap<String, Boolean>();

        // Every value comes from the shared properties map; a missing key gives null, which is
        // passed on unchanged to the generators and to createFile.
        String projectLocation = (String) getProperties().get("projectLocation");
        String fileDirectory = (String) getProperties().get("fileDirectory");
        String fileName = (String) getProperties().get("fileName");
        String file2Directory = (String) getProperties().get(FILE2_DIRECTORY);
        String file2Name = (String) getProperties().get(FILE2_NAME);
        String file3Name = (String) getProperties().get(FILE3_NAME);
        String file4Name = (String) getProperties().get(FILE4_NAME);
        String file5Directory = (String) getProperties().get(FILE5_DIRECTORY);
        String file5Name = (String) getProperties().get(FILE5_NAME);
        String file6Directory = (String) getProperties().get(FILE6_DIRECTORY);
        String file6Name = (String) getProperties().get(FILE6_NAME);
        String file7Name = (String) getProperties().get(FILE7_NAME);

        String database = (String) getProperties().get(DATABASE); 
        String dialect = (String) getProperties().get(DIALECT);
        String driverClass = (String) getProperties().get(DRIVER_CLASS);
        
        // isHSQL is unboxed at the branch below, so it must be present as a Boolean; isJNDI is
        // unboxed there only when isHSQL is false.
        Boolean isHSQL = (Boolean) getProperties().get(IS_HSQL);
        Boolean isJNDI = (Boolean) getProperties().get(IS_JNDI);

        JpaPropertiesTextGenerator jptg = new JpaPropertiesTextGenerator();
        // The main properties file is built from database and dialect only. Its map key is the
        // directory and the name joined with no separator added, e.g. "a/" and "b.properties" give
        // "a/b.properties".
        String fileText = jptg.generate(database, dialect);
        createFile(projectLocation, fileDirectory, fileName, fileText);
        // The Boolean stored with each key is what the caller of filesGenerator receives for that
        // file. This file and the JNDI or JDBC file are flagged true; the persistence XML, the two
        // HSQL files and the fifth file are flagged false.
        map.put(fileDirectory + fileName, true);

        PersistenceXmlTextGenerator pxtg = new PersistenceXmlTextGenerator();
        // The persistence XML takes no inputs and is written in every case, into the second
        // directory.
        String file2Text = pxtg.generate();
        createFile(projectLocation, file2Directory, file2Name, file2Text);
        map.put(file2Directory + file2Name, false);

        // Exactly one of three outcomes follows. HSQL writes two empty files to the sixth
        // directory; otherwise JNDI writes the third file and JDBC writes the fourth, both next to
        // the main properties file. With isHSQL=false and isJNDI=false, the files written are the
        // main file, the persistence XML, the fourth file and the fifth file.
        if (!isHSQL) {
	        if (isJNDI) {
	            JndiPropertiesTextGenerator jndi = new JndiPropertiesTextGenerator();
	            String file3Text = jndi.generate();
	            createFile(projectLocation, fileDirectory, file3Name, file3Text);
	            map.put(fileDirectory + file3Name, true);
	        } else {
	            JdbcPropertiesTextGenerator jdbc = new JdbcPropertiesTextGenerator();
	            // Only the JDBC variant uses driverClass; in the JNDI and HSQL cases it is read
	            // but not used.
	            String file4Text = jdbc.generate(driverClass);
	            createFile(projectLocation, fileDirectory, file4Name, file4Text);
	            map.put(fileDirectory + file4Name, true);
	        }
        }else{
        	// Both HSQL files are written with an empty string as their text.
        	createFile(projectLocation, file6Directory, file6Name, "");
        	map.put(file6Directory + file6Name, false);
			createFile(projectLocation, file6Directory, file7Name, "");
	        map.put(file6Directory + file7Name, false);
        }

        AppCustomPersistenceJpaXmlTextGenerator acpjxtg = new AppCustomPersistenceJpaXmlTextGenerator();
        // The fifth file is written in all three cases, and its generator receives both flags as
        // read, including isJNDI when HSQL is selected.
        String file5Text = acpjxtg.generate(isHSQL, isJNDI);
        createFile(projectLocation, file5Directory, file5Name, file5Text);
        map.put(file5Directory + file5Name, false);

        return map;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void filesRemover() throws ModuleException {
        // Removal does not look at isHSQL or isJNDI. All seven file names are deleted, which
        // covers whichever subset filesGenerator wrote.
        String projectLocation = (String) getProperties().get("projectLocation");
        String fileDirectory = (String) getProperties().get("fileDirectory");
        String fileName = (String) getProperties().get("fileName");
        String file2Directory = (String) getProperties().get(FILE2_DIRECTORY);
        String file2Name = (String) getProperties().get(FILE2_NAME);
        String file3Name = (String) getProperties().get(FILE3_NAME);
        String file4Name = (String) getProperties().get(FILE4_NAME);
        String file5Directory = (String) getProperties().get(FILE5_DIRECTORY);
        String file5Name = (String) getProperties().get(FILE5_NAME);
        String file6Directory = (String) getProperties().get(FILE6_DIRECTORY);
        String file6Name = (String) getProperties().get(FILE6_NAME);
        String file7Name = (String) getProperties().get(FILE7_NAME);

        deleteFile(projectLocation, fileDirectory, fileName);
        deleteFile(projectLocation, file2Directory, file2Name);
        deleteFile(projectLocation, fileDirectory, file3Name);
        deleteFile(projectLocation, fileDirectory, file4Name);
        deleteFile(projectLocation, file5Directory, file5Name);
        deleteFile(projectLocation, file6Directory, file6Name);
        deleteFile(projectLocation, file6Directory, file7Name);
        // The directory calls come after all file deletions. They cover the main, second and sixth
        // directories but not the fifth.
        deleteEmptyDirectory(projectLocation, fileDirectory);
        deleteEmptyDirectory(projectLocation, file2Directory);
        deleteEmptyDirectory(projectLocation, file6Directory);
    }

    /**
     * This method is overrided to add a embedded dependency when HSQL is selected.
     *
     * @see cat.gencat.ctti.canigo.plugin.module.core.AbstractModuleTemplate#pomManagementAddModule()
     */
    @Override
    protected void pomManagementAddModule() throws ModuleException {
    	// The base class handles the module's own dependency first. The HSQL dependency is added
    	// on top only when isHSQL is true; the flag must be set, because unboxing a null throws
    	// NullPointerException.
    	super.pomManagementAddModule();
        Boolean isHSQL = (Boolean) getProperties().get(IS_HSQL);
        if (isHSQL){
        	try {
	        	Dependency hsqldbDependency = new Dependency();
	        	hsqldbDependency.setGroupId(PropertiesManager.getModuleProperty("persistence.jpa.hsql.group.id"));
	        	hsqldbDependency.setArtifactId(PropertiesManager.getModuleProperty("persistence.jpa.hsql.artifact.id"));
	        	// The version is a Maven property reference named after the artifact id, and
	        	// addProperty below defines that property. For artifact id abc and version 1.0,
	        	// the dependency gets ${abc} and the pom gets property abc=1.0.
	        	hsqldbDependency.setVersion("${" + hsqldbDependency.getArtifactId() + "}");
				PomManager.addDependency(
				        (String) getProperties().get("pomLocation"), hsqldbDependency);
		        PomManager.addProperty(
		        		(String) getProperties().get("pomLocation"), hsqldbDependency.getArtifactId(), PropertiesManager.getModuleProperty("persistence.jpa.hsql.version"));
				
			} catch (MavenException e) {
				// Maven errors are rethrown as ModuleException, so callers deal with a single
				// exception type.
				throw new ModuleException(e);
			}
		}
    }
    
    /**
     * This method is overrided to delete a embedded dependency when HSQL is selected.
     *
     * @see cat.gencat.ctti.canigo.plugin.module.core.AbstractModuleTemplate#pomManagementDeleteModule()
     */
    @Override
    protected void pomManagementDeleteModule() throws ModuleException {
        // Mirrors pomManagementAddModule: the base removal runs first, then the HSQL dependency is
        // handled, but only when isHSQL is true.
        super.pomManagementDeleteModule();
        Boolean isHSQL = (Boolean) getProperties().get(IS_HSQL);
		if (isHSQL) {
			try {
				// The dependency passed for deletion carries the group and artifact ids but no
				// version.
				Dependency hsqldbDependency = new Dependency();
				hsqldbDependency.setGroupId(PropertiesManager.getModuleProperty("persistence.jpa.hsql.group.id"));
				hsqldbDependency.setArtifactId(PropertiesManager.getModuleProperty("persistence.jpa.hsql.artifact.id"));
				PomManager.deleteDependency(
						(String) getProperties().get("pomLocation"),
						hsqldbDependency);

			} catch (MavenException e) {
				// Unlike the add path, this wrapped exception also carries the string
				// module.core.delete.error.
				throw new ModuleException("module.core.delete.error", e);
			}
		}
    }

    /**
     * {@inheritDoc}
     * <p>
     * This implementation adds the 'dbcp' dependency to the list of module's exclusions
     * if the project selected by the user is JNDI configuration.
     * </p>
     */
    @Override
    protected List<Exclusion> addExclusions() throws ModuleException {
        // An empty list is returned when isJNDI is null or false, so in that case nothing is
        // excluded.
        List<Exclusion> exclusions = new ArrayList<Exclusion>();
        Boolean isJNDI = (Boolean) getProperties().get(IS_JNDI);
        // The null check lets this method run before the flag has been set, whereas filesGenerator
        // unboxes it directly.
        if (isJNDI != null && isJNDI) {
            //Adds the dependency exclusion
            Exclusion dbcp = new Exclusion();
            dbcp.setGroupId(PropertiesManager.getModuleProperty("persistence.jpa.dbcp.group.id"));
            dbcp.setArtifactId(
                    PropertiesManager.getModuleProperty("persistence.jpa.dbcp.artifact.id"));
            exclusions.add(dbcp);
        }        
        return exclusions;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final String getGroupId() throws ModuleException {
        // Each coordinate is read from module properties on every call and not cached.
        return PropertiesManager.getModuleProperty("persistence.jpa.group.id");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final String getArtifactId() throws ModuleException {
        return PropertiesManager.getModuleProperty("persistence.jpa.artifact.id");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final String getVersion() throws ModuleException {
        return PropertiesManager.getModuleProperty("persistence.jpa.version");
    }
}
