/*
 * Builds the fixed Commons Validator rules document, declared against the 1.3.0 rules DTD, with
 * seven global validators. Each entry names a Java class and method with its parameter types, a
 * message key and a client-side JavaScript function. generate ignores its arguments and returns
 * the text with one closing separator.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.support;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

/**
 * Generates the Commons Validator rules file with the usual validators, each with its message key
 * and JavaScript function, for the Shale commonsValidator tag. The arguments are ignored.
 */
public class ValidationRulesXmlTextGenerator implements GeneratorInterface
{

  /**
   * Holds the separator only between the two assignments in create; NL copies it at construction.
   */
  protected static String nl;
  public static synchronized ValidationRulesXmlTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    ValidationRulesXmlTextGenerator result = new ValidationRulesXmlTextGenerator();
    nl = null;
    return result;
  }

  /**
   * Copies nl, or line.separator when nl is null, so it must be initialised before TEXT_1, which
   * joins every line with it.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Two validators, required and date, use the Shale CommonsValidator class and the other five use
   * GenericValidator. methodParams lists one type per argument of the named method, such as String
   * and int for minLength, and every depends attribute is empty, so no validator waits on another.
   * The msg values, errors.required through errors.date, are the keys of the messages shown when a
   * check fails.
   */
  protected final String TEXT_1 = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + NL
    + "<!DOCTYPE form-validation PUBLIC" + NL
    + "    \"-//Apache Software Foundation//DTD Commons Validator Rules Configuration 1.3.0//EN\"" + NL
    + "    \"http://jakarta.apache.org/commons/dtds/validator_1_3_0.dtd\">" + NL
    + "" + NL
    + "<form-validation>" + NL
    + "\t<global>" + NL
    + "\t\t<validator name=\"required\" classname=\"org.apache.shale.validator.CommonsValidator\"" + NL
    + "\t\t\tmethod=\"isSupplied\" methodParams=\"java.lang.String\" msg=\"errors.required\"" + NL
    + "\t\t\tjsFunctionName=\"validateRequired\" jsFunction=\"org.apache.commons.validator.javascript.validateRequired\" depends=\"\" />" + NL
    + "\t\t<validator name=\"minlength\" classname=\"org.apache.commons.validator.GenericValidator\"" + NL
    + "\t\t\tmethod=\"minLength\" methodParams=\"java.lang.String,int\" msg=\"errors.minlength\"" + NL
    + "\t\t\tjsFunctionName=\"validateMinLength\" jsFunction=\"org.apache.commons.validator.javascript.validateMinLength\" depends=\"\" />" + NL
    + "\t\t<validator name=\"maxlength\" classname=\"org.apache.commons.validator.GenericValidator\"" + NL
    + "\t\t\tmethod=\"maxLength\" methodParams=\"java.lang.String,int\" msg=\"errors.maxlength\"" + NL
    + "\t\t\tjsFunctionName=\"validateMaxLength\" jsFunction=\"org.apache.commons.validator.javascript.validateMaxLength\" depends=\"\" />" + NL
    + "\t\t<validator name=\"mask\" classname=\"org.apache.commons.validator.GenericValidator\"" + NL
    + "\t\t\tmethod=\"matchRegexp\" methodParams=\"java.lang.String,java.lang.String\" msg=\"errors.invalid\"" + NL
    + "\t\t\tjsFunctionName=\"validateMask\" jsFunction=\"org.apache.commons.validator.javascript.validateMask\" depends=\"\" />" + NL
    + "\t\t<validator name=\"integer\" classname=\"org.apache.commons.validator.GenericValidator\"" + NL
    + "\t\t\tmethod=\"isInt\" methodParams=\"java.lang.String\" msg=\"errors.integer\"" + NL
    + "\t\t\tjsFunctionName=\"validateInteger\" jsFunction=\"org.apache.commons.validator.javascript.validateInteger\" depends=\"\" />" + NL
    + "\t\t<validator name=\"email\" classname=\"org.apache.commons.validator.GenericValidator\"" + NL
    + "\t\t\tmethod=\"isEmail\" methodParams=\"java.lang.String\" msg=\"errors.email\"" + NL
    + "\t\t\tjsFunctionName=\"validateEmail\" jsFunction=\"org.apache.commons.validator.javascript.validateEmail\" depends=\"\" />" + NL
    + "\t\t<validator name=\"date\" classname=\"org.apache.shale.validator.CommonsValidator\"" + NL
    + "\t\t\tmethod=\"isDate\" methodParams=\"java.lang.String,java.lang.String\" msg=\"errors.date\"" + NL
    + "\t\t\tjsFunctionName=\"validateDate\" jsFunction=\"org.apache.commons.validator.javascript.validateDate\" depends=\"\" />" + NL
    + "\t</global>" + NL
    + "</form-validation>";
  /**
   * Closes the document with a line break.
   */
  protected final String TEXT_2 = NL;

  /**
   * Fresh buffer per call; the result is the same on each call of one instance.
   */
  public String generate(Object ... arg)
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
