/*
 * Produces the fixed text of a S@RCAT module properties file. The text is a Catalan comment header
 * explaining the ENVIRONMENT.MODULE.PROPERTY key format and listing four required keys. It is
 * followed by wildcard-environment entries for those keys, with placeholder user and password
 * values. create passes the line separator through the static nl field, and generate ignores its
 * arguments.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.integration;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class SarcatPropertiesTextGenerator implements GeneratorInterface {

  protected static String nl;
  /**
   * The set, construct, reset sequence runs under the class lock, because nl is static and read by
   * the instance initializer of NL. Leaving nl set would leak this separator into later plain
   * constructions.
   */
  public static synchronized SarcatPropertiesTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    SarcatPropertiesTextGenerator result = new SarcatPropertiesTextGenerator();
    nl = null;
    return result;
  }

  /**
   * Declared before TEXT_1 so it is already assigned when TEXT_1 is concatenated. It falls back to
   * the system line.separator when nl is null.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1= "###########################################################" + NL + "#" + NL + "# Arxiu de configuració del mòdul de S@RCAT" + NL + "# ---------------------------------------" + NL + "#" + NL + "#\tPropietats de mòdul multientorn:" + NL + "#\t\t" + NL + "#\t\tFormat de la propietat:  ENTORN.MÒDUL.PROPIETAT" + NL + "#\t\t\tEl concepte ENTORN és el valor de la propietat d'arranc de la màquina virtual Java informada al " + NL + "#\t\t\tservidor d'aplicacions." + NL + "#" + NL + "#\t\t" + NL + "#\t\tExemples de configuració:" + NL + "#" + NL + "#\t\t\t*.sarcat.url\t\t->  Propietat vàlida per a tots els entorns, sempre que no s'informi una propietat més especifica" + NL + "#\t\t\t\t\t\t\t    \t\t\t\t\tper al entorn en el qual s'executa l'aplicació." + NL + "#\t\t\tdev.sarcat.url \t\t->  Propietat vàlida només a desenvolupament" + NL + "#\t\t\ttest.sarcat.url \t->  Propietat vàlida només a test" + NL + "#\t\t\t" + NL + "#\t\t\t" + NL + "#" + NL + "#\t" + NL + "#" + NL + "#\tPropietat\t\t\t\t\tRequerit\t\tDescripció" + NL + "#\t--------------------------------------------------------------" + NL + "#\tsarcat.urlPica\t \t\t\t\tSi\t \t\t\tURL de la pica" + NL + "#\tsarcat.finalitat \t\t\t\tSi\t \t\t\tFinalitat de les peticions" + NL + "#\tsarcat.usuari\t \t\t\t\tSi\t \t\t\tUsuari de S@rcat" + NL + "#\tsarcat.password\t \t\t\t\tSi\t \t\t\tPassword de S@rcat" + NL + "#" + NL + "###########################################################" + NL + "*.sarcat.finalitat=TEST" + NL + "*.sarcat.urlPica=http://preproduction.catalog.example/catalog/AppJava/services/" + NL + "*.sarcat.usuari=USUARI_SARCAT" + NL + "*.sarcat.password=PASSWORD_SARCAT" + NL;
  /**
   * TEXT_1 already ends with NL, so the output ends with an empty last line.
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
