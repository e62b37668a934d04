/*
 * Emits the Java source of a lazily created Spring singleton component named statusBean, with an
 * empty check method, in a package built from the application name passed to generate.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.operation;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

/**
 * Generate type checkstatusbeantext
 * 
 * 
 */
public class CheckStatusBeanTextGenerator implements GeneratorInterface {

	protected static String nl;
	public static synchronized CheckStatusBeanTextGenerator create(String lineSeparator)
	{
		nl = lineSeparator;
		CheckStatusBeanTextGenerator result = new CheckStatusBeanTextGenerator();
		nl = null;
		return result;
	}

	public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
	protected final String packagePrefix = "package cat.gencat.";
	protected final String body = ".bean;" + NL
			+    "" + NL
			+    "import java.io.IOException;" + NL
			+    "" + NL
			+    "import org.springframework.context.annotation.Scope;" + NL
			+    "import org.springframework.context.annotation.Lazy;" + NL
			+    "import org.springframework.stereotype.Component;" + NL
			+    "" + NL
			+    "" + NL
			+    "@Component(\"statusBean\")" + NL
			+    "@Scope(\"singleton\")" + NL
			+    "@Lazy" + NL
			+    "public class CheckStatusBean {" + NL
			+    "\t" + NL
			+    "\tpublic void check() throws IOException{" + NL
			+    "" + NL
			+    "\t}" + NL
			+    "}";

	
	/**
	 * args[0] must be a String: an empty array throws ArrayIndexOutOfBoundsException, and any
	 * other type throws ClassCastException. Example: "myapp" yields the first line package
	 * cat.gencat.myapp.bean; because packagePrefix ends with a dot and body starts with one.
	 */
	public String generate(final Object... args) {
		final StringBuffer stringBuffer = new StringBuffer();
		String app = (String)args[0];
		stringBuffer.append(packagePrefix);
		stringBuffer.append(app);
		stringBuffer.append(body);

		return stringBuffer.toString();
	}
}
