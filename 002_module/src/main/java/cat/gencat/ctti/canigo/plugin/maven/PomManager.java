/*
 * Edits a pom.xml on disk: each public method reads the file into a Maven Model, works on its
 * dependency list or properties, and writes the whole model back when something changes. Nothing
 * is cached between calls, so each call sees the file as it stands then. Read and write failures
 * surface as MavenException carrying the path.
 */
package cat.gencat.ctti.canigo.plugin.maven;

import cat.gencat.ctti.canigo.plugin.maven.exceptions.MavenException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.apache.maven.model.Dependency;
import org.apache.maven.model.Model;
import org.apache.maven.model.io.xpp3.MavenXpp3Reader;
import org.apache.maven.model.io.xpp3.MavenXpp3Writer;
import org.codehaus.plexus.util.xml.pull.XmlPullParserException;

/**
 * Reads and edits a project's pom.xml. Dependencies are matched on groupId and artifactId only.
 */
public final class PomManager {

	private static final String POM_RELATIVE_LOCATION = "/pom.xml";

	private PomManager() {
	}

	/**
	 * Takes the pom file path itself; true when a dependency with the same groupId and artifactId
	 * is declared.
	 */
	public static boolean existsModuleInProject(String pomLocation, Dependency dependency)
			throws MavenException {
		return indexOf(readModel(pomLocation).getDependencies(), dependency) >= 0;
	}

	/**
	 * Adds the dependency, or replaces the one with the same groupId and artifactId.
	 */
	public static void addDependency(String pomLocation, Dependency dependency)
			throws MavenException {
		Model model = readModel(pomLocation);
		List<Dependency> dependencies = model.getDependencies();
		int index = indexOf(dependencies, dependency);
		if (index < 0) {
			dependencies.add(dependency);
		} else {
			// Replacing in place keeps the entry's position; adding junit:junit:4.12 to a pom
			// listing junit:junit:4.11 leaves one junit entry, now 4.12.
			dependencies.set(index, dependency);
		}
		writeModel(pomLocation, model);
	}

	public static void deleteDependency(String pomLocation, Dependency dependency)
			throws MavenException {
		Model model = readModel(pomLocation);
		int index = indexOf(model.getDependencies(), dependency);
		// When nothing matches, the file is not rewritten.
		if (index >= 0) {
			model.getDependencies().remove(index);
			writeModel(pomLocation, model);
		}
	}

	public static void addProperty(String pomLocation, String name, String value)
			throws MavenException {
		Model model = readModel(pomLocation);
		// An existing property of the same name is overwritten.
		model.addProperty(name, value);
		writeModel(pomLocation, model);
	}

	/**
	 * A JSF project declares a dependency whose groupId or artifactId contains "faces" or "jsf".
	 */
	public static boolean isJsfProject(String projectLocation) throws MavenException {
		// Unlike the other methods this takes the project folder and appends /pom.xml, so "myproj"
		// reads "myproj/pom.xml". Only the model's direct dependencies are scanned, not dependency
		// management.
		for (Dependency dependency : readModel(projectLocation + POM_RELATIVE_LOCATION).getDependencies()) {
			if (isJsfId(dependency.getGroupId()) || isJsfId(dependency.getArtifactId())) {
				return true;
			}
		}
		return false;
	}

	private static boolean isJsfId(String id) {
		// Case-sensitive substring test: an artifactId such as javax.faces-api matches, JSF in
		// capitals does not, and a null id never matches.
		return id != null && (id.contains("faces") || id.contains("jsf"));
	}

	private static int indexOf(List<Dependency> dependencies, Dependency dependency) {
		for (int i = 0; i < dependencies.size(); i++) {
			Dependency candidate = dependencies.get(i);
			// Candidates with a null groupId or artifactId never match; if the argument's ids are
			// null, equals returns false and nothing matches.
			if (candidate.getGroupId() != null && candidate.getGroupId().equals(dependency.getGroupId())
					&& candidate.getArtifactId() != null
					&& candidate.getArtifactId().equals(dependency.getArtifactId())) {
				return i;
			}
		}
		return -1;
	}

	private static Model readModel(String pomLocation) throws MavenException {
		try (InputStream in = new FileInputStream(pomLocation)) {
			return new MavenXpp3Reader().read(in);
		} catch (IOException | XmlPullParserException e) {
			throw new MavenException("Cannot read " + pomLocation, e);
		}
	}

	private static void writeModel(String pomLocation, Model model) throws MavenException {
		try (OutputStream out = new FileOutputStream(pomLocation)) {
			new MavenXpp3Writer().write(out, model);
		} catch (IOException e) {
			throw new MavenException("Cannot write " + pomLocation, e);
		}
	}

}
