/*
 * Installs two module templates into the Maven project whose path is the first command-line
 * argument: Log4j, then JPA set up for HSQL. Each goes through run, which prints what install
 * returned, checks the pom, deletes the module and checks the pom again.
 */
package example;

import cat.gencat.ctti.canigo.plugin.module.core.AbstractModuleTemplate;
import cat.gencat.ctti.canigo.plugin.module.modules.persistence.JpaPropertiesGeneratorTemplate;
import cat.gencat.ctti.canigo.plugin.module.modules.properties.Log4jXmlGeneratorTemplate;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays the wizard's part: installs two modules into the Maven project given on the command line,
 * shows what each wrote, then deletes them again.
 */
public final class InstallModules {

	/**
	 * Only static methods, so no instances.
	 */
	private InstallModules() {
	}

	public static void main(String[] args) throws Exception {
		// Required; without an argument this throws ArrayIndexOutOfBoundsException.
		String projectLocation = args[0];

		Map<String, Object> log4j = new HashMap<String, Object>();
		log4j.put(Log4jXmlGeneratorTemplate.PROJECT_NAME, "app");
		run("Log4j", new Log4jXmlGeneratorTemplate(projectLocation, log4j));

		Map<String, Object> jpa = new HashMap<String, Object>();
		// HSQL without JNDI, with the matching database name and Hibernate dialect.
		jpa.put(JpaPropertiesGeneratorTemplate.IS_HSQL, Boolean.TRUE);
		jpa.put(JpaPropertiesGeneratorTemplate.IS_JNDI, Boolean.FALSE);
		jpa.put(JpaPropertiesGeneratorTemplate.DATABASE, "HSQL");
		jpa.put(JpaPropertiesGeneratorTemplate.DIALECT, "org.hibernate.dialect.HSQLDialect");
		run("JPA (HSQL)", new JpaPropertiesGeneratorTemplate(projectLocation, jpa));
	}

	private static void run(String name, AbstractModuleTemplate template) throws Exception {
		// Install must come before the first check so that it shows the installed state.
		System.out.println(name + " install: " + template.install());
		System.out.println(name + " in pom.xml: " + template.existsModuleInProject());
		template.delete();
		System.out.println(name + " deleted, in pom.xml: " + template.existsModuleInProject());
	}

}
