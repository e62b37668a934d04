/*
 * Builds the fixed properties text for the S@ARCAT tributs module. A Catalan header explains the
 * environment-prefixed key format and lists the tributs.pica.* keys, followed by "*." default
 * values. create passes a line separator through the shared static nl into the instance field NL,
 * which joins every line. Because TEXT_1 already ends with NL and generate then appends TEXT_2,
 * the output ends with two separators.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.integration;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class PicaTributsPropertiesTextGenerator implements GeneratorInterface
{

  protected static String nl;
  /**
   * Synchronized because nl is static state that the constructor reads. Resetting it to null keeps
   * a later plain new on the system separator.
   */
  public static synchronized PicaTributsPropertiesTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    PicaTributsPropertiesTextGenerator result = new PicaTributsPropertiesTextGenerator();
    nl = null;
    return result;
  }

  /**
   * Declared above TEXT_1 and TEXT_2 because Java runs field initializers in textual order and
   * both depend on it.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * The final "+ NL" terminates the url line inside TEXT_1 itself.
   */
  protected final String TEXT_1 = "###########################################################" + NL + "#" + NL + "# Arxiu de configuraci? del m?dul de S@ARCAT" + NL + "# ---------------------------------------" + NL + "#" + NL + "#\tPropietats de m?dul multientorn:" + NL + "#\t\t" + NL + "#\t\tFormat de la propietat:  ENTORN.M?DUL.PROPIETAT" + NL + "#\t\t\tEl concepte ENTORN ?s el valor de la propietat d'arranc de la m?quina virtual Java informada al " + NL + "#\t\t\tservidor d'aplicacions." + NL + "#" + NL + "#\t\tExemples de configuraci?:" + NL + "#" + NL + "#\t\t\t*.tributs.pica.xxx\t\t->  \tPropietat v?lida per a tots els entorns, sempre que no s'informi una propietat m?s especifica" + NL + "#\t\t\t\t\t\t\t    \t\t\tper al entorn en el qual s'executa l'aplicaci?." + NL + "#\t\t\tdev.tributs.pica.xxx \t->  \tPropietat v?lida nom?s a desenvolupament" + NL + "#\t\t\ttest.tributs.pica.xxx \t->  \tPropietat v?lida nom?s a test" + NL + "#" + NL + "#" + NL + "#\tPropietat\t\t\t\t\t\t\t \t\t\t\tRequerit\t\tDescripci?" + NL + "#\t------------------------------------------------------------------------------------------" + NL + "#\ttributs.pica.nifEmisor\t\t\t\t\t\t\t\tSi\t \t\t\tNIF de l'emissor\t" + NL + "#\ttributs.pica.nomEmisor \t\t\t\t\t\t\t\tSi\t\t\t\tNom de l'emissor" + NL + "#\ttributs.pica.nomEmisorCAT365\t\t\t\t\t\tSi\t\t\t\tNom de l'emissor pel servei CAT365" + NL + "#   tributs.pica.finalitat\t\t\t\t\t\t\t\tSi\t\t\t\tFinalitat del Servei" + NL + "#   tributs.pica.url\t\t\t\t\t\t\t\t\tSi\t\t\t\tURL del servei de la PICA" + NL + "#" + NL + "################################################################################################################" + NL + "*.tributs.pica.nifEmisor=[Consultar amb la PICA]" + NL + "*.tributs.pica.nomEmisor=CONSORCI AOC" + NL + "*.tributs.pica.nomEmisorCAT365=CONSORCI AOC" + NL + "*.tributs.pica.finalitat=PROVES" + NL + "*.tributs.pica.url=http://service-host.example/pica_cataleg/AppJava/services/" + NL;
  protected final String TEXT_2 = NL;

  /**
   * Ignores its arguments. Example with create("\n"): the result ends "...AppJava/services/\n\n",
   * an empty last line.
   */
  public String generate(Object ... arg)
  {
    
    StringBuffer stringBuffer = new StringBuffer();
     
    
    stringBuffer.append(TEXT_1);
    // Adds the second separator, after the one that TEXT_1 already ends with.
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
