package cat.gencat.ctti.canigo.plugin.maven.exceptions;

/**
 * A project's pom.xml could not be read or written.
 */
public class MavenException extends Exception {

	private static final long serialVersionUID = 4213407512316497126L;

	public MavenException(String message, Throwable cause) {
		super(message, cause);
	}

}
