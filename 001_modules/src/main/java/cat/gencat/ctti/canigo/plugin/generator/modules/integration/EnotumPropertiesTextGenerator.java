/*
 * Builds the fixed properties text for the electronic notifications module. A Catalan header
 * explains the environment-prefixed key format and lists each key, followed by a commented-out
 * bean name and a "*." default URL. create passes a line separator through the shared static nl
 * into the instance field NL, which every line break uses. This class has no TEXT_2, so the
 * returned text does not end with a separator.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.integration;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class EnotumPropertiesTextGenerator implements GeneratorInterface
{

  protected static String nl;
  /**
   * Synchronized because nl is static. The constructor's field initializers must see this caller's
   * separator, and nl is reset to null so a later plain new falls back to the system separator.
   */
  public static synchronized EnotumPropertiesTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    EnotumPropertiesTextGenerator result = new EnotumPropertiesTextGenerator();
    nl = null;
    return result;
  }

  /**
   * Declared before TEXT_1 because field initializers run in textual order; if it came later,
   * TEXT_1 would concatenate a null NL and produce the literal text "null".
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "################################################################" + NL + "#" + NL + "# Arxiu de configuraci\u00f3 del m\u00f2dul de notificacions electr\u00f2niques" + NL + "# --------------------------------------------------------------" + NL + "#" + NL + "#\tPropietats de m\u00f2dul multientorn:" + NL + "#\t\t" + NL + "#\t\tFormat de la propietat:  ENTORN.M\u00d2DUL.PROPIETAT" + NL + "#\t\t\tEl concepte ENTORN \u00e9s el valor de la propietat d'arranc de la m\u00e0quina virtual Java informada al " + NL + "#\t\t\tservidor d'aplicacions." + NL + "#" + NL + "#\t\t" + NL + "#\t\tExemples de configuraci\u00f3:" + NL + "#" + NL + "#\t\t\t*.notificacions.electroniques.urlPica\t->  Propietat v\u00e0lida per a tots els entorns, sempre que no s'informi una propietat m\u00e9s especifica" + NL + "#\t\t\t\t\t\t\t    \t\t\t\t\t\tper al entorn en el qual s'executa l'aplicaci\u00f3." + NL + "#\t\t\tdev.notificacions.electroniques.urlPica ->  Propietat v\u00e0lida nom\u00e9s a desenvolupament" + NL + "#\t\t\ttest.notificacions.electroniques.urlPica -> Propietat v\u00e0lida nom\u00e9s a test" + NL + "#\t\t\t" + NL + "#\t\t\t" + NL + "#" + NL + "#\t" + NL + "#" + NL + "#\tPropietat\t\t\t\t\t\t\t \t\t\t\tRequerit\t\tDescripci\u00f3" + NL + "#\t------------------------------------------------------------------------------------------" + NL + "#\tnotificacions.electroniques.urlPica\t\t\t\t\tSi\t \t\tURL del servei de la PICA" + NL + "#\tnotificacions.electroniques.picaServiceBeanName \tNo\t\t\tNom del bean de Spring per a PICA. " + NL + "#\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tPer defecte: picaService" + NL + "# " + NL + "# " + NL + "###########################################################" + NL + "#*.notificacions.electroniques.picaServiceBeanName=picaService" + NL + "*.notificacions.electroniques.urlPica=http://service-host.example/pica_cataleg/AppJava/services/";

  /**
   * Ignores its arguments; the result is the same on every call.
   */
  public String generate(Object ... arg)
  {
    
    StringBuffer stringBuffer = new StringBuffer();
     
    
    // Only TEXT_1 is appended, so the last line, the urlPica value, has no trailing separator.
    stringBuffer.append(TEXT_1);
    return stringBuffer.toString();
  }
}
