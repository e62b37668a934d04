/*
 * Builds a fixed form-validation document against the same 1.3.0 rules DTD, containing only a
 * comment where the application's forms go. generate ignores its arguments and adds one separator
 * at the end.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.support;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

/**
 * Generates the Commons Validator form-validation document where the application declares its
 * forms; it starts with none. The arguments are ignored.
 */
public class ValidationXmlTextGenerator implements GeneratorInterface
{

  protected static String nl;
  public static synchronized ValidationXmlTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    ValidationXmlTextGenerator result = new ValidationXmlTextGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * The DOCTYPE repeats the public identifier and DTD of the rules file, so both documents are
   * read under one grammar.
   */
  protected final String TEXT_1 = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + NL
    + "<!DOCTYPE form-validation PUBLIC" + NL
    + "    \"-//Apache Software Foundation//DTD Commons Validator Rules Configuration 1.3.0//EN\"" + NL
    + "    \"http://jakarta.apache.org/commons/dtds/validator_1_3_0.dtd\">" + NL
    + "" + NL
    + "<form-validation>" + NL
    + "\t<!-- Formularis de l'aplicaci\u00f3 -->" + NL
    + "</form-validation>";
  protected final String TEXT_2 = NL;

  public String generate(Object ... arg)
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
