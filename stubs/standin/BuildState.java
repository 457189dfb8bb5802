// State of the stand-in's build services (BuildService, and the version 1 BuildStore and
// BuildController), one per TeamServer: qualities, definitions, agents, the queue and builds, all
// built from the requests. The stand-in has no agents to run builds, so time is counted in
// requests: each request to a build service first moves every build one step on (see advance).
package standin;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildAgent;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildDefinition;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildDetail;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildPhaseStatus;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildStatusNull;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.QueueStatusNull;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.QueuedBuild;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class BuildState {
    /** Requests a started build runs for before it succeeds. */
    static final int RUN_STEPS = 3;

    /** One build: the detail the services hand out, and what the version 1 store lists it by. */
    static class Build {
        BuildDetail detail;
        String teamProject;
        String definitionName;
        String buildMachine;
        QueuedBuild queued;
        int steps;
    }

    private static final Map STATES = new WeakHashMap();

    /** Qualities by lower-case team project. */
    final Map qualities = new LinkedHashMap();
    final Map definitions = new LinkedHashMap();
    final Map agents = new LinkedHashMap();
    /** Queued builds by Integer id, in queue order. */
    final Map queue = new LinkedHashMap();
    final Map builds = new LinkedHashMap();
    private int lastId;

    static synchronized BuildState of(TeamServer server) {
        BuildState state = (BuildState) STATES.get(server);
        if (state == null) {
            state = new BuildState();
            STATES.put(server, state);
        }
        return state;
    }

    int nextId() {
        return ++lastId;
    }

    String newUri(String type) {
        return "vstfs:///Build/" + type + "/" + nextId();
    }

    /**
     * One step of time: a started build runs one step more and succeeds after RUN_STEPS; then
     * each queued (not postponed) build starts when its agent has a free slot.
     */
    void advance(TeamServer server) {
        for (Iterator i = builds.values().iterator(); i.hasNext();) {
            Build b = (Build) i.next();
            // A build in progress here always ends as SUCCEEDED once it has been advanced
            // RUN_STEPS times, and it compiles and tests nothing. A real Team Foundation build can
            // instead end as Failed or PartiallySucceeded, depending on how its compilation and
            // tests go.
            if (b.detail.getStatus() == BuildStatusNull.INPROGRESS && ++b.steps >= RUN_STEPS) {
                finish(b, BuildStatusNull.SUCCEEDED);
            }
        }
        for (Iterator i = queue.values().iterator(); i.hasNext();) {
            QueuedBuild q = (QueuedBuild) i.next();
            if (q.getStatus() == QueueStatusNull.QUEUED && running(q.getBuildAgentUri()) < slots(q.getBuildAgentUri())) {
                start(server, q);
            }
        }
        positions();
    }

    private int running(String agentUri) {
        int n = 0;
        for (Iterator i = queue.values().iterator(); i.hasNext();) {
            QueuedBuild q = (QueuedBuild) i.next();
            if (q.getStatus() == QueueStatusNull.INPROGRESS && agentUri.equals(q.getBuildAgentUri())) {
                n++;
            }
        }
        return n;
    }

    private int slots(String agentUri) {
        BuildAgent agent = (BuildAgent) agents.get(agentUri);
        return agent == null ? 0 : Math.max(1, agent.getMaxProcesses());
    }

    /**
     * Queue positions count the queued and postponed builds, 1 first; others have 0. An agent's
     * queue count is the number of its builds that wait or run.
     */
    void positions() {
        for (Iterator i = agents.values().iterator(); i.hasNext();) {
            ((BuildAgent) i.next()).setQueueCount(0);
        }
        int position = 0;
        for (Iterator i = queue.values().iterator(); i.hasNext();) {
            QueuedBuild q = (QueuedBuild) i.next();
            boolean waiting = q.getStatus() == QueueStatusNull.QUEUED || q.getStatus() == QueueStatusNull.POSTPONED;
            q.setQueuePosition(waiting ? ++position : 0);
            BuildAgent agent = (BuildAgent) agents.get(q.getBuildAgentUri());
            if (agent != null && (waiting || q.getStatus() == QueueStatusNull.INPROGRESS)) {
                agent.setQueueCount(agent.getQueueCount() + 1);
            }
        }
    }

    private void start(TeamServer server, QueuedBuild q) {
        BuildDefinition definition = (BuildDefinition) definitions.get(q.getBuildDefinitionUri());
        BuildAgent agent = (BuildAgent) agents.get(q.getBuildAgentUri());
        if (definition == null) {
            // The definition was deleted while the build waited.
            q.setStatus(QueueStatusNull.CANCELED);
            return;
        }
        Build b = newBuild(server, BuildPathOf.project(definition.getFullPath()), BuildPathOf.name(definition.getFullPath()),
            agent.getMachineName(), q.getDropLocation(), q.getRequestedFor());
        b.queued = q;
        b.detail.setBuildDefinitionUri(q.getBuildDefinitionUri());
        b.detail.setBuildAgentUri(q.getBuildAgentUri());
        b.detail.setCommandLineArguments(q.getCommandLineArguments());
        b.detail.setRequestedBy(q.getRequestedBy());
        if (q.getCustomGetVersion() != null) {
            b.detail.setSourceGetVersion(q.getCustomGetVersion());
        }
        q.setStatus(QueueStatusNull.INPROGRESS);
        q.setBuild(b.detail);
    }

    /**
     * A new build in progress, numbered Definition_yyyyMMdd.n; its drop folder is the build
     * number under the drop location, when there is one.
     */
    Build newBuild(TeamServer server, String teamProject, String definitionName, String machine, String dropLocation,
        String requestedFor) {
        Build b = new Build();
        b.teamProject = teamProject;
        b.definitionName = definitionName;
        b.buildMachine = machine;
        BuildDetail d = new BuildDetail();
        d.setUri(newUri("Build"));
        String date = new SimpleDateFormat("yyyyMMdd").format(TeamServer.now().getTime());
        int revision = 1;
        while (findBuild(teamProject, definitionName + "_" + date + "." + revision) != null) {
            revision++;
        }
        d.setBuildNumber(definitionName + "_" + date + "." + revision);
        d.setStartTime(TeamServer.now());
        d.setStatus(BuildStatusNull.INPROGRESS);
        d.setCompilationStatus(BuildPhaseStatus.Unknown);
        d.setTestStatus(BuildPhaseStatus.Unknown);
        if (dropLocation != null && dropLocation.length() > 0) {
            d.setDropLocation(dropLocation + "\\" + d.getBuildNumber());
            d.setLogLocation(d.getDropLocation() + "\\BuildLog.txt");
        }
        d.setRequestedBy(server.getUser());
        d.setRequestedFor(requestedFor == null ? server.getUser() : requestedFor);
        d.setLastChangedBy(server.getUser());
        d.setLastChangedOn(TeamServer.now());
        b.detail = d;
        builds.put(d.getUri(), b);
        return b;
    }

    private Build findBuild(String teamProject, String buildNumber) {
        for (Iterator i = builds.values().iterator(); i.hasNext();) {
            Build b = (Build) i.next();
            if (b.teamProject.equalsIgnoreCase(teamProject) && b.detail.getBuildNumber().equalsIgnoreCase(buildNumber)) {
                return b;
            }
        }
        return null;
    }

    /** Ends a build in progress with this status; its queue entry completes. */
    void finish(Build b, int status) {
        b.detail.setStatus(status);
        b.detail.setFinishTime(TeamServer.now());
        b.detail.setLastChangedOn(TeamServer.now());
        if (status == BuildStatusNull.SUCCEEDED) {
            b.detail.setCompilationStatus(BuildPhaseStatus.Succeeded);
            b.detail.setTestStatus(BuildPhaseStatus.Succeeded);
        }
        if (b.queued != null) {
            b.queued.setStatus(QueueStatusNull.COMPLETED);
        }
    }

    Build build(String uri) throws TeamServer.Fault {
        Build b = (Build) builds.get(uri);
        if (b == null) {
            throw new TeamServer.Fault("TF214007: No build was found with the URI " + uri + ".", null);
        }
        return b;
    }

    List qualities(String teamProject) {
        String key = teamProject == null ? "" : teamProject.toLowerCase();
        List list = (List) qualities.get(key);
        if (list == null) {
            list = new ArrayList();
            qualities.put(key, list);
        }
        return list;
    }

    /**
     * Whether a full path \Project\Name matches a spec path whose parts may hold * and ?, both
     * compared without case.
     */
    static boolean matches(String specPath, String fullPath) {
        return like(BuildPathOf.project(specPath), BuildPathOf.project(fullPath))
            && like(BuildPathOf.name(specPath), BuildPathOf.name(fullPath));
    }

    /** A null pattern matches anything. */
    static boolean like(String pattern, String value) {
        if (pattern == null || "*".equals(pattern)) {
            return true;
        }
        StringBuffer regex = new StringBuffer();
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
        }
        return value != null && Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE).matcher(value).matches();
    }

    /** The generated QueuedBuild has no toXML; this writes what its fromXML reads. */
    static void writeQueuedBuild(XMLStreamWriter w, String name, QueuedBuild q) throws XMLStreamException {
        w.writeStartElement(name);
        XMLStreamWriterHelper.toXMLAttribute(w, "Id", q.getId());
        XMLStreamWriterHelper.toXMLAttribute(w, "BuildAgentUri", q.getBuildAgentUri());
        XMLStreamWriterHelper.toXMLAttribute(w, "BuildDefinitionUri", q.getBuildDefinitionUri());
        XMLStreamWriterHelper.toXMLAttribute(w, "CustomGetVersion", q.getCustomGetVersion());
        XMLStreamWriterHelper.toXMLAttribute(w, "DropLocation", q.getDropLocation());
        XMLStreamWriterHelper.enumToXMLAttribute(w, "GetOption", q.getGetOption());
        XMLStreamWriterHelper.enumToXMLAttribute(w, "Priority", q.getPriority());
        XMLStreamWriterHelper.toXMLAttribute(w, "QueuePosition", q.getQueuePosition());
        XMLStreamWriterHelper.toXMLAttribute(w, "QueueTime", q.getQueueTime());
        XMLStreamWriterHelper.toXMLAttribute(w, "RequestedBy", q.getRequestedBy());
        XMLStreamWriterHelper.toXMLAttribute(w, "RequestedFor", q.getRequestedFor());
        XMLStreamWriterHelper.bitfieldEnumToXMLAttribute(w, "Status", QueueStatusNull.toStringValues(q.getStatus()));
        XMLStreamWriterHelper.toXML(w, "CommandLineArguments", q.getCommandLineArguments());
        if (q.getBuild() != null) {
            q.getBuild().toXML(w, "Build");
        }
        w.writeEndElement();
    }

    /**
     * The query results have no toXML; this writes what QueryResult.fromXML reads. The agent and
     * definition lists are always written, since the client wraps them without a null check.
     */
    static void writeResultStart(XMLStreamWriter w, String name, List agentList, List definitionList) throws XMLStreamException {
        w.writeStartElement(name);
        w.writeStartElement("Agents");
        for (Iterator i = agentList.iterator(); i.hasNext();) {
            ((BuildAgent) i.next()).toXML(w, "BuildAgent");
        }
        w.writeEndElement();
        w.writeStartElement("Definitions");
        for (Iterator i = definitionList.iterator(); i.hasNext();) {
            BuildDefinition d = (BuildDefinition) i.next();
            if (d == null) {
                writeNil(w, "BuildDefinition");
            } else {
                d.toXML(w, "BuildDefinition");
            }
        }
        w.writeEndElement();
    }

    /** The entry for a URI asked for that names no item: a nil element in its place. */
    static void writeNil(XMLStreamWriter w, String name) throws XMLStreamException {
        w.writeEmptyElement(name);
        w.writeAttribute("xsi", TeamServer.XSI, "nil", "true");
    }

    /** Splits \Project\Name full paths. */
    static class BuildPathOf {
        static String project(String fullPath) {
            String p = trim(fullPath);
            int i = p.indexOf('\\');
            return i < 0 ? p : p.substring(0, i);
        }

        static String name(String fullPath) {
            String p = trim(fullPath);
            int i = p.indexOf('\\');
            return i < 0 ? "" : p.substring(i + 1);
        }

        private static String trim(String path) {
            String p = path == null ? "" : path;
            while (p.startsWith("\\")) {
                p = p.substring(1);
            }
            return p;
        }
    }
}
