/*
 * Base class for installing and removing one module in a project: it records the project and POM
 * paths in a shared property map, adds or removes the module's dependency in the POM, and lets
 * subclasses generate or remove files. install runs preProcess, POM update, filesGenerator and
 * postProcess in that order, and calls delete to roll back if any step fails. Subclasses supply
 * the group, artifact and version coordinates, which also define module identity for equals and
 * hashCode.
 */
package cat.gencat.ctti.canigo.plugin.module.core;

import cat.gencat.ctti.canigo.plugin.maven.PomManager;
import cat.gencat.ctti.canigo.plugin.maven.exceptions.MavenException;
import cat.gencat.ctti.canigo.plugin.module.core.exceptions.ModuleException;
import cat.gencat.ctti.canigo.plugin.module.modules.operation.InstrumentationXmlGeneratorTemplate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.maven.model.Dependency;
import org.apache.maven.model.Exclusion;

public abstract class AbstractModuleTemplate {

	/**
	 * Keys into the properties map; the constructor sets the project and POM locations, and the
	 * other keys are read here but must come from addProperty or the supplied map.
	 */
	protected static final String PROJECT_LOCATION = "projectLocation";

	protected static final String POM_LOCATION = "pomLocation";

	protected static final String FILE_NAME = "fileName";

	protected static final String FILE_DIRECTORY = "fileDirectory";

	protected static final String MODULE_NAME = "moduleName";

	protected static final String GROUP_NAME = "groupName";

	private static final String POM_RELATIVE_LOCATION = "/pom.xml";

	private Map<String, Object> properties;

	public AbstractModuleTemplate(String projectLocation) {
		this(projectLocation, new HashMap<String, Object>());
	}

	/**
	 * The caller's map is mutated and kept as the live property store, so later changes made
	 * through either reference are shared; for "/work/app" the POM location becomes
	 * "/work/app/pom.xml".
	 */
	public AbstractModuleTemplate(String projectLocation,
			Map<String, Object> properties) {
		properties.put(PROJECT_LOCATION, projectLocation);
		properties.put(POM_LOCATION, projectLocation + POM_RELATIVE_LOCATION);
		this.properties = properties;
	}

	public final void addProperty(String key, Object value) {
		properties.put(key, value);
	}

	public final String getGroupName() throws ModuleException {
		return (String) properties.get(GROUP_NAME);
	}

	public final String getModuleName() throws ModuleException {
		return (String) properties.get(MODULE_NAME);
	}

	/**
	 * Concatenated with no separator, so group "a.b" and artifact "c" give "a.bc"; this id alone
	 * decides equals and hashCode.
	 */
	public final String getModuleId() throws ModuleException {
		return getGroupId() + getArtifactId();
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof AbstractModuleTemplate)) {
			return false;
		}
		AbstractModuleTemplate at = (AbstractModuleTemplate) obj;
		try {
			return this.getModuleId().equals(at.getModuleId());
		} catch (ModuleException e) {
			// A template whose coordinates cannot be resolved is never equal to another, and its
			// hash is 0, which keeps equals and hashCode consistent.
			return false;
		}
	}

	@Override
	public final int hashCode() {
		try {
			return getModuleId().hashCode();
		} catch (ModuleException e) {
			return 0;
		}

	}

	public final Map<String, Boolean> install() throws ModuleException {
		Map<String, Boolean> map = null;
		try {
			this.preProcess();
			this.pomManagementAddModule();
			map = this.filesGenerator();
			this.postProcess();
		} catch (ModuleException e) {
			try {
				this.delete();
			} catch (ModuleException e1) {
				throw new ModuleException("module.core.install.error", e);
			}
			throw new ModuleException("module.core.install.done", e);
		}
		return map;
	}

	public final void delete() throws ModuleException {
		this.pomManagementDeleteModule();
		this.filesRemover();
		// Regenerate the instrumentation configuration without this module
		InstrumentationXmlGeneratorTemplate ixgt = new InstrumentationXmlGeneratorTemplate(
				(String) properties.get(PROJECT_LOCATION));
		// The instrumentation configuration is rebuilt only when it is present and this module is
		// not the instrumentation module itself, with this module's name filtered out of the
		// instrumented list before reinstalling.
		if (ixgt.existsModuleInProject()
				&& !this.getModuleName().equals(ixgt.getModuleName())) {
			List<String> newInstrumentedModules = new ArrayList<String>();
			for (String module : ixgt.getInstrumentedModules()) {
				if (!module.equals(this.getModuleName())) {
					newInstrumentedModules.add(module);
				}
			}
			ixgt.addProperty(InstrumentationXmlGeneratorTemplate.MODULES_NAME_LIST, newInstrumentedModules);
			ixgt.delete();
			ixgt.install();
		}
	}

	public final boolean existsModuleInProject() throws ModuleException {
		try {
			Dependency dependency = new Dependency();
			dependency.setGroupId(this.getGroupId());
			dependency.setArtifactId(this.getArtifactId());
			return PomManager.existsModuleInProject((String) properties.get(POM_LOCATION), dependency);
		} catch (MavenException e) {
			throw new ModuleException(e);
		}
	}

	protected void pomManagementAddModule() throws ModuleException {
		try {
			Dependency dependency = new Dependency();
			dependency.setGroupId(this.getGroupId());
			dependency.setArtifactId(this.getArtifactId());
			// The version is a property placeholder named after the artifact, e.g. artifact "x"
			// gives version "${x}", and the next calls add a POM property x holding getVersion().
			dependency.setVersion("${" + this.getArtifactId() + "}");
			List<Exclusion> exclusions = addExclusions();
			dependency.setExclusions(exclusions);
			PomManager.addDependency((String) properties.get(POM_LOCATION), dependency);
			PomManager.addProperty((String) properties.get(POM_LOCATION), getArtifactId(), getVersion());
		} catch (MavenException e) {
			throw new ModuleException(e);
		}
	}

	protected void pomManagementDeleteModule() throws ModuleException {
		try {
			Dependency dependency = new Dependency();
			dependency.setGroupId(this.getGroupId());
			dependency.setArtifactId(this.getArtifactId());
			PomManager.deleteDependency((String) properties.get(POM_LOCATION), dependency);
		} catch (MavenException e) {
			throw new ModuleException("module.core.delete.error", e);
		}
	}

	/**
	 * Default of null means the dependency gets no exclusions; subclasses override to add some.
	 */
	protected List<Exclusion> addExclusions() throws ModuleException {
		return null;
	}

	protected final void createFile(String projectLocation,
			String fileDirectory, String fileName, String fileText)
			throws ModuleException {
		FileOutputStream fos = null;
		try {
			// Paths are joined by plain string concatenation, so fileDirectory and fileName must
			// carry their own separators, e.g. "/app" + "/src/" + "a.xml".
			File outputFile = new File(projectLocation + fileDirectory);
			if (!outputFile.exists()) {
				outputFile.mkdirs();
			}
			fos = new FileOutputStream(new File(projectLocation + fileDirectory
					+ fileName));
			// Encodes the text with the platform default charset.
			fos.write(fileText.getBytes());
		} catch (IOException e) {
			throw new ModuleException("module.core.file.io.exception", e,
					fileName);
		} finally {
			// Close failures are also reported as file I/O errors for the same file name.
			if (fos != null) {
				try {
					fos.flush();
					fos.close();
				} catch (IOException e) {
					throw new ModuleException("module.core.file.io.exception",
							e, fileName);
				}
			}
		}
	}

	protected final void deleteFile(String projectLocation,
			String fileDirectory, String fileName) throws ModuleException {
		File file = new File(projectLocation + fileDirectory + fileName);
		// A missing file is not an error.
		if (file.exists()) {
			file.delete();
		}
	}

	protected final void deleteEmptyDirectory(String projectLocation,
			String fileDirectory) throws ModuleException {
		File directory = new File(projectLocation + fileDirectory);
		if (directory.exists()) {
			File[] files = directory.listFiles();
			// Only a directory with no entries at all is removed.
			if(files.length == 0) {
				directory.delete();
			}
		}
	}

	protected final Map<String, Object> getProperties() {
		return properties;
	}

	protected void preProcess() throws ModuleException {
	}

	protected void postProcess() throws ModuleException {
	}

	/**
	 * Its returned map is what install returns to the caller.
	 */
	protected abstract Map<String, Boolean> filesGenerator()
			throws ModuleException;

	protected abstract void filesRemover() throws ModuleException;

	protected abstract String getGroupId() throws ModuleException;

	protected abstract String getArtifactId() throws ModuleException;

	protected abstract String getVersion() throws ModuleException;

}
