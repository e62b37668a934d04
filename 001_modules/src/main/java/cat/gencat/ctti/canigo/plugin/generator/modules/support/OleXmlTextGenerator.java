/*
 * Builds a fixed Spring beans document, against the 3.0 beans schema, declaring two beans by id
 * whose classes come from the support OLE package. generate ignores its arguments and appends a
 * closing separator.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.support;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

/**
 * Generates the Spring beans that declare the OLE Excel and Word views. The arguments are ignored.
 */
public class OleXmlTextGenerator implements GeneratorInterface
{

  protected static String nl;
  public static synchronized OleXmlTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    OleXmlTextGenerator result = new OleXmlTextGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Spring instantiates these beans when the context loads, so both class names must resolve on
   * the application's classpath; excelView and wordView are the ids other configuration refers to
   * them by.
   */
  protected final String TEXT_1 = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + NL
    + "<beans xmlns=\"http://www.springframework.org/schema/beans\"" + NL
    + "\txmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" + NL
    + "\txsi:schemaLocation=\"http://www.springframework.org/schema/beans http://www.springframework.org/schema/beans/spring-beans-3.0.xsd\">" + NL
    + "" + NL
    + "\t<bean id=\"excelView\" class=\"cat.gencat.ctti.canigo.arch.support.ole.excel.WrapperExcelView\" />" + NL
    + "\t<bean id=\"wordView\" class=\"cat.gencat.ctti.canigo.arch.support.ole.word.WrapperWordView\" />" + NL
    + "" + NL
    + "</beans>";
  protected final String TEXT_2 = NL;

  public String generate(Object ... arg)
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
