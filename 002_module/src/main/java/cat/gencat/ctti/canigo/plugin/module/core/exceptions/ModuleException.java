/*
 * Checked exception whose message is a key, optionally carrying substitution arguments; getArgs
 * returns null when no args constructor was used.
 */
package cat.gencat.ctti.canigo.plugin.module.core.exceptions;

public class ModuleException extends Exception {

	private static final long serialVersionUID = -8366177774762534313L;

	private Object[] args;

	public ModuleException(String message) {
		super(message);
	}

	public ModuleException(String message, Object... args) {
		super(message);
		this.args = args;
	}

	public ModuleException(Throwable cause) {
		super(cause);
	}

	/**
	 * Passing a Throwable as the second argument selects this overload rather than the varargs
	 * one.
	 */
	public ModuleException(String message, Throwable cause) {
		super(message, cause);
	}

	public ModuleException(String message, Throwable cause, Object... args) {
		super(message, cause);
		this.args = args;
	}

	public final Object[] getArgs() {
		return args;
	}

}
