// The version 1 build controller (/Build/v1.0/BuildController.asmx) of the stand-in: starts,
// stops and deletes builds in BuildState, and keeps the build qualities.
package standin;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildController._03.BuildParameters;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildStatusNull;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.util.List;

import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

public class BuildControllerService implements TeamServer.Service {
    public static final String PATH = "/Build/v1.0/BuildController.asmx";
    public static final String NAMESPACE = "http://schemas.microsoft.com/TeamFoundation/2005/06/Build/BuildController/03";

    public void call(TeamServer server, String operation, Element request, XMLStreamWriter reply) throws Exception {
        BuildState state = BuildState.of(server);
        synchronized (state) {
            state.advance(server);
            if (operation.equals("StartBuild")) {
                // A version 1 build starts at once on the machine the parameters name.
                BuildParameters p = new BuildParameters();
                p.fromXML(TeamServer.reader(TeamServer.firstChild(request, "buildParameters")));
                if (p.getBuildMachine() == null || p.getBuildMachine().length() == 0) {
                    throw new TeamServer.Fault("TF42046: The build machine is not specified for build type " + p.getBuildType() + ".", null);
                }
                BuildState.Build b = state.newBuild(server, p.getTeamProject(), p.getBuildType(), p.getBuildMachine(),
                    p.getDropLocation(), null);
                XMLStreamWriterHelper.toXML(reply, "StartBuildResult", b.detail.getUri());
            } else if (operation.equals("StopBuild") || operation.equals("DeleteBuild")) {
                // Failures come back as false and a message, not as a fault.
                BuildState.Build b = (BuildState.Build) state.builds.get(TeamServer.text(request, "buildUri"));
                String failure = null;
                if (b == null) {
                    failure = "No build was found with the URI " + TeamServer.text(request, "buildUri") + ".";
                } else if (operation.equals("StopBuild") && b.detail.getStatus() != BuildStatusNull.INPROGRESS) {
                    failure = "The build " + b.detail.getBuildNumber() + " is not in progress.";
                } else {
                    if (b.detail.getStatus() == BuildStatusNull.INPROGRESS) {
                        state.finish(b, BuildStatusNull.STOPPED);
                    }
                    if (operation.equals("DeleteBuild")) {
                        state.builds.remove(b.detail.getUri());
                    }
                }
                XMLStreamWriterHelper.toXML(reply, operation + "Result", failure == null);
                XMLStreamWriterHelper.toXML(reply, "failureMessage", failure);
            } else if (operation.equals("InsertBuildQuality") || operation.equals("RemoveBuildQuality")) {
                List list = state.qualities(TeamServer.text(request, "teamProject"));
                String quality = TeamServer.text(request, "buildQuality");
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (((String) list.get(i)).equalsIgnoreCase(quality)) {
                        list.remove(i);
                    }
                }
                if (operation.startsWith("Insert")) {
                    list.add(quality);
                }
            } else {
                throw new TeamServer.Fault("The stand-in build controller does not answer " + operation + ".", null);
            }
        }
    }
}
