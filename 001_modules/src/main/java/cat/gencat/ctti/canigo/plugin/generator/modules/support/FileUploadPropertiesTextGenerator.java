/*
 * Builds the fixed File upload properties text: a commented table describing two keys, then their
 * assignments with a size limit and a placeholder folder. generate returns that text plus one
 * final separator, ignoring its arguments.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.support;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

/**
 * Generates the File upload module properties: size limit and temporary folder. The arguments are
 * ignored.
 */
public class FileUploadPropertiesTextGenerator implements GeneratorInterface
{

  protected static String nl;
  public static synchronized FileUploadPropertiesTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    FileUploadPropertiesTextGenerator result = new FileUploadPropertiesTextGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * 1048576 bytes is 1024 × 1024, one mebibyte, and matches the default the table states; the
   * temporary folder is a placeholder marked required, so each header row and its assignment
   * should change together.
   */
  protected final String TEXT_1 = "###########################################################" + NL
    + "#" + NL
    + "# Arxiu de configuraci\u00f3 del m\u00f2dul de File upload" + NL
    + "# ---------------------------------------" + NL
    + "#" + NL
    + "#\tPropietat\t\t\t\t\tRequerit\t\tDescripci\u00f3" + NL
    + "#\t--------------------------------------------------------------" + NL
    + "#\tfileUpload.maxSize\t\t\tNo\t\t\tMida m\u00e0xima d'un fitxer pujat en bytes. Valor per defecte: 1048576" + NL
    + "#\tfileUpload.tempDir\t\t\tSi\t\t\tDirectori on es desen els fitxers pujats" + NL
    + "#" + NL
    + "###########################################################" + NL
    + "*.fileUpload.maxSize=1048576" + NL
    + "*.fileUpload.tempDir=DIRECTORI_TEMPORAL";
  /**
   * Appended after TEXT_1 so the last assignment also ends with a line break.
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
