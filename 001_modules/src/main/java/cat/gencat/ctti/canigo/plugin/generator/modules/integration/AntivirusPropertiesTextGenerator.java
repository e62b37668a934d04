/*
 * Builds the fixed text of the Antivirus properties file: a commented table describing three keys,
 * then their assignments, joined with the line separator chosen when the instance is built. create
 * fixes that separator for one instance, and generate only appends two prebuilt strings, so every
 * call on an instance returns the same text.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.integration;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

/**
 * Generates the Antivirus module properties: the scan server and its timeout. The arguments are
 * ignored.
 */
public class AntivirusPropertiesTextGenerator implements GeneratorInterface
{

  protected static String nl;
  /**
   * Passes the separator to the field initialisers through the static nl, then clears it so a
   * later plain constructor call falls back to line.separator; synchronized keeps two create calls
   * from swapping separators between setting nl and constructing.
   */
  public static synchronized AntivirusPropertiesTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    AntivirusPropertiesTextGenerator result = new AntivirusPropertiesTextGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "###########################################################" + NL
    + "#" + NL
    + "# Arxiu de configuraci\u00f3 del m\u00f2dul d'Antivirus" + NL
    + "# ---------------------------------------" + NL
    + "#" + NL
    + "#\tPropietat\t\t\t\t\tRequerit\t\tDescripci\u00f3" + NL
    + "#\t--------------------------------------------------------------" + NL
    + "#\tantivirus.host\t\t\t\tSi\t\t\tHost del servidor d'antivirus" + NL
    + "#\tantivirus.port\t\t\t\tNo\t\t\tPort del servidor d'antivirus. Valor per defecte: 1344" + NL
    + "#\tantivirus.timeout\t\t\tNo\t\t\tTemps m\u00e0xim d'espera de l'escaneig en mil\u00b7lisegons" + NL
    + "#" + NL
    + "###########################################################" + NL
    + "*.antivirus.host=HOST_DEL_SERVIDOR_ANTIVIRUS" + NL
    + "*.antivirus.port=1344" + NL
    + "*.antivirus.timeout=30000";
  protected final String TEXT_2 = NL;

  public String generate(Object ... arg)
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
