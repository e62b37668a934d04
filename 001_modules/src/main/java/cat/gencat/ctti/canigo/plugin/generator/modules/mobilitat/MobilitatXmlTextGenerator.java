/*
 * Emits a fixed Facelets tag library descriptor, version 2.0, that declares one namespace with a
 * single tag, maps, backed by the component type canigo3. The tag lists eighteen attributes, and
 * only type carries required true. create passes the line separator through the static nl field,
 * and generate ignores its arguments.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.mobilitat;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class MobilitatXmlTextGenerator implements GeneratorInterface {

  protected static String nl;
  /**
   * Runs under the class lock so the separator written to the static nl is the one the new
   * instance's NL initializer reads. It is cleared before returning so later instances do not pick
   * it up.
   */
  public static synchronized MobilitatXmlTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    MobilitatXmlTextGenerator result = new MobilitatXmlTextGenerator();
    nl = null;
    return result;
  }

  /**
   * Must come before TEXT_1 in the class body, because instance initializers run top to bottom and
   * TEXT_1 embeds this value. A null nl means the system line.separator.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * The schemaLocation pairs the Java EE namespace with the 2.0 facelet taglibrary schema,
   * matching the version attribute. The attributes other than type have no required element.
   */
  protected final String TEXT_1= "<facelet-taglib xmlns=\"http://java.sun.com/xml/ns/javaee\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" + NL + "xsi:schemaLocation=\"http://java.sun.com/xml/ns/javaee http://java.sun.com/xml/ns/javaee/web-facelettaglibrary_2_0.xsd\"" + NL + "version=\"2.0\">" + NL + "\t\t<namespace>http://canigo.support.maps</namespace>" + NL + "\t\t<tag>" + NL + "\t\t<tag-name>maps</tag-name>" + NL + "\t\t<component>" + NL + "   \t\t\t<component-type>canigo3</component-type>" + NL + "  \t\t</component>" + NL + "  \t\t\t<attribute>" + NL + "\t\t   <name>type</name>" + NL + "\t\t   <required>true</required>" + NL + "\t\t  </attribute>" + NL + "\t\t  <attribute>" + NL + "\t\t   <name>mapType</name>" + NL + "\t\t  </attribute>" + NL + "\t\t  <attribute>" + NL + "\t\t   <name>mapSize</name>" + NL + "\t\t  </attribute>" + NL + "\t\t  <attribute>" + NL + "\t\t   <name>sensor</name>" + NL + "\t\t  </attribute>" + NL + "\t\t  <attribute>" + NL + "\t\t   <name>zoom</name>" + NL + "\t\t  </attribute>" + NL + "\t\t  <attribute>" + NL + "\t\t   <name>markers</name>" + NL + "\t\t  </attribute>" + NL + "\t\t  <attribute>" + NL + "\t\t   <name>center</name>" + NL + "\t\t  </attribute>" + NL + "\t\t  <attribute>" + NL + "\t\t   <name>scale</name>" + NL + "\t\t  </attribute>" + NL + "\t\t  <attribute>" + NL + "\t\t   <name>mappath</name>" + NL + "\t\t  </attribute>" + NL + "\t\t  <attribute>" + NL + "\t\t   <name>style</name>" + NL + "\t\t  </attribute>" + NL + "\t\t  <attribute>" + NL + "\t\t   <name>divId</name>" + NL + "\t\t  </attribute>" + NL + "\t\t  <attribute>" + NL + "\t\t   <name>options</name>" + NL + "\t\t  </attribute>" + NL + "\t\t  <attribute>" + NL + "\t\t   <name>extraInit</name>" + NL + "\t\t  </attribute>" + NL + "\t\t  <attribute>" + NL + "\t\t   <name>extraInitRender</name>" + NL + "\t\t  </attribute>" + NL + "\t\t  <attribute>" + NL + "\t\t   <name>extraFunctions</name>" + NL + "\t\t  </attribute>" + NL + "\t\t  <attribute>" + NL + "\t\t   <name>language</name>" + NL + "\t\t  </attribute>" + NL + "\t\t  <attribute>" + NL + "\t\t   <name>region</name>" + NL + "\t\t  </attribute>" + NL + "\t\t  <attribute>" + NL + "\t\t   <name>libraries</name>" + NL + "\t\t  </attribute>" + NL + " \t</tag>" + NL + " </facelet-taglib>";

  /**
   * Arguments are ignored; the descriptor is returned as is, with no trailing line break.
   */
  public String generate(Object... arg)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    return stringBuffer.toString();
  }
}
