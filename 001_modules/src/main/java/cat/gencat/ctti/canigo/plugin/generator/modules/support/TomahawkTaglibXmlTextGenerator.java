/*
 * Produces a Facelets taglib XML document that maps the Tomahawk inputFileUpload tag to its
 * MyFaces component and renderer types. The line separator is fixed per instance: create passes it
 * through the static nl during construction and then clears it. TEXT_1 is concatenated from NL at
 * that time, so generate only returns prebuilt text.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.support;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

/**
 * Generates the Tomahawk facelet taglib XML file for the Canigo project.
 */
public class TomahawkTaglibXmlTextGenerator implements GeneratorInterface {

  protected static String nl;
  public static synchronized TomahawkTaglibXmlTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    TomahawkTaglibXmlTextGenerator result = new TomahawkTaglibXmlTextGenerator();
    // Cleared after construction so a later plain new call falls back to the system separator
    // instead of reusing this one.
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) :  nl;
  /**
   * Includes a line holding only four spaces before the closing tag; each line join uses NL, and
   * the text ends without a final separator.
   */
  protected final String TEXT_1 = "<?xml version=\"1.0\"?>"
    + NL + "<!DOCTYPE facelet-taglib PUBLIC"
    + NL + "  \"-//Sun Microsystems, Inc.//DTD Facelet Taglib 1.0//EN\""
    + NL + "  \"http://java.sun.com/dtd/facelet-taglib_1_0.dtd\">"
    + NL + ""
    + NL + "<facelet-taglib>"
    + NL + "    <namespace>http://myfaces.apache.org/tomahawk</namespace>"
    + NL + ""
    + NL + "    <tag>"
    + NL + "        <tag-name>inputFileUpload</tag-name>"
    + NL + "        <component>"
    + NL + "            <component-type>org.apache.myfaces.HtmlInputFileUpload</component-type>"
    + NL + "            <renderer-type>org.apache.myfaces.FileUpload</renderer-type>"
    + NL + "        </component>"
    + NL + "    </tag>"
    + NL + "    "
    + NL + "</facelet-taglib>";

    /**
     * args is unused; the output is fixed for each instance by its NL.
     */
    public String generate(Object ... args)
    { final StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append( TEXT_1 );
        return stringBuffer.toString();
    } /* generate */

} /* TomahawkTaglibXmlTextGenerator */
