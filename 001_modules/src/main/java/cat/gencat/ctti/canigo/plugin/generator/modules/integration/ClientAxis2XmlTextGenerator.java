/*
 * Builds the fixed Axis2 client configuration text, with line breaks from the separator captured
 * at construction. The document engages one module, declares HTTP and HTTPS senders and lists the
 * phase order of the four message flows; generate ignores its arguments and returns the same text
 * on each call.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.integration;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

/**
 * Generates the Axis2 client configuration read from the folder named by
 * pica.axisdefinition.location.
 * It engages the rampart module, whose archive lies in that folder's modules directory, and keeps
 * the Security phase that rampart's handlers run in on every flow. The arguments are ignored.
 */
public class ClientAxis2XmlTextGenerator implements GeneratorInterface
{

  /**
   * Static only as a hand-off from create to the instance initialisers; outside a create call it
   * is null.
   */
  protected static String nl;
  public static synchronized ClientAxis2XmlTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    ClientAxis2XmlTextGenerator result = new ClientAxis2XmlTextGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Phases in each phaseOrder run in the listed order: in the two in-flows Security follows
   * Addressing and precedes PreDispatch and Dispatch, and in the two out-flows it comes last,
   * after MessageOut. Both senders pair HTTP/1.1 with chunked transfer encoding, which HTTP/1.0
   * lacks, so the two parameters go together.
   */
  protected final String TEXT_1 = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + NL
    + "<axisconfig name=\"AxisJava2.0\">" + NL
    + "" + NL
    + "\t<module ref=\"rampart\" />" + NL
    + "" + NL
    + "\t<transportSender name=\"http\" class=\"org.apache.axis2.transport.http.CommonsHTTPTransportSender\">" + NL
    + "\t\t<parameter name=\"PROTOCOL\">HTTP/1.1</parameter>" + NL
    + "\t\t<parameter name=\"Transfer-Encoding\">chunked</parameter>" + NL
    + "\t</transportSender>" + NL
    + "\t<transportSender name=\"https\" class=\"org.apache.axis2.transport.http.CommonsHTTPTransportSender\">" + NL
    + "\t\t<parameter name=\"PROTOCOL\">HTTP/1.1</parameter>" + NL
    + "\t\t<parameter name=\"Transfer-Encoding\">chunked</parameter>" + NL
    + "\t</transportSender>" + NL
    + "" + NL
    + "\t<phaseOrder type=\"InFlow\">" + NL
    + "\t\t<phase name=\"Transport\" />" + NL
    + "\t\t<phase name=\"Addressing\" />" + NL
    + "\t\t<phase name=\"Security\" />" + NL
    + "\t\t<phase name=\"PreDispatch\" />" + NL
    + "\t\t<phase name=\"Dispatch\" class=\"org.apache.axis2.engine.DispatchPhase\" />" + NL
    + "\t\t<phase name=\"OperationInPhase\" />" + NL
    + "\t</phaseOrder>" + NL
    + "\t<phaseOrder type=\"OutFlow\">" + NL
    + "\t\t<phase name=\"OperationOutPhase\" />" + NL
    + "\t\t<phase name=\"MessageOut\" />" + NL
    + "\t\t<phase name=\"Security\" />" + NL
    + "\t</phaseOrder>" + NL
    + "\t<phaseOrder type=\"InFaultFlow\">" + NL
    + "\t\t<phase name=\"Transport\" />" + NL
    + "\t\t<phase name=\"Addressing\" />" + NL
    + "\t\t<phase name=\"Security\" />" + NL
    + "\t\t<phase name=\"PreDispatch\" />" + NL
    + "\t\t<phase name=\"Dispatch\" class=\"org.apache.axis2.engine.DispatchPhase\" />" + NL
    + "\t\t<phase name=\"OperationInFaultPhase\" />" + NL
    + "\t</phaseOrder>" + NL
    + "\t<phaseOrder type=\"OutFaultFlow\">" + NL
    + "\t\t<phase name=\"OperationOutFaultPhase\" />" + NL
    + "\t\t<phase name=\"MessageOut\" />" + NL
    + "\t\t<phase name=\"Security\" />" + NL
    + "\t</phaseOrder>" + NL
    + "</axisconfig>";
  /**
   * Ends the document with one separator, so the output always finishes with a line break.
   */
  protected final String TEXT_2 = NL;

  /**
   * Ignores arg; a fresh buffer per call means calls share no state beyond the final fields.
   */
  public String generate(Object ... arg)
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
