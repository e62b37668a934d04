/*
 * Installs the mobility template into a JSF project and checks, through assertInstallAndDelete,
 * the six view and taglib files it writes, its dependency and their removal.
 */
package cat.gencat.ctti.canigo.plugin.module.modules;

import static org.junit.Assert.assertEquals;

import cat.gencat.ctti.canigo.plugin.module.TestProject;
import cat.gencat.ctti.canigo.plugin.module.modules.mobilitat.MobilitatPropertiesGeneratorTemplate;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MobilitatTemplateTest {

	private static final String VIEWS = "/src/main/webapp/views/";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void mobilitatWritesSixFiles() throws Exception {
		// The project is built with the JSF dependency; the paths checked are JSF and XHTML views
		// plus a taglib under WEB-INF.
		TestProject project = new TestProject(folder, true);
		Map<String, Boolean> map = project.assertInstallAndDelete(
				new MobilitatPropertiesGeneratorTemplate(project.location), "mobilitat",
				VIEWS + "includes/mobilitat/header.jsf", VIEWS + "includes/mobilitat/footer.jsf",
				VIEWS + "mobilitat/home.xhtml", VIEWS + "mobilitat/idiomes.xhtml", VIEWS + "layouts/mobilitat.jsf",
				"/src/main/webapp/WEB-INF/maps.taglib.xml");
		// The home view maps to TRUE in the returned map, unlike the Pica .mar file's FALSE.
		assertEquals(Boolean.TRUE, map.get(VIEWS + "mobilitat/home.xhtml"));
	}

}
