/*
 * Produces a Facelets taglib XML document that registers the Shale commons validator tag and the
 * validator script component under the Shale validator namespace. create temporarily puts the
 * requested separator in the static nl so the NL field initialiser can read it, then clears it.
 * TEXT_1 is built from NL during construction, so generate just returns that text.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.support;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

/**
 * Generates the Shale validator facelet taglib XML for the Canigo project.
 */
public class ShaleValidatorTaglibXmlTextGenerator implements GeneratorInterface {

  protected static String nl;
  public static synchronized ShaleValidatorTaglibXmlTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    ShaleValidatorTaglibXmlTextGenerator result = new ShaleValidatorTaglibXmlTextGenerator();
    nl = null;
    return result;
  }

  /**
   * Falls back to the JVM line.separator when the object is built with new directly; must precede
   * TEXT_1 so the concatenation sees a non-null value.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) :  nl;
  /**
   * Every line join uses NL, including the blank line after the DOCTYPE, so the whole document
   * follows the chosen separator; no separator is appended after the closing tag.
   */
  protected final String TEXT_1 = "<?xml version=\"1.0\"?>"
    + NL + "<!DOCTYPE facelet-taglib PUBLIC"
    + NL + "        \"-//Sun Microsystems, Inc.//DTD Facelet Taglib 1.0//EN\""
    + NL + "        \"http://java.sun.com/dtd/facelet-taglib_1_0.dtd\">"
    + NL + ""
    + NL + "<facelet-taglib>"
    + NL + "    <namespace>http://shale.apache.org/validator</namespace>"
    + NL + "    <tag>"
    + NL + "        <tag-name>commonsValidator</tag-name>"
    + NL + "        <validator>"
    + NL + "            <validator-id>org.apache.shale.CommonsValidator</validator-id>"
    + NL + "        </validator>"
    + NL + "    </tag>"
    + NL + "    <tag>"
    + NL + "       <tag-name>validatorScript</tag-name>"
    + NL + "       <component>"
    + NL + "           <component-type>org.apache.shale.ValidatorScript</component-type>"
    + NL + "       </component>"
    + NL + "   \t</tag>"
    + NL + "</facelet-taglib>";

    /**
     * The varargs are not read; each call returns the same text for a given instance.
     */
    public String generate(Object ... args)
    { final StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append( TEXT_1 );
        return stringBuffer.toString();
    } /* generate */

} /* ShaleValidatorTaglibXmlTextGenerator */
