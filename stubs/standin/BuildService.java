// The version 2 build service (/Build/v2.0/BuildService.asmx) of the stand-in: build qualities,
// definitions, agents, the queue and builds, kept in BuildState.
package standin;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildAgent;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildAgentSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildDefinition;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildDetail;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildGroupItem;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildPhaseStatus;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildQueueSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildRequest;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildStatusNull;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildUpdateNull;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.QueryOptionsNull;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.QueueOptionsNull;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.QueueStatusNull;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.QueuedBuild;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.QueuedBuildUpdateNull;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.QueuedBuildUpdateOptions;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.WorkspaceMapping;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.WorkspaceMappingType;
import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

public class BuildService implements TeamServer.Service {
    public static final String PATH = "/Build/v2.0/BuildService.asmx";
    public static final String NAMESPACE = "http://schemas.microsoft.com/TeamFoundation/2005/06/Build/BuildService/03";

    /**
     * Version 1 mode: leaves this service out of registration, so clients take the server for a
     * version 1 build server and use the BuildStore and BuildController.
     */
    public static void useVersion1(TeamServer server) {
        for (Iterator i = server.getRegistered().iterator(); i.hasNext();) {
            TeamServer.Registered r = (TeamServer.Registered) i.next();
            if ("Build".equals(r.tool) && "BuildService".equals(r.name)) {
                i.remove();
            }
        }
        server.changed("Registration");
    }

    public void call(TeamServer server, String operation, Element request, XMLStreamWriter reply) throws Exception {
        BuildState state = BuildState.of(server);
        synchronized (state) {
            state.advance(server);
            answer(server, state, operation, request, reply);
            state.positions();
        }
    }

    private void answer(TeamServer server, BuildState state, String op, Element request, XMLStreamWriter reply) throws Exception {
        if (op.equals("AddBuildQualities") || op.equals("DeleteBuildQualities")) {
            List list = state.qualities(TeamServer.text(request, "teamProject"));
            for (Iterator i = strings(request, "qualities").iterator(); i.hasNext();) {
                String quality = (String) i.next();
                int index = indexOfIgnoreCase(list, quality);
                if (op.startsWith("Add") && index < 0) {
                    list.add(quality);
                } else if (op.startsWith("Delete") && index >= 0) {
                    list.remove(index);
                }
            }
        } else if (op.equals("GetBuildQualities")) {
            List list = state.qualities(TeamServer.text(request, "teamProject"));
            XMLStreamWriterHelper.baseArrayToXML(reply, "GetBuildQualitiesResult", String.class, list.toArray(new String[0]));
        } else if (op.equals("AddBuildDefinitions") || op.equals("UpdateBuildDefinitions")) {
            boolean add = op.startsWith("Add");
            reply.writeStartElement(op + "Result");
            for (Iterator i = elements(request, add ? "definitions" : "updates").iterator(); i.hasNext();) {
                BuildDefinition d = new BuildDefinition();
                d.fromXML(TeamServer.reader((Element) i.next()));
                checkPath(state.definitions, d.getFullPath(), add ? null : d.getUri(), "build definition");
                if (add) {
                    d.setUri(state.newUri("Definition"));
                } else if (!state.definitions.containsKey(d.getUri())) {
                    throw new TeamServer.Fault("TF214005: No build definition was found with the URI " + d.getUri() + ".", null);
                }
                if (d.getWorkspace() != null) {
                    d.getWorkspace().setDefinitionUri(d.getUri());
                    d.getWorkspace().setLastModifiedBy(server.getUser());
                    d.getWorkspace().setLastModifiedDate(TeamServer.now());
                }
                state.definitions.put(d.getUri(), d);
                d.toXML(reply, "BuildDefinition");
            }
            reply.writeEndElement();
        } else if (op.equals("DeleteBuildDefinitions")) {
            state.definitions.keySet().removeAll(strings(request, "uris"));
        } else if (op.equals("QueryBuildDefinitionsByUri")) {
            List found = new ArrayList();
            for (Iterator i = strings(request, "uris").iterator(); i.hasNext();) {
                found.add(state.definitions.get(i.next()));
            }
            BuildState.writeResultStart(reply, "QueryBuildDefinitionsByUriResult", agentsOf(state, found), found);
            reply.writeEndElement();
        } else if (op.equals("GetAffectedBuildDefinitions")) {
            reply.writeStartElement("GetAffectedBuildDefinitionsResult");
            List items = strings(request, "serverItems");
            for (Iterator i = state.definitions.values().iterator(); i.hasNext();) {
                BuildDefinition d = (BuildDefinition) i.next();
                for (Iterator j = items.iterator(); j.hasNext();) {
                    if (affects(d, (String) j.next())) {
                        d.toXML(reply, "BuildDefinition");
                        break;
                    }
                }
            }
            reply.writeEndElement();
        } else if (op.equals("QueryBuildGroups")) {
            reply.writeStartElement("QueryBuildGroupsResult");
            for (Iterator i = elements(request, "specs").iterator(); i.hasNext();) {
                Element spec = (Element) i.next();
                String path = spec.getAttribute("FullPath");
                List agents = new ArrayList();
                List definitions = new ArrayList();
                if (spec.getAttributeNS(TeamServer.XSI, "type").endsWith("BuildAgentSpec")) {
                    BuildAgentSpec agentSpec = new BuildAgentSpec();
                    agentSpec.fromXML(TeamServer.reader(spec));
                    agents = matchingAgents(state, agentSpec);
                } else {
                    for (Iterator j = state.definitions.values().iterator(); j.hasNext();) {
                        BuildDefinition d = (BuildDefinition) j.next();
                        if (BuildState.matches(path, d.getFullPath())) {
                            definitions.add(d);
                        }
                    }
                    agents = agentsOf(state, definitions);
                }
                BuildState.writeResultStart(reply, "BuildGroupQueryResult", agents, definitions);
                reply.writeEndElement();
            }
            reply.writeEndElement();
        } else if (op.equals("AddBuildAgents") || op.equals("UpdateBuildAgents")) {
            boolean add = op.startsWith("Add");
            reply.writeStartElement(op + "Result");
            for (Iterator i = elements(request, add ? "agents" : "updates").iterator(); i.hasNext();) {
                BuildAgent a = new BuildAgent();
                a.fromXML(TeamServer.reader((Element) i.next()));
                checkPath(state.agents, a.getFullPath(), add ? null : a.getUri(), "build agent");
                if (add) {
                    a.setUri(state.newUri("Agent"));
                } else if (!state.agents.containsKey(a.getUri())) {
                    throw new TeamServer.Fault("No build agent was found with the URI " + a.getUri() + ".", null);
                }
                state.agents.put(a.getUri(), a);
                a.toXML(reply, "BuildAgent");
            }
            reply.writeEndElement();
        } else if (op.equals("QueryBuildAgentsByUri")) {
            reply.writeStartElement("QueryBuildAgentsByUriResult");
            for (Iterator i = strings(request, "uris").iterator(); i.hasNext();) {
                BuildAgent a = (BuildAgent) state.agents.get(i.next());
                if (a == null) {
                    BuildState.writeNil(reply, "BuildAgent");
                } else {
                    a.toXML(reply, "BuildAgent");
                }
            }
            reply.writeEndElement();
        } else if (op.equals("DeleteBuildAgents")) {
            state.agents.keySet().removeAll(strings(request, "uris"));
        } else if (op.equals("QueueBuild")) {
            BuildRequest r = new BuildRequest();
            r.fromXML(TeamServer.reader(TeamServer.firstChild(request, "buildRequest")));
            int options = QueueOptionsNull.fromStringValues(names(TeamServer.text(request, "options")));
            BuildState.writeQueuedBuild(reply, "QueueBuildResult", queue(server, state, r, options));
        } else if (op.equals("QueryBuildQueue")) {
            reply.writeStartElement("QueryBuildQueueResult");
            for (Iterator i = elements(request, "specs").iterator(); i.hasNext();) {
                BuildQueueSpec spec = new BuildQueueSpec();
                spec.fromXML(TeamServer.reader((Element) i.next()));
                List found = new ArrayList();
                for (Iterator j = state.queue.values().iterator(); j.hasNext();) {
                    QueuedBuild q = (QueuedBuild) j.next();
                    if (matches(state, spec, q)) {
                        found.add(q);
                    }
                }
                writeQueueResult(state, reply, "BuildQueueQueryResult", found, spec.getOptions());
            }
            reply.writeEndElement();
        } else if (op.equals("QueryBuildQueueById")) {
            List found = new ArrayList();
            for (Iterator i = strings(request, "ids").iterator(); i.hasNext();) {
                Object q = state.queue.get(Integer.valueOf((String) i.next()));
                if (q != null) {
                    found.add(q);
                }
            }
            writeQueueResult(state, reply, "QueryBuildQueueByIdResult", found, QueryOptionsNull.fromStringValues(names(TeamServer.text(request, "options"))));
        } else if (op.equals("UpdateQueuedBuilds")) {
            reply.writeStartElement("UpdateQueuedBuildsResult");
            for (Iterator i = elements(request, "updateOptions").iterator(); i.hasNext();) {
                QueuedBuildUpdateOptions u = new QueuedBuildUpdateOptions();
                u.fromXML(TeamServer.reader((Element) i.next()));
                QueuedBuild q = queued(state, u.getQueueId());
                if ((u.getFields() & QueuedBuildUpdateNull.PRIORITY) != 0) {
                    q.setPriority(u.getPriority());
                }
                if ((u.getFields() & QueuedBuildUpdateNull.POSTPONED) != 0) {
                    if (u.isPostponed() && q.getStatus() == QueueStatusNull.QUEUED) {
                        q.setStatus(QueueStatusNull.POSTPONED);
                    } else if (!u.isPostponed() && q.getStatus() == QueueStatusNull.POSTPONED) {
                        q.setStatus(QueueStatusNull.QUEUED);
                    }
                }
                BuildState.writeQueuedBuild(reply, "QueuedBuild", q);
            }
            reply.writeEndElement();
        } else if (op.equals("CancelBuilds")) {
            for (Iterator i = strings(request, "ids").iterator(); i.hasNext();) {
                // A running build is stopped; a finished one stays completed.
                QueuedBuild q = queued(state, Integer.parseInt((String) i.next()));
                boolean completed = q.getStatus() == QueueStatusNull.COMPLETED;
                if (q.getStatus() == QueueStatusNull.INPROGRESS) {
                    state.finish(state.build(q.getBuild().getUri()), BuildStatusNull.STOPPED);
                }
                if (!completed) {
                    q.setStatus(QueueStatusNull.CANCELED);
                }
            }
        } else if (op.equals("QueryBuilds")) {
            reply.writeStartElement("QueryBuildsResult");
            for (Iterator i = elements(request, "specs").iterator(); i.hasNext();) {
                Element spec = (Element) i.next();
                List found = new ArrayList();
                for (Iterator j = state.builds.values().iterator(); j.hasNext();) {
                    BuildState.Build b = (BuildState.Build) j.next();
                    if (matches(spec, b)) {
                        found.add(b.detail);
                    }
                }
                writeBuildResult(state, reply, "BuildQueryResult", found,
                    QueryOptionsNull.fromStringValues(XMLStreamReaderHelper.bitfieldEnumFromXMLAttribute(spec.getAttribute("QueryOptions"))));
            }
            reply.writeEndElement();
        } else if (op.equals("QueryBuildsByUri")) {
            List found = new ArrayList();
            for (Iterator i = strings(request, "uris").iterator(); i.hasNext();) {
                BuildState.Build b = (BuildState.Build) state.builds.get(i.next());
                found.add(b == null ? null : b.detail);
            }
            writeBuildResult(state, reply, "QueryBuildsByUriResult", found, QueryOptionsNull.fromStringValues(names(TeamServer.text(request, "options"))));
        } else if (op.equals("UpdateBuilds")) {
            reply.writeStartElement("UpdateBuildsResult");
            for (Iterator i = elements(request, "updateOptions").iterator(); i.hasNext();) {
                Element u = (Element) i.next();
                BuildState.Build b = state.build(u.getAttribute("Uri"));
                update(server, b.detail, u);
                b.detail.toXML(reply, "BuildDetail");
            }
            reply.writeEndElement();
        } else if (op.equals("StopBuilds")) {
            for (Iterator i = strings(request, "uris").iterator(); i.hasNext();) {
                BuildState.Build b = state.build((String) i.next());
                if (b.detail.getStatus() == BuildStatusNull.INPROGRESS) {
                    state.finish(b, BuildStatusNull.STOPPED);
                }
            }
        } else if (op.equals("DeleteBuilds")) {
            reply.writeStartElement("DeleteBuildsResult");
            for (Iterator i = strings(request, "uris").iterator(); i.hasNext();) {
                BuildState.Build b = state.build((String) i.next());
                if (b.detail.getStatus() == BuildStatusNull.INPROGRESS) {
                    state.finish(b, BuildStatusNull.STOPPED);
                }
                state.builds.remove(b.detail.getUri());
                reply.writeEmptyElement("BuildDeletionResult");
            }
            reply.writeEndElement();
        } else {
            throw new TeamServer.Fault("The stand-in build service does not answer " + op + ".", null);
        }
    }

    /** Queues the request, or with the Preview option only answers where it would stand. */
    private QueuedBuild queue(TeamServer server, BuildState state, BuildRequest r, int options) throws Exception {
        BuildDefinition definition = (BuildDefinition) state.definitions.get(r.getBuildDefinitionUri());
        if (definition == null) {
            throw new TeamServer.Fault("TF214005: No build definition was found with the URI " + r.getBuildDefinitionUri() + ".", null);
        }
        String agentUri = r.getBuildAgentUri() != null ? r.getBuildAgentUri() : definition.getDefaultBuildAgentUri();
        if (agentUri == null || !state.agents.containsKey(agentUri)) {
            throw new TeamServer.Fault("TF215034: The build definition " + definition.getFullPath() + " has no build agent to queue on.", null);
        }
        int position = 1;
        for (Iterator i = state.queue.values().iterator(); i.hasNext();) {
            int status = ((QueuedBuild) i.next()).getStatus();
            if (status == QueueStatusNull.QUEUED || status == QueueStatusNull.POSTPONED) {
                position++;
            }
        }
        if (r.getMaxQueuePosition() > 0 && position > r.getMaxQueuePosition()) {
            throw new TeamServer.Fault("TF215035: The build would stand at queue position " + position
                + ", past the requested maximum of " + r.getMaxQueuePosition() + ".", null);
        }
        boolean preview = (options & QueueOptionsNull.PREVIEW) != 0;
        QueuedBuild q = new QueuedBuild();
        q.setId(preview ? 0 : state.nextId());
        q.setBuildAgentUri(agentUri);
        q.setBuildDefinitionUri(definition.getUri());
        q.setCommandLineArguments(r.getCommandLineArguments());
        q.setCustomGetVersion(r.getCustomGetVersion());
        q.setDropLocation(r.getDropLocation());
        q.setGetOption(r.getGetOption());
        q.setPriority(r.getPriority());
        q.setQueuePosition(position);
        q.setQueueTime(TeamServer.now());
        q.setRequestedBy(server.getUser());
        q.setRequestedFor(r.getRequestedFor() == null ? server.getUser() : r.getRequestedFor());
        q.setStatus(r.isPostponed() ? QueueStatusNull.POSTPONED : QueueStatusNull.QUEUED);
        if (!preview) {
            state.queue.put(Integer.valueOf(q.getId()), q);
        }
        return q;
    }

    private static QueuedBuild queued(BuildState state, int id) throws TeamServer.Fault {
        QueuedBuild q = (QueuedBuild) state.queue.get(Integer.valueOf(id));
        if (q == null) {
            throw new TeamServer.Fault("TF214014: The queue ID " + id + " is not valid.", null);
        }
        return q;
    }

    private static boolean matches(BuildState state, BuildQueueSpec spec, QueuedBuild q) {
        int flags = spec.getStatusFlags();
        if ((flags & QueueStatusNull.ALL) == 0 && (flags & q.getStatus()) == 0) {
            return false;
        }
        if (q.getStatus() == QueueStatusNull.COMPLETED && spec.getCompletedAge() > 0 && q.getBuild() != null
            && q.getBuild().getFinishTime() != null && q.getBuild().getFinishTime().getTimeInMillis()
                < System.currentTimeMillis() - spec.getCompletedAge() * 1000L) {
            return false;
        }
        BuildDefinition d = (BuildDefinition) state.definitions.get(q.getBuildDefinitionUri());
        if (spec.getDefinitionSpec() != null && (d == null || !BuildState.matches(spec.getDefinitionSpec().getFullPath(), d.getFullPath()))) {
            return false;
        }
        BuildAgent a = (BuildAgent) state.agents.get(q.getBuildAgentUri());
        return spec.getAgentSpec() == null || (a != null && matchingAgents(state, spec.getAgentSpec()).contains(a));
    }

    private static List matchingAgents(BuildState state, BuildAgentSpec spec) {
        List result = new ArrayList();
        for (Iterator i = state.agents.values().iterator(); i.hasNext();) {
            BuildAgent a = (BuildAgent) i.next();
            if (BuildState.matches(spec.getFullPath(), a.getFullPath()) && BuildState.like(spec.getMachineName(), a.getMachineName())
                && (spec.getPort() == 0 || spec.getPort() == a.getPort())) {
                result.add(a);
            }
        }
        return result;
    }

    /** Whether a BuildDetailSpec element matches a build. Times before 1900 mean no limit. */
    private static boolean matches(Element spec, BuildState.Build b) {
        Element definitionSpec = TeamServer.firstChild(spec, "DefinitionSpec");
        if (definitionSpec != null
            && !BuildState.matches(definitionSpec.getAttribute("FullPath"), "\\" + b.teamProject + "\\" + b.definitionName)) {
            return false;
        }
        BuildDetail d = b.detail;
        if (spec.hasAttribute("BuildNumber") && !BuildState.like(spec.getAttribute("BuildNumber"), d.getBuildNumber())) {
            return false;
        }
        int status = BuildStatusNull.fromStringValues(XMLStreamReaderHelper.bitfieldEnumFromXMLAttribute(spec.getAttribute("Status")));
        if (spec.hasAttribute("Status") && (status & d.getStatus()) == 0) {
            return false;
        }
        if (spec.hasAttribute("Quality") && !BuildState.like(spec.getAttribute("Quality"), d.getQuality())) {
            return false;
        }
        Calendar maxFinish = time(spec, "MaxFinishTime");
        return notBefore(d.getFinishTime(), time(spec, "MinFinishTime"))
            && (maxFinish == null || (d.getFinishTime() != null && !d.getFinishTime().after(maxFinish)))
            && notBefore(d.getLastChangedOn(), time(spec, "MinChangedTime"));
    }

    private static Calendar time(Element spec, String name) {
        Calendar c = spec.hasAttribute(name) ? XMLStreamReaderHelper.calendarFromXMLAttribute(spec.getAttribute(name)) : null;
        return c == null || c.get(Calendar.YEAR) < 1900 ? null : c;
    }

    /** The value is not before the limit; a null limit holds for any value. */
    private static boolean notBefore(Calendar value, Calendar limit) {
        return limit == null || (value != null && !value.before(limit));
    }

    /** Applies the fields a BuildUpdateOptions element marks. */
    private static void update(TeamServer server, BuildDetail d, Element u) {
        int fields = BuildUpdateNull.fromStringValues(XMLStreamReaderHelper.bitfieldEnumFromXMLAttribute(u.getAttribute("Fields")));
        if ((fields & BuildUpdateNull.BUILDNUMBER) != 0) {
            d.setBuildNumber(u.getAttribute("BuildNumber"));
        }
        if ((fields & BuildUpdateNull.DROPLOCATION) != 0) {
            d.setDropLocation(u.getAttribute("DropLocation"));
        }
        if ((fields & BuildUpdateNull.LABELNAME) != 0) {
            d.setLabelName(u.getAttribute("LabelName"));
        }
        if ((fields & BuildUpdateNull.LOGLOCATION) != 0) {
            d.setLogLocation(u.getAttribute("LogLocation"));
        }
        if ((fields & BuildUpdateNull.STATUS) != 0) {
            d.setStatus(BuildStatusNull.fromStringValues(XMLStreamReaderHelper.bitfieldEnumFromXMLAttribute(u.getAttribute("Status"))));
        }
        if ((fields & BuildUpdateNull.QUALITY) != 0) {
            d.setQuality(u.getAttribute("Quality"));
        }
        if ((fields & BuildUpdateNull.COMPILATIONSTATUS) != 0) {
            d.setCompilationStatus(BuildPhaseStatus.fromValue(u.getAttribute("CompilationStatus")));
        }
        if ((fields & BuildUpdateNull.TESTSTATUS) != 0) {
            d.setTestStatus(BuildPhaseStatus.fromValue(u.getAttribute("TestStatus")));
        }
        if ((fields & BuildUpdateNull.KEEPFOREVER) != 0) {
            d.setKeepForever(XMLStreamReaderHelper.booleanFromXMLAttribute(u.getAttribute("KeepForever")));
        }
        if ((fields & BuildUpdateNull.SOURCEGETVERSION) != 0) {
            d.setSourceGetVersion(u.getAttribute("SourceGetVersion"));
        }
        d.setLastChangedBy(server.getUser());
        d.setLastChangedOn(TeamServer.now());
    }

    /**
     * A definition is affected by a server item that its most specific mapping maps (a one-level
     * mapping covers only the folder's direct children).
     */
    private static boolean affects(BuildDefinition d, String item) {
        if (d.getWorkspace() == null || d.getWorkspace().getMappings() == null) {
            return false;
        }
        WorkspaceMapping best = null;
        WorkspaceMapping[] mappings = d.getWorkspace().getMappings();
        for (int i = 0; i < mappings.length; i++) {
            String folder = mappings[i].getServerItem();
            boolean under = item.equalsIgnoreCase(folder) || item.toLowerCase().startsWith(folder.toLowerCase() + "/");
            if (under && mappings[i].getDepth() == 1 && item.substring(folder.length()).lastIndexOf('/') > 0) {
                under = false;
            }
            if (under && (best == null || folder.length() > best.getServerItem().length())) {
                best = mappings[i];
            }
        }
        return best != null && best.getMappingType() == WorkspaceMappingType.Map;
    }

    /** Item paths are unique without case among definitions, and among agents. */
    private static void checkPath(Map items, String path, String ownUri, String kind) throws TeamServer.Fault {
        for (Iterator i = items.values().iterator(); i.hasNext();) {
            BuildGroupItem item = (BuildGroupItem) i.next();
            if (item.getFullPath().equalsIgnoreCase(path) && !item.getUri().equals(ownUri)) {
                throw new TeamServer.Fault("TF215030: A " + kind + " with the path " + path + " already exists.", null);
            }
        }
    }

    /** The default agents of these definitions, for the client to link. */
    private static List agentsOf(BuildState state, List definitions) {
        List result = new ArrayList();
        for (Iterator i = definitions.iterator(); i.hasNext();) {
            BuildDefinition d = (BuildDefinition) i.next();
            Object a = d == null ? null : state.agents.get(d.getDefaultBuildAgentUri());
            if (a != null && !result.contains(a)) {
                result.add(a);
            }
        }
        return result;
    }

    /** Writes a build query result with the agents and definitions the QueryOptionsNull ask for. */
    private static void writeBuildResult(BuildState state, XMLStreamWriter w, String name, List details, int options) throws Exception {
        List agents = new ArrayList();
        List definitions = new ArrayList();
        links(state, details, options, agents, definitions);
        BuildState.writeResultStart(w, name, agents, definitions);
        w.writeStartElement("Builds");
        for (Iterator i = details.iterator(); i.hasNext();) {
            BuildDetail d = (BuildDetail) i.next();
            if (d == null) {
                BuildState.writeNil(w, "BuildDetail");
            } else {
                d.toXML(w, "BuildDetail");
            }
        }
        w.writeEndElement();
        w.writeEndElement();
    }

    private static void writeQueueResult(BuildState state, XMLStreamWriter w, String name, List queued, int options) throws Exception {
        List agents = new ArrayList();
        List definitions = new ArrayList();
        for (Iterator i = queued.iterator(); i.hasNext();) {
            QueuedBuild q = (QueuedBuild) i.next();
            BuildDetail d = new BuildDetail();
            d.setBuildAgentUri(q.getBuildAgentUri());
            d.setBuildDefinitionUri(q.getBuildDefinitionUri());
            links(state, Collections.singletonList(d), options, agents, definitions);
        }
        BuildState.writeResultStart(w, name, agents, definitions);
        w.writeStartElement("Builds");
        for (Iterator i = queued.iterator(); i.hasNext();) {
            BuildState.writeQueuedBuild(w, "QueuedBuild", (QueuedBuild) i.next());
        }
        w.writeEndElement();
        w.writeEndElement();
    }

    private static void links(BuildState state, List details, int options, List agents, List definitions) {
        boolean all = (options & QueryOptionsNull.ALL) != 0;
        for (Iterator i = details.iterator(); i.hasNext();) {
            BuildDetail d = (BuildDetail) i.next();
            if (d == null) {
                continue;
            }
            Object a = state.agents.get(d.getBuildAgentUri());
            if (a != null && (all || (options & QueryOptionsNull.AGENTS) != 0) && !agents.contains(a)) {
                agents.add(a);
            }
            Object def = state.definitions.get(d.getBuildDefinitionUri());
            if (def != null && (all || (options & (QueryOptionsNull.DEFINITIONS | QueryOptionsNull.WORKSPACES)) != 0)
                && !definitions.contains(def)) {
                definitions.add(def);
            }
        }
    }

    private static List elements(Element request, String name) {
        return TeamServer.children(TeamServer.firstChild(request, name), null);
    }

    private static List strings(Element request, String name) {
        return TeamServer.texts(TeamServer.firstChild(request, name), null);
    }

    /** A bit field sent as a list of flag names. */
    private static String[] names(String list) {
        return XMLStreamReaderHelper.bitfieldEnumFromXMLAttribute(list == null ? "" : list);
    }

    private static int indexOfIgnoreCase(List list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (((String) list.get(i)).equalsIgnoreCase(value)) {
                return i;
            }
        }
        return -1;
    }
}
