/*
 * Emits a fixed header fragment for mobile JSF pages: a banner div wrapping an empty
 * header-principal div, with lines joined by NL and no trailing line break.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.mobilitat;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class HeaderJSFMobilitatGenerator implements GeneratorInterface {

  protected static String nl;
  public static synchronized HeaderJSFMobilitatGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    HeaderJSFMobilitatGenerator result = new HeaderJSFMobilitatGenerator();
    nl = null;
    return result;
  }

  /**
   * Falls back to the system line.separator when built without create or with a null separator,
   * and must precede TEXT_1.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1= "<div data-role=\"header\" data-theme=\"z\" role=\"banner\">" + NL + "\t<div id=\"header\">" + NL + "\t\t<div id=\"header-principal\"/>" + NL + "\t</div>" + NL + "</div>";

  public String generate(Object... arg)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    return stringBuffer.toString();
  }
}
