/*
 * Produces the fixed text of a PSIS module properties file. The text is a Catalan comment header
 * explaining the ENVIRONMENT.MODULE.PROPERTY key format, followed by one wildcard-environment
 * entry for psis.urlPica. The static factory create hands its line separator to the instance
 * initializers through the shared nl field, and every line break in the output then uses that
 * separator; generate ignores its arguments.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.integration;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class PsisPropertiesTextGenerator implements GeneratorInterface {

  protected static String nl;
  /**
   * Synchronized because nl is shared static state: the assignment, the constructor reading nl,
   * and the reset must not interleave with another create call. Clearing nl afterwards lets a
   * later plain new fall back to the system separator.
   */
  public static synchronized PsisPropertiesTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    PsisPropertiesTextGenerator result = new PsisPropertiesTextGenerator();
    nl = null;
    return result;
  }

  /**
   * Must stay declared above TEXT_1, since instance fields initialize in textual order and TEXT_1
   * would otherwise concatenate null. A null separator passed to create also selects the system
   * line.separator.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1= "##########################################################################################################################" + NL + "#" + NL + "# Arxiu de configuració del mòdul de PSIS" + NL + "# ---------------------------------------" + NL + "#" + NL + "#\tPropietats de mòdul multientorn:" + NL + "#\t\t" + NL + "#\t\tFormat de la propietat:  ENTORN.MÒDUL.PROPIETAT" + NL + "#\t\t\tEl concepte ENTORN és el valor de la propietat d'arranc de la màquina virtual Java informada al " + NL + "#\t\t\tservidor d'aplicacions." + NL + "#" + NL + "#\t\t" + NL + "#\t\tExemples de configuració:" + NL + "#" + NL + "#\t\t\t*.psis.WS_URL_Locator\t\t->  Propietat vàlida per a tots els entorns, sempre que no s'informi una propietat més especifica" + NL + "#\t\t\t\t\t\t\t    \t\t\t\t\tper al entorn en el qual s'executa l'aplicació." + NL + "#\t\t\tdev.psis.WS_URL_Locator \t->  Propietat vàlida només a desenvolupament" + NL + "#\t\t\ttest.psis.WS_URL_Locator \t->  Propietat vàlida només a test" + NL + "#\t\t\t" + NL + "#\t\t\t" + NL + "#" + NL + "#\t" + NL + "#" + NL + "#\tPropietat\t\t\t\t\tRequerit\t\tDescripció" + NL + "#\t--------------------------------------------------------------" + NL + "#\tpsis.urlPica \t \t\t\tSi\t \t\tURL del servei Pica" + NL + "#" + NL + "###########################################################################################################################" + NL + "*.psis.urlPica=http://preproduction.catalog.example/catalog/AppJava/services/" + NL;
  /**
   * TEXT_1 already ends with NL, so appending this leaves the generated file ending in a blank
   * line.
   */
  protected final String TEXT_2 = NL;

  public String generate(Object... arg)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
