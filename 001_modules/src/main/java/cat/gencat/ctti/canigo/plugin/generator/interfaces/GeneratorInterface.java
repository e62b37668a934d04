package cat.gencat.ctti.canigo.plugin.generator.interfaces;

/**
 * A text generator: returns the full text of one file of a module.
 */
public interface GeneratorInterface {

	/**
	 * @param args the values the text depends on; each generator documents the ones it reads
	 * @return the generated text
	 */
	String generate(Object... args);

}
