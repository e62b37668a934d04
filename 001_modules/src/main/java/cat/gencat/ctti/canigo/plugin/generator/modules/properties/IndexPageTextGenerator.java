/*
 * Produces a start page that redirects to a locale-specific entry point, choosing between two
 * templates by a flag. When the flag is set, it writes an HTML page whose zero-delay meta refresh
 * sends the browser on. Otherwise it writes a JSP fragment that includes the tag libraries and
 * issues a redirect tag. In both cases the locale is placed in the set-locale query parameter.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.properties;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class IndexPageTextGenerator implements GeneratorInterface {
  protected static String nl;
  public static synchronized IndexPageTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    IndexPageTextGenerator result = new IndexPageTextGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">" + NL + "<html>" + NL + "<head>" + NL + "<meta http-equiv=\"Refresh\" content=\"0; url=AppJava/views/index.xhtml?set-locale=";
  protected final String TEXT_2 = "\">" + NL + "<title>redirigint ...</title>" + NL + "</head>" + NL + "<body>" + NL + "\tredirigint ..." + NL + "</body>" + NL + "</html>";
  /**
   * Starts with a separator, so the JSP output begins with an empty line.
   */
  protected final String TEXT_3 = NL + "<%@ include file=\"/WEB-INF/jsp/includes/fwkTagLibs.jsp\" %>" + NL + "" + NL + "<%-- Redirected because we can't set the welcome page to a virtual URL. --%>" + NL + "<c:redirect url=\"/start.do?set-locale=";
  protected final String TEXT_4 = "\"/> ";

  /**
   * args[0] must be a Boolean, and the if unboxes it, so a null flag throws NullPointerException.
   * args[1] is the locale: for example, "ca" gives "set-locale=ca" in either template.
   */
  public String generate(Object... args)
  {
    StringBuffer stringBuffer = new StringBuffer();
    Boolean isJsf = (Boolean) args[0];
    String locale = (String) args[1];


	if( isJsf ){
	    stringBuffer.append(TEXT_1);
	    stringBuffer.append(locale);
	    stringBuffer.append(TEXT_2);
	}else{
	    stringBuffer.append(TEXT_3);
	    stringBuffer.append(locale);
	    stringBuffer.append(TEXT_4);
	}
    return stringBuffer.toString();
  }
}
