/*
 * Builds the fixed properties text for the ICC module. A Catalan header describes the
 * environment-prefixed key format and tabulates the keys with whether each is required. Example
 * values follow under the "*." prefix. create passes a line separator through the static nl into
 * the instance field NL, which joins every line. generate returns TEXT_1 alone, so the output has
 * no trailing separator.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.integration;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class ICCPropertiesTextGenerator implements GeneratorInterface
{

  protected static String nl;
  /**
   * Synchronized because nl is static state read by the constructor. Resetting it to null keeps a
   * later direct new on the system line separator.
   */
  public static synchronized ICCPropertiesTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    ICCPropertiesTextGenerator result = new ICCPropertiesTextGenerator();
    nl = null;
    return result;
  }

  /**
   * Must stay above TEXT_1: field initializers run top to bottom, and TEXT_1 reads NL.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * The source "http\\:" emits "http\:", which Java Properties parsing reads as "http:". The two
   * proxy lines start with "#", so they load only once that mark is removed.
   */
  protected final String TEXT_1 = "##########################################################################################################################" + NL + "#" + NL + "# Arxiu de configuraci? del m?dul d'ICC" + NL + "# ---------------------------------------" + NL + "#" + NL + "#\tPropietats de m?dul multientorn:" + NL + "#\t\t" + NL + "#\t\tFormat de la propietat:  ENTORN.M?DUL.PROPIETAT" + NL + "#\t\t\tEl concepte ENTORN ?s el valor de la propietat d'arranc de la m?quina virtual Java informada al " + NL + "#\t\t\tservidor d'aplicacions." + NL + "#" + NL + "#\t\t" + NL + "#\t\tExemples de configuraci?:" + NL + "#" + NL + "#\t\t\t*.iccService.webServiceServer\t\t->  Propietat v?lida per a tots els entorns, sempre que no s'informi una propietat m?s especifica" + NL + "#\t\t\t\t\t\t\t    \t\t\t\t\tper al entorn en el qual s'executa l'aplicaci?." + NL + "#\t\t\tdev.iccService.webServiceServer \t->  Propietat v?lida nom?s a desenvolupament" + NL + "#\t\t\ttest.iccService.webServiceServer \t->  Propietat v?lida nom?s a test" + NL + "#\t\t\t" + NL + "#\t\t\t" + NL + "#" + NL + "#\t" + NL + "#" + NL + "#\tPropietats\t\t\t\t\t\t\t\tRequerit\t\tDescripci?" + NL + "#\t-----------------------------------------------------------------------" + NL + "#\ticcService.webServiceServer \t \t\t\tSi\t \t\tURL del servei de l'Institut Cartogr?fic de Catalunya (ICC)" + NL + "#\ticcService.usuari\t\t\t \t \t\t\tSi\t \t\tusuari servei ICC" + NL + "#\ticcService.contrasenya\t\t \t \t\t\tSi\t \t\tcontrasenya servei ICC" + NL + "#\ticcService.proxyHost\t\t \t \t\t\tNo\t \t\thost del proxy de sortida a internet" + NL + "#\ticcService.proxyPort\t\t \t \t\t\tNo\t \t\tport del proxy amb sortida a internet" + NL + "#" + NL + "###########################################################################################################################" + NL + "*.iccService.webServiceServer=http\\://www.icc.cat/geocodificador/ws/wss_1.0" + NL + "*.iccService.usuari=usuari" + NL + "*.iccService.contrasenya=contrasenya" + NL + "#*.iccService.proxyHost=192.168.47.162" + NL + "#*.iccService.proxyPort=8080";

  /**
   * Arguments are ignored; every call yields the same string.
   */
  public String generate(Object ... arg)
  {
    
    StringBuffer stringBuffer = new StringBuffer();
     
    
    stringBuffer.append(TEXT_1);
    return stringBuffer.toString();
  }
}
