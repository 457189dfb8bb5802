// Stand-in for the configuration settings service of work item tracking.
package standin;

import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * The maximum attachment size, from the settings element of the seed and then as set by
 * SetMaxAttachmentSize.
 */
public class ConfigurationSettingsService implements TeamServer.Service {
    public static final String PATH = "/WorkItemTracking/v1.0/ConfigurationSettingsService.asmx";
    public static final String NAMESPACE = "http://schemas.microsoft.com/TeamFoundation/2005/06/WorkItemTracking/configurationSettingsService/03";

    private long maxAttachmentSize;

    public ConfigurationSettingsService(Element seed) {
        Element settings = TeamServer.firstChild(seed, "settings");
        maxAttachmentSize = settings == null ? 4194304 : Long.parseLong(settings.getAttribute("maxAttachmentSize"));
    }

    public synchronized void call(TeamServer server, String operation, Element request, XMLStreamWriter reply) throws Exception {
        if ("GetMaxAttachmentSize".equals(operation)) {
            reply.writeStartElement("GetMaxAttachmentSizeResult");
            reply.writeCharacters(String.valueOf(maxAttachmentSize));
            reply.writeEndElement();
        } else if ("SetMaxAttachmentSize".equals(operation)) {
            maxAttachmentSize = Long.parseLong(TeamServer.text(request, "maxSize").trim());
        } else {
            throw new TeamServer.Fault("Configuration settings does not answer " + operation, null);
        }
    }
}
