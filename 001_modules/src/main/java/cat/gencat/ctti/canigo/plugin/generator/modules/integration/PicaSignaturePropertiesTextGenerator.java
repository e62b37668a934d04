/*
 * Builds a fixed properties text that configures Apache WSS4J's Merlin crypto provider: the
 * keystore file, type, password, provider and alias. Unlike the other generated files, its keys
 * carry no environment prefix and there is no header. create passes a line separator through the
 * static nl into the instance field NL, and generate appends a single trailing NL.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.integration;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class PicaSignaturePropertiesTextGenerator implements GeneratorInterface
{

  protected static String nl;
  /**
   * Synchronized because the static nl is shared; it is cleared afterwards so a direct new falls
   * back to the system separator.
   */
  public static synchronized PicaSignaturePropertiesTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    PicaSignaturePropertiesTextGenerator result = new PicaSignaturePropertiesTextGenerator();
    nl = null;
    return result;
  }

  /**
   * Must precede TEXT_1 so that TEXT_1's initializer reads a set separator.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "org.apache.ws.security.crypto.provider=org.apache.ws.security.components.crypto.Merlin" + NL + "org.apache.ws.security.crypto.merlin.file=config/certs/certificats.jks" + NL + "org.apache.ws.security.crypto.merlin.keystore.type=JKS" + NL + "org.apache.ws.security.crypto.merlin.keystore.password=CANIGO" + NL + "org.apache.ws.security.crypto.merlin.keystore.provider=SUN" + NL + "org.apache.ws.security.crypto.merlin.keystore.alias=CANIGO" + NL + "org.apache.ws.security.crypto.merlin.alias.password=CANIGO";
  protected final String TEXT_2 = NL;

  public String generate(Object ... arg)
  {
    
    StringBuffer stringBuffer = new StringBuffer();
     
    
    stringBuffer.append(TEXT_1);
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
