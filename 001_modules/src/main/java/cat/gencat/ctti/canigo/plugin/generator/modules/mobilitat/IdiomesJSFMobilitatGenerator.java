/*
 * Emits a complete Facelets XHTML page for choosing the interface language on the mobile site. The
 * page fills the contingut region of the ../layouts/mobilitat.jsf template with a navigation bar
 * and a two-item list. Each item links to home.xhtml with an update-locale parameter and shows a
 * tick when it matches the current view locale. create passes the line separator through the
 * static nl field, and generate ignores its arguments.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.mobilitat;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class IdiomesJSFMobilitatGenerator implements GeneratorInterface {

  protected static String nl;
  /**
   * Synchronized because nl is shared static state read by the NL initializer during construction.
   * The reset to null afterwards keeps this separator from reaching instances made with a plain
   * new.
   */
  public static synchronized IdiomesJSFMobilitatGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    IdiomesJSFMobilitatGenerator result = new IdiomesJSFMobilitatGenerator();
    nl = null;
    return result;
  }

  /**
   * Has to be declared before TEXT_1, since TEXT_1 is concatenated from it during the same
   * initialization pass. When nl is null it falls back to the system separator.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * For example, with view locale language 'es', only the second c:if test is true, so the tick
   * span renders beside the Castilian entry; the Catalan entry still links with
   * update-locale=ca_ES. Labels such as #{msg.catala} stay as literal EL for JSF to resolve at
   * render time.
   */
  protected final String TEXT_1= "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>" + NL + "<html xmlns=\"http://www.w3.org/1999/xhtml\"" + NL + "    xmlns:ui=\"http://java.sun.com/jsf/facelets\"" + NL + "\txmlns:f=\"http://java.sun.com/jsf/core\"" + NL + "\txmlns:h=\"http://java.sun.com/jsf/html\"" + NL + "\txmlns:rich=\"http://richfaces.org/rich\"" + NL + "\txmlns:c=\"http://java.sun.com/jsp/jstl/core\">" + NL + "\t" + NL + "\t<ui:composition template=\"../layouts/mobilitat.jsf\">" + NL + "\t\t<ui:define name=\"contingut\">" + NL + "\t\t\t<div data-role=\"content\" class=\"contingut\" role=\"main\" data-theme=\"z\">" + NL + "\t\t\t\t<div class=\"barra-navegacio\">" + NL + "\t\t\t\t\t<a href=\"home.xhtml\" data-rel=\"back\"><div class=\"tornar\"><span class=\"tornarText\">#{msg.tornar}</span></div></a>" + NL + "\t\t\t\t\t<span class=\"titol-seccio\">#{msg.idioma}</span>" + NL + "\t\t\t\t\t<a href=\"home.xhtml\" class=\"ui-link\"><div class=\"menu\"><span class=\"menutext\">#{msg.menu}</span></div></a>" + NL + "\t\t\t\t</div>\t" + NL + "\t\t\t</div>" + NL + "" + NL + "\t\t\t<div class=\"contingut ui-content\">" + NL + "\t\t \t\t<div id=\"contenidor\">" + NL + "\t\t\t\t<ul data-role=\"listview\" data-theme=\"z\" data-inset=\"true\" class=\"llista-idioma ui-listview-inset\">" + NL + "\t\t\t\t\t<li>" + NL + "\t\t\t\t\t\t<div class=\"ui-btn-text\">" + NL + "\t\t\t\t\t\t\t<a href=\"#{facesContext.externalContext.requestContextPath}/views/mobilitat/home.xhtml?update-locale=ca_ES\" class=\"no-icon-a ui-link-inherit\">" + NL + "\t\t\t\t\t\t\t\t<span class=\"ui-li-heading titol-elements-llista\">#{msg.catala}</span>" + NL + "\t\t\t\t\t\t\t\t<c:if test=\"#{facesContext.viewRoot.locale.language=='ca'}\">" + NL + "\t\t\t\t\t\t\t\t\t\t<span class=\"ui-custom-tic ui-custom-tic-icon\"></span>" + NL + "\t\t\t\t\t\t\t\t</c:if>" + NL + "\t\t\t\t\t\t\t</a>" + NL + "\t\t\t\t\t\t</div> " + NL + "\t\t\t\t\t</li>" + NL + "\t\t\t\t\t<li>" + NL + "\t\t\t\t\t\t<div class=\"ui-btn-text\">" + NL + "\t\t\t\t\t\t\t<a href=\"#{facesContext.externalContext.requestContextPath}/views/mobilitat/home.xhtml?update-locale=es_ES\" class=\"no-icon-a ui-link-inherit\">" + NL + "\t\t\t\t\t\t\t\t<span class=\"ui-li-heading titol-elements-llista\">#{msg.castella}</span>" + NL + "\t\t\t\t\t\t\t\t<c:if test=\"#{facesContext.viewRoot.locale.language=='es'}\">" + NL + "\t\t\t\t\t\t\t\t\t\t<span class=\"ui-custom-tic ui-custom-tic-icon\"></span>" + NL + "\t\t\t\t\t\t\t\t</c:if>" + NL + "\t\t\t\t\t\t\t</a>" + NL + "\t\t\t\t\t\t</div>" + NL + "\t\t\t\t\t\t" + NL + "\t\t\t\t\t</li>" + NL + "\t\t\t\t</ul>\t" + NL + "\t\t\t\t</div>\t\t\t" + NL + "\t\t\t</div>\t\t\t" + NL + "\t\t</ui:define>" + NL + "\t</ui:composition>" + NL + "</html>";

  /**
   * Returns TEXT_1 unchanged; the output ends at the closing html tag with no line break.
   */
  public String generate(Object... arg)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    return stringBuffer.toString();
  }
}
