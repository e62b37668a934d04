/*
 * Builds a security properties file whose content depends on five flags. It holds a fixed
 * commented header describing each property, then optional blocks for database access through JNDI
 * or JDBC, GICAR, LDAP and SACE settings. generate reads the flags from its arguments, always
 * appends the header and the four separators TEXT_4, TEXT_6, TEXT_8 and TEXT_10, and appends each
 * optional block only when its flag asks for it. create passes a line separator to the new
 * instance through the static nl. NL falls back to the system line.separator property when nl is
 * null at construction.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.security;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class SecurityPropertiesTextGenerator
  implements GeneratorInterface
{
  protected static String nl;
  
  /**
   * Synchronized because nl is static and shared: it must hold this call's separator only while
   * the new instance's NL initializer reads it. It is cleared afterwards so later instances do not
   * inherit it.
   */
  public static synchronized SecurityPropertiesTextGenerator create (final String lineSeparator)
  {
    nl = lineSeparator;
    SecurityPropertiesTextGenerator result = new SecurityPropertiesTextGenerator ();
    nl = null;
    return result;
  }
  
  /**
   * Every TEXT field below is built from NL, so NL has to be declared first; Java rejects a
   * forward reference to it by simple name in those initializers.
   */
  public final String NL = nl == null ? (System.getProperties ().getProperty ("line.separator")) : nl;
  /**
   * Ends with NL, so the first block or separator that follows starts on a new line.
   */
  protected final String TEXT_1 = "###########################################################" + NL 
                                + "#" + NL 
                                + "# Arxiu de configuració del mòdul de seguretat" + NL 
                                + "# ---------------------------------------------------------" + NL 
                                + "#" + NL 
                                + "#\tPropietats de mòdul multientorn:" + NL 
                                + "#\t\t" + NL 
                                + "#\t\tFormat de la propietat:  ENTORN.MÒDUL.PROPIETAT" + NL 
                                + "#\t\t\tEl concepte ENTORN és el valor de la propietat d'arranc de la màquina virtual Java informada al " + NL 
                                + "#\t\t\tservidor d'aplicacions." + NL 
                                + "#" + NL 
                                + "#\t\t" + NL 
                                + "#\t\tExemples de configuració:" + NL 
                                + "#" + NL 
                                + "#\t\t\t*.security.database.jndiName\t \t->  Propietat vàlida per a tots els entorns, sempre que no s'informi una propietat més especifica" + NL 
                                + "#\t\t\t\t\t\t\t    \t\t \t\t\tper al entorn en el qual s'executa l'aplicació." + NL 
                                + "#\t\t\tdev.security.database.jndiName  \t->  Propietat vàlida només a desenvolupament" + NL 
                                + "#\t\t\ttest.security.database.jndiName \t->  Propietat vàlida només a test" + NL 
                                + "#\t\t\t" + NL 
                                + "#\t\t\t" + NL 
                                + "#" + NL 
                                + "#\t" + NL 
                                + "#" + NL 
                                + "#\tPropietat\t\t\t\t\t\t\t \tRequerit\t\tDescripció" + NL 
                                + "#\t---------------------------------------------------------------------------------" + NL 
                                + "#\tsecurity.database.jndiName\t \t\t\t\tSi\t \t\t\tNom JNDI d'accés a la BD" + NL 
                                + "#\tsecurity.database.driverClassName\t\t\tSi\t\t\t\tDriver per connexió amb JDBC" + NL 
                                + "#\tsecurity.database.url\t \t\t\t\t\tSi\t \t\t\tURL de connexió a la base de dades." + NL 
                                + "#\tsecurity.database.username\t\t\t\t\tSi\t \t\t\tUsuari de connexió a la base de dades" + NL 
                                + "#\tsecurity.database.password\t\t\t\t\tSi\t \t\t\tPassword de connexió a la base de dades" + NL 
                                + "#" + NL 
                                + "#\tsecurity.gicar.httpGicarHeaderUsernameKey\tNo\t\t\t\tClau capçelera GICAR" + NL 
                                + "#" + NL 
                                + "# \tsecurity.ldap.url\t\t\t\t\t\t\tSi\t\t\t\tDirecció del servidor ldap separat amb dos punts \":\" del port" + NL 
                                + "#\tsecurity.ldap.manager.dn\t\t\t\t\tSi\t\t\t\tIdentificador de l'usuari administrador del LDAP" + NL 
                                + "#\tsecurity.ldap.manager.password\t\t\t\tSi\t\t\t\tPassword del l'usuari administrador del LDAP" + NL 
                                + "#\tsecurity.ldap.user.search.filter\t\t\tNo\t\t\t\tFiltre de cerca dels usuaris dintre de l'estructura del LDAP. Per defecte: (uid={0})" + NL 
                                + "#\tsecurity.ldap.user.search.base\t\t\t\tSi\t\t\t\tString base de la ubicació dels usuaris dintre de l'estructura del LDAP" + NL 
                                + "#\tsecurity.ldap.group.search.base\t\t\t\tSi\t\t\t\tString base de la ubicació dels grups dintre de l'estructura del LDAP" + NL 
                                + "#\tsecurity.ldap.group.search.filter\t\t\tNo\t\t\t\tFiltre de cerca dels grups dintre de l'estructura del LDAP. Per defecte: (cn={0})" + NL 
                                + "#" + NL 
                                + "#\tsecurity.sace.userNameFormat\t\t\t\tNo\t\t\t\tFormat del camp userName. Per defecte: NIF. Valors possibles: NIF, INTERNAL_CODE" + NL 
                                + "#\tsecurity.sace.authoritiesbyUserNameQuery\tNo\t\t\t\tAquesta propietat permet especificar la query SQL per a recollir els rols dels usuaris" + NL 
                                + "#\tsecurity.sace.keyStore\t\t\t\t\t\tSi\t\t\t\tLocalització de la keystore" + NL 
                                + "#\tsecurity.sace.keyStorePassPhrase\t\t\tSi\t\t\t\tPassword de la keystore" + NL 
                                + "#\tsecurity.sace.url\t\t\t\t\t\t\tSi\t\t\t\tURL del servei de SACE" + NL 
                                + "#" + NL 
                                + "#" + NL 
                                + "#########################################################################################################################################################################" + NL;
  /**
   * Each optional block starts with NL and stops without one. The separator appended after it
   * closes its last line, and the block's leading NL leaves a blank line before its comment
   * heading. The ${...} values are written literally; nothing in generate replaces them.
   */
  protected final String TEXT_2 = NL + "# Database configuration (JNDI) " + NL 
                                + "*.security.database.jndiName=${jndi.name}";
  protected final String TEXT_3 = NL + "# Database configuration (JDBC) " + NL 
                                + "*.security.database.driverClassName=${jdbc.driverClassName}" + NL 
                                + "*.security.database.url=${jdbc.url}" + NL 
                                + "*.security.database.username=${jdbc.username}" + NL 
                                + "*.security.database.password=${jdbc.password}";
  /**
   * Appended whatever the flags say, so a skipped block still leaves an empty line in its place.
   */
  protected final String TEXT_4 = NL;
  protected final String TEXT_5 = NL + "# GICAR configuration" + NL 
                                + "#*.security.gicar.httpGicarHeaderUsernameKey=NIF";
  protected final String TEXT_6 = NL;
  protected final String TEXT_7 = NL + "# LDAP configuration" + NL 
                                + "*.security.ldap.url=ldap://DOMINI:PORT/dc=EL_TEU_DC,dc=EL_TEU_DC" + NL 
                                + "*.security.ldap.manager.dn=IDENTIFICADOR_USUARI_ADMINISTRADOR" + NL 
                                + "*.security.ldap.manager.password=PASSWORD_ADMINISTRADOR" + NL 
                                + "#*.security.ldap.user.search.filter=(uid={0})" + NL 
                                + "*.security.ldap.user.search.base=BASE_DE_LA_UBICACIO_DELS_USUARIS_DINS_ESTRUCTURA_LDAP" + NL 
                                + "*.security.ldap.group.search.base=BASE_DE_LA_UBICACIO_DELS_GRUPS_DINS_ESTRUCTURA_LDAP" + NL 
                                + "#*.security.ldap.group.search.filter=(cn={0})";
  protected final String TEXT_8 = NL;
  /**
   * Unlike the other blocks this one ends with NL, so with TEXT_10 after it the file finishes with
   * an empty line. Properties prefixed with * apply to every environment, while the pre and pro
   * lines give the URL for those environments only, as the header describes.
   */
  protected final String TEXT_9 = NL + "# SACE configuration" + NL 
                                + "#*.security.sace.userNameFormat=NIF " + NL 
                                + "#*.security.sace.authoritiesbyUserNameQuery=" + NL 
                                + "*.security.sace.keyStore=classpath:config/keystore/saceTrust_pre.jks" + NL 
                                + "*.security.sace.keyStorePassPhrase=PASSWORD_KEYSTORE" + NL 
                                + "*.security.sace.url=https://auth-dev.example/SACE/SACE_Logon.aspx?XMLIn=" + NL 
                                + "pre.security.sace.url=https://auth-pre.example/SACE/SACE_Logon.aspx?XMLIn=" + NL 
                                + "pro.security.sace.url=https://auth.example/SACE/SACE_Logon.aspx?XMLIn=" + NL;
  protected final String TEXT_10 = NL;
  
  /**
   * Expects at least five Boolean arguments, in the order BBDD, JNDI, GICAR, LDAP and SACE flags.
   * Fewer throws ArrayIndexOutOfBoundsException, and another type throws ClassCastException.
   * isBBDD, isGICAR, isLDAP and isSACE are unboxed in the conditions, so they must not be null;
   * isJNDI is checked before use. For example, (true, false, false, true, false) appends TEXT_1,
   * TEXT_3, TEXT_4, TEXT_6, TEXT_7, TEXT_8 and TEXT_10 in that order.
   */
  public String generate (Object... arg)
  {
    final StringBuffer stringBuffer = new StringBuffer ();
    Boolean isBBDD = (Boolean) arg[0];
    Boolean isJNDI = (Boolean) arg[1];
    Boolean isGICAR = (Boolean) arg[2];
    Boolean isLDAP = (Boolean) arg[3];
    Boolean isSACE = (Boolean) arg[4];
    stringBuffer.append (TEXT_1);
    // A database block is written only when isBBDD is true and isJNDI is not null. isJNDI then
    // picks JNDI lookup (TEXT_2) or direct JDBC settings (TEXT_3), so at most one of the two
    // appears.
    if ( isBBDD && isJNDI != null)
    {
      if ( isJNDI)
      {
        stringBuffer.append (TEXT_2);
      }
      else
      {
        stringBuffer.append (TEXT_3);
      }
    }
    stringBuffer.append (TEXT_4);
    if (isGICAR)
    {
      stringBuffer.append (TEXT_5);
    }
    stringBuffer.append (TEXT_6);
    if (isLDAP)
    {
      stringBuffer.append (TEXT_7);
    }
    stringBuffer.append (TEXT_8);
    if (isSACE)
    {
      stringBuffer.append (TEXT_9);
    }
    stringBuffer.append (TEXT_10);
    return stringBuffer.toString ();
  }
}
