/*
 * Produces the fixed text of a logout JSP page. The page invalidates the session, expires the
 * remember-me cookie by sending a replacement with a null value and maximum age 0, shows a message
 * and redirects the browser to login.jsp by script. generate ignores its arguments and returns
 * TEXT_1 as it is.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.security;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class LogoutJspTextGenerator
  implements GeneratorInterface
{
  protected static String nl;
  
  /**
   * Synchronized because nl is shared static state: it is set here, read once by the new
   * instance's NL initializer, then reset to null, so an instance built later with new or
   * create(null) falls back to the system line.separator.
   */
  public static synchronized LogoutJspTextGenerator create (final String lineSeparator)
  {
    nl = lineSeparator;
    LogoutJspTextGenerator result = new LogoutJspTextGenerator ();
    nl = null;
    return result;
  }
  
  /**
   * Must stay declared before TEXT_1, since TEXT_1 is built from NL and Java rejects a forward
   * reference to it by simple name in that initializer.
   */
  public final String NL = nl == null ? (System.getProperties ().getProperty ("line.separator")) : nl;
  protected final String TEXT_1 = "<%@ include file=\"/WEB-INF/jsp/includes/fwkTagLibs.jsp\" %>" + NL 
                                + "<%@ page import=\"javax.servlet.http.Cookie\" %>" + NL 
                                + "<%@ page import=\"net.sf.acegisecurity.ui.rememberme.TokenBasedRememberMeServices\" %>" + NL 
                                + "<%" + NL 
                                + "session.invalidate();" + NL 
                                + "Cookie terminate = new Cookie(TokenBasedRememberMeServices.ACEGI_SECURITY_HASHED_REMEMBER_ME_COOKIE_KEY, null);" + NL 
                                + "terminate.setMaxAge(0);" + NL 
                                + "response.addCookie(terminate);" + NL 
                                + "%>" + NL 
                                + "" + NL 
                                + "<center><h4>S'ha sortit de la sessi&oacute;</h4></center>" + NL 
                                + "" + NL 
                                + "<script language=\"JavaScript\">" + NL 
                                + "	<!--" + NL 
                                + "	window.location=\"login.jsp\";" + NL 
                                + "	//-->" + NL 
                                + "</script>";
  
  public String generate (Object... arg)
  {
    final StringBuffer stringBuffer = new StringBuffer ();
    stringBuffer.append (TEXT_1);
    return stringBuffer.toString ();
  }
}
