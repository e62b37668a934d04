/*
 * Builds the fixed Merging properties text: a commented table of two keys, then the assignments
 * pointing the template folder at the classpath and setting UTF-8. generate ignores its arguments
 * and appends one separator after the text.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.support;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

/**
 * Generates the Merging module properties: where the templates are and their encoding. The
 * arguments are ignored.
 */
public class MergingPropertiesTextGenerator implements GeneratorInterface
{

  protected static String nl;
  public static synchronized MergingPropertiesTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    MergingPropertiesTextGenerator result = new MergingPropertiesTextGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * The template location keeps its trailing slash in classpath:templates/, and UTF-8 repeats the
   * default stated in the header; rows and assignments are separate literals to be edited
   * together.
   */
  protected final String TEXT_1 = "###########################################################" + NL
    + "#" + NL
    + "# Arxiu de configuraci\u00f3 del m\u00f2dul de Merging" + NL
    + "# ---------------------------------------" + NL
    + "#" + NL
    + "#\tPropietat\t\t\t\t\tRequerit\t\tDescripci\u00f3" + NL
    + "#\t--------------------------------------------------------------" + NL
    + "#\tmerging.directoriPlantilles\t\tSi\t\t\tUbicaci\u00f3 de les plantilles a combinar" + NL
    + "#\tmerging.codificacio\t\t\tNo\t\t\tCodificaci\u00f3 de les plantilles. Valor per defecte: UTF-8" + NL
    + "#" + NL
    + "###########################################################" + NL
    + "*.merging.directoriPlantilles=classpath:templates/" + NL
    + "*.merging.codificacio=UTF-8";
  protected final String TEXT_2 = NL;

  /**
   * Returns equal text on each call of one instance, since it only reads final fields.
   */
  public String generate(Object ... arg)
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
