/*
 * Produces a fixed JNDI configuration properties file for the JPA module: a header documenting the
 * jndi.* keys and their environment prefixes, then one active *.jndi.name line holding a sample
 * name. The output depends only on the line separator chosen when the instance was built, never on
 * the arguments.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.persistence;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class JndiPropertiesTextGenerator  implements GeneratorInterface{
  /**
   * Shared by every instance and set only while synchronized create constructs one. It is cleared
   * afterwards so later plain construction falls back to the system line.separator.
   */
  protected static String nl;
  public static synchronized JndiPropertiesTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    JndiPropertiesTextGenerator result = new JndiPropertiesTextGenerator();
    nl = null;
    return result;
  }

  /**
   * Must precede TEXT_1, whose initializer concatenates NL and runs after it.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * jndi.lookupOnStartup and jndi.cache are written commented out, so the
   * ${jndi.lookupOnStartup:true} and ${jndi.cache:true} defaults in the generated XML context
   * apply unless they are uncommented. Unlike the JDBC file, no line break follows the last line.
   */
  protected final String TEXT_1 = "###########################################################"
             + NL + "#"
             + NL + "# Arxiu de configuració del mòdul de JPA per accés via JNDI"
             + NL + "# ---------------------------------------------------------"
             + NL + "#"
             + NL + "#\tPropietats de mòdul multientorn:"
             + NL + "#\t\t"
             + NL + "#\t\tFormat de la propietat:  ENTORN.MÒDUL.PROPIETAT"
             + NL + "#\t\t\tEl concepte ENTORN és el valor de la propietat d'arranc de la màquina virtual Java informada al "
             + NL + "#\t\t\tservidor d'aplicacions."
             + NL + "#"
             + NL + "#\t\t"
             + NL + "#\t\tExemples de configuració:"
             + NL + "#"
             + NL + "#\t\t\t*.jndi.name\t   ->  Propietat vàlida per a tots els entorns, sempre que no s'informi una propietat més especifica"
             + NL + "#\t\t\t\t\t\t\t    \t\t per al entorn en el qual s'executa l'aplicació."
             + NL + "#\t\t\tdev.jndi.name  ->  Propietat vàlida només a desenvolupament"
             + NL + "#\t\t\ttest.jndi.name ->  Propietat vàlida només a test"
             + NL + "#\t\t\t"
             + NL + "#\t\t\t"
             + NL + "#"
             + NL + "#\t"
             + NL + "#"
             + NL + "#\tPropietat\t\t\t\t\t\tRequerit\t\tDescripció"
             + NL + "#\t---------------------------------------------------------------------------------"
             + NL + "#\tjndi.name\t \t\t\t\t\tSi\t \t\t\tEspecifica el nom JNDI a cercar"
             + NL + "#\tjndi.lookupOnStartup\t \t\tNo\t \t\t\tCerca l'objecte JNDI durant l'arranc. Per defecte: true"
             + NL + "#\tjndi.cache\t \t\t\t\t\tNo\t \t\t\tPermet cachejar l'objecte JNDI. Per defecte: true"
             + NL + "# "
             + NL + "#########################################################################################################################################################################"
             + NL + "*.jndi.name=java:comp/env/EL_MEU_NOM_DE_DATASOURCE"
             + NL + "#*.jndi.lookupOnStartup=true"
             + NL + "#*.jndi.cache=true";

  public String generate(Object... args)
  {
    // args is never read, so any number of arguments, including none, gives the same text.
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    return stringBuffer.toString();
  }
}
