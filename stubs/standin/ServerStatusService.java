// Stand-in for the team server's ServerStatus service.
package standin;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.ServerStatus._03.DataChanged;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;

import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

public class ServerStatusService implements TeamServer.Service {

    public void call(TeamServer server, String operation, Element request, XMLStreamWriter reply) throws Exception {
        if ("CheckAuthentication".equals(operation)) {
            // Only the server's one user gets past authentication.
            reply.writeStartElement("CheckAuthenticationResult");
            reply.writeCharacters(server.getUser());
            reply.writeEndElement();
        } else if ("GetServerStatus".equals(operation)) {
            reply.writeStartElement("GetServerStatusResult");
            for (Iterator it = server.getChanged().entrySet().iterator(); it.hasNext();) {
                Map.Entry e = (Map.Entry) it.next();
                new DataChanged((String) e.getKey(), (Calendar) e.getValue()).toXML(reply, "DataChanged");
            }
            reply.writeEndElement();
        } else {
            throw new TeamServer.Fault("Unknown operation " + operation, null);
        }
    }
}
