/*
 * Returns a fixed SQL script that creates the security schema: four access-control-list tables,
 * then the user, role and group tables. The instance's line separator comes from create through
 * the static nl, or from the system line.separator property when nl is null at construction.
 * generate ignores its arguments and appends TEXT_1 and then TEXT_2. Unlike the sample data
 * script, this output therefore ends with a line break.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.security;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class OracleSchemaSqlTextGenerator
  implements GeneratorInterface
{
  protected static String nl;
  
  /**
   * Synchronized because nl is shared by all callers. The value set here is read by the NL
   * initializer of the instance being built and then cleared, so a concurrent create cannot leak
   * its separator into another instance. A null lineSeparator leaves NL at the system default.
   */
  public static synchronized OracleSchemaSqlTextGenerator create (final String lineSeparator)
  {
    nl = lineSeparator;
    OracleSchemaSqlTextGenerator result = new OracleSchemaSqlTextGenerator ();
    nl = null;
    return result;
  }
  
  /**
   * Must precede TEXT_1 and TEXT_2, which are built from NL in their own initializers; Java
   * rejects such a forward reference by simple name.
   */
  public final String NL = nl == null ? (System.getProperties ().getProperty ("line.separator")) : nl;
  /**
   * Tables are created in dependency order, since each foreign key must reference a table that
   * already exists. acl_sid and acl_class come before acl_object_identity, which also points at
   * itself through parent_object, and that table comes before acl_entry. users precedes
   * authorities, and groups precedes group_authorities and group_members. The unique constraints
   * allow one row per (sid, principal) pair, per class, per (class, identity) pair and per
   * position within an object's entry list. The unique index on authorities stops the same role
   * being recorded twice for one user.
   */
  protected final String TEXT_1 = "-------------------------------------------------------------------------------------------------------------" + NL 
                                + "--" + NL 
                                + "-- Arxiu de inserció de l'esquema de taules a la base de dades oracle" + NL 
                                + "-- ------------------------------------------------------------------" + NL 
                                + "--" + NL 
                                + "--	Insercions:" + NL 
                                + "--		" + NL 
                                + "--		Taules \"acl\": les llistes de control d'accés serveixen per donar privilegis a diferents clases, objectes o mètodes." + NL 
                                + "--		Taula \"USERS\": els usuaris de l'aplicació." + NL 
                                + "--		Taula \"GROUPS\": els grups d'usuaris." + NL 
                                + "--		Taula \"GROUP_AUTHORITIES\": els rols de cada grup." + NL 
                                + "--		Taula \"GROUP_MEMBERS\": les relacions entre usuari i grup." + NL 
                                + "--		Taula \"AUTHORITIES\": els rols de l'aplicació." + NL 
                                + "--" + NL 
                                + "--" + NL 
                                + "-------------------------------------------------------------------------------------------------------------" + NL 
                                + "" + NL 
                                + "create table acl_sid (" + NL 
                                + "  id number not null primary key," + NL 
                                + "  principal varchar2(1 byte) not null," + NL 
                                + "  sid varchar2(100) not null," + NL 
                                + "  constraint unique_uk_1 unique(sid, principal)" + NL 
                                + ");" + NL 
                                + "" + NL 
                                + "create table acl_class (" + NL 
                                + "  id number not null primary key," + NL 
                                + "  class varchar2(100) not null," + NL 
                                + "  constraint unique_uk_2 unique(class)" + NL 
                                + ");" + NL 
                                + "" + NL 
                                + "create table acl_object_identity (" + NL 
                                + "  id number not null primary key," + NL 
                                + "  object_id_class number not null," + NL 
                                + "  object_id_identity number not null," + NL 
                                + "  parent_object number," + NL 
                                + "  owner_sid number not null," + NL 
                                + "  entries_inheriting varchar2(1 byte) not null," + NL 
                                + "  constraint unique_uk_3 unique(object_id_class,object_id_identity)," + NL 
                                + "  constraint foreign_fk_1 foreign key(parent_object)references acl_object_identity(id)," + NL 
                                + "  constraint foreign_fk_2 foreign key(object_id_class)references acl_class(id)," + NL 
                                + "  constraint foreign_fk_3 foreign key(owner_sid)references acl_sid(id) " + NL 
                                + ");" + NL 
                                + "" + NL 
                                + "create table acl_entry (" + NL 
                                + "  id number not null primary key," + NL 
                                + "  acl_object_identity number not null," + NL 
                                + "  ace_order int not null," + NL 
                                + "  sid number not null," + NL 
                                + "  mask integer not null," + NL 
                                + "  granting varchar2(1 byte) not null," + NL 
                                + "  audit_success varchar2(1 byte) not null," + NL 
                                + "  audit_failure varchar2(1 byte) not null," + NL 
                                + "  constraint unique_uk_4 unique(acl_object_identity,ace_order)," + NL 
                                + "  constraint foreign_fk_4 foreign key(acl_object_identity) references acl_object_identity(id)," + NL 
                                + "  constraint foreign_fk_5 foreign key(sid) references acl_sid(id)" + NL 
                                + ");" + NL 
                                + "" + NL 
                                + "create table users (" + NL 
                                + "  username varchar2(50) not null primary key," + NL 
                                + "  password varchar2(50) not null," + NL 
                                + "  enabled  varchar2(1 byte) default 'S' not null" + NL 
                                + ");" + NL 
                                + "" + NL 
                                + "create table authorities (" + NL 
                                + "  username varchar2(50) not null," + NL 
                                + "  authority varchar2(50) not null," + NL 
                                + "  constraint fk_authorities_users foreign key(username) references users(username)" + NL 
                                + ");" + NL 
                                + "" + NL 
                                + "create unique index ix_auth_username on authorities (username,authority);" + NL 
                                + "" + NL 
                                + "create table groups (" + NL 
                                + "  id number primary key," + NL 
                                + "  group_name varchar2(50) not null" + NL 
                                + ");" + NL 
                                + "" + NL 
                                + "create table group_authorities (" + NL 
                                + "  group_id number not null," + NL 
                                + "  authority varchar2(50) not null," + NL 
                                + "  constraint fk_group_authorities_group foreign key(group_id) references groups(id)" + NL 
                                + ");" + NL 
                                + "" + NL 
                                + "create table group_members (" + NL 
                                + "  id number primary key," + NL 
                                + "  username varchar2(50) not null," + NL 
                                + "  group_id number not null," + NL 
                                + "  constraint fk_group_members_group foreign key(group_id) references groups(id)" + NL 
                                + ");";
  /**
   * Adds the trailing line break after the last create statement; TEXT_1 itself stops right after
   * the closing parenthesis and semicolon.
   */
  protected final String TEXT_2 = NL;
  
  /**
   * Returns the same text on every call for a given instance, because TEXT_1 and TEXT_2 are final
   * and the arguments are never read. Zero or any number of arguments gives that result.
   */
  public String generate (Object... arg)
  {
    final StringBuffer stringBuffer = new StringBuffer ();
    stringBuffer.append (TEXT_1);
    stringBuffer.append (TEXT_2);
    return stringBuffer.toString ();
  }
}
