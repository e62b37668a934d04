/*
 * Returns a fixed HSQL SQL script that seeds sample users, groups and roles. The script fills the
 * USERS, GROUPS, GROUP_AUTHORITIES, GROUP_MEMBERS and AUTHORITIES tables with two users, user and
 * admin, and ends with commit. The static create factory passes a line separator through nl to the
 * NL initializer, and the script is built from NL.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.security;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class HqldbDataSqlTextGenerator implements GeneratorInterface
{
  protected static String nl;
  public static synchronized HqldbDataSqlTextGenerator create(String lineSeparator)
  {
    // Synchronized so concurrent create calls cannot swap separators. Resetting nl makes a plain
    // constructor use the system separator.
    nl = lineSeparator;
    HqldbDataSqlTextGenerator result = new HqldbDataSqlTextGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * The two groups must be inserted first, because group_authorities and group_members look up the
   * generated group ids by group_name with insert-select; with no matching row those statements
   * insert nothing. admin gets both ROLE_USER and ROLE_ADMIN, through the Administrators group and
   * again directly in authorities. user gets only ROLE_USER.
   */
  protected final String TEXT_1 = "-------------------------------------------------------------------------------------------------------------" + NL + "--" + NL + "-- Arxiu de inserció de dades d'exemple a la bbdd hsql" + NL + "-- ---------------------------------------------------" + NL + "--" + NL + "--	Insercions:" + NL + "--		" + NL + "--		Taula \"USERS\": s'inserta el nom d'usuari, la contrasenya i si està habilitat o no. (1 = si, 0 = no)." + NL + "--		Taula \"GROUPS\": s'inserta l'identificador i el nom del grup." + NL + "--		Taula \"GROUP_AUTHORITIES\": s'inserta l'identificador del grup i el rol." + NL + "--		Taula \"GROUP_MEMBERS\": s'inserta l'identificador, el nom d'usuari i el grup al que pertany." + NL + "--		Taula \"AUTHORITIES\": s'inserta el nom d'usuari i el rol al que pertany." + NL + "--" + NL + "--" + NL + "-------------------------------------------------------------------------------------------------------------" + NL + "insert into groups(group_name) values ('Users');" + NL + "insert into groups(group_name) values ('Administrators');" + NL + "" + NL + "insert into group_authorities(group_id, authority) select id,'ROLE_USER' from groups where group_name='Users'; " + NL + "insert into group_authorities(group_id, authority) select id,'ROLE_USER' from groups where group_name='Administrators'; " + NL + "insert into group_authorities(group_id, authority) select id,'ROLE_ADMIN' from groups where group_name='Administrators'; " + NL + "" + NL + "insert into users(username, password, enabled) values ('user','password',true);" + NL + "insert into users(username, password, enabled) values ('admin','password',true);" + NL + "" + NL + "insert into group_members(group_id, username) select id,'user' from groups where group_name='Users';" + NL + "insert into group_members(group_id, username) select id,'admin' from groups where group_name='Administrators';" + NL + "" + NL + "insert into authorities (username, authority) VALUES ('user', 'ROLE_USER');" + NL + "insert into authorities (username, authority) VALUES ('admin', 'ROLE_USER');" + NL + "insert into authorities (username, authority) VALUES ('admin', 'ROLE_ADMIN');" + NL + "" + NL + "commit;";
  protected final String TEXT_2 = NL;

  public String generate(Object... args)
  {
    StringBuffer stringBuffer = new StringBuffer();
    
    // args is never read, so any argument count, including none, yields the same script followed
    // by one trailing separator.
    stringBuffer.append(TEXT_1);
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
