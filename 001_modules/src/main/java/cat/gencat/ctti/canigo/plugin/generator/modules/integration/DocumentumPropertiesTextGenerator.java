/*
 * Builds the fixed properties text for the Documentum module: one comment line, then example
 * values under the "*." key prefix. create routes a line separator through the static nl into the
 * instance field NL, which joins the lines. generate appends TEXT_1 and a final NL.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.integration;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class DocumentumPropertiesTextGenerator implements GeneratorInterface
{

  protected static String nl;
  /**
   * Synchronized since nl is shared static state. Clearing it after construction makes a direct
   * new use the system separator instead.
   */
  public static synchronized DocumentumPropertiesTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    DocumentumPropertiesTextGenerator result = new DocumentumPropertiesTextGenerator();
    nl = null;
    return result;
  }

  /**
   * Must precede TEXT_1 so that TEXT_1's initializer reads an already-set separator.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Each "\\\\" in the source becomes two backslashes in the output, which Java Properties parsing
   * reads back as one; so pathDirectori loads as c:\. Keys with nothing after "=" load as empty
   * strings.
   */
  protected final String TEXT_1= "# Documentum module" + NL + "*.documentum.pathDirectori=c:\\\\" + NL + "*.documentum.pathFitxer=c:\\\\fitxer_proves.txt" + NL + "*.documentum.nomFitxer=fitxer_proves" + NL + "*.documentum.extFitxer=.txt" + NL + "*.documentum.pathFitxer2=c:\\\\fitxer_proves2.txt" + NL + "*.documentum.nomFitxer2=fitxer_proves2" + NL + "*.documentum.extFitxer2=.txt" + NL + "*.documentum.pathFitxerOut=c:\\\\temp\\\\" + NL + "*.documentum.dir3=" + NL + "*.documentum.dir=" + NL + "*.documentum.prop1=" + NL + "*.documentum.prop2=" + NL + "*.documentum.user=USUARI_AQUI" + NL + "*.documentum.password=PASSWORD_AQUI" + NL + "*.documentum.user2=USUARI_AQUI" + NL + "*.documentum.password2=PASSWORD_AQUI" + NL + "*.documentum.docBase=BPMdev" + NL + "*.documentum.ACL=WebPublishingAcl" + NL + "*.documentum.ACLDomain=bpmdevdba" + NL + "*.documentum.cicleVida=cicleVida_Test_Connector" + NL + "*.documentum.estat=Estat2" + NL + "*.documentum.grup=grup_test_connector";
  protected final String TEXT_2 = NL;

  public String generate(Object ... arg)
  {
    
    StringBuffer stringBuffer = new StringBuffer();
     
    
    stringBuffer.append(TEXT_1);
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
