// The version 1 build store (/Build/v1.0/BuildStore.asmx) of the stand-in: lists builds and
// their qualities from BuildState, as BuildData.
package standin;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildInfo._03.BuildData;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildDetail;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildStatusNull;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Only these four operations are answered and any other faults here, whereas the real version 1
 * build store answers further operations.
 */
public class BuildStoreService implements TeamServer.Service {
    public static final String PATH = "/Build/v1.0/BuildStore.asmx";
    public static final String NAMESPACE = "http://schemas.microsoft.com/TeamFoundation/2005/06/Build/BuildInfo/03";

    public void call(TeamServer server, String operation, Element request, XMLStreamWriter reply) throws Exception {
        BuildState state = BuildState.of(server);
        synchronized (state) {
            state.advance(server);
            if (operation.equals("GetListOfBuilds")) {
                // An empty build type lists the builds of every definition of the team project.
                String teamProject = TeamServer.text(request, "teamProject");
                String buildType = TeamServer.text(request, "buildType");
                reply.writeStartElement("GetListOfBuildsResult");
                for (Iterator i = state.builds.values().iterator(); i.hasNext();) {
                    BuildState.Build b = (BuildState.Build) i.next();
                    if (b.teamProject.equalsIgnoreCase(teamProject)
                        && (buildType == null || buildType.length() == 0 || b.definitionName.equalsIgnoreCase(buildType))) {
                        toBuildData(b).toXML(reply, "BuildData");
                    }
                }
                reply.writeEndElement();
            } else if (operation.equals("GetBuildDetails")) {
                toBuildData(state.build(TeamServer.text(request, "buildUri"))).toXML(reply, "GetBuildDetailsResult");
            } else if (operation.equals("GetBuildQualities")) {
                // The version 1 store keeps one list; it holds the qualities of every team project.
                List all = new ArrayList();
                for (Iterator i = state.qualities.values().iterator(); i.hasNext();) {
                    for (Iterator j = ((List) i.next()).iterator(); j.hasNext();) {
                        String quality = (String) j.next();
                        if (!all.contains(quality)) {
                            all.add(quality);
                        }
                    }
                }
                XMLStreamWriterHelper.baseArrayToXML(reply, "GetBuildQualitiesResult", String.class, all.toArray(new String[0]));
            } else if (operation.equals("UpdateBuildQuality")) {
                BuildState.Build b = state.build(TeamServer.text(request, "buildUri"));
                b.detail.setQuality(TeamServer.text(request, "buildQuality"));
                b.detail.setLastChangedBy(server.getUser());
                b.detail.setLastChangedOn(TeamServer.now());
            } else {
                throw new TeamServer.Fault("The stand-in build store does not answer " + operation + ".", null);
            }
        }
    }

    /** The build as the version 1 store shows it; the status is a text. */
    static BuildData toBuildData(BuildState.Build b) {
        BuildDetail d = b.detail;
        BuildData data = new BuildData();
        data.setBuildUri(d.getUri());
        data.setBuildNumber(d.getBuildNumber());
        data.setTeamProject(b.teamProject);
        data.setBuildType(b.definitionName);
        data.setBuildMachine(b.buildMachine);
        data.setBuildTypeFileUri("$/" + b.teamProject + "/TeamBuildTypes/" + b.definitionName + "/TFSBuild.proj");
        data.setDropLocation(d.getDropLocation());
        data.setLogLocation(d.getLogLocation());
        data.setStartTime(d.getStartTime());
        data.setFinishTime(d.getFinishTime());
        data.setRequestedBy(d.getRequestedBy());
        data.setBuildQuality(d.getQuality());
        data.setLastChangedBy(d.getLastChangedBy());
        data.setLastChangedOn(d.getLastChangedOn());
        data.setBuildStatusId(d.getStatus());
        data.setBuildStatus(statusText(d.getStatus()));
        data.setGoodBuild(d.getStatus() == BuildStatusNull.SUCCEEDED);
        return data;
    }

    private static String statusText(int status) {
        switch (status) {
            case BuildStatusNull.SUCCEEDED:
                return "Successfully Completed";
            case BuildStatusNull.PARTIALLYSUCCEEDED:
                return "Partially Succeeded";
            case BuildStatusNull.FAILED:
                return "Failed";
            case BuildStatusNull.STOPPED:
                return "Stopped";
            case BuildStatusNull.NOTSTARTED:
                return "Not Started";
            default:
                return "Compiling";
        }
    }
}
