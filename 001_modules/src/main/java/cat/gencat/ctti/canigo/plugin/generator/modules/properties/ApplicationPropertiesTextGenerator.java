/*
 * Builds an application properties file. The file has a commented header that describes the id,
 * version and default language properties, then the three "*.application" assignments, filled from
 * the arguments in that order. create fixes the line separator for each instance through the
 * shared static nl.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.properties;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class ApplicationPropertiesTextGenerator implements GeneratorInterface {
  protected static String nl;
  /**
   * Clears nl after construction, under the class lock, so each call's separator reaches only its
   * own instance and later direct constructions use the system default.
   */
  public static synchronized ApplicationPropertiesTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    ApplicationPropertiesTextGenerator result = new ApplicationPropertiesTextGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "###########################################################" + NL + "#" + NL + "# Arxiu de configuració de l'aplicació" + NL + "# ------------------------------------" + NL + "#" + NL + "#\tPropietat\t\t\t\t\t\tRequerit\tDescripció" + NL + "#\t--------------------------------------------------------------" + NL + "#\tapplication.Id\t \t\t\t\tSi\t \t\tIdentificador d'aplicació" + NL + "#\tapplication.version\t\t\t\tSi\t\t\tVersió de l'aplicació" + NL + "#\tapplication.defaultLanguage\t \tSi\t \t\tIdioma per defecte de l'aplicació" + NL + "#" + NL + "###########################################################" + NL + "*.application.Id = ";
  protected final String TEXT_2 = NL + "*.application.version = ";
  protected final String TEXT_3 = NL + "*.application.defaultLanguage = ";

  /**
   * Arguments are appended as Objects with no cast, so any type is written in its string form and
   * a null becomes "null". Fewer than three arguments throws ArrayIndexOutOfBoundsException. No
   * trailing separator is appended, so with "ca" as the third argument the output ends exactly
   * with "*.application.defaultLanguage = ca".
   */
  public String generate(Object... args)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
    stringBuffer.append(TEXT_1);
    stringBuffer.append( args[0] );
    stringBuffer.append(TEXT_2);
    stringBuffer.append( args[1] );
    stringBuffer.append(TEXT_3);
    stringBuffer.append( args[2] );
    return stringBuffer.toString();
  }
}
