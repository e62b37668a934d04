/*
 * Builds the text of a log4j XML configuration for one application by splicing the name passed to
 * generate between two fixed fragments. The static create factory hands a line separator to the
 * new instance through the static nl field, and every TEXT_ constant is built from NL.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.properties;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class Log4jXmlTextGenerator implements GeneratorInterface
{
  protected static String nl;
  public static synchronized Log4jXmlTextGenerator create(String lineSeparator)
  {
    // Synchronized, so concurrent create calls cannot overwrite nl before the constructor reads
    // it; the reset to null makes a later plain constructor fall back to the system separator.
    nl = lineSeparator;
    Log4jXmlTextGenerator result = new Log4jXmlTextGenerator();
    nl = null;
    return result;
  }

  /**
   * Field initializers run in declaration order, so NL must stay above the TEXT_ fields that use
   * it; a null lineSeparator also falls back to the line.separator property.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" + NL + "<!DOCTYPE log4j:configuration PUBLIC \"-//APACHE//DTD LOG4J//EN\" \"http://logging.apache.org/log4j/docs/api/org/apache/log4j/xml/log4j.dtd\">" + NL + "" + NL + "<log4j:configuration xmlns:log4j='http://jakarta.apache.org/log4j/'" + NL + "\tdebug=\"true\">" + NL + "" + NL + "\t<!-- Architecture appender -->" + NL + "\t<appender name=\"file\" class=\"org.apache.log4j.DailyRollingFileAppender\">" + NL + "\t\t<param name=\"DatePattern\" value=\"'.'yyyyMMdd\" />" + NL + "\t\t<param name=\"File\" value=\"/export/AppJavaDades/";
  protected final String TEXT_2 = "-${weblogic.Name}.log\" />" + NL + "\t\t<param name=\"Append\" value=\"true\" />" + NL + "\t\t<layout class=\"org.apache.log4j.PatternLayout\">" + NL + "\t\t\t<param name=\"ConversionPattern\" value=\"canigo Message: %d{dd MMM yyyy HH:mm:ss,SSS} %-5p [%t] %c - %m%n - %X{APPID}\" />" + NL + "\t\t</layout>" + NL + "\t</appender>" + NL + "\t<appender name=\"console\" class=\"org.apache.log4j.ConsoleAppender\">" + NL + "\t\t<layout class=\"org.apache.log4j.PatternLayout\">" + NL + "\t\t\t<param name=\"ConversionPattern\" value=\"canigo Message: %d{dd MMM yyyy HH:mm:ss,SSS} %-5p [%t] %c - %m%n - %X{APPID}\" />" + NL + "\t\t</layout>" + NL + "\t</appender>" + NL + "\t<category name=\"cat.gencat.ctti\">" + NL + "\t\t<appender-ref ref=\"file\" />" + NL + "\t\t<appender-ref ref=\"console\" />" + NL + "\t</category>" + NL + "\t<root>" + NL + "\t\t<level value=\"debug\" />" + NL + "\t</root>" + NL + "</log4j:configuration>";

  public String generate(Object... args)
  {
    StringBuffer stringBuffer = new StringBuffer();
		// Only args[0] is read, and an empty array throws. A null name is appended as the text
		// null. With myapp, the File value becomes /export/AppJavaDades/myapp followed by TEXT_2,
		// which starts with a dash.
		String aplicacio = (String) args[0];
    
    stringBuffer.append(TEXT_1);
    stringBuffer.append( aplicacio );
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
