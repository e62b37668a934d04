/*
 * Builds an empty Spring beans document, against the 3.0 beans schema, holding only a comment
 * where the application's own integration beans go; generate appends the document and one final
 * separator, so the output always ends with a line break.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.integration;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

/**
 * Generates the Spring beans document where the application customises its integration beans; it
 * declares none. The arguments are ignored.
 */
public class AppIntegrationCustomXmlTextGenerator implements GeneratorInterface
{

  protected static String nl;
  public static synchronized AppIntegrationCustomXmlTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    AppIntegrationCustomXmlTextGenerator result = new AppIntegrationCustomXmlTextGenerator();
    nl = null;
    return result;
  }

  /**
   * Read while the instance is constructed, so it must stay declared above TEXT_1: if it came
   * later, TEXT_1 would concatenate a still-null NL and contain the text "null" in place of each
   * line break.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + NL
    + "<beans xmlns=\"http://www.springframework.org/schema/beans\"" + NL
    + "\txmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" + NL
    + "\txsi:schemaLocation=\"http://www.springframework.org/schema/beans http://www.springframework.org/schema/beans/spring-beans-3.0.xsd\">" + NL
    + "" + NL
    + "\t<!-- Beans d'integraci\u00f3 propis de l'aplicaci\u00f3 -->" + NL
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
