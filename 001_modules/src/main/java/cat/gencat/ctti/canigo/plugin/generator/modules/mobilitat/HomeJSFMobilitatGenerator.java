/*
 * Builds a Facelets page for the mobile layout whose only content is a list with one link to
 * idiomes.xhtml, its label taken from the EL expression #{msg.idioma}. The text is fixed, with
 * line breaks from the separator captured when the instance is built; generate ignores its
 * arguments.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.mobilitat;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

/**
 * Generates the mobile home page, on the same layout as the languages page, with a link to that
 * page. The arguments are ignored.
 */
public class HomeJSFMobilitatGenerator implements GeneratorInterface
{

  protected static String nl;
  public static synchronized HomeJSFMobilitatGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    HomeJSFMobilitatGenerator result = new HomeJSFMobilitatGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * The composition's template path is relative to this page, and its ui:define named contingut
   * fills only a ui:insert of that same name in the layout, so renaming either side leaves the
   * content out.
   */
  protected final String TEXT_1 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>" + NL
    + "<html xmlns=\"http://www.w3.org/1999/xhtml\"" + NL
    + "    xmlns:ui=\"http://java.sun.com/jsf/facelets\"" + NL
    + "\txmlns:f=\"http://java.sun.com/jsf/core\"" + NL
    + "\txmlns:h=\"http://java.sun.com/jsf/html\">" + NL
    + "\t" + NL
    + "\t<ui:composition template=\"../layouts/mobilitat.jsf\">" + NL
    + "\t\t<ui:define name=\"contingut\">" + NL
    + "\t\t\t<div class=\"contingut ui-content\">" + NL
    + "\t\t\t\t<ul data-role=\"listview\" data-theme=\"z\" data-inset=\"true\">" + NL
    + "\t\t\t\t\t<li><a href=\"idiomes.xhtml\">#{msg.idioma}</a></li>" + NL
    + "\t\t\t\t</ul>" + NL
    + "\t\t\t</div>" + NL
    + "\t\t</ui:define>" + NL
    + "\t</ui:composition>" + NL
    + "</html>";
  protected final String TEXT_2 = NL;

  public String generate(Object ... arg)
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
