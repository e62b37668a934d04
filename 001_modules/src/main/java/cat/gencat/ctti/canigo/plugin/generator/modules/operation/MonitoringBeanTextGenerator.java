/*
 * Produces the Java source of a request-scoped, lazily created Spring component named
 * monitoringBean that wraps a MonitoringService for a JSF monitoring page. The application name
 * passed to generate completes the package name, between the fixed prefix TEXT_1 and the class
 * body TEXT_2. As in the other generators here, create hands a line separator to the field
 * initializers through a static slot. Every NL inside the templates is therefore fixed when the
 * instance is built.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.operation;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class MonitoringBeanTextGenerator
  implements GeneratorInterface
{
  /**
   * Static slot read only while an instance's fields are initialized; create sets it and clears it
   * again.
   */
  protected static String nl;
  
  /**
   * The class lock keeps two concurrent calls from swapping separators between the set and the
   * reset; after create returns, construction with new uses the system line separator again.
   */
  public static synchronized MonitoringBeanTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    MonitoringBeanTextGenerator result = new MonitoringBeanTextGenerator();
    nl = null;
    return result;
  }
  
  /**
   * Must stay declared before TEXT_2, whose initializer reads it by simple name; it falls back to
   * the line.separator system property when no separator was handed over.
   */
  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;
  /**
   * Prefix that the application name completes: generate("demo") yields a first line of package
   * cat.gencat.demo.bean; in the output.
   */
  protected final String TEXT_1 = "package cat.gencat.";
  /**
   * Body of the generated bean. The queueSize and intervalRefresh setters only store form input,
   * while the matching getters read live values from the service. save pushes the stored values
   * with resizeQueue and then resizeInterval and sets errorCode to 0, or to 1 if either call
   * throws, so a failure in resizeInterval after a successful resizeQueue still reports 1.
   * errorCode stays -1 until save runs. getMessage returns the key itself when the message source
   * yields null. getInstanceNameKeys copies the instance map's keys into a fresh list on each
   * call.
   */
  protected final String TEXT_2 = ".bean;" + NL + 
  
    "" + NL + 
    "import java.util.ArrayList;" + NL + 
    "import java.util.List;" + NL + 
    "import java.util.Map;" + NL + 
    "" + NL + 
    "import javax.faces.model.DataModel;" + NL + 
    "import javax.faces.model.ListDataModel;" + NL + 
    "" + NL + 
    "import org.springframework.beans.factory.annotation.Autowired;" + NL + 
    "import org.springframework.context.annotation.Lazy;" + NL + 
    "import org.springframework.context.annotation.Scope;" + NL + 
    "import org.springframework.stereotype.Component;" + NL + 
    "" + NL + 
    "import cat.gencat.ctti.canigo.arch.core.i18n.I18nResourceBundleMessageSource;" + NL + 
    "import cat.gencat.ctti.canigo.arch.operation.monitoring.MonitoringService;" + NL + 
    "" + NL + 
    "@Component(\"monitoringBean\")" + NL + 
    "@Scope(\"request\")" + NL + 
    "@Lazy" + NL + 
    "public class MonitoringBean {" + NL + 
    "	" + NL + 
    "	/** Monitoring service */" + NL + 
    "	private MonitoringService service = null;" + NL + 
    "	/** Message resource */" + NL + 
    "	private I18nResourceBundleMessageSource messageResource = null;" + NL + 
    "	/** Internal refresh */" + NL + 
    "	private long refreshInterval;" + NL + 
    "	/** queue size */" + NL + 
    "	private int queueSize;" + NL + 
    "	/** Saving process */" + NL + 
    "	private int errorCode = -1;" + NL + 
    "	" + NL + 
    "	/**" + NL + 
    "	 * Set monitoring service" + NL + 
    "	 * @param service" + NL + 
    "	 */" + NL + 
    "	@Autowired" + NL + 
    "	public void setMonitoringService(MonitoringService service){" + NL + 
    "		this.service = service;" + NL + 
    "	}" + NL + 
    "	" + NL + 
    "	/**" + NL + 
    "	 * Set message resource" + NL + 
    "	 * @param messageResource" + NL + 
    "	 */" + NL + 
    "	@Autowired" + NL + 
    "	public void setMessageResource(I18nResourceBundleMessageSource messageResource){" + NL + 
    "		this.messageResource = messageResource;" + NL + 
    "	}" + NL + 
    "	" + NL + 
    "	/**" + NL + 
    "	 * Return message " + NL + 
    "	 * @return" + NL + 
    "	 */" + NL + 
    "	private String getMessage(String code){" + NL + 
    "		String message = messageResource.getMessage(code);" + NL + 
    "		if(message == null){" + NL + 
    "			message = code;" + NL + 
    "		}" + NL + 
    "		return message;" + NL + 
    "	}" + NL + 
    "	" + NL + 
    "	/**" + NL + 
    "	 * Return error google chart url" + NL + 
    "	 * @return url " + NL + 
    "	 */" + NL + 
    "	public String getCurrentInstanceErrorURL(){" + NL + 
    "		return this.service.getErrorsURL(" + NL + 
    "				getMessage(\"instrumentation.chart.error.title\"));" + NL + 
    "	}" + NL + 
    "	" + NL + 
    "	/**" + NL + 
    "	 * Return number of request google chart url for" + NL + 
    "	 * the current instance" + NL + 
    "	 * " + NL + 
    "	 * @return" + NL + 
    "	 */" + NL + 
    "	public String getCurrentInstanceRequestURL(){" + NL + 
    "		return this.service.getRequestURL(" + NL + 
    "				getMessage(\"instrumentation.chart.request.title\"));" + NL + 
    "	}" + NL + 
    "	" + NL + 
    "	/**" + NL + 
    "	 * Return average time google chart url for the" + NL + 
    "	 * current instance" + NL + 
    "	 * " + NL + 
    "	 * @return" + NL + 
    "	 */" + NL + 
    "	public String getCurrentInstanceAverageTimeURL(){" + NL + 
    "		return this.service.getAverageTimeURL(" + NL + 
    "				getMessage(\"instrumentation.chart.time.title\"));" + NL + 
    "	}" + NL + 
    "	" + NL + 
    "	/**" + NL + 
    "	 * Return url for average time of all the instances of the cluster" + NL + 
    "	 * @return" + NL + 
    "	 */" + NL + 
    "	public String getClusterAverageTimeURL(){" + NL + 
    "		return null;" + NL + 
    "	}" + NL + 
    "	" + NL + 
    "	/**" + NL + 
    "	 * Return url for number of request inside the cluster" + NL + 
    "	 * @return" + NL + 
    "	 */" + NL + 
    "	public String getClusterRequestURL(){" + NL + 
    "		return null;" + NL + 
    "	}" + NL + 
    "	" + NL + 
    "	/**" + NL + 
    "	 * Return url for number of errors inside the cluster" + NL + 
    "	 * @return" + NL + 
    "	 */" + NL + 
    "	public String getClusterErrorsURL(){" + NL + 
    "		return null;" + NL + 
    "	}" + NL + 
    "	" + NL + 
    "	/**" + NL + 
    "	 * Return status " + NL + 
    "	 * @return" + NL + 
    "	 */" + NL + 
    "	public DataModel getStatus(){" + NL + 
    "		return new ListDataModel(this.service.getStatus());" + NL + 
    "	}" + NL + 
    "	" + NL + 
    "	/**" + NL + 
    "	 * Return true if it is a server cluster" + NL + 
    "	 * @return" + NL + 
    "	 */" + NL + 
    "	public boolean isCluster(){" + NL + 
    "		return false;" + NL + 
    "	}" + NL + 
    "	" + NL + 
    "	/**" + NL + 
    "	 * Get queue size" + NL + 
    "	 * @return" + NL + 
    "	 */" + NL + 
    "	public int getQueueSize(){" + NL + 
    "		return this.service.getQueueSize();" + NL + 
    "	}" + NL + 
    "	" + NL + 
    "	/**" + NL + 
    "	 * Set queue size" + NL + 
    "	 * @param queue" + NL + 
    "	 */" + NL + 
    "	public void setQueueSize(int queue){" + NL + 
    "		this.queueSize = queue;" + NL + 
    "	}" + NL + 
    "	" + NL + 
    "	/**" + NL + 
    "	 * Get interval refresh" + NL + 
    "	 * @return" + NL + 
    "	 */" + NL + 
    "	public long getIntervalRefresh(){" + NL + 
    "		return this.service.getInterval();" + NL + 
    "	}" + NL + 
    "	" + NL + 
    "	/**" + NL + 
    "	 * Set new interval refresh" + NL + 
    "	 * @param refresh" + NL + 
    "	 */" + NL + 
    "	public void setIntervalRefresh(long refresh){" + NL + 
    "		this.refreshInterval = refresh;" + NL + 
    "	}" + NL + 
    "	" + NL + 
    "	/**" + NL + 
    "	 * Save interval admin form" + NL + 
    "	 */" + NL + 
    "	public void save(){" + NL + 
    "		try{" + NL + 
    "			this.service.resizeQueue(this.queueSize);" + NL + 
    "			this.service.resizeInterval(this.refreshInterval);" + NL + 
    "			this.errorCode = 0;" + NL + 
    "		}catch(Exception e){" + NL + 
    "			this.errorCode = 1;" + NL + 
    "		}" + NL + 
    "	}" + NL + 
    "	" + NL + 
    "	/**" + NL + 
    "	 * Return error code" + NL + 
    "	 * @return" + NL + 
    "	 */" + NL + 
    "	public int getErrorCode(){" + NL + 
    "		return this.errorCode;" + NL + 
    "	}" + NL + 
    "	" + NL + 
    "	/**" + NL + 
    "	 * Return instance status" + NL + 
    "	 * @return" + NL + 
    "	 */" + NL + 
    "	public Map<String,Boolean> getItems() {" + NL + 
    "		   return this.service.getInstancesName();" + NL + 
    "	}" + NL + 
    "	" + NL + 
    "	/**" + NL + 
    "	 * Get instance name" + NL + 
    "	 * @return" + NL + 
    "	 */" + NL + 
    "	public List<String> getInstanceNameKeys() {" + NL + 
    "	   List<String> keys = new ArrayList<String>();" + NL + 
    "	   keys.addAll(getItems().keySet());" + NL + 
    "	   return keys;" + NL + 
    "	}" + NL + 
    "}" + NL;
  /**
   * Extra separator after TEXT_2, which already ends in one, so the generated source ends with a
   * blank line.
   */
  protected final String TEXT_3 = NL;
  
  /**
   * Expects arg[0] to be the application name as a String. A call with no arguments throws
   * ArrayIndexOutOfBoundsException, and a non-String throws ClassCastException. A null name is
   * appended as the text null, giving package cat.gencat.null.bean; in the output.
   */
  public String generate(Object... arg)
  {
    StringBuffer stringBuffer = new StringBuffer();
    
    String app = (String)arg[0];
    stringBuffer.append(this.TEXT_1);
    stringBuffer.append(app);
    stringBuffer.append(this.TEXT_2);
    stringBuffer.append(this.TEXT_3);
    return stringBuffer.toString();
  }
}
