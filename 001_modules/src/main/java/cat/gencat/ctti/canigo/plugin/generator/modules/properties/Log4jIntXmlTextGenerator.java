/*
 * Generates a log4j XML configuration that sends messages of the cat.gencat.ctti category to a
 * daily rolling file. The file name is built from the application name, passed as the only
 * argument. The root logger level is debug. The text is the same as the Pre variant, and the Pro
 * variant differs only in using error as the root level.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.properties;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class Log4jIntXmlTextGenerator implements GeneratorInterface {
  protected static String nl;
  /**
   * Sets nl, builds the instance and clears nl under the class lock, so the given separator
   * applies to this instance only.
   */
  public static synchronized Log4jIntXmlTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    Log4jIntXmlTextGenerator result = new Log4jIntXmlTextGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Ends inside the File parameter value, so the application name becomes the start of the log
   * file name.
   */
  protected final String TEXT_1 = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" + NL + "<!DOCTYPE log4j:configuration PUBLIC \"-//APACHE//DTD LOG4J//EN\" \"http://logging.apache.org/log4j/docs/api/org/apache/log4j/xml/log4j.dtd\">" + NL + "" + NL + "<log4j:configuration xmlns:log4j='http://jakarta.apache.org/log4j/'" + NL + "\tdebug=\"true\">" + NL + "" + NL + "\t<!-- Architecture appender -->" + NL + "\t<appender name=\"file\" class=\"org.apache.log4j.DailyRollingFileAppender\">" + NL + "\t\t<param name=\"DatePattern\" value=\"'.'yyyyMMdd\" />" + NL + "\t\t<param name=\"File\" value=\"/export/AppJavaDades/";
  /**
   * The ${...} placeholder is written literally and is not filled in by generate. For example,
   * application "app1" gives a file name of "app1-", then the placeholder, then ".log".
   */
  protected final String TEXT_2 = "-${weblogic.Name}.log\" />" + NL + "\t\t<param name=\"Append\" value=\"true\" />" + NL + "\t\t<layout class=\"org.apache.log4j.PatternLayout\">" + NL + "\t\t\t<param name=\"ConversionPattern\" value=\"canigo Message: %d{dd MMM yyyy HH:mm:ss,SSS} %-5p [%t] %c - %m%n - %X{APPID}\" />" + NL + "\t\t</layout>" + NL + "\t</appender>" + NL + "\t<category name=\"cat.gencat.ctti\">" + NL + "\t\t<appender-ref ref=\"file\" />" + NL + "\t</category>" + NL + "\t<root>" + NL + "\t\t<level value=\"debug\" />" + NL + "\t</root>" + NL + "</log4j:configuration>";

  /**
   * args[0] must be a String, otherwise a ClassCastException is thrown. A null name is written as
   * the text "null".
   */
  public String generate(Object... args)
  {
    StringBuffer stringBuffer = new StringBuffer();
    
	String aplicacio = (String)args[0];

    stringBuffer.append(TEXT_1);
    stringBuffer.append(aplicacio);
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
