/*
 * Builds the fixed text of a Facelets monitoring page with four RichFaces tabs: charts for the
 * current instance, a cluster view, a status table with a reload button, and an administration
 * form. Every data binding is an EL expression on monitoringService, except the reload action on
 * statusBean. Nothing is resolved when the text is generated; the expressions are only emitted as
 * text. create passes the line separator to the field initializers through the static nl slot, and
 * generate returns the single template as built.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.operation;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class MonitoringJsfTextGenerator
  implements GeneratorInterface
{
  /**
   * Static slot consulted only by the NL initializer while an instance is constructed; create sets
   * it and resets it to null afterwards.
   */
  protected static String nl;
  
  /**
   * Synchronized on the class because the slot is shared: without the lock, one caller could reset
   * or overwrite nl while another caller's constructor is still reading it.
   */
  public static synchronized MonitoringJsfTextGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    MonitoringJsfTextGenerator result = new MonitoringJsfTextGenerator();
    nl = null;
    return result;
  }
  
  /**
   * Resolved once per instance. When no separator was handed over, it takes the line.separator
   * system property, so text built with new differs between platforms. It precedes TEXT_1, which
   * reads it by simple name during initialization.
   */
  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;
  /**
   * Page template. The meta refresh divides intervalRefresh by 1000 because the refresh header
   * counts seconds, so an interval of 30000 reloads the page after 30 seconds. The cluster tab is
   * rendered only when monitoringService.cluster is true. The reload button re-renders the table
   * by its id statusTable, and the save button re-renders the panel group Result. That group shows
   * a message for errorCode 0, 2 or 1; any other value, such as -1, shows none. Status rows show
   * red and KO when sample.error is true, and lime and OK otherwise.
   */
  protected final String TEXT_1 = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\" standalone=\"yes\" ?>" + NL + 
  
    "<html xmlns=\"http://www.w3.org/1999/xhtml\"" + NL + 
    "	xmlns:ui=\"http://java.sun.com/jsf/facelets\"" + NL + 
    "	xmlns:f=\"http://java.sun.com/jsf/core\"" + NL + 
    "	xmlns:h=\"http://java.sun.com/jsf/html\"" + NL + 
    "	xmlns:rich=\"http://richfaces.org/rich\"" + NL + 
    "	xmlns:a4j=\"http://richfaces.org/a4j\"" + NL + 
    "	xmlns:c=\"http://java.sun.com/jstl/core\"> " + NL + 
    "	" + NL + 
    "	" + NL + 
    "	<ui:composition template=\"layouts/template.jsf\">" + NL + 
    "		<ui:define name=\"monitoringRefresh\">" + NL + 
    "			<meta http-equiv=\"refresh\" content=\"#{monitoringService.intervalRefresh/1000}\" />" + NL + 
    "		</ui:define>" + NL + 
    "		" + NL + 
    "		<ui:define name=\"body\">" + NL + 
    "			<rich:tabPanel switchType=\"client\" styleClass=\"pestanyes\">" + NL + 
    "		        <rich:tab header=\"#{msg.monitoringInstanceTab}\">" + NL + 
    "		            <!-- Temps mitg -->" + NL + 
    "		            <h:graphicImage  value=\"#{monitoringService.currentInstanceAverageTimeURL}\"/>" + NL + 
    "		            <br/><br/>" + NL + 
    "		            <!-- Nombre de peticions -->" + NL + 
    "		            <h:graphicImage title=\"\" value=\"#{monitoringService.currentInstanceRequestURL}\"/>" + NL + 
    "		            <br/><br/>" + NL + 
    "		            <!-- Nombre d'errors -->" + NL + 
    "		            <h:graphicImage  value=\"#{monitoringService.currentInstanceErrorURL}\"/>" + NL + 
    "		            <br/><br/>" + NL + 
    "		        </rich:tab>" + NL + 
    "			    <rich:tab header=\"#{msg.monitoringClusterTab}\" rendered=\"#{monitoringService.cluster}\">" + NL + 
    "			    	<!-- Instance status -->" + NL + 
    "			    	<rich:dataTable" + NL + 
    "	                    onRowMouseOver=\"this.style.backgroundColor='#F1F1F1'\"" + NL + 
    "	                    onRowMouseOut=\"this.style.backgroundColor='#{a4jSkin.tableBackgroundColor}'\"" + NL + 
    "	                    cellpadding=\"0\" cellspacing=\"0\" " + NL + 
    "	                    width=\"200\" border=\"0\" var=\"key\" value=\"#{monitoringService.instanceNameKeys}\">" + NL + 
    "                            <rich:column>" + NL + 
    "                            	<f:facet name=\"header\">#{msg.monitoringClusterInstanceName}</f:facet>" + NL + 
    "		                        <h:outputText value=\"#{key}\" />" + NL + 
    "                            </rich:column>" + NL + 
    "                            <rich:column>" + NL + 
    "                            	<f:facet name=\"header\">#{msg.monitoringClusterInstanceStatus}</f:facet>" + NL + 
    "                               	<h:outputText value=\"#{monitoringService.items[key]}\" />" + NL + 
    "                            </rich:column>" + NL + 
    "                	</rich:dataTable>" + NL + 
    "                	" + NL + 
    "		            <!-- Temps mitg -->" + NL + 
    "		            <h:graphicImage  value=\"#{monitoringService.clusterAverageTimeURL}\"/>" + NL + 
    "		            <br/><br/>" + NL + 
    "		            " + NL + 
    "		            <!-- Nombre de peticions -->" + NL + 
    "		            <h:graphicImage  value=\"#{monitoringService.clusterRequestURL}\"/>" + NL + 
    "		            <br/><br/>" + NL + 
    "		            " + NL + 
    "		            <!-- Nombre d'errors -->" + NL + 
    "		            <h:graphicImage  value=\"#{monitoringService.clusterErrorsURL}\"/>" + NL + 
    "		            <br/><br/>" + NL + 
    "		        </rich:tab>" + NL + 
    "		        <rich:tab header=\"#{msg.monitoringStatusTab}\">" + NL + 
    "		        	<h:form>" + NL + 
    "		        		<a4j:commandButton value=\"#{msg.monitoringReloadButton}\" reRender=\"statusTable\" action=\"#{statusBean.check}\" />" + NL + 
    "		        	</h:form>" + NL + 
    "		            <rich:dataTable id=\"statusTable\"" + NL + 
    "	                    onRowMouseOver=\"this.style.backgroundColor='#F1F1F1'\"" + NL + 
    "	                    onRowMouseOut=\"this.style.backgroundColor='#{a4jSkin.tableBackgroundColor}'\"" + NL + 
    "	                    cellpadding=\"0\" cellspacing=\"0\" " + NL + 
    "	                    width=\"700\" border=\"0\" var=\"sample\" value=\"#{monitoringService.status}\">" + NL + 
    "                            <rich:column>" + NL + 
    "                            	<f:facet name=\"header\">#{msg.monitoringStatusMethod}</f:facet>" + NL + 
    "		                        <h:outputText value=\"#{sample.name}\" />" + NL + 
    "                            </rich:column>" + NL + 
    "                            <rich:column>" + NL + 
    "                            	<f:facet name=\"header\">#{msg.monitoringStatusTimeElapsed}</f:facet>" + NL + 
    "                                <h:outputText value=\"#{sample.time}\" />" + NL + 
    "                            </rich:column>" + NL + 
    "                           	<rich:column style=\"background-color: #{sample.error == true? 'red' : 'lime'};\">" + NL + 
    "                           		<f:facet name=\"header\">#{msg.monitoringStatusStatus}</f:facet>" + NL + 
    "                               	<h:outputText value=\"#{sample.error == false? 'OK' : 'KO'}\" />" + NL + 
    "                           	</rich:column>" + NL + 
    "                	</rich:dataTable>" + NL + 
    "		        </rich:tab>" + NL + 
    "		        <rich:tab header=\"#{msg.monitoringAdministrationTab}\">" + NL + 
    "		        	<h:form>" + NL + 
    "						<rich:panel header=\"#{msg.monitoringAdministrationPanel}\" style=\"width: 315px\">" + NL + 
    "							<h:panelGrid columns=\"2\">" + NL + 
    "								<h:outputText value=\"#{msg.monitoringResizeQueue}\"/>" + NL + 
    "								<h:inputText id=\"qsize\" value=\"#{monitoringService.queueSize}\" title=\"#{msg.monitoringResizeQueue}\" />" + NL + 
    "								<h:outputText value=\"#{msg.monitoringRefreshInterval}\"/>" + NL + 
    "			                    <h:inputText id=\"rinterval\" value=\"#{monitoringService.intervalRefresh}\" title=\"#{msg.monitoringRefreshInterval}\" />" + NL + 
    "								<a4j:commandButton value=\"#{msg.monitoringSave}\" reRender=\"Result\" action=\"#{monitoringService.save}\" />" + NL + 
    "							 </h:panelGrid>" + NL + 
    "							 <br/><br/>" + NL + 
    "							 <h:panelGroup id=\"Result\">" + NL + 
    "								<h:outputText value=\"#{msg.monitoringSavedSuccessfully}\" rendered=\"#{monitoringService.errorCode == 0}\" />" + NL + 
    "								<h:outputText value=\"#{msg.monitoringMaxQueueSize}\" rendered=\"#{monitoringService.errorCode == 2}\" />" + NL + 
    "								<h:outputText value=\"#{msg.monitoringSavedWithErrors}\" rendered=\"#{monitoringService.errorCode == 1}\" />" + NL + 
    "							</h:panelGroup>" + NL + 
    "						</rich:panel>" + NL + 
    "					</h:form>" + NL + 
    "		        </rich:tab>" + NL + 
    "		    </rich:tabPanel>" + NL + 
    "		    <br/><br/>" + NL + 
    "		</ui:define>" + NL + 
    "	</ui:composition>" + NL + 
    "" + NL + 
    "</html>";
  
  /**
   * Ignores its arguments and, unlike the other generators here, appends no trailing separator, so
   * the result ends with the closing html tag; each call copies the template into a new buffer.
   */
  public String generate(Object... arg)
  {
    StringBuffer stringBuffer = new StringBuffer();
    
    stringBuffer.append(this.TEXT_1);
    return stringBuffer.toString();
  }
}
