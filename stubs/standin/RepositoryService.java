// Stand-in for the version control Repository service. It keeps in memory the workspaces it is
// sent, by owner and name (ignoring case), and the repository they work on: the items with their
// versions and content, the changesets, and for each workspace its pending changes and the local
// versions its client reported. The content of files travels over two plain HTTP paths that it
// registers as VersionControl/Download and VersionControl/Upload. Each operation is answered by one
// method, dispatched from call.
package standin;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.BranchRelative;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Change;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ChangeRequest;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ChangeTypeNull;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Changeset;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ChangesetVersionSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinNoteFieldDefinition;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinResult;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Conflict;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ConflictType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.DateVersionSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.DeletedState;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ExtendedItem;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.FileType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.GetOperation;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.GetRequest;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemSet;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LabelChildOption;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LabelItemSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LabelResult;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LabelResultStatus;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LabelVersionSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LatestVersionSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LocalVersionUpdate;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LockLevel;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.MergeCandidate;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.PendingChange;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.PendingSet;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.RecursionType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.RepositoryLocator;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.RepositoryProperties;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.RequestType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Resolution;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Shelveset;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.VersionControlLabel;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.VersionSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.WorkingFolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.WorkingFolderType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Workspace;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.WorkspaceVersionSpec;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

public class RepositoryService implements TeamServer.Service, LinkingService.Artifacts {
    public static final String PATH = RepositoryLocator.ENDPOINT_PATH_12;
    public static final String NAMESPACE = RepositoryLocator.NAMESPACE_URI;

    /** Serves the content of a file version: GET with the query string of a download URL. */
    public static final String DOWNLOAD = "/VersionControl/v1.0/Download";
    /** Takes the content of a pending change: a multipart form POST. */
    public static final String UPLOAD = "/VersionControl/v1.0/Upload";

    /** The optional features this server supports: get latest on checkout (1) and one-level mappings (2). */
    static final int SUPPORTED_FEATURES = 3;

    /** A working folder's depth for one-level mappings; full mappings have 120. */
    private static final int ONE_LEVEL = 1;

    private final Element seed;

    /** Workspaces by key(owner, name), in the order they were made. */
    private final Map workspaces = new LinkedHashMap();

    /** Items by id; each keeps its versions. */
    private final Map items = new LinkedHashMap();
    private int nextItemId = 1;
    /** File contents by id: committed versions and uploads. */
    private final Map contents = new HashMap();
    private int nextContentId = 1;
    /** The changesets, changeset n at index n - 1. */
    private final List changesets = new ArrayList();
    /** Pending changes (List of Pending) by workspace key. */
    private final Map pendings = new HashMap();
    /** What each workspace's client has on disk: Map of item id to Local, by workspace key. */
    private final Map locals = new HashMap();

    /**
     * Registers the download and upload paths, and makes changeset 1: the root folder $/ and a
     * folder for each team project of the seed.
     */
    public RepositoryService(TeamServer server) {
        this.seed = server.getSeed();
        server.addService("VersionControl", "Download", DOWNLOAD, NAMESPACE, null);
        server.addHandler(DOWNLOAD, new TeamServer.Handler() {
            public void handle(HttpExchange exchange) throws Exception {
                download(exchange);
            }
        });
        server.addService("VersionControl", "Upload", UPLOAD, NAMESPACE, null);
        server.addHandler(UPLOAD, new TeamServer.Handler() {
            public void handle(HttpExchange exchange) throws Exception {
                upload(exchange);
            }
        });

        List changes = new ArrayList();
        Calendar now = TeamServer.now();
        changes.add(new Change(add("$/", now), ChangeTypeNull.ADD));
        for (Iterator i = TeamServer.children(seed, "project").iterator(); i.hasNext();) {
            changes.add(new Change(add("$/" + ((Element) i.next()).getAttribute("name"), now), ChangeTypeNull.ADD));
        }
        changesets.add(new Changeset((Change[]) changes.toArray(new Change[changes.size()]), "Team projects", null, null,
            server.getUser(), now, 1, server.getUser()));
    }

    /** A folder made in changeset 1; folders have no encoding (-1). */
    private Item add(String path, Calendar date) {
        ItemState item = new ItemState(nextItemId++, ItemType.Folder);
        item.versions.add(new Version(1, path, 0, 0, -1, date));
        items.put(Integer.valueOf(item.id), item);
        return toItem(item, item.latest());
    }

    /**
     * The title of an artifact for the version control linking provider: changeset n, or the path of
     * the latest version of item n (LatestItemVersion); null when there is none.
     */
    public synchronized String title(String type, int id) {
        if ("Changeset".equalsIgnoreCase(type)) {
            return id >= 1 && id <= changesets.size() ? "Changeset " + id : null;
        }
        // Only Changeset and LatestItemVersion ids get a title here; any other type, such as
        // VersionedItem, which the team server's version control also links, gives null.
        ItemState item = "LatestItemVersion".equalsIgnoreCase(type) ? (ItemState) items.get(Integer.valueOf(id)) : null;
        return item == null ? null : item.latest().path;
    }

    public synchronized void call(TeamServer server, String operation, Element request, XMLStreamWriter reply) throws Exception {
        if ("GetRepositoryProperties".equals(operation)) {
            new RepositoryProperties(SUPPORTED_FEATURES).toXML(reply, "GetRepositoryPropertiesResult");
        } else if ("CreateWorkspace".equals(operation)) {
            createWorkspace(server, request).toXML(reply, "CreateWorkspaceResult");
        } else if ("QueryWorkspaces".equals(operation)) {
            reply.writeStartElement("QueryWorkspacesResult");
            for (Iterator it = queryWorkspaces(request).iterator(); it.hasNext();) {
                ((Workspace) it.next()).toXML(reply, "Workspace");
            }
            reply.writeEndElement();
        } else if ("UpdateWorkspace".equals(operation)) {
            updateWorkspace(server, request).toXML(reply, "UpdateWorkspaceResult");
        } else if ("DeleteWorkspace".equals(operation)) {
            Workspace workspace = find(TeamServer.text(request, "workspaceName"), owner(server, request, "ownerName"));
            String key = key(workspace);
            workspaces.remove(key);
            for (Map state : byWorkspace()) {
                state.remove(key);
            }
        } else if ("Get".equals(operation)) {
            get(server, request, reply);
        } else if ("PendChanges".equals(operation)) {
            pendChanges(server, request, reply);
        } else if ("UndoPendingChanges".equals(operation)) {
            undoPendingChanges(server, request, reply);
        } else if ("QueryPendingSets".equals(operation)) {
            queryPendingSets(server, request, reply);
        } else if ("UpdateLocalVersion".equals(operation)) {
            updateLocalVersion(server, request);
        } else if ("CheckPendingChanges".equals(operation)) {
            Workspace workspace = find(TeamServer.text(request, "workspaceName"), owner(server, request, "ownerName"));
            writeFailures(reply, "CheckPendingChangesResult", check(workspace, strings(request, "serverItems")));
        } else if ("CheckIn".equals(operation)) {
            checkIn(server, request, reply);
        } else if ("QueryCheckinNoteDefinition".equals(operation)) {
            queryCheckinNoteDefinition(request, reply);
        } else if ("QueryHistory".equals(operation)) {
            queryHistory(server, request, reply);
        } else if ("QueryItemsExtended".equals(operation)) {
            queryItemsExtended(server, request, reply);
        } else if ("LabelItem".equals(operation)) {
            labelItem(server, request, reply);
        } else if ("UnlabelItem".equals(operation)) {
            unlabelItem(server, request, reply);
        } else if ("QueryLabels".equals(operation)) {
            queryLabels(server, request, reply);
        } else if ("QueryBranches".equals(operation)) {
            queryBranches(server, request, reply);
        } else if ("CreateBranch".equals(operation)) {
            createBranch(server, request, reply);
        } else if ("QueryFileTypes".equals(operation)) {
            queryFileTypes(reply);
        } else if ("SetFileTypes".equals(operation)) {
            setFileTypes(request);
        } else if ("QueryItems".equals(operation)) {
            queryItems(server, request, reply);
        } else if ("Shelve".equals(operation)) {
            shelve(server, request, reply);
        } else if ("QueryShelvesets".equals(operation)) {
            queryShelvesets(request, reply);
        } else if ("QueryShelvedChanges".equals(operation)) {
            queryShelvedChanges(server, request, reply);
        } else if ("Unshelve".equals(operation)) {
            unshelve(server, request, reply);
        } else if ("DeleteShelveset".equals(operation)) {
            deleteShelveset(server, request);
        } else if ("QueryConflicts".equals(operation)) {
            queryConflicts(server, request, reply);
        } else if ("Resolve".equals(operation)) {
            resolve(server, request, reply);
        } else if ("QueryMergeCandidates".equals(operation)) {
            queryMergeCandidates(server, request, reply);
        } else if ("Merge".equals(operation)) {
            merge(server, request, reply);
        } else {
            throw new TeamServer.Fault("Unknown operation " + operation, null);
        }
    }

    // ---- workspaces ----

    private Workspace createWorkspace(TeamServer server, Element request) throws Exception {
        Workspace workspace = new Workspace();
        workspace.fromXML(TeamServer.reader(TeamServer.firstChild(request, "workspace")));
        if (workspace.getOwner() == null) {
            workspace.setOwner(server.getUser());
        }
        // Only the name is checked: the working folders are taken as sent, while the team server
        // refuses a local path that another workspace already maps.
        checkName(workspace.getName());
        if (workspaces.containsKey(key(workspace.getOwner(), workspace.getName()))) {
            throw exists(workspace.getName(), workspace.getOwner());
        }
        workspace.setLastAccessDate(TeamServer.now());
        workspaces.put(key(workspace.getOwner(), workspace.getName()), workspace);
        return workspace;
    }

    /** The workspaces of the owner on the computer; a missing owner or computer matches any. */
    private List queryWorkspaces(Element request) {
        String owner = TeamServer.text(request, "ownerName");
        String computer = TeamServer.text(request, "computer");
        List result = new ArrayList();
        for (Iterator it = workspaces.values().iterator(); it.hasNext();) {
            Workspace workspace = (Workspace) it.next();
            if ((owner == null || owner.equalsIgnoreCase(workspace.getOwner()))
                && (computer == null || computer.equalsIgnoreCase(workspace.getComputer()))) {
                result.add(workspace);
            }
        }
        return result;
    }

    /** Replaces name, computer, comment and working folders; the owner and the pending changes stay. */
    private Workspace updateWorkspace(TeamServer server, Element request) throws Exception {
        Workspace old = find(TeamServer.text(request, "oldWorkspaceName"), owner(server, request, "ownerName"));
        Workspace changed = new Workspace();
        changed.fromXML(TeamServer.reader(TeamServer.firstChild(request, "newWorkspace")));
        checkName(changed.getName());
        String oldKey = key(old.getOwner(), old.getName());
        String newKey = key(old.getOwner(), changed.getName());
        if (!newKey.equals(oldKey) && workspaces.containsKey(newKey)) {
            throw exists(changed.getName(), old.getOwner());
        }
        changed.setOwner(old.getOwner());
        changed.setLastAccessDate(TeamServer.now());
        workspaces.remove(oldKey);
        workspaces.put(newKey, changed);
        for (Map state : byWorkspace()) {
            if (state.containsKey(oldKey)) {
                state.put(newKey, state.remove(oldKey));
            }
        }
        return changed;
    }

    /** What is kept by workspace key: pending changes, local versions, conflicts and pending merges. */
    private Map[] byWorkspace() {
        return new Map[] {pendings, locals, conflicts, pendingMerges};
    }

    private Workspace find(String name, String owner) throws TeamServer.Fault {
        Workspace workspace = (Workspace) workspaces.get(key(owner, name));
        if (workspace == null) {
            throw new TeamServer.Fault("The workspace " + name + ";" + owner + " does not exist.", null);
        }
        return workspace;
    }

    /**
     * Only blank names and ';' are refused here (for new and renamed workspaces), while the team
     * server also refuses names over 64 characters or holding " / : < > \ | * or ?.
     */
    private static void checkName(String name) throws TeamServer.Fault {
        if (name == null || name.trim().length() == 0 || name.indexOf(';') >= 0) {
            throw new TeamServer.Fault("'" + name + "' is not a valid workspace name.", null);
        }
    }

    private static TeamServer.Fault exists(String name, String owner) {
        return new TeamServer.Fault("The workspace " + name + ";" + owner + " already exists.", null);
    }

    /** The owner named in the request, or the server's user. */
    private static String owner(TeamServer server, Element request, String element) {
        String owner = TeamServer.text(request, element);
        return owner == null || owner.length() == 0 ? server.getUser() : owner;
    }

    private static String key(String owner, String name) {
        return (owner + ";" + name).toLowerCase(Locale.ENGLISH);
    }

    private static String key(Workspace workspace) {
        return key(workspace.getOwner(), workspace.getName());
    }

    // ---- Get: the operations that bring a workspace's folders to a version ----

    /**
     * One list of operations per request: an item the workspace should have at the version and
     * has not (or has at another version or place) is fetched; an item it has that it should not
     * have is removed. Items with pending changes are left alone. The server changes nothing
     * itself: the client reports what it did through UpdateLocalVersion, so noGet (a preview)
     * needs no handling here.
     */
    private void get(TeamServer server, Element request, XMLStreamWriter reply) throws Exception {
        Workspace workspace = find(TeamServer.text(request, "workspaceName"), owner(server, request, "ownerName"));
        boolean force = "true".equals(TeamServer.text(request, "force"));
        reply.writeStartElement("GetResult");
        for (Iterator it = TeamServer.children(TeamServer.firstChild(request, "requests"), "GetRequest").iterator(); it.hasNext();) {
            GetRequest getRequest = new GetRequest();
            getRequest.fromXML(TeamServer.reader((Element) it.next()));
            Label label = label(getRequest.getVersionSpec());
            reply.writeStartElement("ArrayOfGetOperation");
            for (Iterator ops = getOperations(workspace, getRequest.getItemSpec(), label == null ? changeset(getRequest.getVersionSpec()) : 0,
                label, force).iterator(); ops.hasNext();) {
                ((GetOperation) ops.next()).toXML(reply, "GetOperation");
            }
            reply.writeEndElement();
        }
        reply.writeEndElement();
    }

    private List getOperations(Workspace workspace, ItemSpec spec, int changeset, Label label, boolean force) throws TeamServer.Fault {
        String scope = null;
        RecursionType recursion = RecursionType.Full;
        if (spec != null) {
            scope = serverPath(workspace, spec.getItem());
            if (scope == null) {
                throw new TeamServer.Fault("The item " + spec.getItem() + " is not mapped in workspace " + workspace.getName() + ".", null);
            }
            recursion = spec.getRecurse();
        }
        Map pending = pendingById(workspace);
        Map held = locals(workspace);

        // what the workspace should have: item id to the version
        Map wanted = new LinkedHashMap();
        for (Iterator it = items.values().iterator(); it.hasNext();) {
            ItemState item = (ItemState) it.next();
            Version version = at(item, changeset, label);
            if (version == null || version.deletionId != 0 || pending.containsKey(Integer.valueOf(item.id))
                || localPath(workspace, version.path) == null || (scope != null && !inScope(version.path, scope, recursion))) {
                continue;
            }
            wanted.put(Integer.valueOf(item.id), version);
        }

        List removals = new ArrayList();
        for (Iterator it = held.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            ItemState item = (ItemState) items.get(entry.getKey());
            Local local = (Local) entry.getValue();
            if (item == null || pending.containsKey(entry.getKey()) || wanted.containsKey(entry.getKey())) {
                continue;
            }
            Version had = item.at(local.version);
            if (scope != null && (had == null || !inScope(had.path, scope, recursion))) {
                continue;
            }
            removals.add(operation(item, had, local.local, null, 0, local.version, ChangeTypeNull.NONE, null, false));
        }

        List fetches = new ArrayList();
        for (Iterator it = wanted.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            ItemState item = (ItemState) items.get(entry.getKey());
            Version version = (Version) entry.getValue();
            String target = localPath(workspace, version.path);
            Local local = (Local) held.get(entry.getKey());
            if (!force && local != null && local.version == version.changeset && local.local.equalsIgnoreCase(target)) {
                continue;
            }
            fetches.add(operation(item, version, local == null ? null : local.local, target, version.changeset,
                local == null ? 0 : local.version, ChangeTypeNull.NONE, null, true));
        }
        fetches.addAll(getConflicts(workspace, scope, recursion, changeset, label));
        return ordered(removals, fetches);
    }

    /**
     * Removals first, deepest first so folders are empty when their turn comes; then fetches,
     * parents before children.
     */
    private static List ordered(List removals, List fetches) {
        Collections.sort(removals, new Comparator() {
            public int compare(Object a, Object b) {
                return ((GetOperation) b).getSlocal().compareToIgnoreCase(((GetOperation) a).getSlocal());
            }
        });
        Collections.sort(fetches, new Comparator() {
            public int compare(Object a, Object b) {
                return ((GetOperation) a).getTitem().compareToIgnoreCase(((GetOperation) b).getTitem());
            }
        });
        List result = new ArrayList(removals);
        result.addAll(fetches);
        return result;
    }

    /** The changeset a version spec names; latest when there is none. */
    private int changeset(VersionSpec spec) throws TeamServer.Fault {
        int latest = changesets.size();
        if (spec == null || spec instanceof LatestVersionSpec) {
            return latest;
        }
        if (spec instanceof ChangesetVersionSpec) {
            int cs = ((ChangesetVersionSpec) spec).getCs();
            if (cs < 1 || cs > latest) {
                throw new TeamServer.Fault("The changeset " + cs + " does not exist.", null);
            }
            return cs;
        }
        if (spec instanceof DateVersionSpec) {
            Calendar date = ((DateVersionSpec) spec).getDate();
            for (int cs = latest; cs >= 1; cs--) {
                if (!((Changeset) changesets.get(cs - 1)).getDate().after(date)) {
                    return cs;
                }
            }
            throw new TeamServer.Fault("No changeset exists at " + date.getTime() + ".", null);
        }
        // A WorkspaceVersionSpec, which versionSpec can build, and a LabelVersionSpec both end
        // here as faults, while the team server resolves them to the workspace's versions or the
        // label's; only Get and QueryItems take labels, through label() before this is called.
        throw new TeamServer.Fault("The version " + spec.getClass().getSimpleName() + " is not known to this server.", null);
    }

    /** The label a label version spec names; null for any other spec. */
    private Label label(VersionSpec spec) throws TeamServer.Fault {
        if (!(spec instanceof LabelVersionSpec)) {
            return null;
        }
        LabelVersionSpec named = (LabelVersionSpec) spec;
        Label label = label(named.getLabel(), scope(named.getScope()));
        if (label == null) {
            throw new TeamServer.Fault("The label " + named.getLabel() + " does not exist.", null);
        }
        return label;
    }

    /** The item's version at the changeset; with a label, the version the label has of it (null when it has none). */
    private static Version at(ItemState item, int changeset, Label label) {
        Integer labelled = label == null ? null : (Integer) label.versions.get(Integer.valueOf(item.id));
        return label == null ? item.at(changeset) : labelled == null ? null : item.at(labelled.intValue());
    }

    /** A get operation for an item; with download, a file's operation carries the version's download URL. */
    private GetOperation operation(ItemState item, Version version, String source, String target, int serverVersion,
        int localVersion, int changeType, LockLevel lock, boolean download) {
        boolean file = item.type == ItemType.File && version != null && version.content != 0;
        return new GetOperation(file ? hash(version.content) : null, item.type, item.id, source, target,
            version == null ? null : version.path, serverVersion, localVersion,
            version == null ? 0 : version.deletionId, changeType, lock == null ? LockLevel.None : lock,
            version != null && version == item.latest(), 0, false, 0, 0, download && file ? "fid=" + version.content : null);
    }

    // ---- download and upload ----

    /** GET ?fid=n: the content with that id. */
    void download(HttpExchange exchange) throws Exception {
        byte[] body;
        synchronized (this) {
            // The fid of the query alone picks the content, and nothing else in the URL is
            // checked, unlike the team server, whose download URLs are signed.
            body = (byte[]) contents.get(Integer.valueOf(parseInt((String) TeamServer.query(exchange.getRequestURI().getRawQuery()).get("fid"))));
        }
        if (!"GET".equals(exchange.getRequestMethod()) || body == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        TeamServer.send(exchange, 200, "application/octet-stream", body);
    }

    /**
     * POST multipart/form-data with the fields item, wsname, wsowner, filelength, hash (base64 MD5)
     * and content: the new content of the workspace's pending change on the item. Refused (400)
     * when there is no such change, or the length or hash do not match the content.
     */
    void upload(HttpExchange exchange) throws Exception {
        String error;
        try {
            Map form = multipart(exchange);
            synchronized (this) {
                error = upload(form);
            }
        } catch (RuntimeException e) {
            error = "Malformed upload: " + e;
        }
        if (error == null) {
            exchange.sendResponseHeaders(200, -1);
            return;
        }
        TeamServer.send(exchange, 400, "text/plain; charset=utf-8", error.getBytes(StandardCharsets.UTF_8));
    }

    /** Null when the content was taken, else why not. */
    private String upload(Map form) {
        String item = field(form, "item");
        Pending pending = pendingOn(key(field(form, "wsowner"), field(form, "wsname")), item);
        byte[] content = (byte[]) form.get("content");
        if (pending == null || (pending.chg & ChangeTypeNull.EDIT) == 0) {
            return "There is no pending edit of " + item + " in workspace " + field(form, "wsname") + ".";
        }
        if (content == null || parseInt(field(form, "filelength")) != content.length) {
            return "The content of " + item + " does not have the length given.";
        }
        if (!Arrays.equals(md5(content), Base64.getDecoder().decode(field(form, "hash")))) {
            return "The content of " + item + " does not match its hash.";
        }
        pending.upload = store(content);
        return null;
    }

    // ---- PendChanges ----

    /**
     * Adds, edits, deletes, undeletes, renames and locks. Each request that cannot be pended gives
     * a failure; the others go ahead. The operations returned let the client bring its disk in
     * line: make an edited file writable, remove a deleted one, move a renamed one, fetch an
     * undeleted one.
     */
    private void pendChanges(TeamServer server, Element request, XMLStreamWriter reply) throws Exception {
        Workspace workspace = find(TeamServer.text(request, "workspaceName"), owner(server, request, "ownerName"));
        List operations = new ArrayList();
        List failures = new ArrayList();
        for (Iterator it = TeamServer.children(TeamServer.firstChild(request, "changes"), "ChangeRequest").iterator(); it.hasNext();) {
            ChangeRequest change = new ChangeRequest();
            change.fromXML(TeamServer.reader((Element) it.next()));
            try {
                pend(workspace, change, operations, failures);
            } catch (Refused e) {
                failures.add(e);
            }
        }
        writeOperations(reply, "PendChangesResult", operations);
        writeFailures(reply, "failures", failures);
    }

    private void pend(Workspace workspace, ChangeRequest change, List operations, List failures) throws Refused {
        String spec = change.getItem().getItem();
        String path = serverPath(workspace, spec);
        if (path == null) {
            throw new Refused("ItemNotMappedException", spec, "The path " + spec + " is not mapped in workspace " + workspace.getName() + ".");
        }
        RequestType type = change.getReq();
        if (type == RequestType.Add) {
            pendAdd(workspace, path, change, operations);
        } else if (type == RequestType.Rename) {
            pendRename(workspace, path, change, operations);
        } else if (type == RequestType.Undelete) {
            pendUndelete(workspace, path, change, operations);
        } else if (type == RequestType.Branch) {
            pendBranch(workspace, path, change, operations);
        } else if (type == RequestType.Edit || type == RequestType.Delete || type == RequestType.Lock) {
            List held = held(workspace, path, change.getItem().getRecurse());
            if (held.isEmpty()) {
                throw new Refused("ItemNotFoundException", path, "The item " + path + " could not be found in workspace " + workspace.getName() + ".");
            }
            for (Iterator it = held.iterator(); it.hasNext();) {
                try {
                    Held h = (Held) it.next();
                    if (type == RequestType.Edit) {
                        pendEdit(workspace, h, change, operations);
                    } else if (type == RequestType.Delete) {
                        pendDelete(workspace, h, change, operations);
                    } else {
                        pendLock(workspace, h, change.getLock());
                    }
                } catch (Refused e) {
                    failures.add(e);
                }
            }
        } else {
            // Encoding change requests end here too, while the team server pends them.
            throw new Refused("NotSupportedException", path, "A " + type + " change is not known to this server yet.");
        }
    }

    private void pendAdd(Workspace workspace, String path, ChangeRequest change, List operations) throws Refused {
        if (exists(path) || pendingOn(key(workspace), path) != null) {
            throw new Refused("ItemExistsException", path, "The item " + path + " already exists.");
        }
        checkParent(workspace, path);
        ItemType type = change.getType() == ItemType.Folder ? ItemType.Folder : ItemType.File;
        String local = mappedLocalPath(workspace, path);
        Pending pending = new Pending(nextItemId++, type, path, null, local, 0);
        pending.chg = ChangeTypeNull.ADD | ChangeTypeNull.ENCODING | (type == ItemType.File ? ChangeTypeNull.EDIT : 0);
        pending.encoding = change.getEnc();
        pending.lock(change.getLock());
        pendingsOf(workspace).add(pending);
        operations.add(new GetOperation(null, type, pending.itemId, local, local, path, 0, 0, 0, pending.chg, pending.lock, false, 0,
            false, 0, 0, null));
    }

    private void pendEdit(Workspace workspace, Held held, ChangeRequest change, List operations) throws Refused {
        if (held.type == ItemType.Folder) {
            return; // folders have no content to edit
        }
        checkLocks(workspace, held.itemId, false);
        Pending pending = held.pending != null ? held.pending : new Pending(held.itemId, held.type, held.path, held.path, held.local,
            held.version);
        if ((pending.chg & ChangeTypeNull.DELETE) != 0) {
            throw new Refused("ChangeAlreadyPendingException", held.path, "The item " + held.path + " has a pending delete.");
        }
        pending.chg |= ChangeTypeNull.EDIT;
        pending.lock(change.getLock());
        if (held.pending == null) {
            pendingsOf(workspace).add(pending);
        }
        operations.add(new GetOperation(null, held.type, held.itemId, held.local, held.local, held.path, pending.version, held.version, 0,
            pending.chg, pending.lock, false, 0, false, 0, 0, null));
    }

    private void pendDelete(Workspace workspace, Held held, ChangeRequest change, List operations) throws Refused {
        checkLocks(workspace, held.itemId, false);
        Pending pending = held.pending;
        if (pending != null && (pending.chg & ~ChangeTypeNull.LOCK) != 0) {
            throw new Refused("ChangeAlreadyPendingException", held.path, "The item " + held.path + " already has a pending "
                + String.join(", ", ChangeTypeNull.toStringValues(pending.chg)).toLowerCase() + "; undo it first.");
        }
        if (pending == null) {
            pending = new Pending(held.itemId, held.type, held.path, held.path, held.local, held.version);
            pendingsOf(workspace).add(pending);
        }
        pending.chg |= ChangeTypeNull.DELETE;
        pending.lock(change.getLock());
        ItemState item = (ItemState) items.get(Integer.valueOf(held.itemId));
        operations.add(operation(item, item.at(held.version), held.local, null, held.version, held.version, pending.chg, pending.lock,
            false));
    }

    /** Lock level None unlocks. A lock is refused while another workspace holds one on the item. */
    private void pendLock(Workspace workspace, Held held, LockLevel level) throws Refused {
        Pending pending = held.pending;
        if (level == LockLevel.None) {
            if (pending != null) {
                pending.lock = LockLevel.None;
                pending.chg &= ~ChangeTypeNull.LOCK;
                if (pending.chg == 0) {
                    pendingsOf(workspace).remove(pending);
                }
            }
            return;
        }
        checkLocks(workspace, held.itemId, true);
        if (pending == null) {
            pending = new Pending(held.itemId, held.type, held.path, held.path, held.local, held.version);
            pendingsOf(workspace).add(pending);
        }
        pending.chg |= ChangeTypeNull.LOCK;
        pending.lock(level);
    }

    /** Files, and folders with nothing below them in the workspace. */
    private void pendRename(Workspace workspace, String path, ChangeRequest change, List operations) throws Refused {
        List held = held(workspace, path, RecursionType.OneLevel);
        Held source = null;
        for (Iterator it = held.iterator(); it.hasNext();) {
            Held h = (Held) it.next();
            if (h.path.equalsIgnoreCase(path)) {
                source = h;
            }
        }
        if (source == null) {
            throw new Refused("ItemNotFoundException", path, "The item " + path + " could not be found in workspace " + workspace.getName() + ".");
        }
        if (held.size() > 1) {
            throw new Refused("NotSupportedException", path, "This server renames files and empty folders only.");
        }
        String target = serverPath(workspace, change.getTarget());
        if (target == null) {
            throw new Refused("ItemNotMappedException", change.getTarget(), "The path " + change.getTarget() + " is not mapped in workspace "
                + workspace.getName() + ".");
        }
        String targetLocal = mappedLocalPath(workspace, target);
        if (exists(target) || pendingOn(key(workspace), target) != null) {
            throw new Refused("ItemExistsException", target, "The item " + target + " already exists.");
        }
        checkParent(workspace, target);
        checkLocks(workspace, source.itemId, false);
        Pending pending = source.pending != null ? source.pending : new Pending(source.itemId, source.type, source.path, source.path,
            source.local, source.version);
        if ((pending.chg & ChangeTypeNull.DELETE) != 0) {
            throw new Refused("ChangeAlreadyPendingException", path, "The item " + path + " has a pending delete.");
        }
        if ((pending.chg & ChangeTypeNull.ADD) == 0) {
            pending.chg |= ChangeTypeNull.RENAME;
        }
        pending.lock(change.getLock());
        if (source.pending == null) {
            pendingsOf(workspace).add(pending);
        }
        String oldLocal = pending.local;
        pending.item = target;
        pending.local = targetLocal;
        operations.add(new GetOperation(null, source.type, source.itemId, oldLocal, pending.local, target, pending.version,
            source.version, 0, pending.chg, pending.lock, false, 0, false, 0, 0, null));
    }

    /** The deleted item at the path (with the deletion id, when given) comes back, under the target name if one is given. */
    private void pendUndelete(Workspace workspace, String path, ChangeRequest change, List operations) throws Refused {
        ItemState item = null;
        for (Iterator it = items.values().iterator(); it.hasNext();) {
            ItemState candidate = (ItemState) it.next();
            Version latest = candidate.latest();
            if (latest.deletionId != 0 && latest.path.equalsIgnoreCase(path) && (change.getDid() == 0 || change.getDid() == latest.deletionId)) {
                item = candidate;
            }
        }
        if (item == null) {
            throw new Refused("ItemNotFoundException", path, "No deleted item " + path + " was found.");
        }
        String target = change.getTarget() == null ? path : serverPath(workspace, change.getTarget());
        if (target == null) {
            throw new Refused("ItemNotMappedException", change.getTarget(), "The path " + change.getTarget() + " is not mapped.");
        }
        if (exists(target) || pendingOn(key(workspace), target) != null) {
            throw new Refused("ItemExistsException", target, "The item " + target + " already exists.");
        }
        checkParent(workspace, target);
        Version before = item.beforeDeletion();
        Pending pending = new Pending(item.id, item.type, target, item.latest().path, mappedLocalPath(workspace, target), before.changeset);
        pending.chg = ChangeTypeNull.UNDELETE;
        pending.deletionId = item.latest().deletionId;
        pending.lock(change.getLock());
        pendingsOf(workspace).add(pending);
        GetOperation op = operation(item, before, null, pending.local, before.changeset, 0, pending.chg, pending.lock, true);
        op.setTitem(target);
        operations.add(op);
    }

    /** Items are added, renamed and undeleted only where the workspace maps them. */
    private static String mappedLocalPath(Workspace workspace, String path) throws Refused {
        String local = localPath(workspace, path);
        if (local == null) {
            throw new Refused("ItemNotMappedException", path, "The item " + path + " is not mapped in workspace " + workspace.getName() + ".");
        }
        return local;
    }

    private void checkParent(Workspace workspace, String path) throws Refused {
        String parent = parent(path);
        Pending added = pendingOn(key(workspace), parent);
        if (!exists(parent) && (added == null || (added.chg & ChangeTypeNull.ADD) == 0)) {
            throw new Refused("ItemNotFoundException", path, "The folder " + parent + " does not exist.");
        }
    }

    /**
     * Another workspace's check-out lock keeps everyone else from pending on the item; any lock of
     * another workspace keeps them from locking it.
     */
    private void checkLocks(Workspace workspace, int itemId, boolean locking) throws Refused {
        Lock lock = lockedElsewhere(workspace, itemId);
        if (lock != null && (locking || lock.pending.lock == LockLevel.CheckOut)) {
            throw new Refused("ItemLockedException", lock.pending.item, "The item " + lock.pending.item + " is locked for "
                + lock.pending.lock.getValue().toLowerCase() + " by " + lock.workspace.getOwner() + " in workspace "
                + lock.workspace.getName() + ".");
        }
    }

    private Lock lockedElsewhere(Workspace workspace, int itemId) {
        for (Iterator it = workspaces.values().iterator(); it.hasNext();) {
            Workspace other = (Workspace) it.next();
            Pending pending = (Pending) pendingById(other).get(Integer.valueOf(itemId));
            if (other != workspace && pending != null && (pending.lock == LockLevel.Checkin || pending.lock == LockLevel.CheckOut)) {
                return new Lock(other, pending);
            }
        }
        return null;
    }

    // ---- UndoPendingChanges ----

    /**
     * Drops the workspace's pending changes on the items (server or local paths), and returns the
     * operations that put the disk back: the committed version of an edited file, a deleted item
     * back in its place, a renamed item back under its old name, an undeleted item removed. An
     * added item stays on disk, no longer under version control: its operation leaves it in place.
     */
    private void undoPendingChanges(TeamServer server, Element request, XMLStreamWriter reply) throws Exception {
        Workspace workspace = find(TeamServer.text(request, "workspaceName"), owner(server, request, "ownerName"));
        List undone = new ArrayList();
        List failures = new ArrayList();
        for (Iterator it = TeamServer.children(TeamServer.firstChild(request, "items"), "ItemSpec").iterator(); it.hasNext();) {
            ItemSpec spec = itemSpec((Element) it.next());
            List matched = matching(workspace, spec);
            if (matched.isEmpty()) {
                failures.add(new Refused("ItemNotCheckedOutException", spec.getItem(), "No pending changes were found for " + spec.getItem() + "."));
            }
            for (Iterator m = matched.iterator(); m.hasNext();) {
                Object pending = m.next();
                if (!undone.contains(pending)) {
                    undone.add(pending);
                }
            }
        }
        List removals = new ArrayList();
        List fetches = new ArrayList();
        for (Iterator it = undone.iterator(); it.hasNext();) {
            Pending pending = (Pending) it.next();
            pendingsOf(workspace).remove(pending);
            ItemState item = (ItemState) items.get(Integer.valueOf(pending.itemId));
            if ((pending.chg & ChangeTypeNull.ADD) != 0) {
                locals(workspace).remove(Integer.valueOf(pending.itemId));
                fetches.add(new GetOperation(null, pending.type, pending.itemId, pending.local, pending.local, pending.item, 0, 0, 0,
                    ChangeTypeNull.NONE, LockLevel.None, false, 0, false, 0, 0, null));
            } else if ((pending.chg & ChangeTypeNull.UNDELETE) != 0) {
                GetOperation op = operation(item, null, pending.local, null, 0, pending.version, ChangeTypeNull.NONE, null, false);
                op.setTitem(pending.item);
                removals.add(op);
            } else if ((pending.chg & (ChangeTypeNull.EDIT | ChangeTypeNull.RENAME | ChangeTypeNull.DELETE)) != 0) {
                boolean deleted = (pending.chg & ChangeTypeNull.DELETE) != 0;
                fetches.add(operation(item, item.at(pending.version), deleted ? null : pending.local,
                    localPath(workspace, pending.sourceItem), pending.version, deleted ? 0 : pending.version, ChangeTypeNull.NONE, null,
                    (pending.chg & (ChangeTypeNull.EDIT | ChangeTypeNull.DELETE)) != 0));
            }
        }
        writeOperations(reply, "UndoPendingChangesResult", ordered(removals, fetches));
        writeFailures(reply, "failures", failures);
    }

    /** The workspace's pending changes whose item, committed item or local item the spec covers. */
    private List matching(Workspace workspace, ItemSpec spec) {
        List result = new ArrayList();
        String item = spec.getItem();
        for (Iterator it = pendingsOf(workspace).iterator(); it.hasNext();) {
            Pending pending = (Pending) it.next();
            boolean covered = isServerPath(item)
                ? inScope(pending.item, item, spec.getRecurse()) || (pending.sourceItem != null && inScope(pending.sourceItem, item, spec.getRecurse()))
                : pending.local != null && inLocalScope(pending.local, item, spec.getRecurse());
            if (covered) {
                result.add(pending);
            }
        }
        return result;
    }

    // ---- QueryPendingSets ----

    /**
     * The pending changes under the item specs, one set per workspace that has any, of the
     * workspaces matching queryWorkspaceName and ownerName (a missing one matches any). Local paths
     * in the specs are read through the local workspace's mappings.
     */
    private void queryPendingSets(TeamServer server, Element request, XMLStreamWriter reply) throws Exception {
        String localName = TeamServer.text(request, "localWorkspaceName");
        Workspace local = localName == null ? null : find(localName, owner(server, request, "localWorkspaceOwner"));
        String queryName = TeamServer.text(request, "queryWorkspaceName");
        String queryOwner = TeamServer.text(request, "ownerName");
        List specs = serverSpecs(local, TeamServer.firstChild(request, "itemSpecs"));
        boolean urls = "true".equals(TeamServer.text(request, "generateDownloadUrls"));
        reply.writeStartElement("QueryPendingSetsResult");
        for (Iterator it = workspaces.values().iterator(); it.hasNext();) {
            Workspace workspace = (Workspace) it.next();
            if ((queryName != null && !queryName.equalsIgnoreCase(workspace.getName()))
                || (queryOwner != null && !queryOwner.equalsIgnoreCase(workspace.getOwner()))) {
                continue;
            }
            List changes = new ArrayList();
            for (Iterator p = pendingsOf(workspace).iterator(); p.hasNext();) {
                Pending pending = (Pending) p.next();
                if (!specs.isEmpty() && covered(specs, pending.item)) {
                    changes.add(toPendingChange(workspace, pending, urls));
                }
            }
            if (!changes.isEmpty()) {
                new PendingSet((PendingChange[]) changes.toArray(new PendingChange[changes.size()]), workspace.getComputer(),
                    workspace.getOwner(), workspace.getName(), null).toXML(reply, "PendingSet");
            }
        }
        reply.writeEndElement();
        reply.writeStartElement("failures");
        reply.writeEndElement();
    }

    /** hash is that of the committed version, uhash that of the upload. */
    private PendingChange toPendingChange(Workspace workspace, Pending pending, boolean urls) {
        Version base = baseOf(pending);
        int content = contentOf(pending);
        return new PendingChange(pending.chg, pending.date, pending.deletionId, pending.type, pending.encoding, pending.itemId,
            pending.local, pending.lock, pending.item, pending.sourceItem == null ? null : localPath(workspace, pending.sourceItem),
            pending.sourceItem, pending.version, base == null || base.content == 0 ? null : hash(base.content),
            pending.upload == 0 ? null : hash(pending.upload), 0, urls && content != 0 ? "fid=" + content : null, null);
    }

    // ---- UpdateLocalVersion ----

    /** What the client now has on disk: an item at a local path and version, or (no local path) not at all. */
    private void updateLocalVersion(TeamServer server, Element request) throws Exception {
        Workspace workspace = find(TeamServer.text(request, "workspaceName"), owner(server, request, "ownerName"));
        Map held = locals(workspace);
        Map pending = pendingById(workspace);
        for (Iterator it = TeamServer.children(TeamServer.firstChild(request, "updates"), "LocalVersionUpdate").iterator(); it.hasNext();) {
            LocalVersionUpdate update = new LocalVersionUpdate();
            update.fromXML(TeamServer.reader((Element) it.next()));
            Integer id = Integer.valueOf(update.getItemid());
            if (update.getTlocal() == null) {
                held.remove(id);
            } else {
                held.put(id, new Local(update.getTlocal(), update.getLver()));
                if (pending.containsKey(id)) {
                    ((Pending) pending.get(id)).local = update.getTlocal();
                }
            }
        }
    }

    // ---- CheckPendingChanges and CheckIn ----

    /**
     * What keeps each item from being checked in: no pending change on it, a newer version on the
     * server than the one the change was made on, an item already at an added or renamed path, or
     * another workspace's lock.
     */
    private List check(Workspace workspace, String[] serverItems) {
        checkinConflicts(workspace, serverItems);
        List failures = new ArrayList();
        for (int i = 0; i < serverItems.length; i++) {
            Pending pending = pendingOn(key(workspace), serverItems[i]);
            if (pending == null) {
                failures.add(new Refused("ItemNotCheckedOutException", serverItems[i], "There is no pending change on " + serverItems[i]
                    + " in workspace " + workspace.getName() + "."));
                continue;
            }
            ItemState item = (ItemState) items.get(Integer.valueOf(pending.itemId));
            if ((pending.chg & (ChangeTypeNull.ADD | ChangeTypeNull.RENAME | ChangeTypeNull.UNDELETE)) != 0 && exists(pending.item)
                && (item == null || item.latest().deletionId != 0 || !item.latest().path.equalsIgnoreCase(pending.item))) {
                failures.add(new Refused("ItemExistsException", pending.item, "The item " + pending.item + " already exists."));
            } else if (item != null && (pending.chg & ChangeTypeNull.UNDELETE) == 0 && item.latest().changeset > pending.version) {
                failures.add(new Refused("LocalItemOutOfDateException", pending.item, "The item " + pending.item + " has changed since version "
                    + pending.version + "; get the latest version and try again."));
            }
            Lock lock = lockedElsewhere(workspace, pending.itemId);
            if (lock != null && lock.pending.lock == LockLevel.Checkin) {
                failures.add(new Refused("ItemLockedException", pending.item, "The item " + pending.item + " is locked for check-in by "
                    + lock.workspace.getOwner() + " in workspace " + lock.workspace.getName() + "."));
            }
        }
        return failures;
    }

    /**
     * Makes a changeset of the workspace's pending changes on the server items, after the checks of
     * CheckPendingChanges and the upload of every added file. A lock is released without a
     * version. On failure nothing changes and the result carries changeset 0.
     */
    private void checkIn(TeamServer server, Element request, XMLStreamWriter reply) throws Exception {
        Workspace workspace = find(TeamServer.text(request, "workspaceName"), owner(server, request, "ownerName"));
        String[] serverItems = strings(request, "serverItems");
        Changeset info = new Changeset();
        if (TeamServer.firstChild(request, "info") != null) {
            info.fromXML(TeamServer.reader(TeamServer.firstChild(request, "info")));
        }
        List failures = check(workspace, serverItems);
        for (int i = 0; failures.isEmpty() && i < serverItems.length; i++) {
            Pending pending = pendingOn(key(workspace), serverItems[i]);
            if ((pending.chg & ChangeTypeNull.ADD) != 0 && pending.type == ItemType.File && pending.upload == 0) {
                failures.add(new Refused("MissingContentException", pending.item, "The content of " + pending.item + " was not uploaded."));
            }
        }
        Calendar date = TeamServer.now();
        int cs = 0;
        if (failures.isEmpty()) {
            List changes = new ArrayList();
            int next = changesets.size() + 1;
            for (int i = 0; i < serverItems.length; i++) {
                Pending pending = pendingOn(key(workspace), serverItems[i]);
                pendingsOf(workspace).remove(pending);
                Version version = commit(workspace, pending, next, date);
                mergeCheckedIn(workspace, pending, next);
                if (version != null) {
                    changes.add(new Change(toItem((ItemState) items.get(Integer.valueOf(pending.itemId)), version),
                        pending.chg & ~ChangeTypeNull.LOCK));
                }
            }
            if (!changes.isEmpty()) {
                cs = next;
                changesets.add(new Changeset((Change[]) changes.toArray(new Change[changes.size()]), info.getComment(),
                    info.getCheckinNote(), info.getPolicyOverride(), server.getUser(), date, cs,
                    info.getOwner() == null ? server.getUser() : info.getOwner()));
            }
        }
        new CheckinResult(null, null, cs, date).toXML(reply, "CheckInResult");
        writeFailures(reply, "failures", failures);
    }

    /** The new version a pending change makes, also kept as the workspace's local version; null for a lock. */
    private Version commit(Workspace workspace, Pending pending, int cs, Calendar date) {
        Integer id = Integer.valueOf(pending.itemId);
        ItemState item = (ItemState) items.get(id);
        if ((pending.chg & ~ChangeTypeNull.LOCK) == 0) {
            return null;
        }
        if (item == null) {
            item = new ItemState(pending.itemId, pending.type);
            items.put(id, item);
        }
        Version base = baseOf(pending);
        int content = contentOf(pending);
        if (content == 0 && item.type == ItemType.File) {
            content = store(new byte[0]);
        }
        boolean deleted = (pending.chg & ChangeTypeNull.DELETE) != 0;
        int encoding = pending.encoding != -2 || base == null ? pending.encoding : base.encoding;
        Version version = new Version(cs, pending.item, deleted ? cs : 0, content, encoding, date);
        item.versions.add(version);
        if (deleted) {
            locals(workspace).remove(id);
        } else if (pending.local != null) {
            locals(workspace).put(id, new Local(pending.local, cs));
        }
        return version;
    }

    // ---- QueryCheckinNoteDefinition ----

    /**
     * The check-in note fields of the team projects of the server items, from the checkinNote
     * elements of the seed's projects, in display order.
     */
    private void queryCheckinNoteDefinition(Element request, XMLStreamWriter reply) throws Exception {
        List definitions = new ArrayList();
        String[] paths = strings(request, "associatedServerItem");
        for (Iterator it = TeamServer.children(seed, "project").iterator(); it.hasNext();) {
            Element project = (Element) it.next();
            String projectPath = "$/" + project.getAttribute("name");
            boolean asked = false;
            for (int i = 0; i < paths.length; i++) {
                asked |= under(paths[i], projectPath);
            }
            for (Iterator n = TeamServer.children(project, "checkinNote").iterator(); asked && n.hasNext();) {
                Element note = (Element) n.next();
                definitions.add(new CheckinNoteFieldDefinition(projectPath, note.getAttribute("name"),
                    "true".equals(note.getAttribute("required")), parseInt(note.getAttribute("displayOrder"))));
            }
        }
        Collections.sort(definitions, new Comparator() {
            public int compare(Object a, Object b) {
                return ((CheckinNoteFieldDefinition) a).get_do() - ((CheckinNoteFieldDefinition) b).get_do();
            }
        });
        reply.writeStartElement("QueryCheckinNoteDefinitionResult");
        for (Iterator it = definitions.iterator(); it.hasNext();) {
            ((CheckinNoteFieldDefinition) it.next()).toXML(reply, "CheckinNoteFieldDefinition");
        }
        reply.writeEndElement();
    }

    /**
     * The repository's counts for the Administration service: workspaces, shelvesets, files,
     * folders, the last changeset, the pending changes and the deleted shelvesets.
     */
    synchronized int[] counts() {
        int files = 0;
        int folders = 0;
        for (Iterator i = items.values().iterator(); i.hasNext();) {
            ItemState item = (ItemState) i.next();
            Version latest = item.at(changesets.size());
            if (latest != null && latest.deletionId == 0) {
                if (item.type == ItemType.File) {
                    files++;
                } else {
                    folders++;
                }
            }
        }
        int pending = 0;
        for (Iterator i = pendings.values().iterator(); i.hasNext();) {
            pending += ((List) i.next()).size();
        }
        return new int[] { workspaces.size(), shelvesets.size(), files, folders, changesets.size(), pending, deletedShelvesets };
    }

    // ---- shelvesets, conflicts and merges ----

    /** Shelvesets by key(owner, name). */
    private final Map shelvesets = new LinkedHashMap();
    private int deletedShelvesets;
    /** Unresolved conflicts (List of Conflict) by workspace key. */
    private final Map conflicts = new HashMap();
    private int nextConflictId = 1;

    /** A shelveset and copies of the pending changes put in it. */
    private static final class Shelved {
        final Shelveset shelveset;
        final List changes;

        Shelved(Shelveset shelveset, List changes) {
            this.shelveset = shelveset;
            this.changes = changes;
        }
    }

    /**
     * Copies the workspace's pending changes on the server items, with the content last uploaded
     * for them, into the shelveset; an existing shelveset of the name is replaced only when the
     * request says so. Nothing is shelved when an item has no pending change.
     */
    private void shelve(TeamServer server, Element request, XMLStreamWriter reply) throws Exception {
        Workspace workspace = find(TeamServer.text(request, "workspaceName"), owner(server, request, "workspaceOwner"));
        Shelveset shelveset = new Shelveset();
        shelveset.fromXML(TeamServer.reader(TeamServer.firstChild(request, "shelveset")));
        if (shelveset.getOwner() == null || shelveset.getOwner().length() == 0) {
            shelveset.setOwner(workspace.getOwner());
        }
        checkShelvesetName(shelveset.getName());
        String key = key(shelveset.getOwner(), shelveset.getName());
        if (shelvesets.containsKey(key) && !"true".equals(TeamServer.text(request, "replace"))) {
            throw new TeamServer.Fault("The shelveset " + shelveset.getName() + ";" + shelveset.getOwner() + " already exists.", null);
        }
        String[] serverItems = strings(request, "serverItems");
        List changes = new ArrayList();
        List failures = new ArrayList();
        for (int i = 0; i < serverItems.length; i++) {
            Pending pending = pendingOn(key(workspace), serverItems[i]);
            if (pending == null) {
                failures.add(new Refused("ItemNotCheckedOutException", serverItems[i], "There is no pending change on " + serverItems[i]
                    + " in workspace " + workspace.getName() + "."));
            } else {
                changes.add(copy(pending, pending.local));
            }
        }
        if (failures.isEmpty()) {
            shelveset.setDate(TeamServer.now());
            shelvesets.put(key, new Shelved(shelveset, changes));
        }
        writeFailures(reply, "ShelveResult", failures);
    }

    /** A copy of a pending change, without its lock, at the local path. */
    private static Pending copy(Pending pending, String local) {
        Pending copy = new Pending(pending.itemId, pending.type, pending.item, pending.sourceItem, local, pending.version);
        copy.chg = pending.chg & ~ChangeTypeNull.LOCK;
        copy.encoding = pending.encoding;
        copy.deletionId = pending.deletionId;
        copy.upload = pending.upload;
        return copy;
    }

    /**
     * As for workspaces, only blank names and ';' are refused here, while the team server also
     * refuses names over 64 characters or holding " / : < > \ | * or ?.
     */
    private static void checkShelvesetName(String name) throws TeamServer.Fault {
        if (name == null || name.trim().length() == 0 || name.indexOf(';') >= 0) {
            throw new TeamServer.Fault("'" + name + "' is not a valid shelveset name.", null);
        }
    }

    /** The shelvesets of the name and owner; a missing name or owner matches any. */
    private void queryShelvesets(Element request, XMLStreamWriter reply) throws Exception {
        String name = TeamServer.text(request, "shelvesetName");
        String owner = TeamServer.text(request, "ownerName");
        reply.writeStartElement("QueryShelvesetsResult");
        for (Iterator it = shelvesets.values().iterator(); it.hasNext();) {
            Shelveset shelveset = ((Shelved) it.next()).shelveset;
            if ((name == null || name.equalsIgnoreCase(shelveset.getName())) && (owner == null || owner.equalsIgnoreCase(shelveset.getOwner()))) {
                shelveset.toXML(reply, "Shelveset");
            }
        }
        reply.writeEndElement();
    }

    /**
     * The shelved changes under the item specs (all without specs), one set per matching
     * shelveset; the shelved content's URL is the change's shelvedurl.
     */
    private void queryShelvedChanges(TeamServer server, Element request, XMLStreamWriter reply) throws Exception {
        String localName = TeamServer.text(request, "localWorkspaceName");
        Workspace local = localName == null ? null : find(localName, owner(server, request, "localWorkspaceOwner"));
        String name = TeamServer.text(request, "shelvesetName");
        String owner = TeamServer.text(request, "ownerName");
        List specs = serverSpecs(local, TeamServer.firstChild(request, "itemSpecs"));
        boolean urls = "true".equals(TeamServer.text(request, "generateDownloadUrls"));
        reply.writeStartElement("QueryShelvedChangesResult");
        for (Iterator it = shelvesets.values().iterator(); it.hasNext();) {
            Shelved shelved = (Shelved) it.next();
            if ((name != null && !name.equalsIgnoreCase(shelved.shelveset.getName()))
                || (owner != null && !owner.equalsIgnoreCase(shelved.shelveset.getOwner()))) {
                continue;
            }
            List changes = new ArrayList();
            for (Iterator c = shelved.changes.iterator(); c.hasNext();) {
                Pending pending = (Pending) c.next();
                if (covered(specs, pending.item)) {
                    changes.add(toShelvedChange(pending, urls));
                }
            }
            if (!changes.isEmpty()) {
                new PendingSet((PendingChange[]) changes.toArray(new PendingChange[changes.size()]), null,
                    shelved.shelveset.getOwner(), shelved.shelveset.getName(), null).toXML(reply, "PendingSet");
            }
        }
        reply.writeEndElement();
        reply.writeStartElement("failures");
        reply.writeEndElement();
    }

    private PendingChange toShelvedChange(Pending pending, boolean urls) {
        Version base = baseOf(pending);
        int content = contentOf(pending);
        return new PendingChange(pending.chg, pending.date, pending.deletionId, pending.type, pending.encoding, pending.itemId, null,
            LockLevel.None, pending.item, null, pending.sourceItem, pending.version,
            base == null || base.content == 0 ? null : hash(base.content), pending.upload == 0 ? null : hash(pending.upload), 0,
            urls && base != null && base.content != 0 ? "fid=" + base.content : null, urls && content != 0 ? "fid=" + content : null);
    }

    /** The version a pending change was made on; null for a new item. */
    private Version baseOf(Pending pending) {
        ItemState item = (ItemState) items.get(Integer.valueOf(pending.itemId));
        return item == null || pending.version == 0 ? null : item.at(pending.version);
    }

    /** The content a change carries: its upload, else that of the version it was made on. */
    private int contentOf(Pending pending) {
        if (pending.upload != 0) {
            return pending.upload;
        }
        Version base = baseOf(pending);
        return base == null ? 0 : base.content;
    }

    /** Server-path specs of the specs element (local paths through the workspace); empty without one. */
    private static List serverSpecs(Workspace workspace, Element specsElement) throws Exception {
        List specs = new ArrayList();
        for (Iterator it = TeamServer.children(specsElement, "ItemSpec").iterator(); it.hasNext();) {
            ItemSpec spec = itemSpec((Element) it.next());
            String path = workspace == null ? (isServerPath(spec.getItem()) ? spec.getItem() : null) : serverPath(workspace, spec.getItem());
            if (path == null) {
                throw new TeamServer.Fault("The path " + spec.getItem() + " is not a server path or is not mapped.", null);
            }
            specs.add(new ItemSpec(path, spec.getRecurse(), spec.getDid()));
        }
        return specs;
    }

    /** Whether one of the specs covers the path; no specs cover every path. */
    private static boolean covered(List specs, String path) {
        for (Iterator it = specs.iterator(); it.hasNext();) {
            ItemSpec spec = (ItemSpec) it.next();
            if (inScope(path, spec.getItem(), spec.getRecurse())) {
                return true;
            }
        }
        return specs.isEmpty();
    }

    /**
     * Pends the shelved changes (those under the item specs, or all) in the workspace, with the
     * shelved content, and returns the operations that put that content on disk. A change is
     * refused where its item is not mapped or already has a pending change; then nothing is
     * unshelved.
     */
    private void unshelve(TeamServer server, Element request, XMLStreamWriter reply) throws Exception {
        Shelved shelved = (Shelved) shelvesets.get(key(TeamServer.text(request, "shelvesetOwner"), TeamServer.text(request, "shelvesetName")));
        if (shelved == null) {
            throw new TeamServer.Fault("The shelveset " + TeamServer.text(request, "shelvesetName") + ";"
                + TeamServer.text(request, "shelvesetOwner") + " does not exist.", null);
        }
        Workspace workspace = find(TeamServer.text(request, "workspaceName"), owner(server, request, "workspaceOwner"));
        List specs = serverSpecs(workspace, TeamServer.firstChild(request, "items"));
        Map pendingIds = pendingById(workspace);
        List unshelved = new ArrayList();
        List failures = new ArrayList();
        for (Iterator it = shelved.changes.iterator(); it.hasNext();) {
            Pending change = (Pending) it.next();
            if (!covered(specs, change.item)) {
                continue;
            }
            String local = localPath(workspace, change.item);
            if (local == null) {
                failures.add(new Refused("ItemNotMappedException", change.item, "The item " + change.item + " is not mapped in workspace "
                    + workspace.getName() + "."));
            } else if (pendingIds.containsKey(Integer.valueOf(change.itemId)) || pendingOn(key(workspace), change.item) != null) {
                failures.add(new Refused("ChangeAlreadyPendingException", change.item, "The item " + change.item
                    + " already has a pending change in workspace " + workspace.getName() + "."));
            } else {
                unshelved.add(copy(change, local));
            }
        }
        List operations = new ArrayList();
        if (failures.isEmpty()) {
            for (Iterator it = unshelved.iterator(); it.hasNext();) {
                Pending pending = (Pending) it.next();
                pendingsOf(workspace).add(pending);
                Local held = (Local) locals(workspace).get(Integer.valueOf(pending.itemId));
                ItemState item = (ItemState) items.get(Integer.valueOf(pending.itemId));
                int content = contentOf(pending);
                boolean deleted = (pending.chg & ChangeTypeNull.DELETE) != 0;
                operations.add(new GetOperation(content == 0 ? null : hash(content), pending.type, pending.itemId,
                    held == null ? null : held.local, deleted ? null : pending.local, pending.item, pending.version,
                    held == null ? 0 : held.version, 0, pending.chg, LockLevel.None, item != null && item.latest().changeset == pending.version,
                    0, false, 0, 0, deleted || content == 0 ? null : "fid=" + content));
            }
            shelved.shelveset.toXML(reply, "UnshelveResult");
        }
        writeFailures(reply, "failures", failures);
        writeOperations(reply, "getOperations", operations);
    }

    private void deleteShelveset(TeamServer server, Element request) throws TeamServer.Fault {
        String name = TeamServer.text(request, "shelvesetName");
        String owner = owner(server, request, "ownerName");
        if (shelvesets.remove(key(owner, name)) == null) {
            throw new TeamServer.Fault("The shelveset " + name + ";" + owner + " does not exist.", null);
        }
        deletedShelvesets++;
    }

    // conflicts

    /** The workspace's unresolved conflicts; one whose pending change was undone is gone with it. */
    private List conflictsOf(Workspace workspace) {
        List list = (List) conflicts.get(key(workspace));
        if (list == null) {
            conflicts.put(key(workspace), list = new ArrayList());
        }
        Map pending = pendingById(workspace);
        for (Iterator it = list.iterator(); it.hasNext();) {
            if (!pending.containsKey(Integer.valueOf(((Conflict) it.next()).getYitemid()))) {
                it.remove();
            }
        }
        return list;
    }

    /** The unresolved conflict of the workspace on the item, or null. */
    private Conflict conflictOn(Workspace workspace, int itemId) {
        for (Iterator it = conflictsOf(workspace).iterator(); it.hasNext();) {
            Conflict conflict = (Conflict) it.next();
            if (conflict.getYitemid() == itemId) {
                return conflict;
            }
        }
        return null;
    }

    /**
     * Records a conflict of the workspace's pending change with another version of its item:
     * theirs; base is the version the change was made on (for a merge, the source's version last
     * merged). Yours is the change, with its uploaded content if any.
     */
    private Conflict addConflict(Workspace workspace, Pending pending, ConflictType type, ItemState theirItem, Version theirs,
        ItemState baseItem, Version base) {
        Conflict conflict = new Conflict(nextConflictId++, 0, pending.chg, pending.item, pending.sourceItem, pending.encoding,
            pending.type, pending.version, pending.itemId, 0, 0, 0, base == null ? null : base.path, base == null ? 0 : base.encoding,
            baseItem == null ? 0 : baseItem.id, base == null ? 0 : base.changeset, base == null || base.content == 0 ? null : hash(base.content),
            base == null ? 0 : base.deletionId, baseItem == null ? null : baseItem.type, 0, theirItem.id, theirs.changeset, theirs.path,
            theirs.encoding, theirs.content == 0 ? null : hash(theirs.content), theirs.deletionId, theirItem.type, theirs.changeset,
            pending.local, pending.local, type, 0, false, false, Resolution.None, false,
            base == null || base.content == 0 ? null : "fid=" + base.content, theirs.content == 0 ? null : "fid=" + theirs.content,
            pending.upload == 0 ? null : "fid=" + pending.upload, 0);
        conflictsOf(workspace).add(conflict);
        return conflict;
    }

    /**
     * For each pending edit or delete in the get's scope whose item has a newer version at the
     * changeset than the one the change was made on: a conflict (recorded once) and an operation
     * marked as conflicting, which the client does not carry out.
     */
    private List getConflicts(Workspace workspace, String scope, RecursionType recursion, int changeset, Label label) {
        List result = new ArrayList();
        for (Iterator it = pendingsOf(workspace).iterator(); it.hasNext();) {
            Pending pending = (Pending) it.next();
            ItemState item = (ItemState) items.get(Integer.valueOf(pending.itemId));
            Version theirs = item == null ? null : at(item, changeset, label);
            if (theirs == null || pending.version == 0 || theirs.changeset <= pending.version
                || (pending.chg & (ChangeTypeNull.EDIT | ChangeTypeNull.DELETE)) == 0
                || (scope != null && !inScope(pending.item, scope, recursion))) {
                continue;
            }
            if (conflictOn(workspace, item.id) == null) {
                addConflict(workspace, pending, ConflictType.Get, item, theirs, item, item.at(pending.version));
            }
            result.add(new GetOperation(null, item.type, item.id, pending.local, pending.local, theirs.path, theirs.changeset,
                pending.version, theirs.deletionId, pending.chg, pending.lock, theirs == item.latest(), 0, true, pending.chg, item.id, null));
        }
        return result;
    }

    /**
     * A check-in (or its check) over an item that changed since its pending change was made
     * leaves a conflict.
     */
    private void checkinConflicts(Workspace workspace, String[] serverItems) {
        for (int i = 0; i < serverItems.length; i++) {
            Pending pending = pendingOn(key(workspace), serverItems[i]);
            ItemState item = pending == null ? null : (ItemState) items.get(Integer.valueOf(pending.itemId));
            if (item != null && pending.version != 0 && (pending.chg & ChangeTypeNull.UNDELETE) == 0
                && item.latest().changeset > pending.version && conflictOn(workspace, item.id) == null) {
                addConflict(workspace, pending, ConflictType.Checkin, item, item.latest(), item, item.at(pending.version));
            }
        }
    }

    /** The workspace's unresolved conflicts whose item (yours or theirs) or local item the specs cover. */
    private void queryConflicts(TeamServer server, Element request, XMLStreamWriter reply) throws Exception {
        Workspace workspace = find(TeamServer.text(request, "workspaceName"), owner(server, request, "ownerName"));
        List specs = new ArrayList();
        for (Iterator it = TeamServer.children(TeamServer.firstChild(request, "items"), "ItemSpec").iterator(); it.hasNext();) {
            specs.add(itemSpec((Element) it.next()));
        }
        reply.writeStartElement("QueryConflictsResult");
        for (Iterator it = conflictsOf(workspace).iterator(); it.hasNext();) {
            Conflict conflict = (Conflict) it.next();
            boolean match = specs.isEmpty();
            for (Iterator s = specs.iterator(); !match && s.hasNext();) {
                ItemSpec spec = (ItemSpec) s.next();
                match = isServerPath(spec.getItem())
                    ? inScope(conflict.getYsitem(), spec.getItem(), spec.getRecurse()) || inScope(conflict.getTsitem(), spec.getItem(), spec.getRecurse())
                    : conflict.getTgtlitem() != null && inLocalScope(conflict.getTgtlitem(), spec.getItem(), spec.getRecurse());
            }
            if (match) {
                conflict.toXML(reply, "Conflict");
            }
        }
        reply.writeEndElement();
    }

    /**
     * Resolves a conflict of the workspace. AcceptMerge (the client merged the content) and
     * AcceptYours keep the pending change, now made on their version; AcceptTheirs takes their
     * version: a get or check-in conflict gives up the pending change, a merge conflict keeps the
     * merge with their content. DeleteConflict only drops the conflict. The operations returned
     * bring the disk and the local version in line; those of a pending change given up are undo
     * operations.
     */
    private void resolve(TeamServer server, Element request, XMLStreamWriter reply) throws Exception {
        Workspace workspace = find(TeamServer.text(request, "workspaceName"), owner(server, request, "ownerName"));
        int id = parseInt(TeamServer.text(request, "conflictId"));
        Resolution resolution = Resolution.fromValue(TeamServer.text(request, "resolution"));
        Conflict conflict = null;
        for (Iterator it = conflictsOf(workspace).iterator(); it.hasNext();) {
            Conflict c = (Conflict) it.next();
            if (c.getCid() == id) {
                conflict = c;
            }
        }
        if (conflict == null) {
            throw new TeamServer.Fault("The conflict " + id + " does not exist in workspace " + workspace.getName() + ".", null);
        }
        Pending pending = (Pending) pendingById(workspace).get(Integer.valueOf(conflict.getYitemid()));
        ItemState item = (ItemState) items.get(Integer.valueOf(conflict.getTitemid()));
        Version theirs = item == null ? null : item.at(conflict.getTver());
        boolean merge = conflict.getCtype() == ConflictType.Merge;
        List operations = new ArrayList();
        List undone = new ArrayList();
        if (resolution == Resolution.AcceptMerge || resolution == Resolution.AcceptYours
            || (resolution == Resolution.AcceptTheirs && merge)) {
            if (pending == null || theirs == null) {
                throw new TeamServer.Fault("The conflict " + id + " can no longer be resolved with " + resolution + ".", null);
            }
            int content = 0;
            if (merge) {
                pendMerge(workspace, pending.itemId, conflict.getTitemid(), conflict.getTver());
                if (resolution == Resolution.AcceptTheirs) {
                    content = theirs.content;
                    pending.upload = content;
                }
            } else {
                pending.version = conflict.getTver();
            }
            Local held = (Local) locals(workspace).get(Integer.valueOf(pending.itemId));
            int version = merge && held != null ? held.version : pending.version;
            operations.add(new GetOperation(content == 0 ? null : hash(content), pending.type, pending.itemId, pending.local,
                pending.local, pending.item, version, held == null ? 0 : held.version, 0, pending.chg, pending.lock, false, 0, false, 0, 0,
                content == 0 ? null : "fid=" + content));
        } else if (resolution == Resolution.AcceptTheirs) {
            if (pending != null) {
                pendingsOf(workspace).remove(pending);
            }
            String local = localPath(workspace, theirs.path);
            if (theirs.deletionId != 0 || local == null) {
                undone.add(operation(item, theirs, conflict.getTgtlitem(), null, 0, conflict.getYver(), ChangeTypeNull.NONE, null, false));
            } else {
                undone.add(operation(item, theirs, conflict.getTgtlitem(), local, theirs.changeset, conflict.getYver(),
                    ChangeTypeNull.NONE, null, true));
            }
        } else if (resolution != Resolution.DeleteConflict) {
            // AcceptYoursRenameTheirs and OverwriteLocal end here as faults, while the team server
            // carries them out.
            throw new TeamServer.Fault("The resolution " + resolution + " is not known to this server.", null);
        }
        conflictsOf(workspace).remove(conflict);
        conflict.setRes(resolution);
        conflict.setIsresolved(true);
        writeOperations(reply, "ResolveResult", operations);
        writeOperations(reply, "undoOperations", undone);
        reply.writeStartElement("resolvedConflicts");
        conflict.toXML(reply, "Conflict");
        reply.writeEndElement();
    }

    // merges

    /** Merges checked in: int[] {source changeset merged, changeset of the check-in} by mergeKey(source, target). */
    private final Map mergeHistory = new HashMap();
    /** Merges pended: Map of target item id to int[] {source item id, source changeset}, by workspace key. */
    private final Map pendingMerges = new HashMap();

    private static String mergeKey(int sourceItemId, int targetItemId) {
        return sourceItemId + ":" + targetItemId;
    }

    private void pendMerge(Workspace workspace, int targetItemId, int sourceItemId, int sourceChangeset) {
        Map merges = (Map) pendingMerges.get(key(workspace));
        if (merges == null) {
            pendingMerges.put(key(workspace), merges = new HashMap());
        }
        merges.put(Integer.valueOf(targetItemId), new int[] {sourceItemId, sourceChangeset});
    }

    /** A checked-in pending merge goes into the merge history. */
    private void mergeCheckedIn(Workspace workspace, Pending pending, int changeset) {
        Map pended = (Map) pendingMerges.get(key(workspace));
        int[] merge = pended == null ? null : (int[]) pended.remove(Integer.valueOf(pending.itemId));
        if (merge != null && (pending.chg & ChangeTypeNull.MERGE) != 0) {
            mergeHistory.put(mergeKey(merge[0], pending.itemId), new int[] {merge[1], changeset});
        }
    }

    /**
     * The source changeset last merged into the target and the target's changeset at that time;
     * at first the branch point (from the branches' record), whichever of the two was branched
     * from the other. Null when neither is a branch of the other.
     */
    private int[] lastMerge(ItemState source, ItemState target) {
        int[] merged = (int[]) mergeHistory.get(mergeKey(source.id, target.id));
        if (merged != null) {
            return merged;
        }
        int[] origin = committedBranch(Integer.valueOf(target.id));
        if (origin != null && origin[0] == source.id) {
            return new int[] {origin[1], ((Version) target.versions.get(0)).changeset};
        }
        origin = committedBranch(Integer.valueOf(source.id));
        if (origin != null && origin[0] == target.id) {
            return new int[] {((Version) source.versions.get(0)).changeset, origin[1]};
        }
        return null;
    }

    /** A source item and the branch of it at the corresponding path under the target. */
    private static final class MergePair {
        final ItemState source;
        final ItemState target;
        final String targetPath;
        final int[] last;

        MergePair(ItemState source, ItemState target, String targetPath, int[] last) {
            this.source = source;
            this.target = target;
            this.targetPath = targetPath;
            this.last = last;
        }
    }

    /**
     * The items under the source (as the spec recurses) at the changeset that have a branch at the
     * same relative path under the target. Deleted items are not merged by this server.
     */
    private List mergePairs(String source, RecursionType recursion, String target, int changeset) {
        List pairs = new ArrayList();
        for (Iterator it = items.values().iterator(); it.hasNext();) {
            ItemState item = (ItemState) it.next();
            Version version = item.at(changeset);
            if (version == null || version.deletionId != 0 || !inScope(version.path, source, recursion)) {
                continue;
            }
            String targetPath = target + version.path.substring(source.length());
            for (Iterator t = items.values().iterator(); t.hasNext();) {
                ItemState candidate = (ItemState) t.next();
                Version latest = candidate.latest();
                int[] last = lastMerge(item, candidate);
                if (last != null && latest.deletionId == 0 && latest.path.equalsIgnoreCase(targetPath)) {
                    pairs.add(new MergePair(item, candidate, targetPath, last));
                }
            }
        }
        return pairs;
    }

    /**
     * The items under the source (as the spec recurses) at the changeset "to" that were added there
     * from the changeset "from" on, after the last merge of the source into the target (at first
     * their branch point), and have nothing at their path under the target yet, there or pending
     * in the workspace.
     */
    private List mergeAdds(Workspace workspace, String source, RecursionType recursion, String target, int from, int to) {
        List adds = new ArrayList();
        List roots = mergePairs(source, RecursionType.None, target, to);
        int[] last = roots.isEmpty() ? null : ((MergePair) roots.get(0)).last;
        for (Iterator it = identify(source, recursion, to, DeletedState.NonDeleted, ItemType.Any).keySet().iterator(); last != null && it.hasNext();) {
            ItemState item = (ItemState) items.get(it.next());
            int added = ((Version) item.versions.get(0)).changeset;
            String targetPath = target + item.at(to).path.substring(source.length());
            if (added > last[0] && added >= from && !exists(targetPath) && pendingOn(key(workspace), targetPath) == null) {
                adds.add(item);
            }
        }
        return adds;
    }

    /** The changesets of the source item's versions after the last merge, up to the changeset. */
    private static List unmerged(MergePair pair, int from, int to) {
        List result = new ArrayList();
        for (Iterator it = pair.source.versions.iterator(); it.hasNext();) {
            Version v = (Version) it.next();
            if (v.changeset > pair.last[0] && v.changeset >= from && v.changeset <= to) {
                result.add(Integer.valueOf(v.changeset));
            }
        }
        return result;
    }

    /** The source's changesets not yet merged into the target, oldest first. */
    private void queryMergeCandidates(TeamServer server, Element request, XMLStreamWriter reply) throws Exception {
        Workspace workspace = find(TeamServer.text(request, "workspaceName"), owner(server, request, "workspaceOwner"));
        ItemSpec source = mergeSpec(workspace, request, "source");
        ItemSpec target = mergeSpec(workspace, request, "target");
        java.util.TreeSet found = new java.util.TreeSet();
        for (Iterator it = mergePairs(source.getItem(), source.getRecurse(), target.getItem(), changesets.size()).iterator(); it.hasNext();) {
            found.addAll(unmerged((MergePair) it.next(), 0, changesets.size()));
        }
        for (Iterator it = mergeAdds(workspace, source.getItem(), source.getRecurse(), target.getItem(), 0, changesets.size()).iterator();
            it.hasNext();) {
            found.add(Integer.valueOf(((Version) ((ItemState) it.next()).versions.get(0)).changeset));
        }
        reply.writeStartElement("QueryMergeCandidatesResult");
        for (Iterator it = found.iterator(); it.hasNext();) {
            new MergeCandidate((Changeset) changesets.get(((Integer) it.next()).intValue() - 1), false).toXML(reply, "MergeCandidate");
        }
        reply.writeEndElement();
    }

    private static ItemSpec mergeSpec(Workspace workspace, Element request, String element) throws Exception {
        ItemSpec spec = itemSpec(TeamServer.firstChild(request, element));
        String path = serverPath(workspace, spec.getItem());
        if (path == null) {
            throw new TeamServer.Fault("The path " + spec.getItem() + " is not mapped in workspace " + workspace.getName() + ".", null);
        }
        return new ItemSpec(path, spec.getRecurse(), spec.getDid());
    }

    /** The changeset of the version spec in the named element; the default when there is none. */
    private int changesetOf(Element request, String element, int absent) throws Exception {
        VersionSpec spec = versionSpec(request, element);
        return spec == null ? absent : changeset(spec);
    }

    /**
     * Pends a merge on each branch under the target whose source changed after the last merge, up
     * to the "to" version: the target takes the source's content; when the target changed too
     * since the last merge (or has a pending edit) the merge is pended with a merge conflict
     * instead. Items added to the source since are pended as branches of it under the target.
     * With the NoMerge option nothing is pended.
     */
    private void merge(TeamServer server, Element request, XMLStreamWriter reply) throws Exception {
        Workspace workspace = find(TeamServer.text(request, "workspaceName"), owner(server, request, "workspaceOwner"));
        ItemSpec source = mergeSpec(workspace, request, "source");
        ItemSpec target = mergeSpec(workspace, request, "target");
        int from = changesetOf(request, "from", 0);
        int to = changesetOf(request, "to", changesets.size());
        String options = TeamServer.text(request, "options");
        // Only NoMerge is read from the options: ForceMerge, Baseless and AlwaysAcceptMine, which
        // the team server honours, change nothing here, so an item is merged only when lastMerge
        // finds a branch relation or an earlier merge.
        boolean preview = options != null && options.indexOf("NoMerge") >= 0;
        List operations = new ArrayList();
        List failures = new ArrayList();
        List found = new ArrayList();
        for (Iterator it = mergePairs(source.getItem(), source.getRecurse(), target.getItem(), to).iterator(); it.hasNext();) {
            MergePair pair = (MergePair) it.next();
            if (unmerged(pair, from, to).isEmpty()) {
                continue;
            }
            Version theirs = pair.source.at(to);
            Pending pending = (Pending) pendingById(workspace).get(Integer.valueOf(pair.target.id));
            String local = localPath(workspace, pair.targetPath);
            if (local == null) {
                failures.add(new Refused("ItemNotMappedException", pair.targetPath, "The item " + pair.targetPath
                    + " is not mapped in workspace " + workspace.getName() + "."));
                continue;
            }
            if (pending != null && (pending.chg & (ChangeTypeNull.DELETE | ChangeTypeNull.RENAME)) != 0) {
                failures.add(new Refused("ChangeAlreadyPendingException", pair.targetPath, "The item " + pair.targetPath
                    + " has a pending " + String.join(", ", ChangeTypeNull.toStringValues(pending.chg)).toLowerCase() + "."));
                continue;
            }
            boolean bothChanged = pair.target.latest().changeset > pair.last[1]
                || (pending != null && (pending.chg & ChangeTypeNull.EDIT) != 0);
            if (preview) {
                continue;
            }
            Local held = (Local) locals(workspace).get(Integer.valueOf(pair.target.id));
            if (pending == null) {
                pending = new Pending(pair.target.id, pair.target.type, pair.targetPath, pair.targetPath,
                    held == null ? local : held.local, pair.target.latest().changeset);
                pendingsOf(workspace).add(pending);
            }
            pending.chg |= ChangeTypeNull.MERGE | ChangeTypeNull.EDIT;
            pending.lock(LockLevel.fromValue(TeamServer.text(request, "lockLevel")));
            if (bothChanged) {
                found.add(addConflict(workspace, pending, ConflictType.Merge, pair.source, theirs, pair.source, pair.source.at(pair.last[0])));
            } else {
                pending.upload = theirs.content;
                pendMerge(workspace, pair.target.id, pair.source.id, to);
                operations.add(new GetOperation(theirs.content == 0 ? null : hash(theirs.content), pair.target.type, pair.target.id,
                    held == null ? null : held.local, pending.local, pending.item, pending.version, held == null ? 0 : held.version, 0,
                    pending.chg, pending.lock, false, 0, false, 0, 0, theirs.content == 0 ? null : "fid=" + theirs.content));
            }
        }
        List branches = new ArrayList();
        for (Iterator it = mergeAdds(workspace, source.getItem(), source.getRecurse(), target.getItem(), from, to).iterator(); !preview
            && it.hasNext();) {
            ItemState item = (ItemState) it.next();
            String path = target.getItem() + item.at(to).path.substring(source.getItem().length());
            try {
                mappedLocalPath(workspace, path);
                branches.add(branch(workspace, item, item.at(to), path, LockLevel.fromValue(TeamServer.text(request, "lockLevel"))));
            } catch (Refused e) {
                failures.add(e);
            }
        }
        operations.addAll(ordered(new ArrayList(), branches));
        writeOperations(reply, "MergeResult", operations);
        writeFailures(reply, "failures", failures);
        reply.writeStartElement("conflicts");
        for (Iterator it = found.iterator(); it.hasNext();) {
            ((Conflict) it.next()).toXML(reply, "Conflict");
        }
        reply.writeEndElement();
    }

    // ---- history, items, labels, branches and file types ----

    /** Labels in the order they were made. */
    private final List labels = new ArrayList();
    private int nextLabelId = 1;
    /** Where a branched item came from: item id to {source item id, source changeset}. */
    private final Map branchedFrom = new HashMap();
    /** The file types set last. */
    private FileType[] fileTypes = new FileType[0];

    /**
     * The changesets from versionFrom to versionTo, newest first, that changed the items at or
     * below the path as the item version identifies them (in slot mode: that changed anything at
     * or below the path), at most maxCount; with includeFiles each carries those changes.
     */
    private void queryHistory(TeamServer server, Element request, XMLStreamWriter reply) throws Exception {
        Workspace workspace = workspaceOf(server, request, "workspaceOwner");
        ItemSpec spec = itemSpec(TeamServer.firstChild(request, "itemSpec"));
        String path = resolve(workspace, spec.getItem());
        Map ids = identify(path, spec.getRecurse(), changeset(versionSpec(request, "versionItem")), DeletedState.Any, ItemType.Any);
        int from = changesetOf(request, "versionFrom", 1);
        int to = changeset(versionSpec(request, "versionTo"));
        String user = TeamServer.text(request, "user");
        int max = parseInt(TeamServer.text(request, "maxCount"));
        boolean files = "true".equals(TeamServer.text(request, "includeFiles"));
        boolean urls = "true".equals(TeamServer.text(request, "generateDownloadUrls"));
        boolean slots = "true".equals(TeamServer.text(request, "slotMode"));
        reply.writeStartElement("QueryHistoryResult");
        int count = 0;
        for (int cs = to; cs >= from && (max <= 0 || count < max); cs--) {
            Changeset changeset = (Changeset) changesets.get(cs - 1);
            if (user != null && user.length() > 0 && !user.equalsIgnoreCase(changeset.getOwner())) {
                continue;
            }
            List changes = new ArrayList();
            Change[] all = changeset.getChanges() == null ? new Change[0] : changeset.getChanges();
            for (int i = 0; i < all.length; i++) {
                Item item = all[i].getItem();
                if (slots ? inScope(item.getItem(), path, spec.getRecurse()) : ids.containsKey(Integer.valueOf(item.getItemid()))) {
                    changes.add(new Change(urls ? withUrl(item) : item, all[i].getType()));
                }
            }
            if (changes.isEmpty()) {
                continue;
            }
            new Changeset(files ? (Change[]) changes.toArray(new Change[changes.size()]) : null, changeset.getComment(),
                changeset.getCheckinNote(), changeset.getPolicyOverride(), changeset.getCmtr(), changeset.getDate(), cs,
                changeset.getOwner()).toXML(reply, "Changeset");
            count++;
        }
        reply.writeEndElement();
    }

    /**
     * One array per spec: the latest items at or below its path, by the path they will have in
     * the workspace, and the items pending there that are not committed yet, each with what the
     * workspace has of it (local version and path) and its pending change.
     */
    private void queryItemsExtended(TeamServer server, Element request, XMLStreamWriter reply) throws Exception {
        Workspace workspace = find(TeamServer.text(request, "workspaceName"), owner(server, request, "workspaceOwner"));
        DeletedState deleted = DeletedState.fromString(TeamServer.text(request, "deletedState"));
        ItemType type = ItemType.fromString(TeamServer.text(request, "itemType"));
        Map pending = pendingById(workspace);
        // The committed items and the pending ones, by id, with their types.
        Map ids = new LinkedHashMap();
        for (Iterator i = items.values().iterator(); i.hasNext();) {
            ItemState item = (ItemState) i.next();
            ids.put(Integer.valueOf(item.id), item.type);
        }
        for (Iterator i = pending.values().iterator(); i.hasNext();) {
            Pending p = (Pending) i.next();
            ids.put(Integer.valueOf(p.itemId), p.type);
        }
        reply.writeStartElement("QueryItemsExtendedResult");
        for (Iterator it = TeamServer.children(TeamServer.firstChild(request, "items"), "ItemSpec").iterator(); it.hasNext();) {
            ItemSpec spec = itemSpec((Element) it.next());
            String path = resolve(workspace, spec.getItem());
            reply.writeStartElement("ArrayOfExtendedItem");
            for (Iterator i = ids.entrySet().iterator(); i.hasNext();) {
                Map.Entry entry = (Map.Entry) i.next();
                ItemState item = (ItemState) items.get(entry.getKey());
                Version latest = item == null ? null : item.latest();
                Pending p = (Pending) pending.get(entry.getKey());
                String at = p != null ? p.item : latest.path;
                boolean gone = latest != null && latest.deletionId != 0;
                if (!inScope(at, path, spec.getRecurse()) || (deleted == DeletedState.NonDeleted && gone)
                    || (deleted == DeletedState.Deleted && !gone) || (type != ItemType.Any && type != entry.getValue())) {
                    continue;
                }
                Local local = (Local) locals(workspace).get(entry.getKey());
                Lock lock = lockedElsewhere(workspace, ((Integer) entry.getKey()).intValue());
                LockLevel level = p != null && p.lock != LockLevel.None ? p.lock : lock != null ? lock.pending.lock : LockLevel.None;
                new ExtendedItem(local == null ? 0 : local.version, latest == null ? 0 : latest.deletionId,
                    latest == null ? 0 : latest.changeset, (ItemType) entry.getValue(),
                    p != null && p.encoding != -2 ? p.encoding : latest == null ? -2 : latest.encoding, ((Integer) entry.getKey()).intValue(),
                    p != null ? p.local : local == null ? null : local.local, at, latest == null ? null : latest.path,
                    p == null ? ChangeTypeNull.NONE : p.chg, changedElsewhere(workspace, ((Integer) entry.getKey()).intValue()), level,
                    level == LockLevel.None ? null : p != null && p.lock != LockLevel.None ? workspace.getOwner() : lock.workspace.getOwner(),
                    latest == null ? p.date : latest.date).toXML(reply, "ExtendedItem");
            }
            reply.writeEndElement();
        }
        reply.writeEndElement();
    }

    private boolean changedElsewhere(Workspace workspace, int itemId) {
        for (Iterator it = workspaces.values().iterator(); it.hasNext();) {
            Workspace other = (Workspace) it.next();
            if (other != workspace && pendingById(other).containsKey(Integer.valueOf(itemId))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Puts the items of the specs in the label at their versions (or, excluded, takes them out),
     * making the label when it is new. Replace empties the label first; Fail refuses an item the
     * label has at another version; Merge moves it to the new one.
     */
    private void labelItem(TeamServer server, Element request, XMLStreamWriter reply) throws Exception {
        Workspace workspace = workspaceOf(server, request, "workspaceOwner");
        VersionControlLabel wanted = new VersionControlLabel();
        wanted.fromXML(TeamServer.reader(TeamServer.firstChild(request, "label")));
        String option = TeamServer.text(request, "children");
        LabelChildOption children = option == null ? LabelChildOption.Fail : LabelChildOption.fromString(option);
        String scope = scope(wanted.getScope());
        // The label name is not checked here, while the team server refuses names that are too
        // long or hold characters such as @, ; or /.
        Label label = label(wanted.getName(), scope);
        boolean created = label == null;
        Map versions = created || children == LabelChildOption.Replace ? new LinkedHashMap() : new LinkedHashMap(label.versions);
        List failures = new ArrayList();
        for (Iterator it = TeamServer.children(TeamServer.firstChild(request, "labelSpecs"), "LabelItemSpec").iterator(); it.hasNext();) {
            LabelItemSpec spec = new LabelItemSpec();
            spec.fromXML(TeamServer.reader((Element) it.next()));
            String path = pathOf(workspace, spec.getItemSpec().getItem());
            Map found = path == null ? new HashMap() : identify(path, spec.getItemSpec().getRecurse(), changeset(spec.getVersion()),
                DeletedState.NonDeleted, ItemType.Any);
            if (found.isEmpty()) {
                failures.add(new Refused("ItemNotFoundException", spec.getItemSpec().getItem(), "No item " + spec.getItemSpec().getItem()
                    + " was found at the version given."));
            }
            for (Iterator i = found.entrySet().iterator(); i.hasNext();) {
                Map.Entry entry = (Map.Entry) i.next();
                Integer had = (Integer) versions.get(entry.getKey());
                int version = ((Version) entry.getValue()).changeset;
                if (spec.isEx()) {
                    versions.remove(entry.getKey());
                } else if (children == LabelChildOption.Fail && had != null && had.intValue() != version) {
                    failures.add(new Refused("LabelDuplicateItemException", ((Version) entry.getValue()).path, "The label " + wanted.getName()
                        + " already has " + ((Version) entry.getValue()).path + " at version " + had + "."));
                } else {
                    versions.put(entry.getKey(), Integer.valueOf(version));
                }
            }
        }
        reply.writeStartElement("LabelItemResult");
        if (failures.isEmpty()) {
            if (created) {
                label = new Label(nextLabelId++, wanted.getName(), scope);
                labels.add(label);
            }
            label.owner = wanted.getOwner() == null ? server.getUser() : wanted.getOwner();
            label.comment = wanted.getComment();
            label.date = TeamServer.now();
            label.versions = versions;
            new LabelResult(label.name, label.scope, created ? LabelResultStatus.Created : LabelResultStatus.Updated).toXML(reply,
                "LabelResult");
        }
        reply.writeEndElement();
        writeFailures(reply, "failures", failures);
    }

    /** Takes the items of the specs, as the version identifies them, out of the label. */
    private void unlabelItem(TeamServer server, Element request, XMLStreamWriter reply) throws Exception {
        Workspace workspace = workspaceOf(server, request, "workspaceOwner");
        String name = TeamServer.text(request, "labelName");
        String scope = TeamServer.text(request, "labelScope");
        Label label = label(name, scope(scope));
        List failures = new ArrayList();
        boolean changed = false;
        if (label == null) {
            failures.add(new Refused("LabelNotFoundException", null, "The label " + name + " does not exist."));
        }
        int cs = changeset(versionSpec(request, "version"));
        for (Iterator it = TeamServer.children(TeamServer.firstChild(request, "items"), "ItemSpec").iterator(); label != null && it.hasNext();) {
            ItemSpec spec = itemSpec((Element) it.next());
            String path = pathOf(workspace, spec.getItem());
            boolean removed = false;
            for (Iterator i = (path == null ? new HashMap() : identify(path, spec.getRecurse(), cs, DeletedState.Any, ItemType.Any))
                .keySet().iterator(); i.hasNext();) {
                removed |= label.versions.remove(i.next()) != null;
            }
            if (!removed) {
                failures.add(new Refused("ItemNotFoundException", spec.getItem(), "The label " + name + " does not have " + spec.getItem() + "."));
            }
            changed |= removed;
        }
        reply.writeStartElement("UnlabelItemResult");
        if (changed) {
            new LabelResult(label.name, label.scope, LabelResultStatus.Updated).toXML(reply, "LabelResult");
        }
        reply.writeEndElement();
        writeFailures(reply, "failures", failures);
    }

    /**
     * The labels of the name, under the scope and of the owner asked (a missing one matches any),
     * that have the filter item, as the version identifies it, when one is given; with their items
     * when asked.
     */
    private void queryLabels(TeamServer server, Element request, XMLStreamWriter reply) throws Exception {
        Workspace workspace = workspaceOf(server, request, "workspaceOwner");
        String name = TeamServer.text(request, "labelName");
        String scope = TeamServer.text(request, "labelScope");
        String owner = TeamServer.text(request, "owner");
        String filter = TeamServer.text(request, "filterItem");
        Map filterIds = filter == null ? null : identify(resolve(workspace, filter), RecursionType.None,
            changeset(versionSpec(request, "versionFilterItem")), DeletedState.Any, ItemType.Any);
        boolean includeItems = "true".equals(TeamServer.text(request, "includeItems"));
        boolean urls = "true".equals(TeamServer.text(request, "generateDownloadUrls"));
        reply.writeStartElement("QueryLabelsResult");
        for (Iterator it = labels.iterator(); it.hasNext();) {
            Label label = (Label) it.next();
            if ((name != null && !name.equalsIgnoreCase(label.name)) || (scope != null && !under(label.scope, scope))
                || (owner != null && !owner.equalsIgnoreCase(label.owner))
                || (filterIds != null && Collections.disjoint(filterIds.keySet(), label.versions.keySet()))) {
                continue;
            }
            List labelled = new ArrayList();
            for (Iterator i = label.versions.entrySet().iterator(); includeItems && i.hasNext();) {
                Map.Entry entry = (Map.Entry) i.next();
                ItemState item = (ItemState) items.get(entry.getKey());
                Item bean = toItem(item, item.at(((Integer) entry.getValue()).intValue()));
                labelled.add(urls ? withUrl(bean) : bean);
            }
            new VersionControlLabel(label.comment, (Item[]) labelled.toArray(new Item[labelled.size()]), label.date, label.name,
                label.owner, label.scope, label.id).toXML(reply, "VersionControlLabel");
        }
        reply.writeEndElement();
    }

    /** A label's scope: $/ when none is given. */
    private static String scope(String scope) {
        return scope == null || scope.length() == 0 ? "$/" : scope;
    }

    private Label label(String name, String scope) {
        for (Iterator it = labels.iterator(); it.hasNext();) {
            Label label = (Label) it.next();
            if (label.name.equalsIgnoreCase(name) && label.scope.equalsIgnoreCase(scope)) {
                return label;
            }
        }
        return null;
    }

    /**
     * Branches at once, in a changeset of its own: every item at or below the source at the
     * version gets a copy at the same place below the target, which must not exist yet.
     */
    private void createBranch(TeamServer server, Element request, XMLStreamWriter reply) throws Exception {
        String source = resolve(null, TeamServer.text(request, "sourcePath"));
        String target = resolve(null, TeamServer.text(request, "targetPath"));
        Map found = identify(source, RecursionType.Full, changeset(versionSpec(request, "version")), DeletedState.NonDeleted,
            ItemType.Any);
        if (found.isEmpty()) {
            throw new TeamServer.Fault("No item " + source + " was found at the version given.", null);
        }
        if (under(target, source)) {
            throw new TeamServer.Fault("The item " + source + " cannot be branched below itself.", null);
        }
        if (exists(target)) {
            throw new TeamServer.Fault("The item " + target + " already exists.", null);
        }
        if (!exists(parent(target))) {
            throw new TeamServer.Fault("The folder " + parent(target) + " does not exist.", null);
        }
        int cs = changesets.size() + 1;
        Calendar date = TeamServer.now();
        List changes = new ArrayList();
        for (Iterator it = found.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            ItemState from = (ItemState) items.get(entry.getKey());
            Version version = (Version) entry.getValue();
            ItemState item = new ItemState(nextItemId++, from.type);
            item.versions.add(new Version(cs, target + version.path.substring(source.length()), 0, version.content, version.encoding, date));
            items.put(Integer.valueOf(item.id), item);
            branchedFrom.put(Integer.valueOf(item.id), new int[] { from.id, version.changeset });
            changes.add(new Change(toItem(item, item.latest()), ChangeTypeNull.BRANCH));
        }
        changesets.add(new Changeset((Change[]) changes.toArray(new Change[changes.size()]), null, null, null, server.getUser(), date, cs,
            server.getUser()));
        new CheckinResult(null, null, cs, date).toXML(reply, "CreateBranchResult");
    }

    /**
     * PendChanges' branch: the items at or below the source at the version, each pending as a new
     * item at the same place below the target, with the content of its source; the operations
     * returned fetch them into the workspace.
     */
    private void pendBranch(Workspace workspace, String source, ChangeRequest change, List operations) throws Refused {
        String target = serverPath(workspace, change.getTarget());
        if (target == null) {
            throw new Refused("ItemNotMappedException", change.getTarget(), "The path " + change.getTarget() + " is not mapped in workspace "
                + workspace.getName() + ".");
        }
        int cs;
        try {
            cs = changeset(change.getVspec());
        } catch (TeamServer.Fault e) {
            throw new Refused("InvalidVersionSpecException", source, e.getMessage());
        }
        Map found = identify(source, change.getItem().getRecurse(), cs, DeletedState.NonDeleted, ItemType.Any);
        if (found.isEmpty()) {
            throw new Refused("ItemNotFoundException", source, "No item " + source + " was found at the version given.");
        }
        if (under(target, source)) {
            throw new Refused("BranchSourceTargetException", target, "The item " + source + " cannot be branched below itself.");
        }
        if (exists(target) || pendingOn(key(workspace), target) != null) {
            throw new Refused("ItemExistsException", target, "The item " + target + " already exists.");
        }
        checkParent(workspace, target);
        mappedLocalPath(workspace, target);
        List made = new ArrayList();
        for (Iterator it = found.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            Version version = (Version) entry.getValue();
            made.add(branch(workspace, (ItemState) items.get(entry.getKey()), version, target + version.path.substring(source.length()),
                change.getLock()));
        }
        operations.addAll(ordered(new ArrayList(), made));
    }

    /** Pends the version of the item as a new item at the path, branched from it; the operation fetches it. */
    private GetOperation branch(Workspace workspace, ItemState from, Version version, String path, LockLevel lock) {
        Pending pending = new Pending(nextItemId++, from.type, path, null, localPath(workspace, path), 0);
        pending.chg = ChangeTypeNull.BRANCH;
        pending.encoding = version.encoding;
        pending.upload = version.content;
        pending.lock(lock);
        pendingsOf(workspace).add(pending);
        branchedFrom.put(Integer.valueOf(pending.itemId), new int[] { from.id, version.changeset });
        GetOperation operation = operation(from, version, null, pending.local, version.changeset, 0, pending.chg, pending.lock, true);
        operation.setItemid(pending.itemId);
        operation.setTitem(path);
        return operation;
    }

    /**
     * One array per spec: the branch family of the item at the version, from the item everything
     * else was branched from down, each with the id of the relative it came from.
     */
    private void queryBranches(TeamServer server, Element request, XMLStreamWriter reply) throws Exception {
        Workspace workspace = workspaceOf(server, request, "workspaceOwner");
        int cs = changeset(versionSpec(request, "version"));
        reply.writeStartElement("QueryBranchesResult");
        for (Iterator it = TeamServer.children(TeamServer.firstChild(request, "items"), "ItemSpec").iterator(); it.hasNext();) {
            ItemSpec spec = itemSpec((Element) it.next());
            reply.writeStartElement("ArrayOfBranchRelative");
            Iterator found = identify(resolve(workspace, spec.getItem()), RecursionType.None, cs, DeletedState.Any, ItemType.Any)
                .keySet().iterator();
            if (found.hasNext()) {
                Integer requested = (Integer) found.next();
                Integer root = requested;
                while (committedBranch(root) != null) {
                    root = Integer.valueOf(committedBranch(root)[0]);
                }
                List family = new ArrayList();
                family.add(root);
                for (int i = 0; i < family.size(); i++) {
                    for (Iterator b = branchedFrom.keySet().iterator(); b.hasNext();) {
                        Integer child = (Integer) b.next();
                        if (committedBranch(child) != null && committedBranch(child)[0] == ((Integer) family.get(i)).intValue()) {
                            family.add(child);
                        }
                    }
                }
                for (int i = 0; i < family.size(); i++) {
                    ItemState item = (ItemState) items.get(family.get(i));
                    int[] from = committedBranch((Integer) family.get(i));
                    ItemState source = from == null ? null : (ItemState) items.get(Integer.valueOf(from[0]));
                    Version version = item.at(cs) != null ? item.at(cs) : item.latest();
                    new BranchRelative(source == null ? null : toItem(source, source.at(from[1])), toItem(item, version), i + 1,
                        from == null ? 0 : family.indexOf(Integer.valueOf(from[0])) + 1, family.get(i).equals(requested))
                        .toXML(reply, "BranchRelative");
                }
            }
            reply.writeEndElement();
        }
        reply.writeEndElement();
    }

    /** Where a committed item was branched from; null when it was not, or is only pending. */
    private int[] committedBranch(Integer itemId) {
        return items.containsKey(itemId) ? (int[]) branchedFrom.get(itemId) : null;
    }

    private void setFileTypes(Element request) throws Exception {
        List types = new ArrayList();
        for (Iterator it = TeamServer.children(TeamServer.firstChild(request, "fileTypes"), "FileType").iterator(); it.hasNext();) {
            FileType type = new FileType();
            type.fromXML(TeamServer.reader((Element) it.next()));
            types.add(type);
        }
        fileTypes = (FileType[]) types.toArray(new FileType[types.size()]);
    }

    /**
     * The list is empty until SetFileTypes is called and then holds only what was set last, while
     * the team server starts with its default file types.
     */
    private void queryFileTypes(XMLStreamWriter reply) throws Exception {
        reply.writeStartElement("QueryFileTypesResult");
        for (int i = 0; i < fileTypes.length; i++) {
            fileTypes[i].toXML(reply, "FileType");
        }
        reply.writeEndElement();
    }

    /**
     * The items whose version at the changeset lies at or below the path, of the deleted state and
     * type given: item id to that version.
     */
    private Map identify(String path, RecursionType recursion, int changeset, DeletedState deleted, ItemType type) {
        Map result = new LinkedHashMap();
        for (Iterator it = items.values().iterator(); it.hasNext();) {
            ItemState item = (ItemState) it.next();
            Version version = item.at(changeset);
            if (version != null && inScope(version.path, path, recursion == null ? RecursionType.None : recursion)
                && (deleted == DeletedState.Any || (deleted == DeletedState.Deleted) == (version.deletionId != 0))
                && (type == ItemType.Any || type == item.type)) {
                result.put(Integer.valueOf(item.id), version);
            }
        }
        return result;
    }

    /** The workspace a request names, or null when it names none. */
    private Workspace workspaceOf(TeamServer server, Element request, String ownerElement) throws TeamServer.Fault {
        String name = TeamServer.text(request, "workspaceName");
        return name == null || name.length() == 0 ? null : find(name, owner(server, request, ownerElement));
    }

    /** The server path of a server path, or of a local path the workspace maps. */
    private static String resolve(Workspace workspace, String item) throws TeamServer.Fault {
        String path = workspace == null ? (isServerPath(item) ? item : null) : serverPath(workspace, item);
        if (path == null) {
            throw new TeamServer.Fault("'" + item + "' is not a server path" + (workspace == null ? "." : " nor mapped in workspace "
                + workspace.getName() + "."), null);
        }
        return path.length() > 2 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    private static String pathOf(Workspace workspace, String item) {
        try {
            return resolve(workspace, item);
        } catch (TeamServer.Fault e) {
            return null;
        }
    }

    private static ItemSpec itemSpec(Element element) throws Exception {
        ItemSpec spec = new ItemSpec();
        spec.fromXML(TeamServer.reader(element));
        return spec;
    }

    /** The version spec of the named child, of the class its xsi:type names; null when there is none. */
    private static VersionSpec versionSpec(Element request, String name) throws Exception {
        Element element = TeamServer.firstChild(request, name);
        if (element == null) {
            return null;
        }
        String type = element.getAttributeNS(TeamServer.XSI, "type");
        type = type.substring(type.indexOf(':') + 1);
        VersionSpec spec = "ChangesetVersionSpec".equals(type) ? new ChangesetVersionSpec() : "DateVersionSpec".equals(type)
            ? new DateVersionSpec() : "LabelVersionSpec".equals(type) ? new LabelVersionSpec() : "WorkspaceVersionSpec".equals(type)
            ? (VersionSpec) new WorkspaceVersionSpec() : new LatestVersionSpec();
        spec.fromXML(TeamServer.reader(element));
        return spec;
    }

    /** A copy of the item that carries the download URL of its content, if it has content. */
    private Item withUrl(Item item) {
        ItemState state = (ItemState) items.get(Integer.valueOf(item.getItemid()));
        Version version = state == null ? null : state.at(item.getCs());
        return new Item(item.getCs(), item.getDate(), item.getDid(), item.getEnc(), item.getType(), item.getItemid(), item.getItem(),
            item.getTz(), item.getTzo(), item.getHash(), item.getLen(), version == null || version.content == 0 ? null
            : "fid=" + version.content);
    }

    /** A label: the version (changeset) of each item in it, by item id. */
    static final class Label {
        final int id;
        final String name;
        final String scope;
        String owner;
        String comment;
        Calendar date;
        Map versions = new LinkedHashMap();

        Label(int id, String name, String scope) {
            this.id = id;
            this.name = name;
            this.scope = scope;
        }
    }

    // ---- state ----

    /** One version of an item: where it was and what it held from a changeset on. */
    static final class Version {
        final int changeset;
        final String path;
        /** The changeset that deleted the item, or 0. */
        final int deletionId;
        /** The id of a file's content, 0 for folders. */
        final int content;
        final int encoding;
        final Calendar date;

        Version(int changeset, String path, int deletionId, int content, int encoding, Calendar date) {
            this.changeset = changeset;
            this.path = path;
            this.deletionId = deletionId;
            this.content = content;
            this.encoding = encoding;
            this.date = date;
        }
    }

    /** An item and its versions, oldest first. */
    static final class ItemState {
        final int id;
        final ItemType type;
        final List versions = new ArrayList();

        ItemState(int id, ItemType type) {
            this.id = id;
            this.type = type;
        }

        /** The version current at the changeset, or null when the item did not exist yet. */
        Version at(int changeset) {
            Version found = null;
            for (Iterator it = versions.iterator(); it.hasNext();) {
                Version v = (Version) it.next();
                if (v.changeset <= changeset) {
                    found = v;
                }
            }
            return found;
        }

        Version latest() {
            return versions.isEmpty() ? null : (Version) versions.get(versions.size() - 1);
        }

        Version beforeDeletion() {
            Version found = null;
            for (Iterator it = versions.iterator(); it.hasNext();) {
                Version v = (Version) it.next();
                if (v.deletionId == 0) {
                    found = v;
                }
            }
            return found;
        }
    }

    /** A pending change of a workspace; item is the path it will have, sourceItem the committed one (null for an add). */
    static final class Pending {
        final int itemId;
        final ItemType type;
        final Calendar date = TeamServer.now();
        int chg;
        String item;
        String sourceItem;
        /** The local path (the server's form of it). */
        String local;
        /** The version the change was made on, 0 for an add. */
        int version;
        int encoding = -2;
        int deletionId;
        LockLevel lock = LockLevel.None;
        /** The id of the uploaded content, or 0. */
        int upload;

        Pending(int itemId, ItemType type, String item, String sourceItem, String local, int version) {
            this.itemId = itemId;
            this.type = type;
            this.item = item;
            this.sourceItem = sourceItem;
            this.local = local;
            this.version = version;
        }

        void lock(LockLevel level) {
            if (level != null && level != LockLevel.Unchanged) {
                lock = level;
            }
        }
    }

    /** What a workspace's client has of an item: at which local path and version. */
    static final class Local {
        final String local;
        final int version;

        Local(String local, int version) {
            this.local = local;
            this.version = version;
        }
    }

    /** An item in a workspace: on disk there (from UpdateLocalVersion) or pending there. */
    private static final class Held {
        final int itemId;
        final ItemType type;
        final String path;
        final String local;
        final int version;
        final Pending pending;

        Held(int itemId, ItemType type, String path, String local, int version, Pending pending) {
            this.itemId = itemId;
            this.type = type;
            this.path = path;
            this.local = local;
            this.version = version;
            this.pending = pending;
        }
    }

    private static final class Lock {
        final Workspace workspace;
        final Pending pending;

        Lock(Workspace workspace, Pending pending) {
            this.workspace = workspace;
            this.pending = pending;
        }
    }

    /** Why a change was refused; written as a Failure. */
    private static final class Refused extends Exception {
        final String code;
        final String item;

        Refused(String code, String item, String message) {
            super(message);
            this.code = code;
            this.item = item;
        }
    }

    private List pendingsOf(Workspace workspace) {
        List list = (List) pendings.get(key(workspace));
        if (list == null) {
            pendings.put(key(workspace), list = new ArrayList());
        }
        return list;
    }

    private Map locals(Workspace workspace) {
        Map map = (Map) locals.get(key(workspace));
        if (map == null) {
            locals.put(key(workspace), map = new HashMap());
        }
        return map;
    }

    private Map pendingById(Workspace workspace) {
        Map result = new HashMap();
        for (Iterator it = pendingsOf(workspace).iterator(); it.hasNext();) {
            Pending pending = (Pending) it.next();
            result.put(Integer.valueOf(pending.itemId), pending);
        }
        return result;
    }

    /** The pending change of the workspace (by key) whose item is the path. */
    private Pending pendingOn(String workspaceKey, String path) {
        List list = (List) pendings.get(workspaceKey);
        for (Iterator it = list == null ? Collections.emptyIterator() : list.iterator(); it.hasNext();) {
            Pending pending = (Pending) it.next();
            if (pending.item.equalsIgnoreCase(path)) {
                return pending;
            }
        }
        return null;
    }

    /**
     * The items of the workspace at or below the path: its pending changes by their new paths,
     * and what it has on disk by the paths of the versions it has; deepest first.
     */
    private List held(Workspace workspace, String path, RecursionType recursion) {
        List result = new ArrayList();
        Map pending = pendingById(workspace);
        for (Iterator it = pendingsOf(workspace).iterator(); it.hasNext();) {
            Pending p = (Pending) it.next();
            Local local = (Local) locals(workspace).get(Integer.valueOf(p.itemId));
            if (inScope(p.item, path, recursion)) {
                result.add(new Held(p.itemId, p.type, p.item, p.local, local == null ? p.version : local.version, p));
            }
        }
        for (Iterator it = locals(workspace).entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            ItemState item = (ItemState) items.get(entry.getKey());
            Local local = (Local) entry.getValue();
            Version version = item == null ? null : item.at(local.version);
            if (version != null && !pending.containsKey(entry.getKey()) && inScope(version.path, path, recursion)) {
                result.add(new Held(item.id, item.type, version.path, local.local, local.version, null));
            }
        }
        Collections.sort(result, new Comparator() {
            public int compare(Object a, Object b) {
                return ((Held) b).path.compareToIgnoreCase(((Held) a).path);
            }
        });
        return result;
    }

    /** Whether a committed, undeleted item has the path at the latest changeset. */
    private boolean exists(String path) {
        for (Iterator it = items.values().iterator(); it.hasNext();) {
            Version latest = ((ItemState) it.next()).latest();
            if (latest.deletionId == 0 && latest.path.equalsIgnoreCase(path)) {
                return true;
            }
        }
        return false;
    }

    private int store(byte[] content) {
        int id = nextContentId++;
        contents.put(Integer.valueOf(id), content);
        return id;
    }

    private byte[] hash(int content) {
        return md5((byte[]) contents.get(Integer.valueOf(content)));
    }

    private Item toItem(ItemState item, Version version) {
        byte[] content = version.content == 0 ? null : (byte[]) contents.get(Integer.valueOf(version.content));
        return new Item(version.changeset, version.date, version.deletionId, version.encoding, item.type, item.id, version.path, null,
            null, content == null ? null : md5(content), content == null ? 0 : content.length, null);
    }

    // ---- paths ----

    /** The server path of a server or local path (the server's form) in the workspace; null when it is not mapped. */
    private static String serverPath(Workspace workspace, String item) {
        if (item == null) {
            return null;
        }
        if (isServerPath(item)) {
            return item;
        }
        WorkingFolder best = null;
        WorkingFolder[] folders = workspace.getFolders() == null ? new WorkingFolder[0] : workspace.getFolders();
        for (int i = 0; i < folders.length; i++) {
            if (folders[i].getType() != WorkingFolderType.Cloak && inLocalScope(item, folders[i].getLocal(), RecursionType.Full)
                && (best == null || folders[i].getLocal().length() > best.getLocal().length())) {
                best = folders[i];
            }
        }
        if (best == null) {
            return null;
        }
        String rest = item.substring(best.getLocal().length()).replace('\\', '/');
        String path = rest.length() == 0 ? best.getItem() : (best.getItem().endsWith("/") ? best.getItem() + rest.substring(1) : best.getItem() + rest);
        return localPath(workspace, path) == null ? null : path;
    }

    /** The local path (the server's form) of a server path in the workspace; null when it is not mapped or is cloaked. */
    private static String localPath(Workspace workspace, String path) {
        WorkingFolder best = null;
        WorkingFolder[] folders = workspace.getFolders() == null ? new WorkingFolder[0] : workspace.getFolders();
        for (int i = 0; i < folders.length; i++) {
            RecursionType depth = folders[i].getDepth() == ONE_LEVEL ? RecursionType.OneLevel : RecursionType.Full;
            if (inScope(path, folders[i].getItem(), depth) && (best == null || folders[i].getItem().length() > best.getItem().length())) {
                best = folders[i];
            }
        }
        if (best == null || best.getType() == WorkingFolderType.Cloak) {
            return null;
        }
        String rest = path.length() == best.getItem().length() ? "" : path.substring(best.getItem().endsWith("/")
            ? best.getItem().length() : best.getItem().length() + 1);
        return rest.length() == 0 ? best.getLocal() : best.getLocal() + "\\" + rest.replace('/', '\\');
    }

    private static boolean isServerPath(String path) {
        return path != null && path.startsWith("$/");
    }

    private static String parent(String path) {
        int slash = path.lastIndexOf('/');
        return slash <= 1 ? "$/" : path.substring(0, slash);
    }

    /** Whether the server path is the other or below it (ignoring case). */
    private static boolean under(String path, String parent) {
        String p = path.toLowerCase(Locale.ENGLISH);
        String q = parent.toLowerCase(Locale.ENGLISH);
        return p.equals(q) || p.startsWith(q.endsWith("/") ? q : q + "/");
    }

    private static boolean inScope(String path, String scope, RecursionType recursion) {
        if (recursion == RecursionType.Full) {
            return under(path, scope);
        }
        return path.equalsIgnoreCase(scope) || (recursion == RecursionType.OneLevel && under(path, scope) && parent(path).equalsIgnoreCase(scope));
    }

    private static boolean inLocalScope(String local, String scope, RecursionType recursion) {
        String p = local.toLowerCase(Locale.ENGLISH);
        String q = scope.toLowerCase(Locale.ENGLISH);
        if (q.endsWith("\\")) {
            q = q.substring(0, q.length() - 1);
        }
        if (p.equals(q)) {
            return true;
        }
        if (!p.startsWith(q + "\\")) {
            return false;
        }
        return recursion == RecursionType.Full || (recursion == RecursionType.OneLevel && p.indexOf('\\', q.length() + 1) < 0);
    }

    // ---- wire helpers ----

    private static void writeOperations(XMLStreamWriter reply, String element, List operations) throws Exception {
        reply.writeStartElement(element);
        for (Iterator it = operations.iterator(); it.hasNext();) {
            ((GetOperation) it.next()).toXML(reply, "GetOperation");
        }
        reply.writeEndElement();
    }

    /** Writes each refusal as a Failure element, in the form Failure.toXML gives it. */
    private static void writeFailures(XMLStreamWriter reply, String element, List failures) throws Exception {
        reply.writeStartElement(element);
        for (Iterator it = failures.iterator(); it.hasNext();) {
            Refused failure = (Refused) it.next();
            reply.writeStartElement("Failure");
            reply.writeAttribute("code", failure.code);
            reply.writeAttribute("sev", "Error");
            if (failure.item != null) {
                reply.writeAttribute("item", failure.item);
            }
            reply.writeStartElement("Message");
            reply.writeCharacters(failure.getMessage());
            reply.writeEndElement();
            reply.writeEndElement();
        }
        reply.writeEndElement();
    }

    /** The string children of the named child of the request. */
    private static String[] strings(Element request, String element) {
        return (String[]) TeamServer.texts(TeamServer.firstChild(request, element), null).toArray(new String[0]);
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map multipart(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "").split(";")[0].trim();
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map result = new LinkedHashMap();
        int start = indexOf(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0) + boundary.length() + 4;
        while (start < body.length) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            int name = headers.indexOf("; name=\"") + "; name=\"".length();
            int end = indexOf(body, delimiter, headersEnd + 4);
            result.put(headers.substring(name, headers.indexOf('"', name)), Arrays.copyOfRange(body, headersEnd + 4, end));
            start = end + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
        }
        return result;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = from; i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        throw new IllegalArgumentException("no " + new String(pattern, StandardCharsets.ISO_8859_1).trim() + " in the body");
    }

    private static String field(Map form, String name) {
        byte[] value = (byte[]) form.get(name);
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    private static int parseInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static byte[] md5(byte[] content) {
        try {
            return MessageDigest.getInstance("MD5").digest(content);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- items: QueryItems (for the build client's version 1 build types, TFSBuild.proj files
    // that it finds here and downloads through the Download path) ----

    /**
     * An ItemSet for each spec: the items at the version in the spec's scope. A spec path that
     * names no item is a folder and a pattern (* and ?) for the names in it; with full recursion
     * the pattern also matches below the folder. Workspace name and owner may be absent for server
     * paths.
     */
    private void queryItems(TeamServer server, Element request, XMLStreamWriter reply) throws Exception {
        String workspaceName = TeamServer.text(request, "workspaceName");
        Workspace workspace = workspaceName == null ? null : find(workspaceName, owner(server, request, "workspaceOwner"));
        VersionSpec version = versionSpec(request, "version");
        Label label = label(version);
        int changeset = label == null ? changeset(version) : 0;
        String deleted = TeamServer.text(request, "deletedState");
        String itemType = TeamServer.text(request, "itemType");
        boolean urls = "true".equals(TeamServer.text(request, "generateDownloadUrls"));

        reply.writeStartElement("QueryItemsResult");
        for (Iterator it = TeamServer.children(TeamServer.firstChild(request, "items"), null).iterator(); it.hasNext();) {
            ItemSpec spec = itemSpec((Element) it.next());
            String path = workspace == null ? spec.getItem() : serverPath(workspace, spec.getItem());
            String folder = path;
            String pattern = null;
            if (!existsAt(path, changeset, label)) {
                folder = parent(path);
                pattern = path.substring(path.lastIndexOf('/') + 1);
            }
            List found = new ArrayList();
            for (Iterator i = items.values().iterator(); i.hasNext();) {
                ItemState item = (ItemState) i.next();
                Version v = at(item, changeset, label);
                if (v == null || ("NonDeleted".equals(deleted) || deleted == null) && v.deletionId != 0
                    || "Deleted".equals(deleted) && v.deletionId == 0
                    || itemType != null && !"Any".equals(itemType) && !itemType.equals(item.type.toString())) {
                    continue;
                }
                boolean match = pattern == null ? inScope(v.path, folder, spec.getRecurse())
                    : under(v.path, folder) && !v.path.equalsIgnoreCase(folder)
                        && (spec.getRecurse() == RecursionType.Full || parent(v.path).equalsIgnoreCase(folder))
                        && v.path.substring(v.path.lastIndexOf('/') + 1).toLowerCase(Locale.ENGLISH)
                            .matches(pattern.toLowerCase(Locale.ENGLISH).replace(".", "\\.").replace("*", ".*").replace("?", "."));
                if (match) {
                    Item result = toItem(item, v);
                    if (urls && v.content != 0) {
                        result.setDurl("fid=" + v.content);
                    }
                    found.add(result);
                }
            }
            Collections.sort(found, new Comparator() {
                public int compare(Object a, Object b) {
                    return ((Item) a).getItem().compareToIgnoreCase(((Item) b).getItem());
                }
            });
            new ItemSet(folder, pattern, (Item[]) found.toArray(new Item[found.size()])).toXML(reply, "ItemSet");
        }
        reply.writeEndElement();
    }

    private boolean existsAt(String path, int changeset, Label label) {
        for (Iterator it = items.values().iterator(); it.hasNext();) {
            Version v = at((ItemState) it.next(), changeset, label);
            if (v != null && v.deletionId == 0 && v.path.equalsIgnoreCase(path)) {
                return true;
            }
        }
        return false;
    }
}
