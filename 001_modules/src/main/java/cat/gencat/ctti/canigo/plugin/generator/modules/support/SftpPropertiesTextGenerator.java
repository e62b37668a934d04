/*
 * Produces the fixed text of an SFTP module properties file for the caller to write out. An
 * instance comes either from create, which fixes the line separator for that one instance, or from
 * the plain constructor, which falls back to the JVM line.separator property. The separator is
 * captured in NL while the instance's fields initialise, and TEXT_1 is assembled from it at that
 * moment, so generate only has to return the already-built string.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.support;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

/**
 * Generates the property file for the SFTP module of Canigo.
 */
public class SftpPropertiesTextGenerator implements GeneratorInterface {

    /**
     * Hand-off slot read only during field initialisation: create writes the requested separator
     * here just before constructing, and the NL initialiser picks it up. Being static, it is
     * shared by every instance and every thread of the class.
     */
    protected static String nl;
    /**
     * Holds the class lock for the whole set, construct, reset sequence, so two callers passing
     * different separators cannot interleave and build an instance with the other's value. Passing
     * null gives the same result as the constructor, because NL then falls back to the system
     * property.
     */
    public static synchronized SftpPropertiesTextGenerator create(String lineSeparator) {
        // Must be set before the constructor runs, since NL is computed once as the object
        // initialises and cannot change afterwards.
        nl = lineSeparator;
        SftpPropertiesTextGenerator result = new SftpPropertiesTextGenerator();
        // Reset so that a later direct new call does not inherit this separator; the instance
        // keeps its own copy in NL, e.g. create("\n") yields an NL of "\n" even after nl returns
        // to null.
        nl = null;
        return result;
    }
    /**
     * Evaluated per instance during construction. Must stay above TEXT_1: field initialisers run
     * in textual order, and if TEXT_1 came first it would concatenate a null NL and embed the
     * literal text null between its lines.
     */
    public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
    /**
     * The complete file: a block of '#' comment lines documenting each sftp property, whether it
     * is required and its allowed values, followed by active defaults under the *. prefix and two
     * commented-out environment-specific url lines. As the header's own dev and test examples
     * describe, a *. entry applies to every environment unless a key with a specific environment
     * prefix exists. No separator follows the final password line, so the output ends without a
     * trailing newline.
     */
    protected final String TEXT_1 = "###########################################################" + NL
             + "#"
             + NL
             + "# Arxiu de configuraci\u00f3 del m\u00f2dul de SFTP"
             + NL
             + "# ---------------------------------------"
             + NL
             + "#"
             + NL
             + "#\tPropietats de m\u00f2dul multientorn:"
             + NL
             + "#\t\t"
             + NL
             + "#\t\tFormat de la propietat:  ENTORN.M\u00d2DUL.PROPIETAT"
             + NL
             + "#\t\t\tEl concepte ENTORN \u00e9s el valor de la propietat d'arranc de la m\u00e0quina virtual Java informada al "
             + NL
             + "#\t\t\tservidor d'aplicacions."
             + NL
             + "#"
             + NL
             + "#\t\t"
             + NL
             + "#\t\tExemples de configuraci\u00f3:"
             + NL
             + "#"
             + NL
             + "#\t\t\t*.sftp.host\t\t->  Propietat v\u00e0lida per a tots els entorns, sempre que no s'informi una propietat m\u00e9s especifica"
             + NL
             + "#\t\t\t\t\t\t\t    \t\t\t\t\tper al entorn en el qual s'executa l'aplicaci\u00f3."
             + NL
             + "#\t\t\tdev.sftp.host \t->  Propietat v\u00e0lida nom\u00e9s a desenvolupament"
             + NL
             + "#\t\t\ttest.sftp.host \t->  Propietat v\u00e0lida nom\u00e9s a test"
             + NL
             + "#\t\t\t"
             + NL
             + "#\t\t\t"
             + NL
             + "#"
             + NL
             + "#\t"
             + NL
             + "#"
             + NL
             + "#\tPropietat\t\t\t\t\tRequerit\t\tDescripci\u00f3"
             + NL
             + "#\t--------------------------------------------------------------"
             + NL
             + "#\tsftp.url\t \t\t\t\t\tSi\t \t\tHost del servidor sftp"
             + NL
             + "#\tsftp.port\t \t\t\t\t\tNo\t \t\tPort del servidor sftp. Valor per defecte: 22."
             + NL
             + "#\tsftp.username\t\t\t\t\tNo\t\t\tUsuari de connexi\u00f3 al servidor de secure ftp (sftp)"
             + NL
             + "#   sftp.password\t\t\t\t\tNo\t\t\tPassword de l'usuari de connexi\u00f3"
             + NL
             + "#   sftp.identityPath           \tNo\t\t\tPath del fitxer de claus privades. El fitxer ha de tenir format OpenSSH (RSA o DSA)."
             + NL
             + "#   sftp.strictHostKeyChecking \t\tNo\t\t\tIndica si volem intercanviar claus amb el servidor o no. Valor per defecte: no."
             + NL
             + "#   sftp.knownHosts         \t\tNo\t\t\tDirectori on es troba el fitxer de claus SSH."
             + NL
             + "#   sftp.proxyType              \tNo\t\t\tTipus de proxy."
             + NL
             + "#   sftp.proxyHost              \tNo\t\t\tAdre\u00e7a del proxy. "
             + NL
             + "#   sftp.proxyPort              \tNo\t\t\tPort del proxy. Valor per defecte: 8080"
             + NL
             + "#   sftp.userDirIsRoot         \t\tNo\t\t\tPossibilitat d'indicar els paths relatius al directori home de l'usuari."
             + NL
             + "#\t\t\t\t\t\t\t\t\t\t\t\t\t\ttrue --> Paths relatius a partir del directori home"
             + NL
             + "#\t\t\t\t\t\t\t\t\t\t\t\t\t\tfalse --> Paths absoluts. Valor per defecte."
             + NL
             + "#"
             + NL
             + "#   sftp.uploadChecksum        \t\tNo\t\t\tOfereix la possibilitat de generar i pujar un fitxer de checksum."
             + NL
             + "#\t\t\t\t\t\t\t\t\t\t\t\t\t\tdefault --> Generar\u00e0 i far\u00e0 l'upload d'un fitxer .md5 a m\u00e9s del fitxer indicat."
             + NL
             + "#\t\t\t\t\t\t\t\t\t\t\t\t\t\tall --> Generar\u00e0 i far\u00e0 l'upload d'un fitxer .md5, .sha1 a m\u00e9s del fitxer indicat."
             + NL
             + "#\t\t\t\t\t\t\t\t\t\t\t\t\t\tmd5 --> Generar\u00e0 i far\u00e0 l'upload d'un fitxer .md5 a m\u00e9s del fitxer indicat."
             + NL
             + "#\t\t\t\t\t\t\t\t\t\t\t\t\t\tsha1 --> Generar\u00e0 i far\u00e0 l'upload d'un fitxer .sha1 a m\u00e9s del fitxer indicat."
             + NL
             + "#\t\t\t\t\t\t\t\t\t\t\t\t\t\tnone --> No generar\u00e0 cap fitxer de checksum. El mateix que si no s'informa aquesta propietat."
             + NL
             + "#"
             + NL
             + "#   sftp.uploadChecksumException\tNo\t\t\tServeix per a indicar si un error de checksum \u00e9s bloquejant o no."
             + NL
             + "#\t\t\t\t\t\t\t\t\t\t\t\t\t\ttrue --> Si es produeix un error al generar el fitxer de checksum, es llan\u00e7ar\u00e0 una excepci\u00f3 i no es pujar\u00e0 el fitxer al servidor."
             + NL
             + "#\t\t\t\t\t\t\t\t\t\t\t\t\t\tfalse --> Si es produeix un error al generar el fitxer de checksum, es mostrar\u00e0 un log d'error, per\u00f2 continuar\u00e0 la pujada del fitxer indicat al servidor."
             + NL
             + "#"
             + NL
             + "#   sftp.downloadChecksum      \t\tNo\t\t\tOfereix la possibilitat de generar i pujar un fitxer de checksum."
             + NL
             + "#\t\t\t\t\t\t\t\t\t\t\t\t\t\tdefault --> Validar\u00e0 que el fitxer descarregat \u00e9s correcte mitjan\u00e7ant el fitxer .md5."
             + NL
             + "#\t\t\t\t\t\t\t\t\t\t\t\t\t\tmd5 --> Validar\u00e0 que el fitxer descarregat \u00e9s correcte mitjan\u00e7ant el fitxer .md5."
             + NL
             + "#\t\t\t\t\t\t\t\t\t\t\t\t\t\tsha1 --> Validar\u00e0 que el fitxer descarregat \u00e9s correcte mitjan\u00e7ant el fitxer .sha1."
             + NL
             + "#\t\t\t\t\t\t\t\t\t\t\t\t\t\tnone --> No realitzar\u00e0 cap tipus de validaci\u00f3 sobre el fitxer descarregat."
             + NL
             + "#"
             + NL
             + "#   sftp.downloadChecksumValidation\tNo\t\t\tServeix per a indicar el nivell de bloqueig del checksum."
             + NL
             + "#\t\t\t\t\t\t\t\t\t\t\t\t\t\texception --> Si no coincideix el checksum generat del fitxer descarregat amb el que hi ha al servidor es llan\u00e7ar\u00e0 una excepci\u00f3."
             + NL
             + "#\t\t\t\t\t\t\t\t\t\t\t\t\t\tlog --> Si no coincideix el checksum generat del fitxer descarregat amb el que hi ha al servidor mostrar\u00e0 un log d'error."
             + NL
             + "#\t\t\t\t\t\t\t\t\t\t\t\t\t\tnone --> Si no coincideix el checksum generat del fitxer descarregat amb el que hi ha al servidor no far\u00e0 res."
             + NL
             + "#"
             + NL
             + "###########################################################"
             + NL
             + "*.sftp.url=URL_DEL_SERVIDOR_FTP"
             + NL
             + "#pre.sftp.url=URL_DEL_SERVIDOR_FTP_A_PREPRODUCCIO"
             + NL
             + "#pro.sftp.url=URL_DEL_SERVIDOR_FTP_A_PRODUCCIO"
             + NL
             + "*.sftp.port=22"
             + NL
             + "*.sftp.username=USUARI_FTP"
             + NL
             + "*.sftp.password=PASSWORD_FTP";

    /**
     * Ignores args entirely; the output depends only on the separator fixed at construction, so
     * repeated calls on one instance return equal strings.
     */
    public String generate(Object... args) {
        final StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(TEXT_1);
        // Returns a new String copied from the buffer rather than TEXT_1 itself, with identical
        // content.
        return stringBuffer.toString();
    }

}
