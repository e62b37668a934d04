/*
 * Builds the fixed properties text for the PICA module. A Catalan header explains the
 * ENTORN.MÒDUL.PROPIETAT key format and tabulates the pica.* keys with whether each is required.
 * Default values follow under the "*." prefix, which the header documents as applying to every
 * environment unless a more specific prefix overrides it. create passes a chosen line separator
 * through the shared static nl into the instance field NL, which every line break in TEXT_1 and
 * the trailing TEXT_2 uses. generate returns TEXT_1 followed by one separator.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.integration;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class PicaPropertiesTextGenerator implements GeneratorInterface
{

  protected static String nl;
  /**
   * Synchronized because nl is one static shared across threads. Between setting it and clearing
   * it, the constructor's field initializers copy the value into NL, and clearing it makes a later
   * plain new use the system separator.
   */
  public static synchronized PicaPropertiesTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    PicaPropertiesTextGenerator result = new PicaPropertiesTextGenerator();
    nl = null;
    return result;
  }

  /**
   * Computed once per instance. It must be declared before TEXT_1 and TEXT_2, since initializers
   * run in textual order and both read it. Example: create("\n") gives every line of the output a
   * "\n" break.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Value lines follow the header in the order passwordType, signatureFile, petitionerId,
   * transmitionId, petitionerName, password, user, then the axis and trustStore locations. The
   * trustStore type value JKS matches the .jks file named by trustStore.location.
   */
  protected final String TEXT_1 = "################################################################" + NL + "#" + NL + "# Arxiu de configuraci\u00f3 del m\u00f2dul de PICA" + NL + "# --------------------------------------------------------------" + NL + "#" + NL + "#\tPropietats de m\u00f2dul multientorn:" + NL + "#\t\t" + NL + "#\t\tFormat de la propietat:  ENTORN.M\u00d2DUL.PROPIETAT" + NL + "#\t\t\tEl concepte ENTORN \u00e9s el valor de la propietat d'arranc de la m\u00e0quina virtual Java informada al " + NL + "#\t\t\tservidor d'aplicacions." + NL + "#" + NL + "#\t\t" + NL + "#\t\tExemples de configuraci\u00f3:" + NL + "#" + NL + "#\t\t\t*.notificacions.electroniques.urlPica\t->  Propietat v\u00e0lida per a tots els entorns, sempre que no s'informi una propietat m\u00e9s especifica" + NL + "#\t\t\t\t\t\t\t    \t\t\t\t\t\tper al entorn en el qual s'executa l'aplicaci\u00f3." + NL + "#\t\t\tdev.notificacions.electroniques.urlPica ->  Propietat v\u00e0lida nom\u00e9s a desenvolupament" + NL + "#\t\t\ttest.notificacions.electroniques.urlPica -> Propietat v\u00e0lida nom\u00e9s a test" + NL + "#\t\t\t" + NL + "#\t\t\t" + NL + "#" + NL + "#\t" + NL + "#" + NL + "#\tPropietat\t\t\t\t\t\t\t \tRequerit\t\tDescripci\u00f3" + NL + "#\t------------------------------------------------------------------------------------------" + NL + "#\tpica.modes.passwordType\t\t\t\t\tNo\t \t\tURL del servei de la PICA. Per defecte: PasswordText" + NL + "#\tpica.requirer.signatureFile \t\t\tSi\t\t\tArxiu de configuraci\u00f3 de la seguretat\t\t\t" + NL + "#\tpica.requirer.petitionerId\t\t\t\tSi\t\t\tIdentificador del solicitant" + NL + "# \tpica.requirer.transmitionId\t\t\t\tSi\t\t\tIdentificador de la transmissi\u00f3" + NL + "#   pica.requirer.petitionerName\t\t\tSi\t\t\tNom del peticionari" + NL + "#\tpica.requirer.user\t\t\t\t\t\tSi\t\t\tUsuari que vol consumir un producte/modalitat de la PICA" + NL + "#\tpica.requirer.password\t\t\t\t\tSi\t\t\tPassword de l'usuari que vol consumir un producte/modalitat de la PICA" + NL + "#\tpica.axisdefinition.location\t\t\tSi\t\t\tLocalitzaci\u00f3 de l'arxiu d'axisdefinition" + NL + "#\tpica.trustStore.location\t\t\t\tNo\t\t\tLocalitzaci\u00f3 de l'arxiu de certificats per a la configuraci\u00f3 SSL" + NL + "#\tpica.trustStore.type\t\t\t\t\tNo\t\t\tTipus de keystore" + NL + "#\tpica.trustStore.password\t\t\t\tNo\t\t\tPassword de la keystore" + NL + "#" + NL + "###################################################################################################################################" + NL + "*.pica.modes.passwordType=PasswordText" + NL + "*.pica.requirer.signatureFile=classpath:config/cert/pica.signature.properties" + NL + "*.pica.requirer.petitionerId=EXEMPLE_ID_PETICIONARI" + NL + "*.pica.requirer.transmitionId=123456" + NL + "*.pica.requirer.petitionerName=NOM_PETICIONARI" + NL + "*.pica.requirer.password=PASSWORD_AQUI" + NL + "*.pica.requirer.user=USUARI_ACCESS" + NL + "*.pica.axisdefinition.location=classpath:axis2client/" + NL + "*.pica.trustStore.location=classpath:config/cert/certificats.jks" + NL + "*.pica.trustStore.type=JKS" + NL + "*.pica.trustStore.password=PASSWORD_DE_LA_TRUSTSTORE";
  protected final String TEXT_2 = NL;

  /**
   * Ignores its arguments; the output depends only on NL.
   */
  public String generate(Object ... arg)
  {
    
    StringBuffer stringBuffer = new StringBuffer();
     
    
    stringBuffer.append(TEXT_1);
    // Terminates the final trustStore.password line with one separator.
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
