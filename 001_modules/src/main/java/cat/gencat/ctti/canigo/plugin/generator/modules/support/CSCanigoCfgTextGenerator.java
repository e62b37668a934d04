package cat.gencat.ctti.canigo.plugin.generator.modules.support;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

/**
 * Generates the SFTP client configuration file that lies beside the SFTP properties, in OpenSSH
 * client format: the server, its port, the user, the private key and the host key checks named by
 * the sftp.* keys. The arguments are ignored.
 */
public class CSCanigoCfgTextGenerator implements GeneratorInterface
{

  protected static String nl;
  /**
   * Synchronized since nl is static and is read by the constructor of the instance being made.
   */
  public static synchronized CSCanigoCfgTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    CSCanigoCfgTextGenerator result = new CSCanigoCfgTextGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Port 22 is the standard SSH port. The indented options apply only when the client connects to
   * the alias sftp.
   */
  protected final String TEXT_1 = "# Configuraci\u00f3 del client SFTP (format OpenSSH)" + NL
    + "Host sftp" + NL
    + "\tHostName URL_DEL_SERVIDOR_FTP" + NL
    + "\tPort 22" + NL
    + "\tUser USUARI_FTP" + NL
    + "\tIdentityFile PATH_DEL_FITXER_DE_CLAUS" + NL
    + "\tStrictHostKeyChecking no" + NL
    + "\tUserKnownHostsFile PATH_DEL_FITXER_KNOWN_HOSTS";
  protected final String TEXT_2 = NL;

  public String generate(Object ... arg)
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
