/*
 * Builds the fixed text of a properties file for the PICA-DNI module. The text starts with a
 * Catalan header that describes the ENTORN.MÒDUL.PROPIETAT key format and lists each key. Default
 * values follow, with keys written under the "*." prefix that the header documents as valid for
 * every environment. create passes a chosen line separator through the shared static nl into the
 * instance field NL, and every line break in TEXT_1 and the trailing TEXT_2 uses NL. generate
 * joins TEXT_1 and TEXT_2, so the output ends with exactly one separator.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.integration;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class DniPropertiesTextGenerator implements GeneratorInterface
{

  /**
   * Holds the separator only while create is building an instance; outside create it is null.
   */
  protected static String nl;
  /**
   * Synchronized because nl is static and shared by all callers: it must keep this caller's value
   * while the constructor runs the field initializers. It is reset to null afterwards, so a later
   * plain new falls back to the system separator.
   */
  public static synchronized DniPropertiesTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    DniPropertiesTextGenerator result = new DniPropertiesTextGenerator();
    nl = null;
    return result;
  }

  /**
   * Evaluated once per instance, during construction. It is declared before TEXT_1 because Java
   * runs field initializers in textual order, so TEXT_1 sees the final NL. Example: create("\r\n")
   * gives NL = "\r\n", while new with nl null gives the line.separator system property.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "################################################################" + NL + "#" + NL + "# Arxiu de configuraci? del m?dul de PICA-DNI" + NL + "# --------------------------------------------------------------" + NL + "#" + NL + "#\tPropietats de m\u00f2dul multientorn:" + NL + "#\t\t" + NL + "#\t\tFormat de la propietat:  ENTORN.M\u00d2DUL.PROPIETAT" + NL + "#\t\t\tEl concepte ENTORN \u00e9s el valor de la propietat d'arranc de la m\u00e0quina virtual Java informada al " + NL + "#\t\t\tservidor d'aplicacions." + NL + "#" + NL + "#\t\t" + NL + "#\t\tExemples de configuraci\u00f3:" + NL + "#" + NL + "#\t\t\t*.dni.urlPica\t->  Propietat v\u00e0lida per a tots els entorns, sempre que no s'informi una propietat m\u00e9s especifica" + NL + "#\t\t\t\t\t\t\t    \t\t\t\t\t\tper al entorn en el qual s'executa l'aplicaci\u00f3." + NL + "#\t\t\tdev.dni.urlPica ->  Propietat v\u00e0lida nom\u00e9s a desenvolupament" + NL + "#\t\t\ttest.dni.urlPica -> Propietat v\u00e0lida nom\u00e9s a test" + NL + "#\t\t\t" + NL + "#\t\t\t" + NL + "#" + NL + "#\t" + NL + "#" + NL + "#\tPropietat\t\t\t\t\t\t\t \t\t\t\tRequerit\t\tDescripci\u00f3" + NL + "#\t------------------------------------------------------------------------------------------" + NL + "#\tdni.urlPica\t\t\t\t\t\t\t\t\t\t\t\tSi\t \t\tURL del servei de la PICA" + NL + "#\tdni.nifEmisor\t\t\t\t\t\t\t\t\t\t\tSi\t \t\tNIF de l'emisor" + NL + "#\tdni.nomEmisor\t\t\t\t\t\t\t\t\t\t\tSi\t \t\tNom de l'emisor" + NL + "#\tdni.finalitat\t\t\t\t\t\t\t\t\t\t\tNo\t \t\tFinalitat de l'execuci? de les crides a PICA" + NL + "#\tdni.picaServiceBeanName \t\t\t\t\t\t\t\tNo\t\t\tNom del bean de Spring per a PICA. " + NL + "#\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tPer defecte: picaService" + NL + "# " + NL + "# " + NL + "###########################################################" + NL + "#*.dni.picaServiceBeanName=picaService" + NL + "*.dni.finalitat=PROVES" + NL + "*.dni.urlPica=http://service-host.example/pica_cataleg/AppJava/services/" + NL + "*.dni.nifEmisor=NIF_EMISOR" + NL + "*.dni.nomEmisor=NOM_EMISOR";
  protected final String TEXT_2 = NL;

  /**
   * Ignores its arguments, so every call returns identical text.
   */
  public String generate(Object ... arg)
  {
    
    StringBuffer stringBuffer = new StringBuffer();
     
    
    stringBuffer.append(TEXT_1);
    // Adds the single trailing separator after the last value line.
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
