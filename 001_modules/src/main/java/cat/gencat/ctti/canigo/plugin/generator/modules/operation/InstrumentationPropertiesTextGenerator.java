/*
 * Produces a fixed properties file for the instrumentation module. A commented header describes
 * each instrumentation key and is followed by default values under the *. prefix; the header says
 * that prefix applies to every environment unless a more specific environment-prefixed key is set.
 * Line breaks come from NL, which create chooses through the static nl hand-off. generate ignores
 * its arguments.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.operation;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

/**
 * Generate type instrumentationproperties
 * 
 * 
 */
public class InstrumentationPropertiesTextGenerator implements GeneratorInterface {

	/**
	 * Set only while create builds an instance and reset to null afterwards. Because create is
	 * synchronized, concurrent callers cannot mix their separators.
	 */
	protected static String nl;
	public static synchronized InstrumentationPropertiesTextGenerator create(String lineSeparator)
	{
		nl = lineSeparator;
		InstrumentationPropertiesTextGenerator result = new InstrumentationPropertiesTextGenerator();
		nl = null;
		return result;
	}

	/**
	 * Must stay above content, because content is built from it during field initialization in
	 * source order. A null nl means the system line.separator is used.
	 */
	public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
	protected final String content = "###########################################################" + NL
			+    "#" + NL
			+    "# Arxiu de configuraci\u00f3 del m\u00f2dul d'instrumentaci\u00f3" + NL
			+    "# ---------------------------------------" + NL
			+    "#" + NL
			+    "#\tPropietats de m\u00f2dul multientorn:" + NL
			+    "#\t\t" + NL
			+    "#\t\tFormat de la propietat:  ENTORN.M\u00d2DUL.PROPIETAT" + NL
			+    "#\t\t\tEl concepte ENTORN \u00e9s el valor de la propietat d'arranc de la m\u00e0quina virtual Java informada al " + NL
			+    "#\t\t\tservidor d'aplicacions." + NL
			+    "#" + NL
			+    "#\t\t" + NL
			+    "#\t\tExemples de configuraci\u00f3:" + NL
			+    "#" + NL
			+    "#\t\t\t*.instrumentation.interval\t->  Propietat v\u00e0lida per a tots els entorns, sempre que no s'informi una propietat m\u00e9s especifica" + NL
			+    "#\t\t\t\t\t\t\t    per al entorn en el qual s'executa l'aplicaci\u00f3." + NL
			+    "#\t\t\tdev.instrumentation.interval ->  Propietat v\u00e0lida nom\u00e9s a desenvolupament" + NL
			+    "#\t\t\ttest.instrumentation.interval -> Propietat v\u00e0lida nom\u00e9s a test" + NL
			+    "#\t\t\t" + NL
			+    "#\t\t\t" + NL
			+    "#" + NL
			+    "#\t" + NL
			+    "#" + NL
			+    "#\tPropietat\t\t\t\t\t\t\t Requerit\t\tDescripci\u00f3" + NL
			+    "#\t--------------------------------------------------------------" + NL
			+    "#\tinstrumentation.interval\t\t\t\tNo\t \t\tInterval de refresc de les dades instrumentades en l'aplicaci\u00f3 de monitoritzaci\u00f3" + NL
			+    "# \tinstrumentation.implementation\t\t\tNo\t\t\tImplementaci\u00f3 del servei per als diferents servidors d'aplicacions, amb i sense cluster" + NL
			+    "#\t\t\t\t\t\t\t\t\t\t\t\t\t\tOpcions:" + NL
			+    "#\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t- Weblogic + cluster: cat.gencat.ctti.canigo.arch.operation.monitoring.cluster.WeblogicMonitoringServiceImpl" + NL
			+    "# \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t- Tomcat + cluster: cat.gencat.ctti.canigo.arch.operation.monitoring.cluster.TomcatMonitoringServiceImpl" + NL
			+    "#\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t- Tomcat/Weblogic sense cluster: cat.gencat.ctti.canigo.arch.operation.monitoring.single.MonitoringImpl" + NL
			+    "#" + NL
			+    "#\t(Aquestes propietats s'han d'utilitzar si es vol monitoritzar el Cluster)" + NL
			+    "#\tinstrumentation.username\t\t\t\tNo\t\t\tUsuari per logarse al admin server del Cluster" + NL
			+    "#\tinstrumentation.password\t\t\t\tNo\t\t\tPassword per logarse al admin server del Cluster" + NL
			+    "#\tinstrumentation.protocol\t\t\t\tNo\t\t\tProtocol per la connexi\u00f3 al Mbean Server" + NL
			+    "#\tinstrumentation.jndiRoot\t\t\t\tNo\t\t\t" + NL
			+    "#\tinstrumentation.port\t\t\t\t\tNo\t\t\tPort del admin server" + NL
			+    "#\tinstrumentation.hostname\t\t\t\tNo\t\t\tIP del admin server " + NL
			+    "#\tinstrumentation.mbean\t\t\t\t\tNo\t\t\tmbean de monitoritzaci\u00f3 " + NL
			+    "#" + NL
			+    "###########################################################" + NL
			+    "*.instrumentation.interval=30000" + NL
			+	"*.instrumentation.implementation=cat.gencat.ctti.canigo.arch.operation.monitoring.single.MonitoringImpl" + NL
			+	"*.instrumentation.username=weblogic" + NL
			+	"*.instrumentation.password=weblogic" + NL
			+	"*.instrumentation.protocol=t3" + NL
			+	"*.instrumentation.jndiRoot=jndi" + NL
			+	"*.instrumentation.port=7001" + NL
			+	"*.instrumentation.hostname=localhost" + NL
			+ 	"*.instrumentation.mbean=cat.gencat.ctti.canigo.${application.Id}";


	
	/**
	 * Returns content as is. Arguments, including none, are ignored, and the StringBuffer only
	 * copies the constant.
	 */
	public String generate(final Object... args) {

		final StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(content);

		return stringBuffer.toString();
	}
}
