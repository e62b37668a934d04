/*
 * Builds a Spring AOP XML configuration that routes calls on selected framework services through
 * the profile method of the aspectProfiler bean. generate takes a list of module name keys and
 * writes the opening header first. It then appends one pointcut and around-advice block per
 * recognised key, in list order, and finally closes the aspect, config and beans elements. Each
 * block starts with its own line break, and every list entry is followed by moduleSeparator;
 * together these set the blank lines in the output. Line breaks come from NL, which is fixed at
 * construction by create or by the system property.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.operation;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

import java.util.ArrayList;

/**
 * Generate type instrumentationxmltext
 * 
 * 
 */
public class InstrumentationXmlTextGenerator implements GeneratorInterface {

	/**
	 * Static hand-off between create and the field initializers. It is null outside create.
	 */
	protected static String nl;
	/**
	 * Synchronized because nl is shared across all callers, so the assignment, construction and
	 * reset must not interleave with another create.
	 */
	public static synchronized InstrumentationXmlTextGenerator create(String lineSeparator)
	{
		nl = lineSeparator;
		InstrumentationXmlTextGenerator result = new InstrumentationXmlTextGenerator();
		nl = null;
		return result;
	}

	/**
	 * Initialized before every template field below, and all of them read it. Moving it after them
	 * would make those fields contain the text null instead of line breaks.
	 */
	public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
	/**
	 * Leaves the opening aop:aspect tag open, so the output is well-formed only once footer is
	 * appended, which generate always does.
	 */
	protected final String header = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + NL
			+    "<beans xmlns=\"http://www.springframework.org/schema/beans\"" + NL
			+    "\t   xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" + NL
			+    "\t   xmlns:aop=\"http://www.springframework.org/schema/aop\"" + NL
			+    "\t   xsi:schemaLocation=\"http://www.springframework.org/schema/beans http://www.springframework.org/schema/beans/spring-beans-3.0.xsd" + NL
			+    "\t\t\t\t\t\t   http://www.springframework.org/schema/aop http://www.springframework.org/schema/aop/spring-aop-3.0.xsd\">" + NL
			+    "" + NL
			+    "\t<aop:config>" + NL
			+    "\t\t<aop:aspect ref=\"aspectProfiler\">" + NL;

	/**
	 * Like every pointcut block, it starts with NL and ends without one. The leading break leaves
	 * a blank line after the previous content, and moduleSeparator ends the block's last line.
	 */
	protected final String antivirusPointcut = NL
			+    "\t\t\t<aop:pointcut id=\"profileAntivirus\" expression=\"execution(* cat.gencat.ctti.canigo.arch.integration.antivirus.Antivirus.*(..))\" />" + NL
			+    "\t\t\t<aop:around pointcut-ref=\"profileAntivirus\" method=\"profile\" />";

	protected final String gecatPointcut = NL
			+    "\t\t\t<aop:pointcut id=\"profileGECAT\" expression=\"execution(* cat.gencat.ctti.canigo.arch.integration.gecat.connector.GecatConnector.*(..))\" />" + NL
			+    "\t\t\t<aop:around pointcut-ref=\"profileGECAT\" method=\"profile\" />";

	protected final String picaPointcut = NL
			+    "\t\t\t<aop:pointcut id=\"profilePICA\" expression=\"execution(* cat.gencat.ctti.canigo.arch.integration.pica.IPicaServiceWrapper.*(..))\" />" + NL
			+    "\t\t\t<aop:around pointcut-ref=\"profilePICA\" method=\"profile\" />";

	protected final String sapPointcut = NL
			+    "\t\t\t<aop:pointcut id=\"profileSAP\" expression=\"execution(* cat.gencat.ctti.canigo.arch.integration.sap.SapConnector.*(..))\" />" + NL
			+    "\t\t\t<aop:around pointcut-ref=\"profileSAP\" method=\"profile\" />";

	protected final String fileUploadPointcut = NL
			+    "\t\t\t<aop:pointcut id=\"profileFileUpload\" expression=\"execution(* cat.gencat.ctti.canigo.arch.support.fileupload.FileUploadService.*(..))\" />" + NL
			+    "\t\t\t<aop:around pointcut-ref=\"profileFileUpload\" method=\"profile\" />";

	protected final String mailPointcut = NL
			+    "\t\t\t<aop:pointcut id=\"profileMail\" expression=\"execution(* cat.gencat.ctti.canigo.arch.support.mailing.MailService.*(..))\" />" + NL
			+    "\t\t\t<aop:around pointcut-ref=\"profileMail\" method=\"profile\" />";

	protected final String mergePointcut = NL
			+    "\t\t\t<aop:pointcut id=\"profileMerge\" expression=\"execution(* cat.gencat.ctti.canigo.arch.support.merging.MergeTemplateEngine.*(..))\" />" + NL
			+    "\t\t\t<aop:around pointcut-ref=\"profileMerge\" method=\"profile\" />";

	protected final String validationPointcut = NL
			+    "\t\t\t<aop:pointcut id=\"profileValidation\" expression=\"execution(* cat.gencat.ctti.canigo.arch.web.validators.ValidationService.*(..))\" />" + NL
			+    "\t\t\t<aop:around pointcut-ref=\"profileValidation\" method=\"profile\" />";

	protected final String documentumPointcut = NL
			+    "\t\t\t<aop:pointcut id=\"profileDocumentum\" expression=\"execution(* cat.gencat.ctti.canigo.arch.integration.documentum.DocumentumConnector.*(..))\" />" + NL
			+    "\t\t\t<aop:around pointcut-ref=\"profileDocumentum\" method=\"profile\" />";

	protected final String persistencePointcut = NL
			+    "\t\t\t<aop:pointcut id=\"profilePersistence\" expression=\"execution(* cat.gencat.ctti.canigo.arch.persistence.hibernate.dao.GenericDAO.*(..))\" />" + NL
			+    "\t\t\t<aop:around pointcut-ref=\"profilePersistence\" method=\"profile\" />";

	protected final String psisPointcut = NL
			+    "\t\t\t<aop:pointcut id=\"profilePSIS\" expression=\"execution(* cat.gencat.ctti.canigo.arch.integration.psis.PSISConnector.*(..))\" />" + NL
			+    "\t\t\t<aop:around pointcut-ref=\"profilePSIS\" method=\"profile\" />";

	/**
	 * Matches every method of every type directly in the security provider package, rather than a
	 * single type.
	 */
	protected final String securityPointcut = NL
			+    "\t\t\t<aop:pointcut id=\"profileSecurity\" expression=\"execution(* cat.gencat.ctti.canigo.arch.security.provider.*.*(..))\" />" + NL
			+    "\t\t\t<aop:around pointcut-ref=\"profileSecurity\" method=\"profile\" />";

	/**
	 * The pattern covers methods of types in the direct subpackages of the sarcat package, not
	 * types in that package itself.
	 */
	protected final String sarcatPointcut = NL
			+    "\t\t\t<aop:pointcut id=\"profileSARCAT\" expression=\"execution(* cat.gencat.ctti.canigo.arch.integration.sarcat.*.*.*(..))\" />" + NL
			+    "\t\t\t<aop:around pointcut-ref=\"profileSARCAT\" method=\"profile\" />";

	protected final String sftpPointcut = NL
			+    "\t\t\t<aop:pointcut id=\"profileSFTP\" expression=\"execution(* cat.gencat.ctti.canigo.arch.support.sftp.SftpService.*(..))\" />" + NL
			+    "\t\t\t<aop:around pointcut-ref=\"profileSFTP\" method=\"profile\" />";

	protected final String enotumPointcut = NL
			+    "\t\t\t<aop:pointcut id=\"profileEnotum\" expression=\"execution(* net.gencat.ctti.canigo.connectors.enotum.EnotumConnector.*(..))\" />" + NL
			+    "\t\t\t<aop:around pointcut-ref=\"profileEnotum\" method=\"profile\" />";

	protected final String dniPointcut = NL
			+    "\t\t\t<aop:pointcut id=\"profileDNI\" expression=\"execution(* cat.gencat.ctti.canigo.arch.integration.dni.pica.DniConnector.*(..))\" />" + NL
			+    "\t\t\t<aop:around pointcut-ref=\"profileDNI\" method=\"profile\" />";
	
	/**
	 * The only entry that emits two pointcuts, one for WrapperExcelView and one for
	 * WrapperWordView, joined by NL.
	 */
	protected final String oleExcelAndWordPointcut = NL
	+    "\t\t\t<aop:pointcut id=\"profileOleExcelView\" expression=\"execution(* cat.gencat.ctti.canigo.arch.support.ole.excel.WrapperExcelView.*(..))\" />" + NL
	+    "\t\t\t<aop:around pointcut-ref=\"profileOleExcelView\" method=\"profile\" />"+NL
	+    "\t\t\t<aop:pointcut id=\"profileOleWordView\" expression=\"execution(* cat.gencat.ctti.canigo.arch.support.ole.word.WrapperWordView.*(..))\" />" + NL
	+    "\t\t\t<aop:around pointcut-ref=\"profileOleWordView\" method=\"profile\" />";
	
	
	/**
	 * Appended after every list entry, recognised or not, so an unknown key still adds an empty
	 * line.
	 */
	protected final String moduleSeparator = NL;

	/**
	 * Its leading NL plus the last separator leave one blank line before the closing aop:aspect.
	 * With an empty list, the header is followed directly by that blank line and the closing tags.
	 */
	protected final String footer = NL
			+    "\t\t</aop:aspect>" + NL
			+    "\t</aop:config>" + NL
			+    "</beans>";

	/**
	 * Makes the generated file end with a line break, which footer alone does not provide.
	 */
	protected final String trailingNewline = NL;

	/**
	 * get instrumentationxmltext template.
	 * 
	 * @return String template
	 */
	public String generate(final Object... args) {
		final StringBuffer stringBuffer = new StringBuffer();

		// Unchecked cast: args[0] must be an ArrayList of String. Any other List implementation
		// throws ClassCastException, a null list throws NullPointerException in the loop, and a
		// null element throws at its first equals call.
		final ArrayList<String> instrumentedModules = (ArrayList<String>)args[0];

		stringBuffer.append(this.header);

			// Comparison is exact and case-sensitive, and each key matches at most one branch. A
			// key listed twice emits its block twice, with the same pointcut id. Example:
			// [module.support.mail.name, module.support.sftp.name] gives the header, a blank line,
			// the two mail lines, a blank line, the two sftpPointcut lines, then a blank line and
			// the closing tags.
			for (final String moduleName:  instrumentedModules ){
				if (moduleName.equals("module.integration.antivirus.name")) {
					stringBuffer.append(this.antivirusPointcut);
				}else if (moduleName.equals("module.integration.gecat.name")) {
					stringBuffer.append(this.gecatPointcut);
				}else if (moduleName.equals("module.integration.pica.name")) {
					stringBuffer.append(this.picaPointcut);
				}else if (moduleName.equals("module.integration.sap.name")) {
					stringBuffer.append(this.sapPointcut);
				}else if (moduleName.equals("module.support.file.upload.name")) {
					stringBuffer.append(this.fileUploadPointcut);
				}else if (moduleName.equals("module.support.mail.name")) {
					stringBuffer.append(this.mailPointcut);
				}else if (moduleName.equals("module.support.merging.name")) {
					stringBuffer.append(this.mergePointcut);
				}else if (moduleName.equals("module.support.validation.name")) {
					stringBuffer.append(this.validationPointcut);
				}else if (moduleName.equals("module.integration.documentum.name")) {
					stringBuffer.append(this.documentumPointcut);
				}else if (moduleName.equals("module.persistence.jpa.name")) {
					stringBuffer.append(this.persistencePointcut);
				}else if (moduleName.equals("module.integration.psis.name")) {
					stringBuffer.append(this.psisPointcut);
				}else if (moduleName.equals("module.security.security.name")) {
					stringBuffer.append(this.securityPointcut);
				}else if (moduleName.equals("module.integration.sarcat.name")) {
					stringBuffer.append(this.sarcatPointcut);
				}else if (moduleName.equals("module.support.sftp.name")) {
					stringBuffer.append(this.sftpPointcut);
				}else if (moduleName.equals("module.integration.enotum.name")) {
					stringBuffer.append(this.enotumPointcut);
				}else if (moduleName.equals("module.integration.dni.name")) {
					stringBuffer.append(this.dniPointcut);
				}else if (moduleName.equals("module.support.ole.name")) {
					stringBuffer.append(this.oleExcelAndWordPointcut);
				}
				stringBuffer.append(this.moduleSeparator);
			}
	

		stringBuffer.append(this.footer);
		stringBuffer.append(this.trailingNewline);

		return stringBuffer.toString();
	}
}
