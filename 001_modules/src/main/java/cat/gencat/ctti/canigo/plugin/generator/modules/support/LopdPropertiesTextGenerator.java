/*
 * Builds the fixed LOPD properties text: a commented table of two keys followed by their
 * assignments, an application code placeholder and the basic protection level. generate ignores
 * its arguments and returns the text plus one closing separator.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.support;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

/**
 * Generates the LOPD module properties: the application that records accesses to personal data and
 * the protection level. The arguments are ignored.
 */
public class LopdPropertiesTextGenerator implements GeneratorInterface
{

  protected static String nl;
  public static synchronized LopdPropertiesTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    LopdPropertiesTextGenerator result = new LopdPropertiesTextGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * The header allows three levels, basic, mitja and alt, and gives basic as default, which is
   * also the assigned value; CODI_APLICACIO is a placeholder for the required application code.
   */
  protected final String TEXT_1 = "###########################################################" + NL
    + "#" + NL
    + "# Arxiu de configuraci\u00f3 del m\u00f2dul de LOPD" + NL
    + "# ---------------------------------------" + NL
    + "#" + NL
    + "#\tPropietat\t\t\t\t\tRequerit\t\tDescripci\u00f3" + NL
    + "#\t--------------------------------------------------------------" + NL
    + "#\tlopd.aplicacio\t\t\t\tSi\t\t\tCodi de l'aplicaci\u00f3 que registra els accessos a dades personals" + NL
    + "#\tlopd.nivell\t\t\t\t\tNo\t\t\tNivell de protecci\u00f3 de les dades: basic, mitja o alt. Valor per defecte: basic" + NL
    + "#" + NL
    + "###########################################################" + NL
    + "*.lopd.aplicacio=CODI_APLICACIO" + NL
    + "*.lopd.nivell=basic";
  protected final String TEXT_2 = NL;

  /**
   * Builds a new buffer each call, so the instance holds no state that calls change.
   */
  public String generate(Object ... arg)
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
