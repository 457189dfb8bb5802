package com.elrotix.core.vc.soapextensions;

import com.cdesg.jni.FileSystemUtils;
import com.cdesg.util.Check;
import com.cdesg.util.tasks.TaskMonitor;
import com.cdesg.util.tasks.TaskMonitorService;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.BranchRelative;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ChangeRequest;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Changeset;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinNotificationInfo;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinNotificationWorkItemInfo;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinWorkItemAction;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Conflict;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ConflictType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.DeletedState;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ExtendedItem;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Failure;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.FileType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.GetOperation;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.GetRequest;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LabelChildOption;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LocalVersionUpdate;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LockLevel;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.RecursionType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.RequestType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Resolution;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.SeverityType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.WorkingFolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.WorkingFolderType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Workspace;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfConflictHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfFailureHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfGetOperationHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.CheckinResultHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ShelvesetHolder;
import com.elrotix.core.CancelException;
import com.elrotix.core.ServerPathFormatException;
import com.elrotix.core.VersionControlClient;
import com.elrotix.core.VersionControlException;
import com.elrotix.core.WorkItemClient;
import com.elrotix.core.artifact.ArtifactIdFactory;
import com.elrotix.core.checkinpolicies.PolicyContext;
import com.elrotix.core.checkinpolicies.PolicyEvaluationCancelledException;
import com.elrotix.core.checkinpolicies.PolicyEvaluator;
import com.elrotix.core.checkinpolicies.PolicyFailure;
import com.elrotix.core.exceptions.mappers.VersionControlExceptionMapper;
import com.elrotix.core.pendingcheckin.CheckinConflict;
import com.elrotix.core.pendingcheckin.CheckinConflictContainer;
import com.elrotix.core.pendingcheckin.CheckinEvaluationOptions;
import com.elrotix.core.pendingcheckin.CheckinEvaluationResult;
import com.elrotix.core.pendingcheckin.CheckinNoteFailure;
import com.elrotix.core.pendingcheckin.PendingCheckin;
import com.elrotix.core.pendingcheckin.PendingCheckinNotes;
import com.elrotix.core.pendingcheckin.StandardPendingCheckin;
import com.elrotix.core.util.FileEncoding;
import com.elrotix.core.util.FileEncodingDetector;
import com.elrotix.core.util.GUID;
import com.elrotix.core.util.TFSUser;
import com.elrotix.core.util.TFSUsernameParseException;
import com.elrotix.core.vc.BranchHistory;
import com.elrotix.core.vc.BranchHistoryTreeItem;
import com.elrotix.core.vc.CheckinEngine;
import com.elrotix.core.vc.CheckinException;
import com.elrotix.core.vc.FeatureNotSupportedException;
import com.elrotix.core.vc.FilePathExpander;
import com.elrotix.core.vc.GetEngine;
import com.elrotix.core.vc.GetOptions;
import com.elrotix.core.vc.GetStatus;
import com.elrotix.core.vc.LocalPath;
import com.elrotix.core.vc.MergeEngine;
import com.elrotix.core.vc.OperationStatus;
import com.elrotix.core.vc.PendChangesOptions;
import com.elrotix.core.vc.ProcessType;
import com.elrotix.core.vc.ServerPath;
import com.elrotix.core.vc.ShelveException;
import com.elrotix.core.vc.SupportedFeatures;
import com.elrotix.core.vc.UnshelveException;
import com.elrotix.core.vc.cache.IWorkspaceDescription;
import com.elrotix.core.vc.cache.WorkspaceCache;
import com.elrotix.core.vc.events.EventSource;
import com.elrotix.core.vc.events.GetOperationCompletedEvent;
import com.elrotix.core.vc.events.GetOperationStartedEvent;
import com.elrotix.core.vc.events.PendOperationCompletedEvent;
import com.elrotix.core.vc.events.PendOperationStartedEvent;
import com.elrotix.core.vc.events.UndoOperationCompletedEvent;
import com.elrotix.core.vc.events.UndoOperationStartedEvent;
import com.elrotix.core.vc.events.WorkingFolderCreatedEvent;
import com.elrotix.core.vc.events.WorkingFolderCreatedListener;
import com.elrotix.core.vc.events.WorkingFolderDeletedEvent;
import com.elrotix.core.vc.events.WorkingFolderDeletedListener;
import com.elrotix.core.vc.events.WorkspaceUpdatedListener;
import com.elrotix.core.vc.specs.AItemSpec;
import com.elrotix.core.vc.specs.ALabelItemSpec;
import com.elrotix.core.vc.specs.AWorkspaceSpec;
import com.elrotix.core.vc.specs.version.ALatestVersionSpec;
import com.elrotix.core.vc.specs.version.AVersionSpec;
import com.elrotix.core.workitem.UnableToSaveException;
import com.elrotix.core.workitem.WorkItem;
import com.elrotix.core.workitem.WorkItemCheckinInfo;
import com.elrotix.core.workitem.link.ExternalLink;
import com.elrotix.core.workitem.link.LinkFactory;
import com.elrotix.core.workitem.link.RegisteredLinkType;
import com.elrotix.soap.exceptions.ProxyException;
import com.elrotix.util.LocalHost;

import edu.emory.mathcs.backport.java.util.concurrent.BlockingQueue;
import edu.emory.mathcs.backport.java.util.concurrent.LinkedBlockingQueue;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Wraps a SOAP Workspace bean together with the VersionControlClient used to reach its server.
 * Every server call identifies the workspace by its current name and owner. Working-folder changes
 * are serialized on the wrapped Workspace object.
 */
public final class AWorkspace
    implements IWorkspaceDescription, Comparable {

    private static final Log log = LogFactory.getLog(AWorkspace.class);

    private VersionControlClient client;

    private Workspace workspace = new Workspace();

    private ArrayList<WorkingFolderCreatedListener> workingFolderCreatedListeners = new ArrayList<WorkingFolderCreatedListener>();
    private ArrayList<WorkingFolderDeletedListener> workingFolderDeletedListeners = new ArrayList<WorkingFolderDeletedListener>();
    private ArrayList<WorkspaceUpdatedListener> updatedListeners = new ArrayList<WorkspaceUpdatedListener>();

    // number of buffered local version updates at which batches are sent
    private final int triggerSize = 200;

    // maximum number of local version updates sent in one call
    private final int batchSize = 200;

    // buffered local version updates waiting to be sent to the server
    private final BlockingQueue localVersionUpdates = new LinkedBlockingQueue(
            2 * batchSize);
    /**
     * Guards offers to and full drains of localVersionUpdates. The queue's capacity is 2 *
     * batchSize = 400. triggerSize and batchSize are equal, so each full batch empties exactly one
     * trigger's worth.
     */
    private final Object updatesLock = new Object();

    /**
     * Checks whether any of the working folders uses a one-level mapping and throws an exception if the server does
     * not support it.
     * 
     * @param client
     * @param workingFolders
     */
    public static void checkDepthOneMappingSupported(
            VersionControlClient client, AWorkingFolder[] workingFolders) {

        Check.notNull(client, "client");
        Check.notNull(workingFolders, "workingFolders");

        boolean oneLevelSpecFound = false;
        // The loop stops at the first one-level folder. Null entries after that point are not
        // detected here.
        for (int i = 0; i < workingFolders.length; i++) {
            if (workingFolders[i] == null) {
                throw new IllegalArgumentException(
                        "workingFolders["
                                + i
                                + "] is null");
            }

            if (RecursionType.OneLevel == workingFolders[i].getDepth()) {
                oneLevelSpecFound = true;
                break;
            }
        }

        // The server's feature set is consulted only when at least one one-level mapping is
        // present.
        if (oneLevelSpecFound) {
            if (!client.getServerSupportedFeatures().contains(
                    SupportedFeatures.OneLevelMapping)) {
                throw new FeatureNotSupportedException(
                        "TF204000: The Team Foundation server to which your team project is connected does not support one-level mapping depth.");
            }
        }
    }

    /**
     * A new workspace.
     */
    public AWorkspace(final AWorkingFolder[] workingFolders, String comment,
            String computer, String name, String owner,
            VersionControlClient client) {
        Check.notNull(client, "client");
        WorkingFolder[] wf;
        // A null folder array becomes an empty one. The creation time serves as the initial last
        // access date.
        if (workingFolders == null) {
            wf = new WorkingFolder[0];
        }
        else {
            wf = new WorkingFolder[workingFolders.length];

            for (int i = 0; i < workingFolders.length; i++) {
                wf[i] = workingFolders[i].getWorkingFolder();
            }
        }

        workspace = new Workspace(comment, wf, new GregorianCalendar(),
                computer, name, owner);
        this.client = client;
    }

    /**
     * A new workspace with no working folders.
     * 
     * @param client
     */
    public AWorkspace(final VersionControlClient client) {
        Check.notNull(client, "client");
        this.client = client;
    }

    /**
     * Create a wrapper for the passed workspace and associate it with the open connection.
     * 
     * @param workspace
     * @param client
     */
    public AWorkspace(Workspace workspace, GUID serverGUID,
            VersionControlClient client) {
        Check.notNull(client, "client");
        // A fresh Workspace is filled field by field, so this wrapper does not hold the caller's
        // Workspace object itself.
        this.workspace = new Workspace();
        this.workspace.setFolders(workspace.getFolders());
        this.workspace.setComment(workspace.getComment());
        this.workspace.setComputer(workspace.getComputer());
        this.workspace.setName(workspace.getName());
        this.workspace.setOwner(workspace.getOwner());
        this.workspace.setLastAccessDate(workspace.getLastAccessDate());
        this.client = client;
    }

    /**
     * @see com.elrotix.core.vc.cache.IWorkspaceDescription#getServerURI()
     */
    public URI getServerURI() {
        return client.getConnection().getURI();
    }

    /**
     * @see com.elrotix.core.vc.cache.IWorkspaceDescription#getServerGUID()
     */
    public GUID getServerGUID() {
        return client.getServerGUID();
    }

    /**
     * Gets the Version Control client.
     * 
     * @return a VersionControlClient object
     */
    public VersionControlClient getClient() {
        return client;
    }

    /**
     * Adds an event listener that will be notified when working folders are created.
     * 
     * @param listener the listener interested in working folder created events
     */
    public void addWorkingFolderCreatedListener(
            WorkingFolderCreatedListener listener) {
        Check.notNull(listener, "listener");
        synchronized (workingFolderCreatedListeners) {
            // Adding the same listener twice has no effect, so it is notified once per event.
            if (!workingFolderCreatedListeners.contains(listener)) {
                workingFolderCreatedListeners.add(listener);
            }
        }
    }

    /**
     * Adds an event listener that will be notified when working folders are deleted.
     * 
     * @param listener the listener interested in working folder deleted events
     */
    public void addWorkingFolderDeletedListener(
            WorkingFolderDeletedListener listener) {
        Check.notNull(listener, "listener");
        synchronized (workingFolderDeletedListeners) {
            if (!workingFolderDeletedListeners.contains(listener)) {
                workingFolderDeletedListeners.add(listener);
            }
        }
    }

    /**
     * Adds an event listener that will be notified when this workspace is updated.
     * 
     * @param listener the listener interested in workspace updated events
     */
    public void addUpdatedListener(WorkspaceUpdatedListener listener) {
        Check.notNull(listener, "listener");
        synchronized (updatedListeners) {
            if (!updatedListeners.contains(listener)) {
                updatedListeners.add(listener);
            }
        }
    }

    /**
     * Adds a conflict for this workspace on the server. <br>
     * <br>
     * CAUTION: This method should not be used by ordinary client applications.
     * 
     * @exception com.elrotix.core.VersionControlException
     */
    public void addConflict(ConflictType type, int cid, int sourceVersion,
            int targetVersion, String sitem, String yitem, int sourceEncoding) {

        try {
            getClient().getProxy().addConflict(getName(), getOwner(), type,
                    cid, sourceVersion, targetVersion,
                    LocalPath.nativeToTFS(sitem), LocalPath.nativeToTFS(yitem),
                    sourceEncoding);
        }
        catch (ProxyException e) {
            throw VersionControlExceptionMapper.map(e);
        }
    }

    /**
     * Evaluates the check-in notes, policies and conflicts of a pending check-in.
     * 
     * @param options
     * @param declined
     * @param included
     * @param comment
     * @param notes
     * @param workItemChanges
     * @param policies
     * @param context
     * @return
     * @throws PolicyEvaluationCancelledException
     */

    public CheckinEvaluationResult evaluateCheckin(
            final CheckinEvaluationOptions options, APendingChange[] declined,
            APendingChange[] included, String comment, ACheckinNote notes,
            WorkItemCheckinInfo[] workItemChanges, PolicyEvaluator policies,
            PolicyContext context) throws PolicyEvaluationCancelledException {

        Check.notNull(options, "options");
        Check.notNullOrEmpty(declined, "allChanges");
        Check.notNullOrEmpty(included, "changesToCheckin");
        Check.notNull(notes, "checkinNote");
        Check.notNull(workItemChanges, "workItemChanges");
        Check.notNull(policies, "policyEvaluator");
        Check.notNull(context, "policyContext");

        // Evaluation steps run only for the flags set in options. Skipped steps contribute empty
        // arrays to the result.
        final PendingCheckin pendingChanges = new StandardPendingCheckin(this,
                declined, included, comment, notes, workItemChanges, policies);

        CheckinNoteFailure[] noteFailures = new CheckinNoteFailure[0];

        if (options.containsAny(CheckinEvaluationOptions.Notes)) {
            log.debug("Evaluating checkin notes");

            final PendingCheckinNotes pendingNotes = pendingChanges
                    .getCheckinNotes();
            noteFailures = pendingNotes.evaluate();

            // evaluate wether notes are valid (match the definition)
            log.debug("Checking for notes that don't match field definitions");
            final List<CheckinNoteFailure> noteFailuresFiltered = new ArrayList<CheckinNoteFailure>();
            // Each supplied note value must match a field definition by name, ignoring case. A
            // value with no matching definition produces a failure whose definition is built on
            // the spot, carrying only the value's name.
            if (pendingNotes.getCheckinNotes() != null
                    && pendingNotes.getCheckinNotes().getValues() != null) {
                for (int i = 0; i < pendingNotes.getCheckinNotes().getValues().length; i++) {
                    final ACheckinNoteFieldValue checkinNoteField = pendingNotes
                            .getCheckinNotes().getValues()[i];

                    boolean fieldExists = false;
                    for (int j = 0; j < pendingNotes.getFieldDefinitions().length; j++) {
                        final ACheckinNoteFieldDefinition checkinNoteFieldDefinition = pendingNotes
                                .getFieldDefinitions()[j];
                        if (checkinNoteField.getName().equalsIgnoreCase(
                                checkinNoteFieldDefinition.getName())) {
                            fieldExists = true;
                            break;
                        }
                    }

                    if (!fieldExists) {
                        final ACheckinNoteFieldDefinition checkinNoteFieldDefinition = new ACheckinNoteFieldDefinition(
                                checkinNoteField.getName(), false, 0);
                        final CheckinNoteFailure failure = new CheckinNoteFailure(
                                checkinNoteFieldDefinition,
                                "The field '"
                                        + checkinNoteField.getName()
                                        + "' does not exist.");
                        noteFailuresFiltered.add(failure);
                    }
                }
            }

            // Unknown-field failures come first, followed by the failures from evaluate(). The
            // array is rebuilt only when at least one unknown field was found.
            if (noteFailuresFiltered.size() > 0) {
                noteFailuresFiltered.addAll(Arrays.asList(noteFailures));
                noteFailures = noteFailuresFiltered
                        .toArray(new CheckinNoteFailure[noteFailuresFiltered
                                .size()]);
            }
        }

        PolicyFailure[] policyFailures = new PolicyFailure[0];
        Exception policyException = null;

        if (options.containsAny(CheckinEvaluationOptions.Policies)) {
            log.debug("Evaluating check-in policies");
            try {
                policyFailures = pendingChanges.getCheckinPolicies().evaluate(
                        context);
            }
            catch (final PolicyEvaluationCancelledException e) {
                // A cancelled evaluation is reported and rethrown. Any other exception is caught
                // and returned inside the result, so callers must inspect it there.
                client.getEventEngine().fireNonFatalError(
                        EventSource.newFromHere(), this, e);
                throw e;
            }
            catch (Exception e) {
                policyException = e;
            }

            log.debug("Final status of evaluator was: "
                    + pendingChanges.getCheckinPolicies()
                            .getPolicyEvaluatorState().toString());
            log.debug("Policy exception was: "
                    + ((policyException == null) ? "<null>" : policyException
                            .getMessage()));
            log.debug("Failures count: "
                    + ((policyFailures == null) ? "<null>" : Integer
                            .toString(policyFailures.length)));
        }

        CheckinConflict[] checkinConflicts = new CheckinConflict[0];

        // Only the included changes are checked for conflicts. The declined ones are not sent.
        if (options.containsAny(CheckinEvaluationOptions.Conflicts)) {
            checkinConflicts = buildConflictContainer(
                    checkPendingChanges(APendingChange.toServerItems(included)))
                    .getConflicts();
        }

        return new CheckinEvaluationResult(checkinConflicts, noteFailures,
                policyFailures, policyException);
    }

    /**
     * Checks in all changes in the workspace.
     * 
     * @return the new changeset ID.
     * @exception CheckinException if the checkin fails
     */
    public int checkin(APendingChange[] pendingChanges, String comment,
            WorkItemCheckinInfo[] workItems) throws CheckinException {
        return checkin(pendingChanges, comment, null, workItems, null);
    }

    /**
     * Checks in all changes in the workspace on behalf of different user.
     * 
     * @return the new changeset ID.
     * @exception CheckinException if the checkin fails
     */
    public int checkin(APendingChange[] pendingChanges, String comment,
            String userName, WorkItemCheckinInfo[] workItems)
            throws CheckinException {
        return checkin(pendingChanges, comment, userName, workItems, null);
    }

    /**
     * Checks in all changes in the workspace.
     * 
     * @return the new changeset ID.
     * @exception CheckinException if the checkin fails
     */
    public int checkin(APendingChange[] pendingChanges, String comment,
            String userName, WorkItemCheckinInfo[] workItems, ACheckinNote note)
            throws CheckinException {
        return checkin(pendingChanges, comment, userName, workItems, note, null);
    }

    /**
     * Checks in all changes in the workspace.
     * 
     * @return The {@link Changeset#getCset()} of the checkin operation.
     * @throws CheckinException if the checkin fails
     */
    public int checkin(APendingChange[] pendingChanges, String comment,
            String userName, WorkItemCheckinInfo[] workItems,
            ACheckinNote note, APolicyOverrideInfo policyOverrideInfo)
            throws CheckinException {

        final TaskMonitor taskMonitor = TaskMonitorService.getTaskMonitor();
        // One task unit per pending change, plus one for the conflict check and one for work-item
        // association, plus one per work item. Worked example: 5 changes and 3 work items give 5 +
        // 2 + 3 = 10 units.
        int numTasks = pendingChanges.length + 2;
        if (workItems != null) {
            numTasks += workItems.length;
        }

        taskMonitor.begin("Check-in", numTasks);

        final APendingChangeComparator pendingChangeComparator = new APendingChangeComparator(
                APendingChangeComparatorType.ServerItem);
        // Sorting a clone keeps the caller's array order intact. The server receives the items in
        // server-path order.
        final APendingChange[] sortedChanges = pendingChanges
                .clone();
        Arrays.sort(sortedChanges, pendingChangeComparator);
        final String[] serverItems = APendingChange.toServerItems(sortedChanges);

        final CheckinEngine checkinEngine = new CheckinEngine(client, this);

        try {
            // let's not try to do an upload with an obviously bad set of
            // pending changes.
            taskMonitor.setCurrentWorkDescription("Checking for conflicts");
            // Conflicts are checked before any upload, so a change set the server already rejects
            // is never uploaded. reportConflicts throws CheckinException whenever the array is
            // non-empty.
            final Failure[] failures = checkPendingChanges(serverItems);
            reportConflicts(failures);
            taskMonitor.worked(1);

            final long totalUploadStartTime = System.currentTimeMillis();

            checkinEngine.uploadChanges(sortedChanges, false);

            log.debug("total time for upload of " + sortedChanges.length
                    + " was " + (System.currentTimeMillis() - totalUploadStartTime)
                    + " ms");

            if (userName == null) {
                userName = getOwner();
            }

            // The changeset id starts at -1 and is replaced by the server's id after the check-in
            // call.
            final Changeset changeset = new Changeset(
                    null,
                    comment,
                    note == null ? null : note.getCheckinNote(),
                    policyOverrideInfo != null ? policyOverrideInfo
                            .getPolicyOverrideInfo() : null, null, null, -1,
                    userName);

            final CheckinResultHolder cin_result = new CheckinResultHolder();
            final ArrayOfFailureHolder cin_failures = new ArrayOfFailureHolder();

            // Cancellation is honoured only up to this point. Once the check-in request is sent,
            // the operation runs to completion.
            if (taskMonitor.isCanceled()) {
                throw new CancelException();
            }

            taskMonitor.setCurrentWorkDescription("Checking in new changeset.");

            try {
                final CheckinNotificationInfo wii = toNotificationInfo(workItems);

                client.getProxy().checkIn(getName(), getOwner(), serverItems,
                        changeset, wii, 0, cin_result, cin_failures);

            }
            catch (ProxyException e) {
                throw VersionControlExceptionMapper.map(e);
            }

            // The server must return a result. A null result fails here, after the changeset may
            // already have been committed.
            Check.notNull(cin_result.value, "result.value");

            changeset.setCset(cin_result.value.getCset());

            // Failures returned by the check-in call go through reportConflicts. That throws
            // CheckinException before files are marked read only and before the check-in event
            // fires.
            if (cin_failures.value != null && cin_failures.value.length > 0) {
                reportConflicts(cin_failures.value);
            }

            // edited files become read only after the checkin
            taskMonitor.setCurrentWorkDescription("Marking "
                    + pendingChanges.length
                    + " file"
                    + ((pendingChanges.length > 1) ? "s" : "")
                    + " read only.");
            for (int i = 0; i < pendingChanges.length; i++) {
                final APendingChange pendingChange = pendingChanges[i];
                // Only Edit changes whose local file still exists are made read only. A failure on
                // one file is reported as non-fatal and the loop continues with the rest.
                if (pendingChange.getChangeType()
                        .contains(AChangeType.Edit)) {
                    if (pendingChange.getLocalItem() != null
                            && new File(pendingChange.getLocalItem()).exists()) {
                        try {
                            FileSystemUtils.getInstance().setReadOnly(
                                    pendingChange.getLocalItem(), true);
                        }
                        catch (Exception e) {
                            client.getEventEngine().fireNonFatalError(
                                    EventSource.newFromHere(), this, e);
                        }
                    }
                }
            }

            getClient().getEventEngine().fireCheckin(EventSource.newFromHere(),
                    this, cin_result.value.getCset(), sortedChanges);

            final int cset = changeset.getCset();
            // Work items are updated only when the server returned a non-zero changeset id.
            if (cset != 0) {
                // if we have work items, we want to modify them
                associateWorkItems(workItems, cset);
                taskMonitor.worked(1);
            }
            return cset;
        }
        catch (CancelException e) {
            // Cancellation is reported as a non-fatal error instead of being thrown. The method
            // then returns 0, the same value as a zero changeset id.
            getClient().getEventEngine().fireNonFatalError(
                    EventSource.newFromHere(), this,
                    new CancelException("Check-in cancelled."));
        }
        return 0;
    }

    /**
     * Checks pendings changes for errors.
     * 
     * @param serverItems the server items
     */
    public Failure[] checkPendingChanges(String[] serverItems) {
        Check.notNull(serverItems, "serverItems");
        try {
            return getClient().getProxy().checkPendingChanges(
                    workspace.getName(), workspace.getOwner(), serverItems);
        }
        catch (ProxyException e) {
            throw VersionControlExceptionMapper.map(e);
        }
    }

    /**
     * Builds a checkin conflict container from server failure objects. CheckinConflict objects in the container are
     * also flagged as Resolvable or Unresolvable.
     */
    private CheckinConflictContainer buildConflictContainer(Failure[] failures) {
        Check.notNull(failures, "failures");
        // first, transform failure objects into checkin conflict objects
        CheckinConflict[] checkinConflicts = new CheckinConflict[failures.length];
        // Starts true and turns false at the first failure with any other code. It therefore ends
        // true only when every failure is resolvable, and it is also true for an empty array.
        boolean anyResolvable = true;
        for (int i = 0; i < failures.length; i++) {
            boolean resolvable = true;
            Failure failure = failures[i];

            // only failures with these codes are treated as resolvable
            if (!failure.getCode().equals("LocalItemOutOfDateException")
                    && !failure.getCode().equals("MergeConflictExistsException")
                    && !failure.getCode().equals("ItemExistsException")
                    && !failure.getCode().equals("ItemDeletedException")
                    && !failure.getCode().equals(
                            "LatestVersionDeletedException")) {
                resolvable = false;
                anyResolvable = false;
            }
            checkinConflicts[i] = new CheckinConflict(failure.getItem(),
                    failure.getMessage(), resolvable);
        }

        // The container flag decides whether the thrown CheckinException is marked resolvable.
        return new CheckinConflictContainer(checkinConflicts, anyResolvable);
    }

    /**
     * Reports a conflict array by firing conflict events and throwing a CheckinException flagged as resolvable or
     * unresolvable.
     */
    private void reportConflicts(Failure[] failures) {
        Check.notNull(failures, "failures");
        // An empty array returns quietly. Any other input always ends in a CheckinException after
        // one conflict event per failure.
        if (failures.length == 0) {
            return;
        }

        final CheckinConflictContainer conflictContainer = buildConflictContainer(failures);
        final CheckinConflict[] conflicts = conflictContainer.getConflicts();

        if (conflicts.length > 0) {
            // we got conflicts - fire events for each of them
            for (int i = 0; i < conflicts.length; i++) {
                CheckinConflict conflict = conflicts[i];
                getClient().getEventEngine().fireConflict(
                        EventSource.newFromHere(), conflict.getServerItem(),
                        this, conflict.getMessage(), conflict.isResolvable());
            }

            // fire the exception with the correct 'resolvable' flag
            if (conflictContainer.isAnyResolvable()) {
                throw new CheckinException(
                        true,
                        "No files checked in: resolve the conflicts and try again.");
            }
            // Reached when at least one conflict has a code outside the resolvable list.
            throw new CheckinException(false, "No files checked in.");
        }

    }

    /**
     * Attempts to associate the workitems with the changeset and resolve them when they are set to "resolve."
     * 
     * @param workItems details of the associations
     * @param changeSetId the ID of the changeset with which the workitems must be associated
     */
    private void associateWorkItems(final WorkItemCheckinInfo[] workItems,
            final int changeSetId) {
        if (workItems == null) {
            return;
        }

        final WorkItemClient workItemClient = (WorkItemClient) getClient()
                .getConnection().getClient(WorkItemClient.class);
        final TaskMonitor taskMonitor = TaskMonitorService.getTaskMonitor();

        for (int i = 0; i < workItems.length; i++) {
            final WorkItemCheckinInfo checkinInfo = workItems[i];
            final WorkItem workItem = checkinInfo.getWorkItem();
            final boolean shouldBeResolved = CheckinWorkItemAction.Resolve == checkinInfo
                    .getAction();

            taskMonitor.setCurrentWorkDescription("Updating Work Item "
                    + workItem.getFields().getId());

            // The work item is opened before its links and fields are changed, and saved at the
            // end of each pass.
            workItem.open();

            // default for the association case
            String defaultHistoryComment = "Associated with changeset "
                    + changeSetId + ".";

            // associate the changeset
            RegisteredLinkType fixed = workItemClient.getRegisteredLinkTypes()
                    .getLinkType("Fixed in Changeset");
            // The changeset link is added only if the server registers the "Fixed in Changeset"
            // link type. Otherwise the item is still updated, but without a link.
            if (fixed != null) {
                ExternalLink externalLink = LinkFactory.newExternalLink(fixed,
                        ArtifactIdFactory.newChangesetArtifactId(changeSetId),
                        "Source control changeset " + changeSetId);

                workItem.getLinks().addLink(externalLink);
            }

            // we should resolve this bug
            if (shouldBeResolved) {
                String nextState = workItem
                        .getNextState("Microsoft.VSTS.Actions.Checkin");
                // A null next state leaves System.State unchanged, while the history comment still
                // reads "Resolved with changeset N."
                if (nextState != null) {
                    workItem.getFields()
                            .getField("System.State")
                            .setValue(nextState);
                }

                // update the defaultHistoryComment to reflect what we've done
                defaultHistoryComment = "Resolved with changeset "
                        + changeSetId + ".";
            }

            workItem.getFields().getField("System.History")
                    .setValue(defaultHistoryComment);

            // commit the changes to the bug
            try {
                // A failed save on one work item does not stop the remaining ones. The changeset
                // id is still returned to the caller.
                workItem.save();
            }
            catch (UnableToSaveException e) {
                // save failures are ignored
            }

            taskMonitor.worked(1);
        }

    }

    /**
     * Generates the array of {@link com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinNotificationWorkItemInfo}
     * from the up-to-date {@link com.elrotix.core.workitem.WorkItem} and the requested change.
     * 
     * @param workItems the details about the work items being changed
     * @return the work item notification info XML object for the proxy interface
     */
    private CheckinNotificationInfo toNotificationInfo(
            final WorkItemCheckinInfo[] workItems) {
        CheckinNotificationInfo result = null;

        // With no work items, null is sent to the server instead of an empty notification.
        if (workItems != null) {
            final CheckinNotificationWorkItemInfo[] wi_info_array = new CheckinNotificationWorkItemInfo[workItems.length];

            for (int i = 0; i < workItems.length; i++) {
                final WorkItemCheckinInfo aworkItem = workItems[i];
                wi_info_array[i] = aworkItem.getNotification();

            }
            result = new CheckinNotificationInfo(wi_info_array);

        }
        return result;
    }

    /**
     * Creates a mapping for a working folder using full recursion from the given local folder to the given server
     * folder. A server folder ending in "*" creates a one-level mapping. CAUTION: Generally not recommended for
     * ordinary client applications.
     * 
     * @param pServerfolder the server path
     * @param localFolder the local path
     */
    public void map(String pServerfolder, String localFolder) {
        RecursionType depth = RecursionType.Full;
        String serverFolder = pServerfolder;

        if ("*".equals(ServerPath.getFilePart(serverFolder))) {
            // We are creating a one-Level mapping.
            serverFolder = ServerPath.getDirectoryPart(serverFolder);
            depth = RecursionType.OneLevel;
        }

        createWorkingFolder(new AWorkingFolder(localFolder, serverFolder,
                WorkingFolderType.Map, depth));
    }

    /**
     * Create a working folder mapping.
     * 
     * @see #createWorkingFolder(AWorkingFolder, boolean)
     * @param workingFolder the working folder to add to the workspace
     */
    public void createWorkingFolder(final AWorkingFolder workingFolder) {
        Check.notNull(workingFolder, "wf");
        createWorkingFolder(workingFolder, false);
    }

    /**
     * Create a working folder mapping.
     * 
     * @param workingFolder the working folder to add to the workspace
     * @param replace replace existing mapping
     */
    public void createWorkingFolder(final AWorkingFolder workingFolder,
            boolean replace) {
        Check.notNull(workingFolder, "wf");
        List<WorkingFolderCreatedListener> listenerList;

        synchronized (workspace) {
            final ArrayList<AWorkingFolder> folders;
            if (getWorkingFolders() == null) {
                folders = new ArrayList<AWorkingFolder>();
            }
            else {
                folders = new ArrayList<AWorkingFolder>(Arrays.asList(getWorkingFolders()));
            }

            for (Iterator<AWorkingFolder> it = folders.iterator(); it.hasNext();) {
                final AWorkingFolder element = it.next();
                boolean replaceThisFolder = false;

                // Adding a cloak never conflicts with or replaces anything. For a mapping, only
                // other non-cloak mappings are compared. An existing mapping sharing either the
                // local path or the server path causes a VersionControlException unless replace is
                // true.
                if (workingFolder.getType() != WorkingFolderType.Cloak) {
                    if (element.getType() != WorkingFolderType.Cloak) {
                        if (LocalPath.equals(element.getLocalItem(), workingFolder.getLocalItem())) {
                            if (!replace) {
                                throw new VersionControlException(
                                        "The new working folder mapping of "
                                                + workingFolder.getServerItem()
                                                + " to "
                                                + workingFolder.getLocalItem()
                                                + " conflicts with the local path in the existing mapping of "
                                                + element.getServerItem()
                                                + " to "
                                                + element.getLocalItem() + ".");
                            }
                            replaceThisFolder = true;
                        }
                        // The server-path test runs even when the local path already matched. With
                        // replace set, every existing mapping that shares either path is removed
                        // before the new one is added.
                        if (ServerPath.equals(element.getServerItem(),
                                workingFolder.getServerItem())) {
                            if (!replace) {
                                throw new VersionControlException(
                                        "The new working folder mapping of "
                                                + workingFolder.getServerItem()
                                                + " to "
                                                + workingFolder.getLocalItem()
                                                + " conflicts with the server path in the existing mapping of "
                                                + element.getServerItem()
                                                + " to "
                                                + element.getLocalItem() + ".");
                            }
                            replaceThisFolder = true;
                        }
                    }
                    if (replaceThisFolder) {
                        it.remove();
                    }
                }
            }
            // The new folder goes last. Its server-side acceptance, through updateWorkspaceOnServer
            // below, comes before any listener is told. If the server rejects the list, the
            // exception leaves this method and no event fires.
            folders.add(workingFolder);

            // update the workspace on the server
            updateWorkspaceOnServer(getName(), getComment(), getComputer(),
                    folders
                            .toArray(new AWorkingFolder[0]),
                    getLastAccessDate());

            // make a copy of the list in a synch block.
            listenerList = (List<WorkingFolderCreatedListener>) workingFolderCreatedListeners.clone();
        }

        // Listeners run on a copy taken under the lock and outside the workspace monitor. They may
        // add or remove listeners, or call back into this workspace, without a
        // ConcurrentModificationException or holding the lock.
        WorkingFolderCreatedListener listener;
        final Iterator<WorkingFolderCreatedListener> i = listenerList.iterator();
        while (i.hasNext()) {
            listener = i.next();
            listener.onWorkingFolderCreated(new WorkingFolderCreatedEvent(
                    EventSource.newFromHere(), this, workingFolder));
        }
    }

    /**
     * Deletes a working folder (mapping) and removes cloaks that no longer have a mapping beneath them.
     * 
     * @param wf
     * @throws IOException
     * @throws ServerPathFormatException
     */
    public void deleteWorkingFolder(final AWorkingFolder wf)
            throws ServerPathFormatException, IOException {

        Check.notNull(wf, "wf");

        List<WorkingFolderDeletedListener> listeners;

        synchronized (workspace) {

            ArrayList<AWorkingFolder> mapList = new ArrayList<AWorkingFolder>(
                    Arrays.asList(getWorkingFolders()));
            ArrayList<AWorkingFolder> toRemove = new ArrayList<AWorkingFolder>();

            // remove the given item, matching it by server path or by local
            // path
            for (AWorkingFolder element : mapList) {
                // An entry is removed when its server path matches. Otherwise it is removed when
                // its local path matches. Entries whose local item is null are only ever matched
                // by server path.
                AWorkingFolder workingFolder = element;
                // look for server item first.
                if (ServerPath.equals(workingFolder.getServerItem(),
                        wf.getServerItem())) {
                    toRemove.add(workingFolder);
                    continue;
                }
                if (workingFolder.getLocalItem() != null) {

                    if (workingFolder.getLocalItem() == "") {
                        continue;
                    }

                    if (LocalPath.equals(workingFolder.getLocalItem(),
                            wf.getLocalItem())) {
                        toRemove.add(workingFolder);
                    }
                }
            }
            mapList.removeAll(toRemove);

            // update the list locally first, then send it to the server
            if (mapList.size() == 0) {
                setWorkingFolders(new AWorkingFolder[0]);
            }
            else {
                setWorkingFolders(mapList
                        .toArray(new AWorkingFolder[0]));
            }

            // search for orphan cloaks and remove them
            ArrayList<AWorkingFolder> r = new ArrayList<AWorkingFolder>();
            for (Iterator<AWorkingFolder> it = mapList.iterator(); it
                    .hasNext();) {
                AWorkingFolder t = it.next();
                boolean foundSibling = false;

                // A cloak survives only if some remaining non-cloak mapping's server path contains
                // it. Example: a cloak on $/a/b stays while $/a is mapped and is dropped once $/a
                // is removed.
                if (t.getType() == WorkingFolderType.Cloak) {

                    // search all others for a map inside this cloaked area.
                    for (AWorkingFolder o : mapList) {
                        if (o.getType() != WorkingFolderType.Cloak) {
                            if (ServerPath.isChild(o.getServerItem(),
                                    t.getServerItem())) {
                                foundSibling = true;
                                break;
                            }
                        }
                    }
                    if (!foundSibling) {
                        r.add(t);
                    }
                }
            }
            // Orphan cloaks are removed in a second pass, after the mapping removal. This way the
            // check sees the mappings that are left, not the original list.
            mapList.removeAll(r);

            // update the workspace on the server
            updateWorkspaceOnServer(getName(), getComment(), getComputer(),
                    mapList.toArray(new AWorkingFolder[0]),
                    getLastAccessDate());

            // make a copy of the list in a synch block.
            listeners = (List<WorkingFolderDeletedListener>) workingFolderDeletedListeners
                    .clone();

        }
        // Listeners receive the folder passed in, not the entries that were actually removed. The
        // event fires even when nothing matched.
        WorkingFolderDeletedListener listener;
        final Iterator<WorkingFolderDeletedListener> i = listeners.iterator();
        while (i.hasNext()) {
            listener = i.next();
            listener.onWorkingFolderDeleted(new WorkingFolderDeletedEvent(
                    EventSource.newFromHere(), this, wf));
        }

    }

    /**
     * Queries the history of an item in the context of this workspace.
     * 
     * @return an array of changesets that match the specified parameters
     * @throws ServerPathFormatException if the path is not a valid server path
     */
    public AChangeset[] queryHistory(final String path,
            final AVersionSpec itemVersion, final int maxCount,
            final RecursionType recursion, final String user,
            final AVersionSpec versionFrom, final AVersionSpec versionTo,
            final int stopAt, final boolean options,
            final boolean generateDownloadUrls, final boolean slotMode)
            throws ServerPathFormatException {

        return client.queryHistory(getName(), getOwner(), path, itemVersion,
                maxCount, recursion, user, versionFrom, versionTo, stopAt,
                options, generateDownloadUrls, slotMode);

    }

    /**
     * Gets an iterator on all changesets matching the given details.
     * 
     * @see #queryHistory(String, AVersionSpec, int, RecursionType, String, AVersionSpec, AVersionSpec, int, boolean,
     *      boolean, boolean)
     * @param path The path to the server item.
     * @param itemVersion The version of the server item.
     * @param maxCount The maximum number of changesets to return.
     * @param recursion The type of recursion.
     * @param user The user whose changesets should be retrieved.
     * @param versionFrom The initial version to retrieve from
     * @param versionTo The ending version to retrieve up to
     * @param stopAt The number of entries at which to stop
     * @param options
     * @param generateDownloadUrls
     * @param slotMode
     * @return an iterator on AChangeset objects that match the given set
     * @throws ServerPathFormatException if any of the paths is not a valid server path
     */
    public Iterator queryHistoryIterator(String path,
            AVersionSpec itemVersion, int maxCount, RecursionType recursion,
            String user, AVersionSpec versionFrom, AVersionSpec versionTo,
            int stopAt, boolean options, boolean generateDownloadUrls,
            boolean slotMode) throws ServerPathFormatException {

        return client.queryHistoryIterator(getName(), getOwner(), path,
                itemVersion, maxCount, recursion, user, versionFrom,
                versionTo, stopAt, options, generateDownloadUrls, slotMode);

    }

    /**
     * Branches an item to a new location.
     * 
     * @param sourcePath the source item being branched
     * @param targetPath the new target item
     * @param version specifies the version of the source item to branch
     * @return
     */
    public int createBranch(String sourcePath, String targetPath,
            AVersionSpec version) {

        return client.createBranch(sourcePath, targetPath, version);

    }

    /**
     * Creates a label given the specified label defintion.
     * 
     * @param newLabel the label to create
     * @param labelItems The items that comprise the new label.
     * @param children The child handling for the created label.
     * @return The results of running this operation
     */
    public ALabelResult[] createLabel(AVersionControlLabel newLabel,
            ALabelItemSpec[] labelItems, LabelChildOption children) {

        return client.createLabel(getName(), getOwner(), newLabel, labelItems,
                children);

    }

    /**
     * Removes a label from the given items.
     * 
     * @param labelName the name of the label
     * @param labelScope the scope of the label
     * @param labelItems The items to be unlabelled.
     * @param version the version of the items
     * @return The results of running this operation
     */
    public ALabelResult[] unlabelItem(String labelName, String labelScope,
            AItemSpec[] labelItems, AVersionSpec version) {

        return client.unlabelItem(getName(), getOwner(), labelName,
                labelScope, labelItems, version);
    }

    /**
     * Queries for labels in the workspace's context
     * 
     * @param labelName Optional label name filter
     * @param labelScope Optional label scope filter
     * @param owner The owner of the label
     * @param includeItems
     * @param filter
     * @param version
     * @return an array of labels satisfying the query filter
     */
    public AVersionControlLabel[] queryLabels(String labelName,
            String labelScope, String owner, boolean includeItems,
            String filter, AVersionSpec version) {

        return client.queryLabels(getName(), getOwner(), labelName,
                labelScope, owner, includeItems, filter, version);
    }

    /**
     * @see com.elrotix.core.vc.cache.IWorkspaceDescription#getComment()
     */
    public String getComment() {
        return workspace.getComment();
    }

    /**
     * @see com.elrotix.core.vc.cache.IWorkspaceDescription#getComputer()
     */
    public String getComputer() {
        return workspace.getComputer();
    }

    /**
     * Retrieves a single item.
     * 
     * @see #getItems(AGetRequest[], GetOptions)
     * @param item An item to be updated.
     * @param options A parameter consisting of bit flags defining the operation options.
     * @return status information such as the number of files retrieved and failures
     */
    public GetStatus getItems(final AGetRequest item, GetOptions options) {
        Check.notNull(item, "request");
        Check.notNull(options, "options");
        return getItems(new AGetRequest[] { item }, options);
    }

    /**
     * Retrieves the given items.
     * 
     * @param items an array of GetRequest objects that indicate which items to get and at which version to get them.
     * @param options a parameter consisting of bit flags defining the operation options.
     * @return status information such as the number of files retrieved and failures
     */
    public GetStatus getItems(final AGetRequest[] items, GetOptions options) {
        Check.notNull(items, "requests");
        Check.notNull(options, "options");

        // The completed event fires in the finally block even when the get fails. In that case its
        // status is null.
        client.getEventEngine().fireOperationStarted(
                new GetOperationStartedEvent(EventSource.newFromHere(), this,
                        items));

        GetStatus status = null;
        try {
            GetOperation[][] opsArrayArray;
            final GetRequest[] gri = new GetRequest[items.length];

            for (int i = 0; i < items.length; i++) {
                AGetRequest agri = items[i];
                Check.notNull(agri, "request item in array");
                gri[i] = agri.getGetRequest();
            }

            try {
                // NoDiskUpdate is stripped from the flags sent to the server. ForceGetAll and
                // Preview travel as separate booleans.
                opsArrayArray = client.getProxy().get(
                        getName(),
                        getOwner(),
                        gri,
                        options.contains(GetOptions.ForceGetAll),
                        options.contains(GetOptions.Preview),
                        0,
                        options.remove(GetOptions.NoDiskUpdate).toIntFlags());
            }
            catch (ProxyException e) {
                throw VersionControlExceptionMapper.map(e);
            }

            // a single null array means there is nothing to process
            if (opsArrayArray.length == 1 && opsArrayArray[0] == null) {
                // A result holding a single null array means there is nothing to process. An empty
                // status is returned without running the get engine. The completed event still
                // fires.
                return new GetStatus();
            }
            final AGetOperation[][] aopsArrayArray = new AGetOperation[opsArrayArray.length][];

            // Null inner arrays stay null in the wrapped result, and the get engine receives them
            // as they are.
            for (int i = 0; i < opsArrayArray.length; i++) {
                if (opsArrayArray[i] != null) {
                    aopsArrayArray[i] = new AGetOperation[opsArrayArray[i].length];
                    for (int j = 0; j < aopsArrayArray[i].length; j++) {
                        aopsArrayArray[i][j] = new AGetOperation(
                                opsArrayArray[i][j]);
                    }
                }

            }

            final GetEngine getEngine = new GetEngine(client, this);
            final long totalGetStartTime = System.currentTimeMillis();

            status = getEngine.processGetOperations(ProcessType.Get,
                    aopsArrayArray, options);

            log.debug("total time to process get operations was "
                    + (System.currentTimeMillis() - totalGetStartTime)
                    + " ms");
        }
        finally {
            client.getEventEngine().fireOperationCompleted(
                    new GetOperationCompletedEvent(EventSource.newFromHere(),
                            this, items, status));
        }

        return status;
    }

    /**
     * Retrieves the workspace at the latest version.
     * 
     * @see #getItems(AVersionSpec, GetOptions)
     * @param options a parameter consisting of bit flags defining the operation options.
     * @return status information such as the number of files retrieved and failures
     */
    public GetStatus getItems(GetOptions options) {
        Check.notNull(options, "options");
        return getItems(new ALatestVersionSpec(), options);
    }

    /**
     * Retrieves a set of items from the server based on the specified version.
     * 
     * @see #getItems(AGetRequest, GetOptions)
     * @param options a parameter consisting of bit flags defining the operation options.
     * @return status information such as the number of files retrieved and failures
     */
    public GetStatus getItems(AVersionSpec version, GetOptions options) {
        Check.notNull(version, "version");
        Check.notNull(options, "options");
        return getItems(new AGetRequest(null, version), options);
    }

    /**
     * Retrieve a bunch of item paths. Returns an association of operation objects which are used to show a UI to the
     * user.
     * 
     * @param items list of items to update
     * @param options options of processing
     * @return array of items that represent the operations that will be performed on items described in the parameter
     *         items.
     */
    public AGetOperation[][] previewGetItems(final AGetRequest[] items,
            GetOptions options) {
        Check.notNull(items, "requests");
        Check.notNull(options, "options");

        final GetRequest[] gri = new GetRequest[items.length];

        for (int i = 0; i < items.length; i++) {
            AGetRequest agri = items[i];
            Check.notNull(agri, "request item in array");
            gri[i] = agri.getGetRequest();
        }

        final GetOperation[][] opsArrayArray;
        try {
            // The last argument sends no option flags, unlike getItems.
            opsArrayArray = client.getProxy().get(
                    getName(),
                    getOwner(),
                    gri,
                    options.contains(GetOptions.ForceGetAll),
                    options.contains(GetOptions.Preview),
                    0,
                    0);
        }
        catch (ProxyException e) {
            throw VersionControlExceptionMapper.map(e);
        }
        // Unlike getItems, a null outer array from the server fails here instead of producing an
        // empty result.
        Check.notNull(opsArrayArray, "opsArrayArray");
        final AGetOperation[][] aopsArrayArray = new AGetOperation[opsArrayArray.length][];

        for (int i = 0; i < opsArrayArray.length; i++) {
            if (opsArrayArray[i] != null) {
                aopsArrayArray[i] = new AGetOperation[opsArrayArray[i].length];
                for (int j = 0; j < aopsArrayArray[i].length; j++) {
                    aopsArrayArray[i][j] = new AGetOperation(
                            opsArrayArray[i][j]);
                }
            }

        }

        return aopsArrayArray;
    }

    /**
     * @see com.elrotix.core.vc.cache.IWorkspaceDescription#getName()
     */
    public String getName() {
        return workspace.getName();
    }

    /**
     * @see com.elrotix.core.vc.cache.IWorkspaceDescription#getOwner()
     */
    public String getOwner() {
        return workspace.getOwner();
    }

    /**
     * Get the last access date for this workspace.
     * 
     * @return A Calendar with the last access date.
     */
    public Calendar getLastAccessDate() {
        // A clone is returned, so callers cannot change the stored date through it.
        return (Calendar) workspace.getLastAccessDate().clone();
    }

    /**
     * Checks if the given local path is under some mapping, but not cloaked.
     * 
     * @param localPath local path to check
     * @return <code>true</code> if the local item is under a non cloak mapping, <code>false</code> otherwise
     */
    public boolean isLocalPathMapped(String localPath) {
        Check.notNullOrEmpty(localPath, "localPath");
        AWorkingFolder wf = getWorkingFolderForLocalPath(localPath, false);
        return wf != null && !wf.isCloaked();
    }

    /**
     * Checks if the given server path is under some mapping, but not cloaked.
     * 
     * @param serverPath server path to check
     * @return <code>true</code> if the server item is under a non cloak mapping, <code>false</code> otherwise
     */
    public boolean isServerPathMapped(String serverPath) {
        Check.notNullOrEmpty(serverPath, "serverPath");
        AWorkingFolder wf = getWorkingFolderForServerPath(serverPath, false);
        return wf != null && !wf.isCloaked();
    }

    /**
     * Gets the server path to which given local path is mapped.
     * 
     * @param localPath the local path used to get the server path that it is mapped to
     * @return the mapped server path if mapped and not cloaked, <code>null</code> otherwise
     */
    public String getMappedServerPath(String localPath) {
        Check.notNullOrEmpty(localPath, "localPath");
        // A server-style path is rejected here. The lookup below expects a local path.
        Check.isTrue(!ServerPath.isServerPath(localPath));
        AWorkingFolder wf = getWorkingFolderForLocalPath(localPath, false);
        return wf == null || wf.isCloaked() ? null : wf.getServerItem();
    }

    /**
     * Gets the local path to which given server path is mapped.
     * 
     * @param serverPath the server path used to get the local path that it is mapped to
     * @return the mapped local path if mapped and not cloaked, <code>null</code> otherwise
     */
    public String getMappedLocalPath(String serverPath) {
        Check.notNullOrEmpty(serverPath, "serverPath");
        Check.isTrue(ServerPath.isServerPath(serverPath));

        final AWorkingFolder wf = getWorkingFolderForServerPath(serverPath,
                false);
        return wf == null || wf.isCloaked() ? null : wf.getLocalItem();
    }

    /**
     * Gets the best matching working folder mapping for the given local path.
     * 
     * @param localPath local path used to find the working folder
     * @param exactMatch <code>true</code> if an exact match should be returned, <code>false</code> if sub-tree mapping
     *            is acceptable
     * @return the best matching working folder mapping for the given local path, or null if none
     */
    public AWorkingFolder getWorkingFolderForLocalPath(String localPath,
            boolean exactMatch) {
        Check.notNullOrEmpty(localPath, "localPath");

        final AWorkingFolder[] wfList = getWorkingFoldersByServerPathReverse();
        AWorkingFolder matchedWF = null;

        for (int i = 0; i < wfList.length; i++) {
            AWorkingFolder workingFolder = wfList[i];
            Check.notNull(workingFolder, "workingFolder");

            // only consider mappings
            if (workingFolder.getType() != WorkingFolderType.Map) {
                // Cloak entries are skipped when matching local paths, because a cloak has no
                // local item to compare against.
                continue;
            }

            // skip mappings that are shorter than one that we already matched
            if (matchedWF != null
                    && workingFolder.getLocalItem().length() <= matchedWF
                            .getLocalItem().length()) {
                // The longest matching local path wins. With equal lengths, the folder met first
                // in reverse server-path order is kept.
                continue;
            }

            if ((exactMatch && LocalPath.equals(workingFolder.getLocalItem(),
                    localPath))
                    || (!exactMatch && LocalPath.isChild(workingFolder
                            .getLocalItem(), localPath))) {
                matchedWF = workingFolder;
            }
        }

        if (matchedWF != null) {
            // we found the mapping for this local path, look up the
            // corresponding server path
            return getWorkingFolderForServerPath(LocalPath.makeServer(localPath,
                    matchedWF.getLocalItem(), matchedWF.getServerItem()),
                    exactMatch);
        }

        return null;
    }

    /**
     * Gets the best matching working folder mapping for the given server path.
     * 
     * @param serverPath server path used to find the working folder
     * @param exactMatch <code>true</code> if an exact match should be returned, <code>false</code> if sub-tree mapping
     *            is acceptable
     * @return the best matching working folder mapping for the given server path, or null if none
     */
    public AWorkingFolder getWorkingFolderForServerPath(String serverPath,
            boolean exactMatch) {
        final AWorkingFolder[] wfList = getWorkingFoldersByServerPathReverse();

        AWorkingFolder matchedWF = null;

        for (int i = 0; i < wfList.length; i++) {
            AWorkingFolder workingFolder = wfList[i];
            Check.notNull(workingFolder, "workingFolder");

            // skip mappings that are shorter than one that we already matched
            if (matchedWF != null
                    && workingFolder.getServerItem().length() <= matchedWF
                            .getServerItem().length()) {
                continue;
            }

            // The longest matching server path wins, so /$/p/src mapped separately beats $/p for
            // items under $/p/src. This method has no null check on serverPath, unlike the
            // local-path variant.
            if ((exactMatch && ServerPath.equals(
                    workingFolder.getServerItem(), serverPath))
                    || (!exactMatch && ServerPath.isChild(workingFolder
                            .getServerItem(), serverPath))) {
                matchedWF = workingFolder;
            }
        }

        // The returned folder describes the requested path, not the stored mapping. Its local item
        // is derived from the mapping. Example: $/p mapped to /w and a request for $/p/src/a.c
        // give a local item of /w/src/a.c. A cloak gives a null local item.
        if (matchedWF != null) {
            // we found the mapping for this server path
            // we need to create working folder mapping object to return
            return new AWorkingFolder(
                    matchedWF.getType() == WorkingFolderType.Cloak ? null
                            : ServerPath.makeLocal(
                                    serverPath,
                                    matchedWF.getServerItem(),
                                    matchedWF.getLocalItem()), serverPath,
                    matchedWF.getType());
        }

        return null;
    }

    /**
     * Returns the working folder array, sorted in reverse order of server path.
     * 
     * @return the working folder array, sorted in reverse order of server path
     */
    private AWorkingFolder[] getWorkingFoldersByServerPathReverse() {
        final AWorkingFolder[] wfList = getWorkingFolders();

        final AWorkingFolderComparator aWorkingFolderComparator = new AWorkingFolderComparator(
                AWorkingFolderComparator.AWorkingFolderComparatorType.SERVER_PATH_REVERSE);
        // Sorting touches only the fresh array built by getWorkingFolders, so the stored folder
        // order is unchanged.
        Arrays.sort(wfList, aWorkingFolderComparator);

        return wfList;
    }

    /**
     * Get the working folders for this workspace.
     * 
     * @return An array of WorkingFolder objects.
     */
    public AWorkingFolder[] getWorkingFolders() {

        synchronized (workspace) {
            // Returns an empty array, never null, when the workspace has no folders. Each call
            // builds new wrapper objects.
            if (workspace.getFolders() == null) {
                return new AWorkingFolder[0];
            }
            final WorkingFolder[] wf = workspace.getFolders();
            // recreate the array of AWorkingFolder objects
            final AWorkingFolder[] returnArray = new AWorkingFolder[wf.length];
            for (int i = 0; i < wf.length; i++) {
                returnArray[i] = new AWorkingFolder(wf[i]);
            }
            return returnArray;
        }
    }

    /**
     * Returns a copy of the underlying workspace object.
     * 
     * @return the workspace copy
     */
    public Workspace getWorkspace() {
        Workspace copy;
        synchronized (workspace) {
            // The copy gets the same field values under the workspace lock, so it reflects one
            // consistent state.
            copy = new Workspace(workspace.getComment(), workspace
                    .getFolders(), workspace.getLastAccessDate(), workspace
                    .getComputer(), workspace.getName(), workspace.getOwner());
        }
        return copy;
    }

    /**
     * Compares two workspace names, ignoring case.
     * 
     * @param name1 a workspace name
     * @param name2 a workspace name
     * @return {@code true} if {@code name1} matches {@code name2}, {@code false} otherwise
     */
    public static boolean matchName(String name1, String name2) {
        // Case-insensitive comparison. A null first argument throws NullPointerException.
        return name1.equalsIgnoreCase(name2);
    }

    /**
     * Compares two workspace owners, ignoring case.
     * 
     * @param owner1 an owner string
     * @param owner2 an owner string
     * @return {@code true} if {@code owner1} matches {@code owner2}, {@code false} otherwise
     */
    public static boolean matchOwner(String owner1, String owner2) {
        return owner1.equalsIgnoreCase(owner2);
    }

    /**
     * Compares two computer names, ignoring case.
     * 
     * @param computer1 an string
     * @param computer2 an string
     * @return {@code true} if {@code computer1} matches {@code computer2}, {@code false} otherwise
     */
    public static boolean matchComputer(String computer1, String computer2) {
        return computer1.equalsIgnoreCase(computer2);
    }

    /**
     * Compares two ServerGUID objects.
     * 
     * @param serverGUID1 a ServerGUID
     * @param serverGUID2 a ServerGUID
     * @return {@code true} if {@code serverGUID1} matches {@code serverGUID2}, {@code false} otherwise
     */
    public static boolean matchServerGUID(GUID serverGUID1, GUID serverGUID2) {
        return serverGUID1.equals(serverGUID2);
    }

    /**
     * Compares two server name strings, ignoring case.
     * 
     * @param serverName1 a server name
     * @param serverName2 a server name
     * @return {@code true} if {@code serverName1} matches {@code serverName2}, {@code false} otherwise
     */
    public static boolean matchServerName(String serverName1,
            String serverName2) {
        return serverName1.equalsIgnoreCase(serverName2);
    }

    /**
     * Compares two server URIs by scheme and host (ignoring case) and port.
     * 
     * @param serverURI1 a server URI
     * @param serverURI2 a server URI
     * @return {@code true} if scheme, host and port match, {@code false} otherwise
     */
    public static boolean matchServerURI(URI serverURI1, URI serverURI2) {
        Check.notNull(serverURI1, "serverURL1");
        Check.notNull(serverURI2, "serverURL2");

        if (serverURI1.getScheme() != null
                && serverURI2.getScheme() != null
                && serverURI1.getScheme().equalsIgnoreCase(
                        serverURI2.getScheme())
                && serverURI1.getHost() != null
                && serverURI2.getHost() != null
                && serverURI1.getHost().equalsIgnoreCase(serverURI2.getHost())
                && serverURI1.getPort() == serverURI2.getPort()) {
            return true;
        }

        return false;
    }

    /**
     * Adds a set of paths to version control.
     * 
     * @param paths an array of local and/or server paths
     * @param encoding a FileEncoding object indicating the encoding that should be used for each file
     * @param lockLevel a defined constant indicating the lock level to be applied to the item being added
     * @param options a parameter consisting of various bit flags that specify the server workspace's download
     *            behaviors.
     * @param pendOptions
     * @return the number of items that were actually added
     */
    public int pendAdd(String[] paths, boolean recursive,
            FileEncoding encoding, LockLevel lockLevel, GetOptions options,
            PendChangesOptions pendOptions) {
        Check.notNullOrEmpty(paths, "paths");
        Check.notNull(lockLevel, "lockLevel");
        Check.notNull(options, "getOptions");
        Check.notNull(pendOptions, "pendOptions");

        // Paths are expanded before use. When the expansion yields nothing, 0 is returned without
        // contacting the server.
        String[] expandedPaths = FilePathExpander.expandPaths(client, this,
                paths, recursive, true);
        Check.notNull(expandedPaths, "expandedPaths");

        if (expandedPaths.length == 0) {
            return 0;
        }

        AChangeRequest[] requests = new AChangeRequest[expandedPaths.length];
        for (int i = 0; i < expandedPaths.length; i++) {
            String currentPath = expandedPaths[i];

            File file = new File(currentPath);
            // A path that vanished between expansion and this check aborts the whole add with
            // VersionControlException.
            if (!file.exists()) {
                throw new VersionControlException(
                        "File '"
                                + file.getAbsolutePath()
                                + "' disappeared before we could add it!");
            }

            // Decide the item type and (if necessary) the encoding
            ItemType itemType;
            // Folders keep a code page of -1. Only files go through encoding detection.
            int codePage = -1;
            if (file.isDirectory()) {
                itemType = ItemType.Folder;
            }
            else {
                itemType = ItemType.File;

                // The parameter itself is replaced, so automatic detection applies to every later
                // file in the same call.
                if (encoding == null) {
                    encoding = FileEncoding.AUTOMATICALLY_DETECT;
                }

                FileEncoding fileEncoding = FileEncodingDetector
                        .detectEncoding(file.getAbsolutePath(), encoding);
                codePage = fileEncoding.getCodePage();
            }

            try {
                requests[i] = new AChangeRequest(
                                new AItemSpec(file.getAbsolutePath(),
                                        RecursionType.None), null,
                                RequestType.Add,
                                itemType,
                                codePage,
                                lockLevel,
                                0,
                                null);
            }
            catch (AChangeRequestValidationException e) {
                client.getEventEngine().fireNonFatalError(
                        EventSource.newFromHere(), this, e);
                // One invalid request abandons the whole batch. Requests built so far are
                // discarded, nothing is pended, and 0 is returned.
                return 0;
            }
        }

        return pendChangesInternal(requests, options, pendOptions);
    }

    /**
     * Queues a branch operation based on the specified parameters
     * 
     * @param sourcePath the item to branch
     * @param targetPath the new branch location
     * @param options
     * @param pendOptions
     * @return the number of items to be downloaded
     */
    public int pendBranch(String sourcePath, String targetPath,
            AVersionSpec version, LockLevel lockLevel, RecursionType recursion,
            GetOptions options, PendChangesOptions pendOptions) {
        Check.notNullOrEmpty(sourcePath, "sourcePath");
        Check.notNullOrEmpty(targetPath, "targetPath");
        Check.notNull(version, "version");
        Check.notNull(lockLevel, "lockLevel");
        Check.notNull(options, "getOptions");
        Check.notNull(pendOptions, "pendOptions");

        AChangeRequest[] changeRequests = new AChangeRequest[1];
        try {
            // Branching sends a single request whose target is targetPath. The recursion applies
            // to the source.
            changeRequests[0] = new AChangeRequest(
                    new AItemSpec(sourcePath, recursion),
                    version.getVersionSpec(),
                    RequestType.Branch,
                    ItemType.Any,
                    -2,
                    lockLevel,
                    0,
                    targetPath);
        }
        catch (AChangeRequestValidationException e) {
            client.getEventEngine().fireNonFatalError(
                    EventSource.newFromHere(), this, e);
            return 0;
        }

        return pendChangesInternal(changeRequests, options, pendOptions);
    }

    /**
     * Queue specified Version Control changes in the server workspace
     * 
     * @param requests an array of ChangeRequest objects representing the kind of changes to be queued
     * @param options the options used to specify options for the get operations of the check-out. This parameter is not
     *            used if the ChangeRequest array specifies an operation that does not cause a download.
     * @param pendOptions
     * @return the number of items that will be downloaded
     */
    private int pendChangesInternal(AChangeRequest[] requests, GetOptions options,
            PendChangesOptions pendOptions) {
        // add the requests to VC
        Check.notNull(requests, "requests");
        Check.notNull(options, "getOptions");
        Check.notNull(pendOptions, "pendOptions");

        // Started and completed events bracket the server call. The completed event fires from
        // finally even on failure.
        client.getEventEngine().fireOperationStarted(new PendOperationStartedEvent(
                EventSource.newFromHere(), this, requests));

        int result = 0;
        try {
            SupportedFeatures supportedFeatures = SupportedFeatures.All;

            // With ForceCheckOutLocalVersion, GetLatestOnCheckout is removed from the features
            // advertised to the server.
            if (pendOptions
                    .contains(PendChangesOptions.ForceCheckOutLocalVersion)) {
                supportedFeatures = supportedFeatures
                        .remove(SupportedFeatures.GetLatestOnCheckout);
            }

            final ChangeRequest[] changeRequests = new ChangeRequest[requests.length];
            for (int i = 0; i < requests.length; i++) {
                changeRequests[i] = requests[i].getChangeRequest();
            }

            final ArrayOfGetOperationHolder getOperations = new ArrayOfGetOperationHolder();
            final ArrayOfFailureHolder failures = new ArrayOfFailureHolder();

            try {
                client.getProxy().pendChanges(
                        getName(),
                        getOwner(),
                        changeRequests,
                        pendOptions.toIntFlags(),
                        supportedFeatures.toIntFlags(),
                        getOperations,
                        failures);
            }
            catch (ProxyException e) {
                throw VersionControlExceptionMapper.map(e);
            }

            final GetEngine getEngine;

            // All returned get operations go to the engine as a single group.
            if (getOperations.value != null && getOperations.value.length > 0) {
                // We have to download files
                AGetOperation[][] getOps = new AGetOperation[1][];
                getOps[0] = new AGetOperation[getOperations.value.length];
                for (int i = 0; i < getOperations.value.length; i++) {
                    getOps[0][i] = new AGetOperation(getOperations.value[i]);
                }
                getEngine = new GetEngine(client, this);
                getEngine.processGetOperations(ProcessType.Pend, getOps,
                        options);
                // The return value counts get operations, not pended items. A change that needs no
                // download adds nothing.
                result = getOperations.value.length;
            }

            if (failures.value != null && failures.value != null) {
                client.reportFailures(this, failures.value);
            }
        }
        finally {
            client.getEventEngine().fireOperationCompleted(new PendOperationCompletedEvent(
                    EventSource.newFromHere(), this, requests));
        }
        return result;
    }

    /**
     * Queue the specified items for deletion in the current workspace.
     * 
     * @param paths an array of items in local or server syntax to be deleted
     * @param recursion choose whether the deletion should be recursive for a folder
     * @param lockLevel sets the lock level to be used after deleting an item
     * @param options sets the behavior of the deletion request
     * @param pendOptions
     * @return the number of items that will be downloaded
     */
    public int pendDelete(String[] paths, RecursionType recursion,
            LockLevel lockLevel, GetOptions options, PendChangesOptions pendOptions) {
        Check.notNullOrEmpty(paths, "paths");
        Check.notNull(recursion, "recursion");
        Check.notNull(lockLevel, "lockLevel");
        Check.notNull(options, "getOptions");

        AChangeRequest[] changeRequests = null;
        try {
            changeRequests = AChangeRequest.fromStrings(paths,
                    RequestType.Delete, lockLevel, recursion, null);
        }
        catch (AChangeRequestValidationException e) {
            client.getEventEngine().fireNonFatalError(
                    EventSource.newFromHere(), this, e);
            return 0;
        }

        return pendChangesInternal(changeRequests, options, pendOptions);
    }

    /**
     * Queues a set of items in a deleted state for undeletion
     * 
     * @param items an array of ItemSpec objects specifying the items to be queued for undeletion
     * @param lockLevel
     * @param options sets the behavior of an undeletion request
     * @param pendOptions
     * @return the number of items that will be downloaded
     */
    public int pendUndelete(AItemSpec[] items, LockLevel lockLevel,
            GetOptions options, PendChangesOptions pendOptions) {

        Check.notNull(items, "paths");
        Check.notNull(lockLevel, "lockLevel");
        Check.notNull(options, "getOptions");

        AChangeRequest[] changeRequests = null;
        try {
            changeRequests = AChangeRequest.fromSpecs(items,
                    RequestType.Undelete, lockLevel, null);
        }
        catch (AChangeRequestValidationException e) {
            client.getEventEngine().fireNonFatalError(
                    EventSource.newFromHere(), this, e);
            return 0;
        }

        return pendChangesInternal(changeRequests, options, pendOptions);
    }

    /**
     * Queues an item in a deleted state for undeletion under a new name.
     * 
     * @param item An ItemSpec object of the item to be queued for undeletion
     * @param newName A string specifying the new name of the item
     * @param lockLevel
     * @param options sets the behavior of an undeletion request
     * @param pendOptions
     * @return the number of items that will be downloaded
     */
    public int pendUndelete(AItemSpec item, String newName,
            LockLevel lockLevel, GetOptions options, PendChangesOptions pendOptions) {
        Check.notNull(item, "item");
        Check.notNullOrEmpty(newName, "newName");
        Check.notNull(options, "getOptions");

        AChangeRequest[] changeRequests = null;
        try {
            changeRequests = AChangeRequest.fromSpecs(new AItemSpec[] { item },
                    RequestType.Undelete, lockLevel, null);
            Check.isTrue(changeRequests.length == 1);
            // A local target name is canonicalized. A server path is passed through unchanged.
            if (!ServerPath.isServerPath(newName)) {
                newName = LocalPath.canonicalize(newName);
            }
            changeRequests[0].setTargetItem(newName);
        }
        catch (AChangeRequestValidationException e) {
            client.getEventEngine().fireNonFatalError(
                    EventSource.newFromHere(), this, e);
            return 0;
        }

        return pendChangesInternal(changeRequests, options, pendOptions);
    }

    /**
     * Renames the specified version control item
     * 
     * @param sourcePathName the local or server path of the item to be renamed
     * @param targetPathName the new name of the specified item
     * @param lockLevel
     * @param options
     * @param pendOptions
     * @return the number of items that will be downloaded
     */
    public int pendRename(String sourcePathName, String targetPathName,
            LockLevel lockLevel, GetOptions options, boolean unrecociledOnly,
            PendChangesOptions pendOptions) {
        Check.notNullOrEmpty(sourcePathName, "oldPath");
        Check.notNullOrEmpty(targetPathName, "newPath");
        Check.notNull(lockLevel, "lockLevel");
        Check.notNull(options, "getOptions");

        AChangeRequest[] changeRequests;
        try {
            changeRequests = new AChangeRequest[1];
            // A rename never recurses. unrecociledOnly is passed through to the request.
            changeRequests[0] = new AChangeRequest(
                    new AItemSpec(sourcePathName, RecursionType.None),
                    null,
                    RequestType.Rename,
                    ItemType.Any,
                    -2,
                    lockLevel,
                    0,
                    targetPathName,
                    unrecociledOnly);
        }
        catch (AChangeRequestValidationException e) {
            client.getEventEngine().fireNonFatalError(
                    EventSource.newFromHere(), this, e);
            return 0;
        }

        return pendChangesInternal(changeRequests, options, pendOptions);
    }

    /**
     * Mark the given items for edit in the workspace.
     * 
     * @param items list of items that will be marked for edit
     * @param lockLevel level of the lock to need for the separate items in a commit
     * @param encoding file encoding to be used in commit
     * @param options options to control checkout behaviour
     * @param pendOptions
     * @return number of items that need to be downloaded
     */
    public int pendEdit(AItemSpec[] items, LockLevel lockLevel,
            FileEncoding encoding, GetOptions options,
            PendChangesOptions pendOptions) {
        Check.notNull(items, "specs");
        Check.notNull(lockLevel, "lockLevel");
        Check.notNull(options, "getOptions");

        AChangeRequest[] changeRequests;
        try {
            changeRequests = AChangeRequest.fromSpecs(items, RequestType.Edit,
                    lockLevel, encoding);
        }
        catch (AChangeRequestValidationException e) {
            client.getEventEngine().fireNonFatalError(
                    EventSource.newFromHere(), this, e);
            return 0;
        }

        return pendChangesInternal(changeRequests, options, pendOptions);
    }

    /**
     * Mark the given items for edit in the workspace.
     * 
     * @param itemSpecs list of items that will be marked for edit
     * @param recursion recursion level for each folder
     * @param lockLevel level of the lock to need for the separate items in a commit
     * @param encoding type of encoding to use in files
     * @param options options to control checkout behaviour
     * @param pendOptions options to pend an AChangeRequest
     * @return number of items that need to be downloaded
     */
    public int pendEdit(String[] itemSpecs, RecursionType recursion,
            LockLevel lockLevel, FileEncoding encoding, GetOptions options,
            PendChangesOptions pendOptions) {
        Check.notNull(itemSpecs, "paths");
        Check.notNull(recursion, "recursion");
        Check.notNull(lockLevel, "lockLevel");
        Check.notNull(options, "getOptions");

        AChangeRequest[] changeRequests;
        try {
            changeRequests = AChangeRequest.fromStrings(itemSpecs,
                    RequestType.Edit, lockLevel, recursion, encoding);
        }
        catch (AChangeRequestValidationException e) {
            client.getEventEngine().fireNonFatalError(
                    EventSource.newFromHere(), this, e);
            return 0;
        }

        return pendChangesInternal(changeRequests, options, pendOptions);
    }

    /**
     * Lock the given items to specified lock level.
     * 
     * @param paths items to lock
     * @param recursion recursion to apply
     * @param lockLevel lock level to use
     * @param options
     * @param pendOptions
     * @return number of items that need to be downloaded
     */
    public int setLock(String[] paths, RecursionType recursion,
            LockLevel lockLevel, GetOptions options, PendChangesOptions pendOptions) {
        Check.notNullOrEmpty(paths, "paths");
        Check.notNull(recursion, "recursion");
        Check.notNull(lockLevel, "lockLevel");
        Check.notNull(options, "getOptions");

        AChangeRequest[] changeRequests;

        try {
            changeRequests = AChangeRequest.fromStrings(paths,
                    RequestType.Lock, lockLevel, recursion, null);
        }
        catch (AChangeRequestValidationException e) {
            client.getEventEngine().fireNonFatalError(
                    EventSource.newFromHere(), this, e);
            return 0;
        }

        return pendChangesInternal(changeRequests, options, pendOptions);
    }

    /**
     * Queries the server for unresolved conflicts that affect any item in a specified set of items.
     * 
     * @param itemSpecs An array of string elements that specifies a path to search
     * @param recursive whether to search recursively
     * @return an array of Conflict objects containing details about each conflict detected at or beneath any of the
     *         paths specified by the ItemSpecs parameter
     */
    public AConflict[] queryConflicts(String[] itemSpecs, boolean recursive) {

        ItemSpec[] soapItemSpecs = null;

        // A null array returns no conflicts without a server call. An empty array still sends an
        // empty spec list to the server.
        if (itemSpecs == null) {
            return new AConflict[0];
        }
        else if (itemSpecs.length == 0) {
            soapItemSpecs = new ItemSpec[0];
        }
        else {
            soapItemSpecs = new ItemSpec[itemSpecs.length];
            for (int i = 0; i < itemSpecs.length; i++) {
                soapItemSpecs[i] = new AItemSpec(itemSpecs[i],
                        (recursive) ? RecursionType.Full : RecursionType.None)
                        .getItemSpec();
            }
        }
        return queryConflictsForSpecs(soapItemSpecs);
    }

    /**
     * Queries the server for unresolved conflicts that affect any item in a specified set of items.
     * 
     * @param itemSpecs An array of ItemSpec objects.
     * @return an array of Conflict objects containing details about each conflict detected at or beneath any of the
     *         paths specified by the ItemSpecs parameter
     */
    public AConflict[] queryConflicts(AItemSpec[] itemSpecs) {

        // Unlike the String variant, both null and empty input return no conflicts without a
        // server call.
        if (itemSpecs == null || itemSpecs.length == 0) {
            return new AConflict[0];
        }

        final ItemSpec[] iss = new ItemSpec[itemSpecs.length];
        for (int i = 0; i < itemSpecs.length; i++) {
            iss[i] = itemSpecs[i].getItemSpec();
        }

        return queryConflictsForSpecs(iss);
    }

    private AConflict[] queryConflictsForSpecs(ItemSpec[] iss) {
        Conflict[] conflicts;

        try {
            conflicts = getClient().getProxy().queryConflicts(getName(),
                    getOwner(), iss);
        }
        catch (ProxyException e) {
            throw VersionControlExceptionMapper.map(e);
        }
        AConflict[] result = new AConflict[0];
        if (conflicts != null) {
            result = new AConflict[conflicts.length];
            for (int i = 0; i < conflicts.length; i++) {
                result[i] = new AConflict(conflicts[i]);
            }
        }
        // sort the result
        Arrays.sort(result);
        // Conflicts are returned in AConflict's natural order, not in the server's order.
        return result;
    }

    /**
     * Resolve a conflict using the merge engine.
     * 
     * @param conflict
     * @return the conflicts returned by the merge engine
     * @throws VersionControlException
     */
    public AConflict[] resolveConflict(AConflict conflict) {
        // A null or already resolved conflict yields an empty result without invoking the merge
        // engine.
        if (conflict == null || conflict.isResolved()) {
            return new AConflict[0];
        }
        else {
            final MergeEngine mergeEngine = new MergeEngine(this, client);
            return mergeEngine.resolveConflict(conflict);
        }

    }

    /**
     * Returns information about the files or folders that match the specified item specs.
     * 
     * @param items An array of ItemSpec objects.
     * @param version An AVersionSpec object of the changeset reference.
     * @param deletedState the deleted state of the items to match
     * @param itemType An ItemType enumeration value to limit returned results to files or folders
     * @param generateDownloadUrls whether download URLs are to be included in the returned items
     * @return the matching item sets
     */
    public AItemSet[] queryItems(AItemSpec[] items, AVersionSpec version,
            DeletedState deletedState, ItemType itemType,
            boolean generateDownloadUrls) {

        return client.queryItems(getName(), getOwner(), items, version,
                deletedState, itemType, generateDownloadUrls);
    }

    /**
     * Get the items indicated by the given path.
     * 
     * @param itemSpec the item path
     * @return an AItemSet object
     */
    public AItemSet queryItems(String itemSpec) {

        return client.queryItems(getName(), getOwner(), itemSpec);
    }

    /**
     * Get the items within a specified path.
     * 
     * @param itemSpec local or server path specifying file or folder for which to retrieve items information.
     * @param recursion Recursion type defining the hierarchy depth of corresponding item hierarchy that is to be
     *            returned.
     * @param version An AVersionSpec object of the changeset reference.
     * @param deletedState the deleted state of the items to match
     * @param itemType Type of items that are to be included into search results.
     * @param generateDownloadUrls whether download URLs are to be included in the returned items
     * @return an AItemSet object
     */
    public AItemSet queryItems(String itemSpec, RecursionType recursion,
            AVersionSpec version, DeletedState deletedState, ItemType itemType,
            boolean generateDownloadUrls) {

        return client.queryItems(getName(), getOwner(), itemSpec, recursion,
                version, deletedState, itemType, generateDownloadUrls);
    }

    /**
     * Returns extended information on files and folders that match the given items in this workspace.
     * 
     * @param itemSpecs an array of ItemSpec describing the items to match
     * @param deletedState the deleted state to match against
     * @param itemType the type of item (File/Folder/Any)
     * @return an array (of size equal to itemSpecs.length) whose [i]'th element is the array of matching items
     *         corresponding to the [i]'th element of itemSpecs
     */
    public AExtendedItem[][] queryItemsExtended(AItemSpec[] itemSpecs,
            DeletedState deletedState, ItemType itemType) {

        Check.notNullOrEmpty(itemSpecs, "itemSpecs");
        Check.notNull(deletedState, "deletedState");
        Check.notNull(itemType, "itemType");

        // Call the Tfs Proxy layer
        final ItemSpec[] soapItemSpecs = new ItemSpec[itemSpecs.length];
        for (int i = 0; i < itemSpecs.length; i++) {
            soapItemSpecs[i] = itemSpecs[i].getItemSpec();
        }
        ExtendedItem[][] result;
        try {
            result = client.getProxy().queryItemsExtended(getName(), getOwner(),
                soapItemSpecs, deletedState, itemType);
        }
        catch (ProxyException e) {
            throw VersionControlExceptionMapper.map(e);
        }

        // Wrap it
        AExtendedItem[][] outerWrapper;
        // A null server result becomes a zero-length array. Null inner results stay null at their
        // index.
        if (result == null) {
            outerWrapper = new AExtendedItem[0][0];
        }
        else {
            outerWrapper = new AExtendedItem[result.length][];
            for (int i = 0; i < result.length; i++) {
                ExtendedItem[] innerResult = result[i];
                if (innerResult == null) {
                    continue;
                }
                AExtendedItem[] innerWrapper = new AExtendedItem[innerResult.length];
                for (int j = 0; j < innerResult.length; j++) {
                    innerWrapper[j] = new AExtendedItem(innerResult[j]);
                }

                // sort the result
                Arrays.sort(innerWrapper);
                // Each inner array is sorted by AExtendedItem's natural order, so its element
                // positions do not follow the server's order.
                outerWrapper[i] = innerWrapper;
            }
        }
        return outerWrapper;
    }

    /**
     * Gets extended properties for a single item. Does not include subfolders.
     * 
     * @param itemSpec the Version Control item (local or server)
     * @param deletedState the deleted state to match against
     * @param itemType the type of item to match
     * @return the extended items matching the path
     */
    public AExtendedItem[] queryItemsExtended(final String itemSpec,
            final DeletedState deletedState, final ItemType itemType) {
        AExtendedItem[][] result = queryItemsExtended(
                new AItemSpec[] { new AItemSpec(itemSpec, RecursionType.None) },
                deletedState, itemType);
        // The single-spec result is the first inner array, which can be null when the server
        // returned none for it.
        return result[0];
    }

    /**
     * Queries the Team Foundation server for all pending changes in the workspace.
     * 
     * @return a PendingSet object containing all pending changes in a workspace
     */
    public APendingSet getPendingChanges() {
        // Asks for everything under the root "$/" with full recursion.
        return getPendingChanges(new String[] { "$/" }, RecursionType.Full,
                false);
    }

    /**
     * Gets the pending changes in this workspace for the given paths.
     * 
     * @param serverPaths A String array contatining the path scope to be matched
     * @param recursionType The recursion to apply to the paths.
     * @param hidden
     * @return the pending set, or <code>null</code> if the server returned none
     */
    public APendingSet getPendingChanges(String[] serverPaths,
            RecursionType recursionType, boolean hidden) {

        Check.notNullOrEmpty(serverPaths, "serverPaths");
        Check.notNull(recursionType, "recursionType");

        APendingSet[] result = queryPendingSets(getName(), getOwner(),
                serverPaths, recursionType, hidden);

        if (result == null) {
            return null;
        }
        // A workspace yields at most one pending set. More than one fails this check.
        Check.isTrue(result.length <= 1);
        return result[0];
    }

    /**
     * Gets a PendingSet for the given items.
     * 
     * @param items items to get pending changes for
     * @param includeAll
     * @return pending changes for the specified items
     */
    public APendingSet getPendingChanges(AItemSpec[] items, boolean includeAll) {
        Check.notNullOrEmpty(items, "specs");

        APendingSet[] result = queryPendingSets(getName(), getOwner(), items,
                includeAll);

        if (result == null) {
            return null;
        }

        Check.isTrue(result.length <= 1);

        return result[0];
    }

    /**
     * Gets sets of pending changes.
     * 
     * @param user the owner of the pending changes
     * @param computer the computer of the pending changes
     * @param paths a path buffer specifying the path scope to be matched
     * @param recursionType The recursion to apply to the paths.
     * @param hidden
     * @return an array of {@link APendingSet} objects that match the specified parameters.
     */
    public APendingSet[] queryPendingSets(String user, String computer,
            String[] paths, RecursionType recursionType, boolean hidden) {
        return client.queryPendingSets(getName(), getOwner(), paths,
                recursionType, hidden, user, computer);
    }

    /**
     * Gets sets of pending changes.
     * 
     * @param changeUser
     * @param changeComputer
     * @param itemSpecs
     * @param includeAll
     * @return
     */
    public APendingSet[] queryPendingSets(String changeUser,
            String changeComputer, AItemSpec[] itemSpecs, boolean includeAll) {
        return client.queryPendingSets(getName(), getOwner(), itemSpecs,
                includeAll, changeUser, changeComputer);
    }

    /**
     * Gets sets of shelved pending changes.
     * 
     * @param shelveSetName the name of the shelveset to match
     * @param shelvedOwner the owner of the shelveset
     * @param paths the paths to match
     * @param recursionType the recursion to apply to the paths
     * @param generateDownloadUrls whether download URLs are to be generated
     * @return Array of {@link APendingSet} objects matching the query parameters.
     */
    public APendingSet[] queryShelvedChanges(String shelveSetName,
            String shelvedOwner, String[] paths, RecursionType recursionType,
            boolean generateDownloadUrls) {
        return client.queryShelvedChanges(getName(), getOwner(), shelveSetName,
                shelvedOwner, paths, recursionType, generateDownloadUrls);
    }

    public APendingSet[] queryShelvedChanges(String shelveSetName,
            String shelvedOwner, AItemSpec[] itemSpecs, boolean generateDownloadUrls) {
        return client.queryShelvedChanges(getName(), getOwner(), shelveSetName,
                shelvedOwner, itemSpecs, generateDownloadUrls);
    }

    /**
     * Removes the specified working folder created event listener.
     * 
     * @param listener the listener that no longer needs to be notified when working folders are created
     */
    public void removeWorkingFolderCreatedListener(
            WorkingFolderCreatedListener listener) {
        Check.notNull(listener, "listener");
        synchronized (workingFolderCreatedListeners) {
            workingFolderCreatedListeners.remove(listener);
        }
    }

    /**
     * Removes the specified working folder deleted event listener.
     * 
     * @param listener the listener that no longer needs to be notified when working folders are deleted
     */
    public void removeWorkingFolderDeletedListener(
            WorkingFolderDeletedListener listener) {
        Check.notNull(listener, "listener");
        synchronized (workingFolderDeletedListeners) {
            workingFolderDeletedListeners.remove(listener);
        }
    }

    /**
     * Removes the specified event listener, the listener that no longer needs to be notified when this workspace is
     * updated.
     * 
     * @param listener the listener interested in workspace updated events
     */
    public void removeUpdatedListener(WorkspaceUpdatedListener listener) {
        Check.notNull(listener, "listener");
        synchronized (updatedListeners) {
            updatedListeners.remove(listener);
        }
    }

    /**
     * Update the workspace contained in this wrapper on the server and in the workspace cache.
     * 
     * @param name workspace name
     * @param comment workspace comment
     * @param computer workspace computer
     * @param wf workspace folders
     * @param lad last access date
     */
    private void updateWorkspaceOnServer(String name, String comment,
            String computer, AWorkingFolder[] wf, Calendar lad) {

        // The one-level mapping check runs before anything is sent, so an unsupported depth throws
        // FeatureNotSupportedException without touching the server or the cache.
        checkDepthOneMappingSupported(getClient(), wf);

        // Callers enter with the workspace monitor already held and then take this one. Code that
        // locks this first and the workspace object second could deadlock against them.
        synchronized (this) {
            String oldName = getName();

            // Works on a copy, so this.workspace keeps its old values if the server call below
            // throws. The name is taken before the copy is changed, and the current name is what
            // identifies the workspace on the server. Passing a different name therefore renames
            // it.
            Workspace workspace = getWorkspace();
            workspace.setName(name);
            workspace.setComment(comment);
            workspace.setComputer(computer);
            workspace.setLastAccessDate(lad);

            WorkingFolder[] aworkingfolder = new WorkingFolder[wf.length];

            for (int i = 0; i < wf.length; i++) {
                aworkingfolder[i] = wf[i].getWorkingFolder();
            }

            workspace.setFolders(aworkingfolder);

            try {
                workspace = client.getProxy().updateWorkspace(getName(),
                        getOwner(), workspace, SupportedFeatures.None.toIntFlags());
            }
            catch (ProxyException e) {
                throw VersionControlExceptionMapper.map(e);
            }

            // The server's answer is copied field by field into the existing Workspace object
            // instead of replacing it. That object is the monitor for the synchronized(workspace)
            // blocks in this class, and it must stay the same instance for those blocks to exclude
            // each other.
            this.workspace.setName(workspace.getName());
            this.workspace.setOwner(workspace.getOwner());
            this.workspace.setComputer(workspace.getComputer());
            this.workspace.setComment(workspace.getComment());
            this.workspace.setLastAccessDate(workspace.getLastAccessDate());
            this.workspace.setFolders(workspace.getFolders());

            // Persist this workspace
            final WorkspaceCache workspaceCache = WorkspaceCache.load();
            // The cache entry is looked up under the name from before the update. After a rename,
            // the old entry is replaced rather than a second one being added.
            workspaceCache.updateOrAdd(this, oldName);
            workspaceCache.save();
        }
    }

    /**
     * CAUTION: This API should NOT be used by ordinary client applications.
     * 
     * @param client the client object that interacts with the Version Control server
     */
    public void setClient(VersionControlClient client) {
        Check.notNull(client, "client");
        this.client = client;
    }

    private void setWorkingFolders(AWorkingFolder[] workingFolders) {
        Check.notNull(workingFolders, "folders");

        synchronized (workspace) {
            if (workingFolders == null) {
                workspace.setFolders(null);
                return;
            }
            // the converted folders are not applied to the workspace here
            WorkingFolder[] folders = new WorkingFolder[workingFolders.length];
            for (int i = 0; i < workingFolders.length; i++) {
                folders[i] = workingFolders[i].getWorkingFolder();
            }
        }
    }

    /**
     * Undoes the uncommitted changes to some specified items
     * 
     * @param items an array of ItemSpec objects, each item specification may specify a file or folder, and may specify
     *            a version or version range.
     * @return the number of items that got undone
     */
    public int undo(AItemSpec[] items) {
        return undo(items, GetOptions.None);
    }

    /**
     * Undoes the uncommitted changes to some specified items
     * 
     * @param items an array of ItemSpec objects, each item specification may specify a file or folder, and may
     *            specify a version or version range.
     * @param options
     * @return the number of items that got undone
     */
    public int undo(AItemSpec[] items, GetOptions options) {
        Check.notNull(items, "items");

        client.getEventEngine().fireOperationStarted(new UndoOperationStartedEvent(
                EventSource.newFromHere(), this, items));

        int result = 0;
        try {
            // An empty item array returns 0 without a server call. Because the return is inside
            // the try, the completed event still fires.
            if (items.length == 0) {
                return 0;
            }

            final ArrayOfGetOperationHolder getOperationsHolder = new ArrayOfGetOperationHolder();
            final ArrayOfFailureHolder failuresHolder = new ArrayOfFailureHolder();

            final ItemSpec[] soapItemSpecs = new ItemSpec[items.length];
            for (int i = 0; i < items.length; i++) {
                soapItemSpecs[i] = items[i].getItemSpec();
            }

            try {
                client.getProxy().undoPendingChanges(getName(), getOwner(),
                        soapItemSpecs, getOperationsHolder, failuresHolder);
            }
            catch (ProxyException e) {
                throw VersionControlExceptionMapper.map(e);
            }

            if (getOperationsHolder.value != null
                    && getOperationsHolder.value.length > 0) {
                // Downloads run only when the workspace's computer matches this host. Otherwise
                // the server-side undo stands and the user is told to run a get on that machine.
                if (isLocal()) {
                    AGetOperation[][] getOps = new AGetOperation[1][];
                    getOps[0] = new AGetOperation[getOperationsHolder.value.length];

                    for (int i = 0; i < getOperationsHolder.value.length; i++) {
                        final GetOperation go = getOperationsHolder.value[i];
                        // Null operations leave null slots in the group handed to the get engine.
                        if (go != null) {
                            AGetOperation ago = new AGetOperation(go);

                            getOps[0][i] = ago;
                        }
                    }
                    final GetEngine getEngine = new GetEngine(client, this);
                    getEngine.processGetOperations(ProcessType.Undo, getOps,
                            options);
                    // The result counts array slots, including any null ones.
                    result = getOps[0].length;
                }
                else {
                    client.getEventEngine()
                            .fireNonFatalError(
                                    EventSource.newFromHere(),
                                    this,
                                    new Exception(
                                            "The operation completed successfully.  Because the workspace "
                                                    + getDisplayName()
                                                    + " is not on this computer, you must perform a separate get operation in that workspace to update it with the changes that have been made on the server."));
                }
            }

            if (failuresHolder.value != null && failuresHolder.value.length > 0) {
                client.reportFailures(this, failuresHolder.value);
            }
        }
        finally {
            client.getEventEngine()
                    .fireOperationCompleted(new UndoOperationCompletedEvent(
                            EventSource.newFromHere(), this, items));
        }
        return result;
    }

    /**
     * Indicates whether this workspace is local to this machine.
     * 
     * @return true if this workspace is local.
     */

    public boolean isLocal() {

        // Compares this host's short name with the stored computer name, ignoring case. A null
        // stored computer yields false.
        return matchComputer(LocalHost.getShortName());
    }

    /**
     * Sets the computer of this workspace to the name of this machine.
     */
    public void updateComputerName() {
        update(getName(), getComment(), getWorkingFolders(), LocalHost
                .getShortName());
    }

    /**
     * Update the server workspace properites to the specified values. <br>
     * <br>
     * You can use this method to add a set of folders to the workspace.
     * 
     * @param name
     * @param comment
     * @param folders
     * @param computer
     */
    public void update(String name, String comment,
            AWorkingFolder[] folders, final String computer) {
        Check.notNullOrEmpty(name, "newWorkspaceName");
        Check.notNull(comment, "newComment");
        Check.notNull(folders, "newWorkingFolders");
        Check.notNull(computer, "newComputer");

        String previousName = null;

        List<WorkspaceUpdatedListener> listenerList;

        synchronized (workspace) {
            // previousName stays null unless the name actually changes. The comparison is
            // case-sensitive, so a case-only rename still reports the old name.
            if (!name.equals(getName())) {
                previousName = getName();
            }

            // The current last access date is kept.
            updateWorkspaceOnServer(name, comment, computer, folders,
                    getLastAccessDate());
            // make a copy of the list in a synch block.
            listenerList = (List<WorkspaceUpdatedListener>) updatedListeners.clone();
        }

        // Listeners run after the server update succeeded, on a copy of the list and outside the
        // workspace monitor.
        for (WorkspaceUpdatedListener listener : listenerList) {
            listener.onWorkspaceUpdated(this, previousName);
        }
    }

    /**
     * Returns an array of FileType objects which represent the mapping of file extention to file codepage.
     * 
     * @return an array of FileType objects which represent the mapping of file extention to file codepage.
     */
    public AFileType[] queryFileTypes() {
        final FileType[] types;
        try {
            types = client.getProxy().queryFileTypes();
        }
        catch (ProxyException e) {
            throw VersionControlExceptionMapper.map(e);
        }
        final AFileType[] atypes = new AFileType[types.length];
        for (int i = 0; i < types.length; i++) {
            atypes[i] = new AFileType(types[i]);
        }
        return atypes;
    }

    /**
     * Sets the file types on the server.
     * 
     * @param fileTypes
     */
    public void setFileTypes(AFileType[] fileTypes) {
        Check.notNull(fileTypes, "fileTypes");

        FileType[] ftypes = new FileType[fileTypes.length];
        for (int i = 0; i < fileTypes.length; i++) {
            ftypes[i] = fileTypes[i].getFileType();
        }
        try {
            client.getProxy().setFileTypes(ftypes);
        }
        catch (ProxyException e) {
            throw VersionControlExceptionMapper.map(e);
        }
    }

    /**
     * Shelves pending changes for a workspace.
     * 
     * @param set specifies the shelve set name, owner, and comment to be used to implement the shelve operation
     * @param changesToShelve the pending changes to put in the shelve set
     * @param move passed to the server shelve call
     * @param keepCheckedOut when <code>true</code>, the shelved changes are undone and added items are deleted locally
     */
    public void shelve(AShelveset set, APendingChange[] changesToShelve,
            boolean move, boolean keepCheckedOut) throws ShelveException {
        Check.notNull(set, "set");
        Check.notNullOrEmpty(changesToShelve, "changesToShelve");
        final TaskMonitor taskMonitor = TaskMonitorService.getTaskMonitor();
        taskMonitor.begin("Shelve", changesToShelve.length + 2);

        // Sorts the caller's array in place, unlike checkin, which sorts a copy.
        Arrays.sort(changesToShelve, new APendingChangeComparator(
                APendingChangeComparatorType.ServerItem));

        taskMonitor.worked(1);

        try {
            final CheckinEngine checkinEngine = new CheckinEngine(client, this);
            try {
                // Content is uploaded before the server shelve call. An upload failure is rethrown
                // as ShelveException.
                checkinEngine.uploadChanges(changesToShelve, true);
            }
            catch (CheckinException e) {
                throw new ShelveException(e);
            }

            // convert the changes to string paths
            final String[] serverItems = APendingChange
                    .toServerItems(changesToShelve);

            final Failure[] failureArray;

            // Cancellation is checked only before the shelve request. Once it is sent, the
            // remaining steps run.
            if (taskMonitor.isCanceled()) {
                throw new CancelException();
            }

            try {
                failureArray = getClient().getProxy().shelve(getName(),
                        getOwner(), serverItems, set.getShelveset(), move);
            }
            catch (ProxyException e) {
                throw VersionControlExceptionMapper.map(e);
            }

            Check.notNull(failureArray, "failureArray");

            // Any failure aborts with ShelveException after the failures are reported. Pending
            // changes are not undone in that case.
            if (failureArray != null && failureArray.length > 0) {
                client.reportFailures(this, failureArray);
                throw new ShelveException("No changes shelved.");
            }

            // undo
            if (keepCheckedOut) {
                // The shelved server items are undone one by one without recursion. The local
                // copies of added items are deleted afterwards.
                final AItemSpec[] itemSpecs = AItemSpec.fromStrings(
                        serverItems, RecursionType.None);
                undo(itemSpecs);

                // delete the local copies of added files
                for (int i = 0; i < changesToShelve.length; i++) {
                    // Added files are deleted in a first pass so that added folders are empty by
                    // the time the second pass deletes them. File.delete does not remove a
                    // non-empty directory.
                    APendingChange pendingChange = changesToShelve[i];

                    Check.notNull(pendingChange, "change");

                    if (pendingChange.getItemType() == ItemType.File
                            && pendingChange.getChangeType().contains(
                                    AChangeType.Add)
                            && pendingChange.getLocalItem() != null) {

                        try {
                            if (!new File(pendingChange.getLocalItem()).delete()) {
                                throw new IOException("Cannot delete file "
                                        + pendingChange.getLocalItem());
                            }
                        }
                        catch (Exception e) {
                            client.getEventEngine().fireNonFatalError(
                                    EventSource.newFromHere(), this, e);
                        }
                    }
                }
                // delete the local copies of added folders
                for (int i = 0; i < changesToShelve.length; i++) {
                    APendingChange pendingChange = changesToShelve[i];

                    Check.notNull(pendingChange, "change");

                    if (pendingChange.getItemType() == ItemType.Folder
                            && pendingChange.getChangeType().contains(
                                    AChangeType.Add)
                            && pendingChange.getLocalItem() != null) {

                        // A missing folder is reported as non-fatal and skipped. A folder that
                        // cannot be deleted is also only reported.
                        if (!new File(pendingChange.getLocalItem()).exists()) {
                            client.getEventEngine().fireNonFatalError(
                                    EventSource.newFromHere(),
                                    this,
                                    new IOException("Directory "
                                            + pendingChange.getLocalItem()
                                            + " does not exist."));
                            continue;
                        }

                        try {
                            if (!new File(pendingChange.getLocalItem())
                                    .delete()) {
                                throw new IOException("Cannot delete directory "
                                        + pendingChange.getLocalItem());
                            }
                        }
                        catch (Exception e) {
                            client.getEventEngine().fireNonFatalError(
                                    EventSource.newFromHere(), this, e);
                        }
                    }
                }
            }
        }
        catch (CancelException e) {
            client.getEventEngine().fireNonFatalError(
                    EventSource.newFromHere(), this,
                    new CancelException("Shelve cancelled."));
        }
    }

    /**
     * Unshelves the specified shelve set into this workspace.
     * 
     * @param shelvesetName Specifies the name of the shelve set to be unshelved
     * @param shelvesetOwner Specifies the owner of the shelve set
     * @param itemSpecs Specifies an array of local or server item specs. When not empty, only matching shelve set items
     *            are unshelved
     * @return the unshelved shelve set, or <code>null</code> if the server returned none
     */
    public AShelveset unshelve(String shelvesetName, String shelvesetOwner,
            AItemSpec[] itemSpecs) throws UnshelveException {

        Check.notNullOrEmpty(shelvesetName, "shelvesetName");
        Check.notNullOrEmpty(shelvesetOwner, "shelvesetOwner");

        // This might be null.
        ItemSpec[] iss = null;
        // A null item spec array is passed to the server as null, not as an empty array.
        if (itemSpecs != null) {
            iss = new ItemSpec[itemSpecs.length];
            for (int i = 0; i < itemSpecs.length; i++) {
                iss[i] = itemSpecs[i].getItemSpec();
            }
        }

        final ShelvesetHolder shelvesetHolder = new ShelvesetHolder();
        final ArrayOfFailureHolder failuresHolder = new ArrayOfFailureHolder();
        final ArrayOfGetOperationHolder getHolder = new ArrayOfGetOperationHolder();

        try {
            client.getProxy().unshelve(shelvesetName, shelvesetOwner,
                    getName(), getOwner(), iss, shelvesetHolder,
                    failuresHolder, getHolder);
        }
        catch (ProxyException e) {
            throw VersionControlExceptionMapper.map(e);
        }
        // Check the errors
        if (failuresHolder.value != null && failuresHolder.value.length > 0) {
            client.reportFailures(this, failuresHolder.value);
            for (int i = 0; i < failuresHolder.value.length; i++) {
                // Failures are all reported first. The first one with Error severity, or with no
                // severity, aborts the unshelve. Warnings do not.
                if (failuresHolder.value[i].getSev() == null
                        || failuresHolder.value[i].getSev() == SeverityType.Error) {
                    throw new UnshelveException(
                            failuresHolder.value[i].getMessage());
                }
            }
        }

        // Note the changes and apply for download
        APendingChange[] pcs = new APendingChange[0];
        // Pending-change objects are built before the event is fired. Listeners receive the same
        // operations that are downloaded afterwards.
        if (getHolder.value != null) {
            pcs = new APendingChange[getHolder.value.length];
            for (int i = 0; i < getHolder.value.length; i++) {
                GetOperation go = getHolder.value[i];
                pcs[i] = new APendingChange(new AGetOperation(go),
                        ProcessType.Unshelve);
            }
        }

        // When the server returns no shelveset, null is returned before any get operations are
        // processed.
        if (shelvesetHolder.value == null) {
            return null;
        }
        final AShelveset result = new AShelveset(shelvesetHolder.value);

        client.getEventEngine().fireUnshelveShelveset(
                EventSource.newFromHere(), result, this, pcs);

        // Other get operations
        if (getHolder.value != null) {
            AGetOperation[][] getOps = new AGetOperation[1][];
            getOps[0] = new AGetOperation[getHolder.value.length];

            for (int i = 0; i < getHolder.value.length; i++) {
                final GetOperation go = getHolder.value[i];
                if (go != null) {
                    AGetOperation ago = new AGetOperation(go);

                    getOps[0][i] = ago;
                }
            }
            final GetEngine getEngine = new GetEngine(client, this);

            // Unshelve downloads always run with GetOptions.None, so preview and the other get
            // flags do not apply.
            getEngine.processGetOperations(ProcessType.Unshelve, getOps,
                    GetOptions.None);

        }
        return result;
    }

    /**
     * Indicates whether the specified workspace name matches that of the workspace object.
     * 
     * @param workspaceName Specifies the name to be matched
     * @return a Boolean value that evaluates to true for a name match and false if otherwise
     */
    public boolean matchName(final String workspaceName) {
        Check.notNull(workspaceName, "workspaceName");
        return AWorkspace.matchName(workspaceName, getName());
    }

    /**
     * Indicates whether the specified owner name matches that of the workspace object.
     * 
     * @param ownerName Specifies the owner name to be matched
     * @return a Boolean value that evaluates to true for an owner name match and false if otherwise
     */
    public boolean matchOwner(final String ownerName) {
        Check.notNull(ownerName, "owner");
        return AWorkspace.matchOwner(ownerName, getOwner());
    }

    /**
     * Indicates whether the given computer name matches that of the given workspace Object.
     * 
     * @param workspaceComputerName specifies the workspace computer name to be matched
     * @return true if the computer names match
     */
    public boolean matchComputer(String workspaceComputerName) {
        Check.notNull(workspaceComputerName, "computer");
        return AWorkspace.matchComputer(workspaceComputerName, getComputer());
    }

    /**
     * Completes the move operation corresponding to the specified get operation on the server.
     * 
     * @param op the get operation corresponding to the move
     * @param options a parameter consisting of various bit flags that specify the server workspace's download
     *            behaviors
     */
    public void acknowledgeDirectoryMove(AGetOperation op, GetOptions options) {
        Check.notNull(op, "op");
        Check.notNull(options, "options");

        // In preview mode nothing is reported to the server, and the operation is not marked
        // complete.
        if (!options.contains(GetOptions.Preview)) {

            updateLocalVersion(op, op.getTargetLocalItem(),
                    op.getVersionServer());

            op.setDownloadCompleted(true);
        }
    }

    /**
     * Updates the local version of an item on the server for this workspace.
     * 
     * @param op the get operation of the item
     * @param localItem The local item.
     * @param version The new version of the item.
     */
    public void updateLocalVersion(AGetOperation op, String localItem,
            int version) {
        Check.notNull(op, "operation");

        final ALocalVersionUpdate ulvu = new ALocalVersionUpdate(
                op.getItemID(), localItem, version);

        updateLocalVersion(new ALocalVersionUpdate[] { ulvu });
    }

    /**
     * Updates the local version of multiple items on the server for this workspace.
     * 
     * @param updates the local version updates to send
     */
    public void updateLocalVersion(final ALocalVersionUpdate[] updates) {
        Check.notNull(updates, "updates");

        if (updates.length == 0) {
            return;
        }

        // Each update is offered to the bounded queue under updatesLock. When the queue already
        // holds 400 entries (twice batchSize), offer returns false instead of blocking. Full
        // batches are then sent and the same index is tried again. Worked example: 450 updates in
        // one call fill the queue to 400, and the 401st offer fails. Two batches of 200 are sent,
        // the loop goes on, and the last 50 end up queued.
        for (int i = 0; i < updates.length; i++) {
            boolean queued = false;
            synchronized (updatesLock) {
                queued = localVersionUpdates.offer(updates[i]
                        .getLocalVersionUpdate());
            }
            if (!queued) {
                log
                        .trace("buffer is full, flushing until under trigger size");
                // Sending runs outside updatesLock, so other threads can keep offering while a
                // batch is on the wire. Every failed offer is followed by at least one 200-entry
                // batch, which frees room for the retry.
                sendFullBatches();
                // try the same element again now that the queue has been
                // flushed
                i--;
                continue;
            }
        }
        // Only whole batches are sent here. Fewer than triggerSize (200) leftover updates stay
        // queued until a later call pushes the count to 200, or until flushLocalVersionUpdates
        // runs. In the 450 example, 50 updates are still waiting when this method returns.
        sendFullBatches();
    }

    /**
     * Flushes any local version updates by immediately sending them to the server and clearing the local item list.
     */
    public void flushLocalVersionUpdates() {
        log.trace("flushing local version updates");
        // The lock is held for the whole drain, so offers from updateLocalVersion wait until the
        // queue is empty. The finally block clears the queue even when a batch fails. Any updates
        // not yet sent are dropped, not kept for a retry.
        synchronized (updatesLock) {
            try {
                // Each pass sends at most batchSize entries. Worked example: 450 queued entries
                // take three server calls of 200, 200 and 50.
                while (localVersionUpdates.size() > 0) {
                    sendBatch();
                }
            }
            finally {
                // if any exceptions get thrown, clear the pending list
                localVersionUpdates.clear();
            }

        }
    }

    /**
     * Sends batches to the server while the buffer holds at least the trigger size. If there are not enough items,
     * nothing happens.
     */
    private int sendFullBatches() {
        int result = 0;
        // The loop repeats while 200 or more entries are queued. 399 queued entries give one batch
        // of 200 and leave 199 behind.
        while (localVersionUpdates.size() >= triggerSize) {
            log
                    .trace("local version update buffer is past trigger size, sending a batch");
            result += sendBatch();
        }
        return result;
    }

    /**
     * Removes up to batchSize entries from the head of the queue and sends them in one server
     * call. It returns how many were taken. A ProxyException is mapped and thrown after the
     * entries have already left the queue, so they are not put back.
     */
    private int sendBatch() {
        List lvus = new ArrayList();

        // drainTo takes entries in queue order. The queue only ever receives LocalVersionUpdate
        // objects from getLocalVersionUpdate, which is what lets the toArray cast below hold.
        localVersionUpdates.drainTo(lvus, batchSize);

        // An empty queue gives no server call and a return value of 0.
        if (lvus.size() > 0) {
            log.trace("sending " + lvus.size() + " updates to the server");
            try {
                getClient().getProxy().updateLocalVersion(getName(),
                        getOwner(),
                        (LocalVersionUpdate[]) lvus
                                .toArray(new LocalVersionUpdate[lvus.size()]));
            }
            catch (ProxyException e) {
                throw VersionControlExceptionMapper.map(e);
            }
        }
        log.trace(lvus.size() + " updates sent");
        return lvus.size();
    }

    /**
     * Deletes the local source item associated with the Get operation op.
     * 
     * @param op the Get operation whose local source is to be deleted
     */
    public void deleteSource(AGetOperation op) {
        Check.notNull(op, "op");

        if (op.getSourceLocalItem() != null) {
            final File sourceLocalItem = new File(op.getSourceLocalItem());
            // A folder item is deleted only if it is an existing directory. File.delete leaves a
            // non-empty directory in place. A file item that turns out to be a directory raises
            // VersionControlException instead.
            if (op.getItemType() == ItemType.Folder) {
                if (sourceLocalItem.isDirectory()) {
                    sourceLocalItem.delete();
                    return;
                }
            }
            else if (sourceLocalItem.isDirectory()) {
                throw new VersionControlException("Can't delete source item "
                        + op.getSourceLocalItem()
                        + " because it is a directory");
            }
            // The result of delete is ignored, so an item that cannot be deleted is left in place
            // without any error.
            sourceLocalItem.delete();
        }
    }

    /**
     * Finds and reports on the branch history of a specified item, from the given version specification.
     * 
     * @param items The item spec for which branch history information is to be reported.
     * @param version The version to be searched, from which branch history will be reported.
     * @return a {@link com.elrotix.core.vc.BranchHistory} object describing the items related to the specified item
     **/
    public BranchHistory getBranchHistory(final AItemSpec items,
            final AVersionSpec version) {
        // Returns the history for the single spec, which is null when the server returned no
        // relatives for it.
        return getBranchHistory(new AItemSpec[] { items }, version)[0];
    }

    /**
     * Queries the branch relatives of the given items and builds a branch history tree for each of them.
     * 
     * @param items the array of Item specs for which branch history metadata is to be fetched.
     * @param versionSpec The version to be searched, from which branch history will be reported.
     * @return An array of {@link com.elrotix.core.vc.BranchHistory} objects describing all related items for the
     *         requested versions
     **/
    public BranchHistory[] getBranchHistory(final AItemSpec[] items,
            final AVersionSpec versionSpec) {
        // Convert input vars
        final ItemSpec[] iss = new ItemSpec[items.length];
        for (int i = 0; i < items.length; i++) {
            iss[i] = (items[i]).getItemSpec();
        }

        // Get metadata
        final BranchRelative[][] relativesArrayArray;
        try {
            relativesArrayArray = client.getProxy().queryBranches(getName(),
                    getOwner(), iss, versionSpec.getVersionSpec());
        }
        catch (ProxyException e) {
            throw VersionControlExceptionMapper.map(e);
        }

        // The result will be returned as a BranchHistory array
        final BranchHistory[] result = new BranchHistory[relativesArrayArray.length];

        for (int i = 0; i < relativesArrayArray.length; i++) {
            final BranchRelative[] relatives = relativesArrayArray[i];

            // A null relatives array leaves a null entry at the same index, so positions still
            // line up with the requested items.
            if (relatives == null) {
                result[i] = null;
                continue;
            }

            final BranchHistory aBH = buildBranchHistoryTree(relatives);

            result[i] = aBH;
        }

        return result;
    }

    /**
     * Builds a BranchHistory tree from the relative items returned from the server.
     * 
     * @param relatives - output from get metadata request
     * @return A branch History object, with children set
     **/
    protected BranchHistory buildBranchHistoryTree(
            final BranchRelative[] relatives) {
        // Relative ids from the server are 1-based. Index theID = reltoid - 1 and fromID =
        // relfromid - 1. A relfromid of 0 gives fromID -1, which means the item has no parent.
        // Every reltoid must lie between 1 and relatives.length, or the array store fails.
        final BranchHistory aBH = new BranchHistory();

        // one tree item per relative, indexed by its "relative to" id
        final BranchHistoryTreeItem[] branchTree = new BranchHistoryTreeItem[relatives.length];

        // Pass one - create the tree items
        for (int i = 0; i < relatives.length; i++) {

            // Get ReltoID
            final int theID = relatives[i].getReltoid() - 1;
            final int fromID = relatives[i].getRelfromid() - 1;

            // Create the item from the original item specd
            branchTree[theID] = BranchHistoryTreeItem
                    .createFromRelativeToItem(relatives[i]);

            if (branchTree[theID] != null
                    && relatives[i].getBranchFromItem() != null) {
                branchTree[theID].setFromItem(new AItem(
                        relatives[i].getBranchFromItem()));
            }

            // Set the requested item, if flagged
            if (branchTree[theID].isRequested()) {
                aBH.setRequestedItem(branchTree[theID]);
            }
        }

        // Pass two - Map the children of the relative tree
        for (int i = 0; i < relatives.length; i++) {
            final int theID = relatives[i].getReltoid() - 1;
            final int fromID = relatives[i].getRelfromid() - 1;

            // items with a "relative from" id get linked to their parent
            if (fromID >= 0) {
                // Links are made only after pass one has created every tree item, so a parent
                // listed after its child in the array still exists here.
                branchTree[theID].setParent(branchTree[fromID]);
                branchTree[fromID].addChild(branchTree[theID]);
                // The whole subtree under the child is relabelled each time a link is made, so
                // relatives can arrive in any order. Example: with (reltoid, relfromid) pairs
                // (3,2) before (2,1), item 3 first gets level(2)+1. When item 2 is later linked
                // under item 1, the recursion renumbers item 3 to level(1)+2.
                assignLevels(branchTree[fromID].getLevel() + 1,
                        branchTree[theID]);
            }
        }

        // Pass three - add the root node to the returned history
        if (branchTree != null) {
            if (branchTree.length > 0) {
                // Index 0 holds the item with reltoid 1, and it becomes the root of the returned
                // history. When only a single relative exists, no root child is added and the
                // history holds just the requested item, if one was flagged.
                if (branchTree[0] != null && relatives.length > 1) {
                    aBH.addChild(branchTree[0]);
                }
            }
        }

        return aBH;
    }

    /**
     * Assigns levels in the tree to avoid recursive search for determining level
     * 
     * @param level -level in parent recursions (start at 0 for children of root)
     * @param node -item currently being processed
     */
    private void assignLevels(int level, BranchHistoryTreeItem node) {
        // Sets the node to the given level and each descendant to one more than its parent.
        // Recursion depth equals the depth of the subtree.
        node.setLevel(level);

        if (node.getChildrenAsList().size() > 0) {
            for (Iterator<BranchHistoryTreeItem> iter = node.getChildrenAsList()
                    .iterator(); iter.hasNext();) {
                assignLevels(level + 1, iter.next());
            }
        }
    }

    /**
     * Returns the merge candidates for merging a source into a target.
     * 
     * @param source
     * @param target
     * @param recursionType
     * @return
     */
    public AMergeCandidate[] getMergeCandidates(String source, String target,
            RecursionType recursionType) {

        return client.getMergeCandidates(getName(), getOwner(), source, target,
                recursionType);
    }

    /**
     * Merges changes from a source item into a target item.
     * 
     * @param sourceItem The source item that contains the changes to be merged
     * @param targetItem The target item into which the changes are merged
     * @param sourceVersion The version of the source item
     * @param targetVersion The version of the target item
     * @param lockLevel
     * @param recursionType If the sourceItem is a directory, this parameter indicates how to traverse its items
     * @param option The merge options to be applied
     * @return the status of the merge
     */
    public GetStatus merge(final String sourceItem, final String targetItem,
            final AVersionSpec sourceVersion, final AVersionSpec targetVersion,
            final LockLevel lockLevel, final RecursionType recursionType,
            final AMergeOption option) {
        Check.notNullOrEmpty(sourceItem, "sourcePath");
        Check.notNullOrEmpty(targetItem, "targetPath");
        Check.notNull(lockLevel, "lockLevel");
        Check.notNull(recursionType, "recursion");
        Check.notNull(option, "mergeOptions");

        // Recursion applies to the source only. The target spec never recurses.
        final AItemSpec fromItemSpec = new AItemSpec(sourceItem, recursionType);
        final AItemSpec toItemSpec = new AItemSpec(targetItem,
                RecursionType.None);

        // Merge on the server
        final ArrayOfGetOperationHolder mergeOperations = new ArrayOfGetOperationHolder();
        final ArrayOfFailureHolder failures = new ArrayOfFailureHolder();
        final ArrayOfConflictHolder conflictsHolder = new ArrayOfConflictHolder();
        int unresolvedConflicts = 0;

        try {
            // A null source or target version is sent as null, leaving the choice to the server.
            getClient()
                    .getProxy()
                    .merge(
                            getName(),
                            getOwner(),
                            fromItemSpec.getItemSpec(),
                            toItemSpec.getItemSpec(),
                            (sourceVersion != null) ? sourceVersion
                                    .getVersionSpec() : null,
                            (targetVersion != null) ? targetVersion
                                    .getVersionSpec() : null,
                            option.toExternalValue(),
                            lockLevel,
                            0,
                            mergeOperations,
                            failures,
                            conflictsHolder);
        }
        catch (ProxyException e) {
            throw VersionControlExceptionMapper.map(e);
        }

        if (failures.value != null && failures.value.length > 0) {
            client.reportFailures(this, failures.value);
        }

        // Check to see if we want the result to be one-sided ...
        boolean acceptMine = option
                .contains(AMergeOption.AlwaysAcceptMine);

        AGetOperation[] ops = new AGetOperation[0];
        if (mergeOperations.value != null) {
            int count = mergeOperations.value.length;
            ops = new AGetOperation[count];

            for (int i = 0; i < mergeOperations.value.length; i++) {
                GetOperation go = mergeOperations.value[i];
                ops[i] = new AGetOperation(go);
            }
        }

        // map resolved conflicts by target item, count unresolved ones
        Map<String, Conflict> conflictsMap = new HashMap<String, Conflict>();
        // Resolved conflicts are keyed by target server item so they can be attached to the
        // matching get operation. Unresolved ones are only counted.
        if (conflictsHolder.value != null) {
            for (int i = 0; i < conflictsHolder.value.length; i++) {
                final Conflict conflict = conflictsHolder.value[i];
                if (conflict == null) {
                    continue;
                }

                if (conflict.isIsresolved()) {
                    conflictsMap.put(conflict.getYsitem(), conflict);
                }
                else {
                    unresolvedConflicts++;
                }
            }
        }

        for (int i = 0; i < ops.length; i++) {
            AGetOperation op = ops[i];

            if (conflictsMap.containsKey(op.getTargetServerItem())) {
                Conflict conflict = conflictsMap.get(op
                        .getTargetServerItem());

                // add a ref to the conflict
                op.setMergeDetails(new AConflict(conflict));
            }
        }

        if (conflictsHolder.value != null) {
            for (int i = 0; i < conflictsHolder.value.length; i++) {
                final Conflict conflict = conflictsHolder.value[i];
                // Each conflict without a resolution raises a merging event marked as a conflict.
                if ((conflict.getRes() == null)
                        || (conflict.getRes().equals(Resolution.None))) {
                    // this conflict needs to be resolved by the client
                    getClient().getEventEngine().fireMerging(
                            EventSource.newFromHere(),
                            new AConflict(conflict),
                            this,
                            false,
                            null,
                            OperationStatus.Conflict,
                            AChangeType.None,
                            true);
                }
            }
        }

        // With AlwaysAcceptMine, every returned conflict is announced as resolved. No get
        // operations are processed, and the status reports one conflict per returned conflict.
        if (acceptMine) {
            // notify that the conflicts were resolved
            if (conflictsHolder.value != null) {
                for (int i = 0; i < conflictsHolder.value.length; i++) {
                    Conflict conflict = conflictsHolder.value[i];
                    getClient().getEventEngine()
                            .fireConflictResolved(EventSource.newFromHere(),
                                    this, new AConflict(conflict));
                }
            }
            return new GetStatus(conflictsHolder.value == null ? 0
                    : conflictsHolder.value.length, 0, 0, false,
                    new Failure[0]);
        }

        GetOptions mergeOptions = GetOptions.None;

        // NoMerge turns the local processing into a preview.
        if (option.contains(AMergeOption.NoMerge)) {
            mergeOptions = mergeOptions.combine(GetOptions.Preview);
        }

        // Download and lock merge results
        GetEngine getEngine = new GetEngine(client, this);
        GetStatus status = getEngine.processGetOperations(ProcessType.Merge,
                new AGetOperation[][] { ops }, mergeOptions);

        // Conflicts the server left unresolved are added to the count from the get engine.
        status.setConflictCount(status.getConflictCount() + unresolvedConflicts);

        if (status.getFailureCount() > 0) {
            client.reportFailures(this, status.getFailures());
        }

        return status;
    }

    /**
     * Uses the user-name part of the owner when it parses, and the whole owner string otherwise.
     */
    public String getDisplayName() {
        String userName = getOwner();

        try {
            // Parsing failures fall back to the raw owner, so the display name is always built.
            TFSUser tfsUser = new TFSUser(userName);
            userName = tfsUser.getUsername();
        }
        catch (TFSUsernameParseException e) {
            // if we fail to parse, just use the entire string
        }

        return (new AWorkspaceSpec(getName(), userName)).toString();
    }

    /**
     * A null comment appears as empty parentheses.
     */
    public String toString() {
        String descr;
        descr = new AWorkspaceSpec(getName(), getOwner()).toString();
        descr += " [" + getComputer() + "] ("
                + (getComment() != null ? getComment() : "") + ")";
        return descr;
    }

    public int compareTo(Object arg0) {
        AWorkspace thatWorkspace = (AWorkspace) arg0;

        int result;

        // Orders by server URI, then by name, then by owner, with name and owner ignoring case.
        // The computer is not compared.
        result = ((Comparable) getServerURI()).compareTo(thatWorkspace
                .getServerURI());

        if (result != 0) {
            return result;
        }

        result = getName().compareToIgnoreCase(thatWorkspace.getName());

        if (result != 0) {
            return result;
        }

        result = getOwner().compareToIgnoreCase(thatWorkspace.getOwner());

        if (result != 0) {
            return result;
        }

        return result;
    }

    /**
     * Equality covers name, owner, computer and server URI. Name and owner comparisons here are
     * case-sensitive.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AWorkspace)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        AWorkspace objAWorkspace = (AWorkspace) obj;
        return (getName() == null ? objAWorkspace.getName() == null
                : getName().equals(objAWorkspace.getName()))
                && (getOwner() == null ? objAWorkspace.getOwner() == null
                        : getOwner().equals(objAWorkspace.getOwner()))
                && (getComputer() == null ? objAWorkspace.getComputer() == null
                        : getComputer().equals(objAWorkspace.getComputer()))
                && (getServerURI() == null ? objAWorkspace.getServerURI() == null
                        : getServerURI().equals(objAWorkspace.getServerURI()));
    }

    /**
     * Uses the same four fields as equals, so equal workspaces hash alike. Example: all four null
     * gives ((17 * 37 * 37) * 37) * 37 = 31,860,737 with no overflow.
     */
    public int hashCode() {
        int hash = 17;
        hash = hash * 37 + (getName() == null ? 0 : getName().hashCode());
        hash = hash * 37 + (getOwner() == null ? 0 : getOwner().hashCode());
        hash = hash * 37
                + (getComputer() == null ? 0 : getComputer().hashCode());
        hash = hash * 37
                + (getServerURI() == null ? 0 : getServerURI().hashCode());
        return hash;
    }

}
