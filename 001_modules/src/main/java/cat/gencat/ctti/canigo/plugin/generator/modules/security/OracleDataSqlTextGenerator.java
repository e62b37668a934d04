/*
 * Returns a fixed SQL script of sample inserts for the security tables: two users, two groups,
 * each group's role, group memberships and per-user roles. create hands a line separator to the
 * new instance through the static nl, so NL is fixed when the instance is built. TEXT_1 is joined
 * with NL once per instance, and generate ignores its arguments and returns that text. The script
 * has no line break after its last statement.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.security;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class OracleDataSqlTextGenerator
  implements GeneratorInterface
{
  protected static String nl;
  
  /**
   * Holds the class lock while nl carries lineSeparator, so two concurrent calls cannot build
   * instances with each other's separator. nl is reset afterwards, so a later plain construction
   * uses the system property.
   */
  public static synchronized OracleDataSqlTextGenerator create (final String lineSeparator)
  {
    nl = lineSeparator;
    OracleDataSqlTextGenerator result = new OracleDataSqlTextGenerator ();
    nl = null;
    return result;
  }
  
  public final String NL = nl == null ? (System.getProperties ().getProperty ("line.separator")) : nl;
  /**
   * Rows are ordered parents first: users and groups come before the rows that refer to them by
   * username or group id. The data agrees across both role paths. 'user' belongs only to group 1
   * and so gets ROLE_USER. 'admin' belongs to groups 1 and 2 and is also given both ROLE_USER and
   * ROLE_ADMIN directly in authorities.
   */
  protected final String TEXT_1 = "-------------------------------------------------------------------------------------------------------------" + NL 
                                + "--" + NL 
                                + "-- Arxiu de inserció de dades d'exemple a la bbdd d'oracle" + NL 
                                + "-- -------------------------------------------------------" + NL 
                                + "--" + NL 
                                + "--	Insercions:" + NL 
                                + "--		" + NL 
                                + "--		Taula \"USERS\": s'inserta el nom d'usuari, la contrasenya i si està habilitat o no. (1 = si, 0 = no)." + NL 
                                + "--		Taula \"GROUPS\": s'inserta l'identificador i el nom del grup." + NL 
                                + "--		Taula \"GROUP_AUTHORITIES\": s'inserta l'identificador del grup i el rol." + NL 
                                + "--		Taula \"GROUP_MEMBERS\": s'inserta l'identificador, el nom d'usuari i el grup al que pertany." + NL 
                                + "--		Taula \"AUTHORITIES\": s'inserta el nom d'usuari i el rol al que pertany." + NL 
                                + "--" + NL 
                                + "--" + NL 
                                + "-------------------------------------------------------------------------------------------------------------" + NL 
                                + "" + NL 
                                + "INSERT INTO users (username, password, enabled) VALUES ('user', 'password', 1);" + NL 
                                + "INSERT INTO users (username, password, enabled) VALUES ('admin', 'password', 1);" + NL 
                                + "" + NL 
                                + "INSERT INTO groups (id, group_name) VALUES (1, 'Usuaris');" + NL 
                                + "INSERT INTO groups (id, group_name) VALUES (2, 'Administradors');" + NL 
                                + "" + NL 
                                + "INSERT INTO group_authorities (group_id, authority) VALUES (1, 'ROLE_USER');" + NL 
                                + "INSERT INTO group_authorities (group_id, authority) VALUES (2, 'ROLE_ADMIN');" + NL 
                                + "" + NL 
                                + "INSERT INTO group_members (id, username, group_id) VALUES (1, 'user', 1);" + NL 
                                + "INSERT INTO group_members (id, username, group_id) VALUES (3, 'admin', 1);" + NL 
                                + "INSERT INTO group_members (id, username, group_id) VALUES (4, 'admin', 2);" + NL 
                                + "" + NL 
                                + "INSERT INTO authorities (username, authority) VALUES ('user', 'ROLE_USER');" + NL 
                                + "INSERT INTO authorities (username, authority) VALUES ('admin', 'ROLE_USER');" + NL 
                                + "INSERT INTO authorities (username, authority) VALUES ('admin', 'ROLE_ADMIN');";
  
  public String generate (Object... arg)
  {
    final StringBuffer stringBuffer = new StringBuffer ();
    stringBuffer.append (TEXT_1);
    return stringBuffer.toString ();
  }
}
