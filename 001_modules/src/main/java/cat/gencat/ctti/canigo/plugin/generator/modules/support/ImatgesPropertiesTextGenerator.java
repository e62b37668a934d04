/*
 * Builds the fixed Imatges properties text: a commented table of two keys, then their assignments
 * with a placeholder work folder and png as output format. generate ignores its arguments and
 * returns the text followed by one separator.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.support;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

/**
 * Generates the Imatges module properties: work folder and default output format. The arguments are
 * ignored.
 */
public class ImatgesPropertiesTextGenerator implements GeneratorInterface
{

  protected static String nl;
  /**
   * Fixes NL for this one instance only: the value is cleared right after construction, so
   * instances made with plain new keep using line.separator.
   */
  public static synchronized ImatgesPropertiesTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    ImatgesPropertiesTextGenerator result = new ImatgesPropertiesTextGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * The default png shown in the header row and the assigned value are separate literals and must
   * be edited together.
   */
  protected final String TEXT_1 = "###########################################################" + NL
    + "#" + NL
    + "# Arxiu de configuraci\u00f3 del m\u00f2dul d'Imatges" + NL
    + "# ---------------------------------------" + NL
    + "#" + NL
    + "#\tPropietat\t\t\t\t\tRequerit\t\tDescripci\u00f3" + NL
    + "#\t--------------------------------------------------------------" + NL
    + "#\timatges.directoriTemporal\t\tSi\t\t\tDirectori on es desen les imatges transformades" + NL
    + "#\timatges.formatPerDefecte\t\tNo\t\t\tFormat de sortida de les imatges. Valor per defecte: png" + NL
    + "#" + NL
    + "###########################################################" + NL
    + "*.imatges.directoriTemporal=DIRECTORI_TEMPORAL" + NL
    + "*.imatges.formatPerDefecte=png";
  protected final String TEXT_2 = NL;

  public String generate(Object ... arg)
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
