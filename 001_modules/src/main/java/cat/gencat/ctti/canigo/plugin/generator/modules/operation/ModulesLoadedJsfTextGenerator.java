/*
 * Builds the fixed text of a Facelets page that shows loaded modules in a RichFaces table, with
 * jQuery rules for striped and hover rows. The table has one row per key of
 * moduleLoadedBean.itemKeys, and its second column looks that key up in moduleLoadedBean.items.
 * The static create method parks a line separator in a static field just long enough for the
 * constructor's field initializers to read it. NL and the template strings are therefore fixed per
 * instance, and generate only concatenates them.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.operation;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class ModulesLoadedJsfTextGenerator
  implements GeneratorInterface
{
  /**
   * Handoff slot read only by the instance field initializers during construction; it is null
   * outside create.
   */
  protected static String nl;
  
  /**
   * Sets the separator, constructs the instance, then clears the slot so a later plain constructor
   * call falls back to the system separator; synchronized because the slot is static and shared
   * between callers.
   */
  public static synchronized ModulesLoadedJsfTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    ModulesLoadedJsfTextGenerator result = new ModulesLoadedJsfTextGenerator();
    nl = null;
    return result;
  }
  
  /**
   * Declared before the template fields because they read it by simple name while initializing;
   * for example, create("\n") makes every line of TEXT_1 end in "\n".
   */
  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;
  protected final String TEXT_1 = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\" standalone=\"yes\" ?>" + NL + 
  
    "<html xmlns=\"http://www.w3.org/1999/xhtml\"" + NL + 
    "    xmlns:ui=\"http://java.sun.com/jsf/facelets\"" + NL + 
    "	xmlns:f=\"http://java.sun.com/jsf/core\"" + NL + 
    "	xmlns:h=\"http://java.sun.com/jsf/html\"" + NL + 
    "	xmlns:rich=\"http://richfaces.org/rich\"" + NL + 
    "	xmlns:c=\"http://java.sun.com/jstl/core\">" + NL + 
    "	" + NL + 
    "	<ui:composition template=\"layouts/template.jsf\">" + NL + 
    "		 <ui:define name=\"body\">" + NL + 
    "	         <rich:dataTable id=\"taulaModuls\"" + NL + 
    "				cellpadding=\"0\" cellspacing=\"0\" width=\"700\" border=\"0\" var=\"itemKey\"" + NL + 
    "				value=\"#{moduleLoadedBean.itemKeys}\"" + NL + 
    "				headerClass=\"capcalera\" styleClass=\"taula\">" + NL + 
    "	" + NL + 
    "				<rich:column>" + NL + 
    "					<f:facet name=\"header\">#{msg.moduleLoadedName}</f:facet>" + NL + 
    "					<h:outputText value=\"${itemKey}\" />" + NL + 
    "				</rich:column>" + NL + 
    "	" + NL + 
    "				<rich:column>" + NL + 
    "					<f:facet name=\"header\">#{msg.moduleLoadedVersion}</f:facet>" + NL + 
    "					<h:outputText value=\"#{moduleLoadedBean.items[itemKey]}\" />" + NL + 
    "				</rich:column>" + NL + 
    "	" + NL + 
    "			</rich:dataTable>" + NL + 
    "			<!-- Pijama i onover de la taula -->" + NL + 
    "		  	<rich:jQuery id=\"selectors\" selector=\"#taulaModuls tbody tr:odd\" query=\"addClass('odd-row')\" />" + NL + 
    "            <rich:jQuery selector=\"#taulaModuls tbody tr:even\" query=\"addClass('even-row')\" />" + NL + 
    "            <rich:jQuery selector=\"#taulaModuls tbody tr\" query=\"mouseover(function(){jQuery(this).addClass('active-row')})\"/>" + NL + 
    "		    <rich:jQuery selector=\"#taulaModuls tbody tr\" query=\"mouseout(function(){jQuery(this).removeClass('active-row')})\"/>" + NL + 
    "			<br/>" + NL + 
    "		</ui:define>" + NL + 
    "	</ui:composition>" + NL + 
    "</html>";
  protected final String TEXT_2 = NL;
  
  /**
   * Ignores its arguments; the result is the page text followed by one trailing separator.
   */
  public String generate(Object... arg)
  {
    StringBuffer stringBuffer = new StringBuffer();
    
    stringBuffer.append(this.TEXT_1);
    stringBuffer.append(this.TEXT_2);
    return stringBuffer.toString();
  }
}
