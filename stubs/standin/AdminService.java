// Stand-in for the version control Administration service: the server's state since it started,
// and the counts of the repository that the stand-in's version control service keeps.
package standin;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Admin._03.AdminRepositoryInfo;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Admin._03.AdminServerInfo;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Admin._03.AdminServerState;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Admin._03.TeamFoundationLoggingLevel;

import java.util.Calendar;

import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

public class AdminService implements TeamServer.Service {
    private final Calendar started = TeamServer.now();
    /**
     * The server state is fixed at Running and the logging level at Normal, where a real server
     * reports its current ones.
     */
    private final AdminServerState state = AdminServerState.Running;
    private final TeamFoundationLoggingLevel logLevel = TeamFoundationLoggingLevel.Normal;

    private final RepositoryService repository;

    public AdminService(RepositoryService repository) {
        this.repository = repository;
    }

    public void call(TeamServer server, String operation, Element request, XMLStreamWriter reply) throws Exception {
        if ("QueryRepositoryInformation".equals(operation)) {
            // The server's one account is its one user.
            int[] c = repository.counts();
            // The first two counts are fixed at 1 and 0 here, where a real server counts them.
            new AdminRepositoryInfo(1, 0, c[0], c[1], c[2], c[3], c[4], c[5], c[6]).toXML(reply, "QueryRepositoryInformationResult");
        } else if ("QueryServerInformation".equals(operation)) {
            long seconds = (System.currentTimeMillis() - started.getTimeInMillis()) / 1000;
            // A .NET TimeSpan: [d.]hh:mm:ss
            String uptime = (seconds >= 86400 ? seconds / 86400 + "." : "")
                + String.format("%02d:%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
            new AdminServerInfo(started, uptime, state, null, started, logLevel, null, started, server.getURI().getHost(),
                (String) server.getAttributes("vstfs").get("InstanceId")).toXML(reply, "QueryServerInformationResult");
        } else {
            throw new TeamServer.Fault("Unknown operation " + operation, null);
        }
    }
}
