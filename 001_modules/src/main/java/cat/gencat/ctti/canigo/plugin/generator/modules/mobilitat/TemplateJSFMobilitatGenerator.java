/*
 * Produces a fixed Facelets XHTML layout page for mobile views built on jQuery Mobile, which other
 * pages fill through the title, scripts, header, contingut and footer insert points.
 * create(lineSeparator) hands the separator to the new instance through the static nl while the
 * constructor runs. The NL field reads nl during field initialization, and template is then
 * assembled with NL. generate ignores its arguments and returns template unchanged, so every call
 * on one instance yields the same text.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.mobilitat;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

/**
 * Generate type mobilitatplantillatemplatecanigo
 * 
 * 
 */
public class TemplateJSFMobilitatGenerator implements GeneratorInterface {

	/**
	 * Hand-off slot read only during construction. It is null between calls to create, so an
	 * instance built with plain new uses the system line separator.
	 */
	protected static String nl;
	/**
	 * Synchronized because nl is shared by all threads: without the lock, a second create could
	 * overwrite or clear nl before the first constructor reads it. A null lineSeparator behaves
	 * like plain new.
	 */
	public static synchronized TemplateJSFMobilitatGenerator create(String lineSeparator)
	{
		nl = lineSeparator;
		TemplateJSFMobilitatGenerator result = new TemplateJSFMobilitatGenerator();
		// Reset here so the value does not carry over into later instances made without create.
		nl = null;
		return result;
	}

	/**
	 * Declared before template on purpose. Field initializers run in source order, so if NL came
	 * later, template would be built while NL is still null and would hold the text null at every
	 * line break. Example: create("\n") gives single-character breaks on any platform.
	 */
	public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
	/**
	 * The closing html line has no trailing separator. The #{...} expressions are copied verbatim
	 * for the view layer to resolve. The mobileinit handler sits after jquery.min.js and before
	 * jquery.mobile.min.js, because jQuery Mobile reads those settings when it initializes.
	 */
	protected final String template = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\" standalone=\"yes\" ?>" + NL
			+    "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">" + NL
			+    "<html xmlns=\"http://www.w3.org/1999/xhtml\"" + NL
			+    "\txmlns:ui=\"http://java.sun.com/jsf/facelets\"" + NL
			+    "\txmlns:f=\"http://java.sun.com/jsf/core\"" + NL
			+    "    xmlns:rich=\"http://richfaces.org/rich\"" + NL
			+    "    xmlns:h=\"http://java.sun.com/jsf/html\"" + NL
			+    "    xmlns:c=\"http://java.sun.com/jstl/core\">" + NL
			+    "    <f:view contentType=\"text/html\" >" + NL
			+    "\t<h:head>" + NL
			+    "\t\t<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no\"/>" + NL
			+    "\t\t<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\" />" + NL
			+    "\t\t<title><ui:insert name=\"title\">#{msg.title}</ui:insert></title>" + NL
			+    "\t\t<link rel=\"stylesheet\" href=\"#{facesContext.externalContext.requestContextPath}/css/mobilitat/temes.jquery.mobile.css\" />" + NL
			+    "\t\t<link rel=\"stylesheet\" href=\"#{facesContext.externalContext.requestContextPath}/css/mobilitat/jquery.mobile.css\" />" + NL
			+    "\t\t<link rel=\"stylesheet\" href=\"#{facesContext.externalContext.requestContextPath}/css/mobilitat/canigo.mobile.css\" />" + NL
			+    "\t\t<link rel=\"stylesheet\" href=\"#{facesContext.externalContext.requestContextPath}/css/mobilitat/aplicacio.css\" />" + NL
			+    "\t\t<script type=\"text/javascript\" src=\"#{facesContext.externalContext.requestContextPath}/js/mobilitat/jquery.min.js\" /> " + NL
			+    "\t\t<script type=\"text/javascript\">" + NL
			+    "\t\t\t$(document).bind(\"mobileinit\", function(){" + NL
			+    "\t\t\t    $.mobile.loadingMessage = \"#{msg.loadingMessage}\";" + NL
			+    "\t\t\t    $.mobile.pageLoadErrorMessage = \"#{msg.errorMessage}\";" + NL
			+    "\t\t\t});" + NL
			+    "\t\t</script>" + NL
			+    "\t\t<script type=\"text/javascript\" src=\"#{facesContext.externalContext.requestContextPath}/js/mobilitat/jquery.mobile.min.js\" />" + NL
			+    "\t\t<script type=\"text/javascript\" src=\"#{facesContext.externalContext.requestContextPath}/js/mobilitat/jquery.validate.min.js\"></script> " + NL
			+    "\t\t<script type=\"text/javascript\" src=\"#{facesContext.externalContext.requestContextPath}/js/mobilitat/validate-localization/messages_ca.js\"></script>" + NL
			+    "\t</h:head>" + NL
			+    "\t<body>" + NL
			+    "\t\t<div data-role=\"page\" data-theme=\"z\">" + NL
			+    "\t\t\t<ui:insert name=\"scripts\">" + NL
			+    "\t\t\t</ui:insert>" + NL
			+    "\t\t\t<ui:insert name=\"header\">" + NL
			+    "\t\t\t\t<ui:include src=\"/views/includes/mobilitat/header.jsf\" />" + NL
			+    "\t\t\t</ui:insert>" + NL
			+    "\t\t" + NL 
			+    "\t\t\t<div data-role=\"content\" class=\"contingut\" data-theme=\"z\">" + NL
			+    "\t\t\t\t<ui:insert name=\"contingut\">" + NL
			+    "\t\t\t\t\t" + NL
			+    "\t\t\t\t</ui:insert>" + NL
			+    "\t\t\t</div>" + NL 
			+    "\t\t\t" + NL
			+    "\t\t\t<ui:insert name=\"footer\">" + NL
			+    "\t\t\t\t<ui:include src=\"/views/includes/mobilitat/footer.jsf\" />" + NL
			+    "\t\t\t</ui:insert>" + NL
			+    "\t\t</div>" + NL
			+    "\t</body>" + NL
			+    "\t</f:view>" + NL
			+    "</html>";



	/**
	 * get plantillatemplatecanigo template.
	 * 
	 * @return String template
	 */
	public String generate(final Object... args) {
		// Arguments are never read, so any count, including none, is accepted.
		final StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(this.template);

		return stringBuffer.toString();
	}
}
