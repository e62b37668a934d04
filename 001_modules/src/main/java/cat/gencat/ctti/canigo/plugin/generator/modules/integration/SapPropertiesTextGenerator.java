/*
 * Produces the fixed text of a SAP module properties file. The text is a Catalan comment header
 * with a table of keys, whether each is required and its default, followed by wildcard-environment
 * entries. The six required keys get placeholder values, while the four optional ones are written
 * commented out so their listed defaults apply. create passes the line separator through the
 * static nl field, and generate ignores its arguments.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.integration;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class SapPropertiesTextGenerator implements GeneratorInterface {

  protected static String nl;
  /**
   * Synchronized so that no other create call can overwrite nl between the assignment and the
   * constructor reading it. Resetting nl to null afterwards keeps a plain new from inheriting this
   * separator.
   */
  public static synchronized SapPropertiesTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    SapPropertiesTextGenerator result = new SapPropertiesTextGenerator();
    nl = null;
    return result;
  }

  /**
   * Must precede TEXT_1, because field initializers run in textual order and TEXT_1 is assembled
   * from this value. A null nl falls back to the system line.separator.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Unlike the PSIS and S@RCAT templates, this text does not end with NL; its last line is the
   * commented-out maxNumConnections entry.
   */
  protected final String TEXT_1= "###########################################################" + NL + "#" + NL + "# Arxiu de configuració del mòdul de SAP" + NL + "# ---------------------------------------" + NL + "#" + NL + "#\tPropietats de mòdul multientorn:" + NL + "#\t\t" + NL + "#\t\tFormat de la propietat:  ENTORN.MÒDUL.PROPIETAT" + NL + "#\t\t\tEl concepte ENTORN és el valor de la propietat d'arranc de la màquina virtual Java informada al " + NL + "#\t\t\tservidor d'aplicacions." + NL + "#" + NL + "#\t\t" + NL + "#\t\tExemples de configuració:" + NL + "#" + NL + "#\t\t\t*.sap.client\t\t->  Propietat vàlida per a tots els entorns, sempre que no s'informi una propietat més especifica" + NL + "#\t\t\t\t\t\t\t    \t\t\t\t\tper al entorn en el qual s'executa l'aplicació." + NL + "#\t\t\tdev.sap.client \t->  Propietat vàlida només a desenvolupament" + NL + "#\t\t\ttest.sap.client \t->  Propietat vàlida només a test" + NL + "#\t\t\t" + NL + "#\t\t\t" + NL + "#" + NL + "#\t" + NL + "#" + NL + "#\tPropietat\t\t\t\t\tRequerit\t\tDescripció" + NL + "#\t--------------------------------------------------------------" + NL + "#\tsap.client\t \t\t\t\t\tSi\t \t\tClient" + NL + "#\tsap.username\t \t\t\t\tSi\t \t\tUsuari de connexió" + NL + "#\tsap.password\t \t\t\t\tSi\t \t\tPassword de connexió" + NL + "#\tsap.language\t\t\t\t\tSi\t\t\tIdioma" + NL + "#   sap.hostname\t\t\t\t\tSi\t\t\tNom del servidor" + NL + "#   sap.systemNumber   \t\t\t\tSi\t\t\tSAP system number" + NL + "#   sap.connectionPool   \t\t\tNo\t\t\tConnexió amb pool. Per defecte: true" + NL + "#   sap.connectionPoolName   \t\tNo\t\t\tNom del pool. Per defecte: poolCanigoSAP" + NL + "#\tsap.maxNumConnections\t\t\tNo\t\t\tNúmero de connexions màximes. Per defecte: 5" + NL + "#\tsap.repositoryName\t\t\t\tNo\t\t\tNom del repository. Per defecte: ARAsoft" + NL + "#" + NL + "###########################################################" + NL + "" + NL + "*.sap.client=CLIENT" + NL + "*.sap.username=USUARI_CONNEXIO" + NL + "*.sap.password=PASSWORD_CONEXIO" + NL + "*.sap.language=ES" + NL + "*.sap.hostname=HOST_NAME" + NL + "*.sap.systemNumber=SAP_SYSTEM_NUMBER" + NL + "#*.sap.repositoryName=ARAsoft" + NL + "#*.sap.connectionPool=true" + NL + "#*.sap.connectionPoolName=poolCanigoSAP" + NL + "#*.sap.maxNumConnections=5";
  /**
   * Supplies the final line break that TEXT_1 lacks, so the file ends with exactly one newline.
   */
  protected final String TEXT_2 = NL;

  /**
   * Arguments are ignored; each call rebuilds the same string from the two fields.
   */
  public String generate(Object... arg)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
