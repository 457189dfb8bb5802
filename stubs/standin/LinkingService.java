// Stand-in for the linking provider of work item tracking.
package standin;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03.Artifact;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Answers GetArtifacts for the work item elements of the seed. Each work item is the artifact
 * vstfs:///WorkItemTracking/WorkItem/<id>, whose external id is its page on this server; URIs of
 * other artifacts are left out of the answer.
 */
public class LinkingService implements TeamServer.Service {
    public static final String PATH = "/WorkItemTracking/v1.0/Integration.asmx";
    public static final String NAMESPACE = "http://schemas.microsoft.com/TeamFoundation/2005/06/Services/Linking/03";
    static final String PREFIX = "vstfs:///WorkItemTracking/WorkItem/";

    /** Title by work item id. */
    private final Map titles = new LinkedHashMap();

    public LinkingService(Element seed) {
        for (Iterator i = TeamServer.children(seed, "workitem").iterator(); i.hasNext();) {
            Element e = (Element) i.next();
            titles.put(e.getAttribute("id"), e.getAttribute("title"));
        }
    }

    public void call(TeamServer server, String operation, Element request, XMLStreamWriter reply) throws Exception {
        if (!"GetArtifacts".equals(operation)) {
            throw new TeamServer.Fault("Linking does not answer " + operation, null);
        }
        reply.writeStartElement("GetArtifactsResult");
        for (Iterator i = TeamServer.children(TeamServer.firstChild(request, "artifactUris"), null).iterator(); i.hasNext();) {
            String uri = ((Element) i.next()).getTextContent().trim();
            String id = uri.toLowerCase(Locale.ENGLISH).startsWith(PREFIX.toLowerCase(Locale.ENGLISH)) ? uri.substring(PREFIX.length()) : null;
            if (id != null && titles.containsKey(id)) {
                new Artifact(uri, (String) titles.get(id), server.getURI().resolve("WorkItemTracking/WorkItem.aspx?artifactMoniker=" + id).toString(),
                    null, null).toXML(reply, "Artifact");
            }
        }
        reply.writeEndElement();
    }
}
