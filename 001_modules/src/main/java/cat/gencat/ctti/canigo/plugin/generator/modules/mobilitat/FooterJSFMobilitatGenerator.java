package cat.gencat.ctti.canigo.plugin.generator.modules.mobilitat;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class FooterJSFMobilitatGenerator implements GeneratorInterface {

  protected static String nl;
  /**
   * The synchronized set, construct, reset sequence hands lineSeparator to the NL initializer
   * without leaking it to later instances.
   */
  public static synchronized FooterJSFMobilitatGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    FooterJSFMobilitatGenerator result = new FooterJSFMobilitatGenerator();
    nl = null;
    return result;
  }

  /**
   * Declared before TEXT_1 so it is set when TEXT_1 is built; a null nl selects the system
   * line.separator.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1= "<div data-role=\"footer\" data-theme=\"z\" class=\"footer\" data-position=\"inline\" role=\"contentinfo\">" + NL + "\t<a href=\"index.jsf\" data-role=\"none\"><div class=\"tab-gencat\"></div></a>" + NL + "\t<div class=\"line2\">" + NL + "\t\t<div class=\"copyright\">#{msg.GdC}</div>" + NL + "\t\t<div class=\"buttons\">" + NL + "\t\t\t<a href=\"#{facesContext.externalContext.requestContextPath}/views/mobilitat/idiomes.xhtml\" data-role=\"button\" class=\"idioma\"><span>#{msg.idioma}</span></a>" + NL + "\t\t\t<a href=\"http://www.portal.example/\" data-role=\"button\" class=\"versio\" data-theme=\"z\"><span>#{msg.versioWeb}</span></a>" + NL + "\t\t</div>" + NL + "\t</div>" + NL + "</div>";

  public String generate(Object... arg)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    return stringBuffer.toString();
  }
}
