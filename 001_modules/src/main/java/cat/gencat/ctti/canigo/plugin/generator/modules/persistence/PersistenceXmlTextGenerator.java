/*
 * Produces a fixed JPA persistence.xml that declares one persistence unit named "canigo" with
 * RESOURCE_LOCAL transactions. create chooses the line separator before construction through the
 * static nl.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.persistence;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class PersistenceXmlTextGenerator implements GeneratorInterface {
  protected static String nl;
  /**
   * Clears nl after construction, under the class lock, so later direct constructions use the
   * system separator and concurrent calls cannot swap separators.
   */
  public static synchronized PersistenceXmlTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    PersistenceXmlTextGenerator result = new PersistenceXmlTextGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "<persistence xmlns=\"http://java.sun.com/xml/ns/persistence\"" + NL + "\txmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" + NL + "\txsi:schemaLocation=\"http://java.sun.com/xml/ns/persistence " + NL + "   http://java.sun.com/xml/ns/persistence/persistence_1_0.xsd\"" + NL + "\tversion=\"1.0\">" + NL + "" + NL + "\t<persistence-unit name=\"canigo\" transaction-type=\"RESOURCE_LOCAL\"/>" + NL + "" + NL + "</persistence>";
  protected final String TEXT_2 = NL;

  /**
   * Never reads args, so it may be called with none. The output is TEXT_1 followed by one trailing
   * separator.
   */
  public String generate(Object... args)
  {
    StringBuffer stringBuffer = new StringBuffer();

    stringBuffer.append(TEXT_1);
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
