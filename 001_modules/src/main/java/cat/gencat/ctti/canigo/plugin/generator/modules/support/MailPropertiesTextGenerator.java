/*
 * Builds the fixed Mail properties text: a commented table of four keys, then their assignments,
 * with placeholders for host, user and password and port 25. generate ignores its arguments and
 * returns that text followed by one separator from NL.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.support;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

/**
 * Generates the Mail module properties: the SMTP server and its account. The arguments are ignored.
 */
public class MailPropertiesTextGenerator implements GeneratorInterface
{

  protected static String nl;
  public static synchronized MailPropertiesTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    MailPropertiesTextGenerator result = new MailPropertiesTextGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Only mail.host is marked required; the assigned port 25 matches the default the header states,
   * and the user and password lines carry placeholders to replace, so each header row and its
   * assignment must be kept in step.
   */
  protected final String TEXT_1 = "###########################################################" + NL
    + "#" + NL
    + "# Arxiu de configuraci\u00f3 del m\u00f2dul de Mail" + NL
    + "# ---------------------------------------" + NL
    + "#" + NL
    + "#\tPropietat\t\t\t\t\tRequerit\t\tDescripci\u00f3" + NL
    + "#\t--------------------------------------------------------------" + NL
    + "#\tmail.host\t\t\t\t\tSi\t\t\tHost del servidor SMTP" + NL
    + "#\tmail.port\t\t\t\t\tNo\t\t\tPort del servidor SMTP. Valor per defecte: 25" + NL
    + "#\tmail.username\t\t\t\tNo\t\t\tUsuari del compte de correu" + NL
    + "#\tmail.password\t\t\t\tNo\t\t\tPassword del compte de correu" + NL
    + "#" + NL
    + "###########################################################" + NL
    + "*.mail.host=HOST_DEL_SERVIDOR_SMTP" + NL
    + "*.mail.port=25" + NL
    + "*.mail.username=USUARI_AQUI" + NL
    + "*.mail.password=PASSWORD_AQUI";
  /**
   * Gives the last assignment its line break.
   */
  protected final String TEXT_2 = NL;

  public String generate(Object ... arg)
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
