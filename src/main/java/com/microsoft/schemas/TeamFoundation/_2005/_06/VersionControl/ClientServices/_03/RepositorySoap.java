/*
 * Declares the repository service's operations as synchronous Java calls. Request values go in as
 * parameters, and each response comes back either as the return value or, for operations with
 * several outputs, written into holder arguments that the caller creates and reads after the call.
 * The interface holds no state, so it enforces no call order; anything the service expects to
 * exist first, such as a workspace that later calls name, is up to the caller. Wherever a
 * workspace is named by string, its owner string is passed right after it.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfChangesetHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfChangesetMergeHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfConflictHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfFailureHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfGetOperationHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfItemHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfItemSecurityHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfLabelResultHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfPendingSetHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfPermissionChangeHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfSecurityChangeHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.CheckinResultHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ShelvesetHolder;
import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;

import java.rmi.Remote;

/**
 * Client view of the version control repository service (ClientServices/03), implemented by
 * RepositorySoapStub (SOAP 1.1) and RepositorySoap12Stub (SOAP 1.2). Every call may fail with
 * TransportException or SOAPFault, and the stubs pass these through unchanged. Operations with
 * several results return them through the holders of the holders package; a holder whose element
 * is missing from the response keeps the value it had before the call.
 */
public interface RepositorySoap extends Remote
{

    /**
     * Returns nothing, so success shows only as the absence of an exception. itemId, versionFrom,
     * pendingChangeId and reason are plain ints rather than ItemSpec or VersionSpec objects, and
     * several sit side by side, so a swapped pair still compiles.
     */
    public void addConflict(
            String workspaceName,
            String ownerName,
            ConflictType conflictType,
            int itemId,
            int versionFrom,
            int pendingChangeId,
            String sourceLocalItem,
            String targetLocalItem,
            int reason)
            throws TransportException, SOAPFault;

    /**
     * Takes no arguments, so it can be called before any workspace or item is known; what the
     * returned String holds is set by the service.
     */
    public String checkAuthentication() throws TransportException, SOAPFault;

    /**
     * Both outputs come back through holders: checkInResult for the overall result and failures
     * for the failure list. Reusing holders from an earlier call can mix old and new results,
     * because a holder whose element is absent keeps its previous value.
     */
    public void checkIn(
            String workspaceName,
            String ownerName,
            String[] serverItems,
            Changeset info,
            CheckinNotificationInfo checkinNotificationInfo,
            int checkinOptions,
            CheckinResultHolder checkInResult,
            ArrayOfFailureHolder failures)
            throws TransportException, SOAPFault;

    /**
     * Returns the failure list directly rather than through a holder, for the given server paths
     * in the workspace named by workspaceName and ownerName.
     */
    public Failure[] checkPendingChanges(
            String workspaceName,
            String ownerName,
            String[] serverItems)
            throws TransportException, SOAPFault;

    /**
     * Returns nothing, so failure shows only as an exception; the annotation is keyed by
     * annotationName, annotatedItem and the int version, the same three values queryAnnotation
     * takes.
     */
    public void createAnnotation(
            String annotationName,
            String annotatedItem,
            int version,
            String annotationValue,
            String comment,
            boolean overwrite)
            throws TransportException, SOAPFault;

    /**
     * Returns a CheckinResult, the type checkIn delivers through its holder, here as a plain
     * return value.
     */
    public CheckinResult createBranch(
            String sourcePath,
            String targetPath,
            VersionSpec version)
            throws TransportException, SOAPFault;

    public void createCheckinNoteDefinition(
            String associatedServerItem,
            CheckinNoteFieldDefinition[] checkinNoteFields)
            throws TransportException, SOAPFault;

    /**
     * Takes and returns a whole Workspace object instead of the name and owner pair that the other
     * workspace calls use.
     */
    public Workspace createWorkspace(Workspace workspace) throws TransportException, SOAPFault;

    public void deleteAnnotation(
            String annotationName,
            String annotatedItem,
            int version,
            String annotationValue)
            throws TransportException, SOAPFault;

    public LabelResult[] deleteLabel(
            String labelName,
            String labelScope)
            throws TransportException, SOAPFault;

    public void deleteShelveset(
            String shelvesetName,
            String ownerName)
            throws TransportException, SOAPFault;

    public void deleteWorkspace(
            String workspaceName,
            String ownerName)
            throws TransportException, SOAPFault;

    /**
     * Four holders are filled on return; pendingChanges and shelvedChanges share the type
     * ArrayOfPendingSetHolder, so passing them in the wrong order compiles and crosses the two
     * results.
     */
    public void destroy(
            ItemSpec item,
            VersionSpec versionSpec,
            VersionSpec stopAtSpec,
            int flags,
            ArrayOfItemHolder destroyResult,
            ArrayOfFailureHolder failures,
            ArrayOfPendingSetHolder pendingChanges,
            ArrayOfPendingSetHolder shelvedChanges)
            throws TransportException, SOAPFault;

    /**
     * Returns a two-level GetOperation array; nothing in the types ties an inner array to a
     * GetRequest, so counts and order come from the response. force and noGet are adjacent
     * booleans, so a swapped pair still compiles.
     */
    public GetOperation[][] get(
            String workspaceName,
            String ownerName,
            GetRequest[] requests,
            boolean force,
            boolean noGet,
            int maxResults,
            int options)
            throws TransportException, SOAPFault;

    /**
     * Takes no arguments; the returned RepositoryProperties carries only an int of supported
     * features, and pendChanges and updateWorkspace each take an int parameter named
     * supportedFeatures.
     */
    public RepositoryProperties getRepositoryProperties() throws TransportException, SOAPFault;

    /**
     * Label results and failures come back in two holders of different types rather than as a
     * return value.
     */
    public void labelItem(
            String workspaceName,
            String workspaceOwner,
            VersionControlLabel label,
            LabelItemSpec[] labelSpecs,
            LabelChildOption children,
            ArrayOfLabelResultHolder labelItemResult,
            ArrayOfFailureHolder failures)
            throws TransportException, SOAPFault;

    /**
     * options and optionsEx are separate ints with lockLevel between them, so a value meant for
     * one still compiles in the other's place. Results fill three holders, with conflicts kept
     * apart from mergeResult and failures.
     */
    public void merge(
            String workspaceName,
            String workspaceOwner,
            ItemSpec source,
            ItemSpec target,
            VersionSpec from,
            VersionSpec to,
            int options,
            LockLevel lockLevel,
            int optionsEx,
            ArrayOfGetOperationHolder mergeResult,
            ArrayOfFailureHolder failures,
            ArrayOfConflictHolder conflicts)
            throws TransportException, SOAPFault;

    /**
     * Results land in pendChangesResult and failures rather than a return value;
     * pendChangesOptions and supportedFeatures are adjacent ints, so the compiler will not catch
     * them swapped.
     */
    public void pendChanges(
            String workspaceName,
            String ownerName,
            ChangeRequest[] changes,
            int pendChangesOptions,
            int supportedFeatures,
            ArrayOfGetOperationHolder pendChangesResult,
            ArrayOfFailureHolder failures)
            throws TransportException, SOAPFault;

    public Annotation[] queryAnnotation(
            String annotationName,
            String annotatedItem,
            int version)
            throws TransportException, SOAPFault;

    /**
     * Returns a two-level BranchRelative array; as with get, the nesting is not typed against
     * items, so its shape comes from the response.
     */
    public BranchRelative[][] queryBranches(
            String workspaceName,
            String workspaceOwner,
            ItemSpec[] items,
            VersionSpec version)
            throws TransportException, SOAPFault;

    /**
     * includeChanges and generateDownloadUrls are adjacent booleans, so their order is not
     * type-checked.
     */
    public Changeset queryChangeset(
            int changesetId,
            boolean includeChanges,
            boolean generateDownloadUrls)
            throws TransportException, SOAPFault;

    /**
     * pageSize and lastItem are the only paging inputs and the interface keeps no cursor, so each
     * further page is a separate call for which the caller supplies lastItem.
     */
    public Change[] queryChangesForChangeset(
            int changesetId,
            boolean generateDownloadUrls,
            int pageSize,
            ItemSpec lastItem)
            throws TransportException, SOAPFault;

    public CheckinNoteFieldDefinition[] queryCheckinNoteDefinition(
            String[] associatedServerItem)
            throws TransportException, SOAPFault;

    public String[] queryCheckinNoteFieldNames() throws TransportException, SOAPFault;

    public Conflict[] queryConflicts(
            String workspaceName,
            String ownerName,
            ItemSpec[] items)
            throws TransportException, SOAPFault;

    public String[] queryEffectiveGlobalPermissions(
            String identityName)
            throws TransportException, SOAPFault;

    public String[] queryEffectiveItemPermissions(
            String workspaceName,
            String workspaceOwner,
            String item,
            String identityName)
            throws TransportException, SOAPFault;

    public FileType[] queryFileTypes() throws TransportException, SOAPFault;

    public GlobalSecurity queryGlobalPermissions(
            String[] identityNames)
            throws TransportException, SOAPFault;

    /**
     * Takes eleven parameters, including four VersionSpec values and three adjacent booleans at
     * the end; positional mistakes among same-typed neighbours compile silently, so arguments must
     * follow the declared order exactly.
     */
    public Changeset[] queryHistory(
            String workspaceName,
            String workspaceOwner,
            ItemSpec itemSpec,
            VersionSpec versionItem,
            String user,
            VersionSpec versionFrom,
            VersionSpec versionTo,
            int maxCount,
            boolean includeFiles,
            boolean generateDownloadUrls,
            boolean slotMode)
            throws TransportException, SOAPFault;

    /**
     * Returns an ItemSet array and takes a VersionSpec, whereas queryItemsExtended returns a
     * two-level ExtendedItem array and takes no version.
     */
    public ItemSet[] queryItems(
            String workspaceName,
            String workspaceOwner,
            ItemSpec[] items,
            VersionSpec version,
            DeletedState deletedState,
            ItemType itemType,
            boolean generateDownloadUrls)
            throws TransportException, SOAPFault;

    public ExtendedItem[][] queryItemsExtended(
            String workspaceName,
            String workspaceOwner,
            ItemSpec[] items,
            DeletedState deletedState,
            ItemType itemType)
            throws TransportException, SOAPFault;

    /**
     * Item permissions and failures come back in two holders of different types rather than as a
     * return value.
     */
    public void queryItemPermissions(
            String workspaceName,
            String workspaceOwner,
            ItemSpec[] itemSpecs,
            String[] identityNames,
            ArrayOfItemSecurityHolder queryItemPermissionsResult,
            ArrayOfFailureHolder failures)
            throws TransportException, SOAPFault;

    /**
     * Six String parameters come in a row, followed by a VersionSpec and two booleans; with so
     * many same-typed neighbours, the compiler cannot catch a swapped argument.
     */
    public VersionControlLabel[] queryLabels(
            String workspaceName,
            String workspaceOwner,
            String labelName,
            String labelScope,
            String owner,
            String filterItem,
            VersionSpec versionFilterItem,
            boolean includeItems,
            boolean generateDownloadUrls)
            throws TransportException, SOAPFault;

    public MergeCandidate[] queryMergeCandidates(
            String workspaceName,
            String workspaceOwner,
            ItemSpec source,
            ItemSpec target)
            throws TransportException, SOAPFault;

    /**
     * Nine inputs are followed by two holders for the results; queryMergesWithDetails takes the
     * same nine inputs and returns one ChangesetMergeDetails object instead.
     */
    public void queryMerges(
            String workspaceName,
            String workspaceOwner,
            ItemSpec source,
            VersionSpec versionSource,
            ItemSpec target,
            VersionSpec versionTarget,
            VersionSpec versionFrom,
            VersionSpec versionTo,
            int maxChangesets,
            ArrayOfChangesetMergeHolder queryMergesResult,
            ArrayOfChangesetHolder changesets)
            throws TransportException, SOAPFault;

    public ChangesetMergeDetails queryMergesWithDetails(
            String workspaceName,
            String workspaceOwner,
            ItemSpec source,
            VersionSpec versionSource,
            ItemSpec target,
            VersionSpec versionTarget,
            VersionSpec versionFrom,
            VersionSpec versionTo,
            int maxChangesets)
            throws TransportException, SOAPFault;

    /**
     * Names two workspaces: localWorkspaceName with localWorkspaceOwner, then queryWorkspaceName
     * with ownerName for the one queried. These are four adjacent Strings whose order the compiler
     * does not check.
     */
    public void queryPendingSets(
            String localWorkspaceName,
            String localWorkspaceOwner,
            String queryWorkspaceName,
            String ownerName,
            ItemSpec[] itemSpecs,
            boolean generateDownloadUrls,
            ArrayOfPendingSetHolder queryPendingSetsResult,
            ArrayOfFailureHolder failures)
            throws TransportException, SOAPFault;

    /**
     * Has the same parameter shape as queryPendingSets, with a shelveset name in the third place
     * where that call takes a workspace name.
     */
    public void queryShelvedChanges(
            String localWorkspaceName,
            String localWorkspaceOwner,
            String shelvesetName,
            String ownerName,
            ItemSpec[] itemSpecs,
            boolean generateDownloadUrls,
            ArrayOfPendingSetHolder queryShelvedChangesResult,
            ArrayOfFailureHolder failures)
            throws TransportException, SOAPFault;

    public Shelveset[] queryShelvesets(
            String shelvesetName,
            String ownerName)
            throws TransportException, SOAPFault;

    public Workspace queryWorkspace(
            String workspaceName,
            String ownerName)
            throws TransportException, SOAPFault;

    public Workspace[] queryWorkspaces(
            String ownerName,
            String computer)
            throws TransportException, SOAPFault;

    /**
     * Has neither arguments nor a result, so only an exception reports failure.
     */
    public void refreshIdentityDisplayName() throws TransportException, SOAPFault;

    public void removeLocalConflict(
            String workspaceName,
            String ownerName,
            int conflictId)
            throws TransportException, SOAPFault;

    /**
     * resolveResult and undoOperations share the type ArrayOfGetOperationHolder, so passing them
     * in the wrong order compiles and swaps the results; resolvedConflicts uses a separate holder
     * type.
     */
    public void resolve(
            String workspaceName,
            String ownerName,
            int conflictId,
            Resolution resolution,
            String newPath,
            int encoding,
            LockLevel lockLevel,
            ArrayOfGetOperationHolder resolveResult,
            ArrayOfGetOperationHolder undoOperations,
            ArrayOfConflictHolder resolvedConflicts)
            throws TransportException, SOAPFault;

    public void setFileTypes(FileType[] fileTypes) throws TransportException, SOAPFault;

    /**
     * Returns failures directly, like checkPendingChanges, while the Shelveset argument carries
     * the shelveset's own data.
     */
    public Failure[] shelve(
            String workspaceName,
            String workspaceOwner,
            String[] serverItems,
            Shelveset shelveset,
            boolean replace)
            throws TransportException, SOAPFault;

    public void undoPendingChanges(
            String workspaceName,
            String ownerName,
            ItemSpec[] items,
            ArrayOfGetOperationHolder undoPendingChangesResult,
            ArrayOfFailureHolder failures)
            throws TransportException, SOAPFault;

    public void unlabelItem(
            String workspaceName,
            String workspaceOwner,
            String labelName,
            String labelScope,
            ItemSpec[] items,
            VersionSpec version,
            ArrayOfLabelResultHolder unlabelItemResult,
            ArrayOfFailureHolder failures)
            throws TransportException, SOAPFault;

    /**
     * Fills three holders of three types: ShelvesetHolder for the shelveset, plus the failures and
     * getOperations arrays.
     */
    public void unshelve(
            String shelvesetName,
            String shelvesetOwner,
            String workspaceName,
            String workspaceOwner,
            ItemSpec[] items,
            ShelvesetHolder unshelveResult,
            ArrayOfFailureHolder failures,
            ArrayOfGetOperationHolder getOperations)
            throws TransportException, SOAPFault;

    public void updateChangeset(
            int changeset,
            String comment,
            CheckinNote checkinNote)
            throws TransportException, SOAPFault;

    public void updateCheckinNoteFieldName(
            String path,
            String existingFieldName,
            String newFieldName)
            throws TransportException, SOAPFault;

    public void updateGlobalSecurity(
            PermissionChange[] changes,
            ArrayOfPermissionChangeHolder updateGlobalSecurityResult,
            ArrayOfFailureHolder failures)
            throws TransportException, SOAPFault;

    public void updateItemSecurity(
            String workspaceName,
            String workspaceOwner,
            SecurityChange[] changes,
            ArrayOfSecurityChangeHolder updateItemSecurityResult,
            ArrayOfFailureHolder failures)
            throws TransportException, SOAPFault;

    public void updateLocalVersion(
            String workspaceName,
            String ownerName,
            LocalVersionUpdate[] updates)
            throws TransportException, SOAPFault;

    public void updatePendingState(
            String workspaceName,
            String workspaceOwner,
            PendingState[] updates)
            throws TransportException, SOAPFault;

    /**
     * oldWorkspaceName and ownerName name the workspace to change, and newWorkspace supplies its
     * replacement values; the resulting Workspace is returned rather than written back into
     * newWorkspace's caller.
     */
    public Workspace updateWorkspace(
            String oldWorkspaceName,
            String ownerName,
            Workspace newWorkspace,
            int supportedFeatures)
            throws TransportException, SOAPFault;

    public PendingChange[] queryPendingChangesById(
            int[] pendingChangeIds,
            boolean generateDownloadUrls)
            throws TransportException, SOAPFault;

    /**
     * Unlike queryItems, takes item ids and a single int changeSet instead of ItemSpec and
     * VersionSpec objects.
     */
    public Item[] queryItemsById(
            int[] itemIds,
            int changeSet,
            boolean generateDownloadUrls)
            throws TransportException, SOAPFault;

    public void createTeamProjectFolder(
            TeamProjectFolderOptions teamProjectOptions)
            throws TransportException, SOAPFault;

}
