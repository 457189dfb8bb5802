// Stand-in for the team server's Registration service: it lists the services installed on the
// TeamServer and their extended attributes, by tool.
package standin;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03.ArtifactType;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03.OutboundLinkType;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03.RegistrationEntry;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03.RegistrationExtendedAttribute;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03.ServiceInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

public class RegistrationService implements TeamServer.Service {

    /** Seeds the server's identity: vstfs/InstanceId (a new GUID) and vstfs/ATMachineName. */
    public RegistrationService(TeamServer server) {
        Map vstfs = server.getAttributes("vstfs");
        // A new GUID is made each time this constructor runs, so it changes with every start,
        // while the team server's InstanceId stays the same for an installation.
        vstfs.put("InstanceId", UUID.randomUUID().toString());
        // The host part of the server URI is used, which may be a full domain name or an address,
        // where the team server gives its machine name.
        vstfs.put("ATMachineName", server.getURI().getHost());
    }

    public void call(TeamServer server, String operation, Element request, XMLStreamWriter reply) throws Exception {
        if (!"GetRegistrationEntries".equals(operation)) {
            throw new TeamServer.Fault("Unknown operation " + operation, null);
        }
        // An empty toolId asks for every tool.
        String toolId = TeamServer.text(request, "toolId");

        // Tools in the order they were first installed or given attributes.
        Map interfaces = new LinkedHashMap();
        for (Iterator it = server.getRegistered().iterator(); it.hasNext();) {
            TeamServer.Registered r = (TeamServer.Registered) it.next();
            List list = (List) interfaces.get(r.tool);
            if (list == null) {
                interfaces.put(r.tool, list = new ArrayList());
            }
            list.add(new ServiceInterface(r.name, server.getURI().resolve(r.path.substring(1)).toString()));
        }
        for (Iterator it = server.getAttributeTools().iterator(); it.hasNext();) {
            Object tool = it.next();
            if (!interfaces.containsKey(tool)) {
                interfaces.put(tool, new ArrayList());
            }
        }

        reply.writeStartElement("GetRegistrationEntriesResult");
        for (Iterator it = interfaces.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            String tool = (String) e.getKey();
            if (toolId != null && toolId.length() > 0 && !toolId.equalsIgnoreCase(tool)) {
                continue;
            }
            List attributes = new ArrayList();
            for (Iterator a = server.getAttributes(tool).entrySet().iterator(); a.hasNext();) {
                Map.Entry attribute = (Map.Entry) a.next();
                attributes.add(new RegistrationExtendedAttribute((String) attribute.getKey(), (String) attribute.getValue()));
            }
            List list = (List) e.getValue();
            // Databases and event types are always null here, while the team server's entries list
            // them for the tools that have them.
            new RegistrationEntry(tool, (ServiceInterface[]) list.toArray(new ServiceInterface[list.size()]), null, null,
                artifactTypes(server, tool),
                (RegistrationExtendedAttribute[]) attributes.toArray(new RegistrationExtendedAttribute[attributes.size()]))
                .toXML(reply, "RegistrationEntry");
        }
        reply.writeEndElement();
    }

    /** The seed's artifactType elements of the tool, each with its outboundLinkType names; null when none. */
    private static ArtifactType[] artifactTypes(TeamServer server, String tool) {
        List types = new ArrayList();
        for (Iterator it = TeamServer.children(server.getSeed(), "artifactType").iterator(); it.hasNext();) {
            Element type = (Element) it.next();
            if (tool.equalsIgnoreCase(type.getAttribute("tool"))) {
                List links = TeamServer.children(type, "outboundLinkType");
                OutboundLinkType[] names = new OutboundLinkType[links.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = new OutboundLinkType(((Element) links.get(i)).getAttribute("name"));
                }
                types.add(new ArtifactType(type.getAttribute("name"), names));
            }
        }
        return types.isEmpty() ? null : (ArtifactType[]) types.toArray(new ArtifactType[types.size()]);
    }
}
