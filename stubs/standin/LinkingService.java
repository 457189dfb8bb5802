// Stand-in for the linking provider of a tool.
package standin;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03.Artifact;

import java.util.Iterator;
import java.util.Locale;

import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Answers GetArtifacts for the artifacts vstfs:///<tool>/<type>/<id> that the tool's state knows,
 * each with its title and, as external id, its page <tool>/<type>.aspx?artifactMoniker=<id> on
 * this server; URIs of other artifacts are left out of the answer.
 */
public class LinkingService implements TeamServer.Service {
    public static final String PATH = "/WorkItemTracking/v1.0/Integration.asmx";
    public static final String NAMESPACE = "http://schemas.microsoft.com/TeamFoundation/2005/06/Services/Linking/03";

    /** The state of a tool that its linking provider reads. */
    public interface Artifacts {
        /** The title of the artifact of this type (any case) and id, or null when there is none. */
        String title(String type, int id);
    }

    private final String tool;
    private final Artifacts artifacts;

    public LinkingService(String tool, Artifacts artifacts) {
        this.tool = tool;
        this.artifacts = artifacts;
    }

    public void call(TeamServer server, String operation, Element request, XMLStreamWriter reply) throws Exception {
        if (!"GetArtifacts".equals(operation)) {
            throw new TeamServer.Fault("Linking does not answer " + operation, null);
        }
        String prefix = ("vstfs:///" + tool + "/").toLowerCase(Locale.ENGLISH);
        reply.writeStartElement("GetArtifactsResult");
        for (Iterator i = TeamServer.children(TeamServer.firstChild(request, "artifactUris"), null).iterator(); i.hasNext();) {
            String uri = ((Element) i.next()).getTextContent().trim();
            String[] part = uri.toLowerCase(Locale.ENGLISH).startsWith(prefix) ? uri.substring(prefix.length()).split("/") : null;
            String title = part != null && part.length == 2 && part[1].matches("[0-9]{1,9}")
                ? artifacts.title(part[0], Integer.parseInt(part[1])) : null;
            if (title != null) {
                new Artifact(uri, title, server.getURI().resolve(tool + "/" + part[0] + ".aspx?artifactMoniker=" + part[1]).toString(),
                    null, null).toXML(reply, "Artifact");
            }
        }
        reply.writeEndElement();
    }
}
