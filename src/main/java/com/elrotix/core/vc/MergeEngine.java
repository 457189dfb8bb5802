/*
 * Resolves one conflict of a workspace on the server and applies the undo and get operations the
 * server returns, through GetEngine. resolveConflict either sends the resolution straight away or
 * first merges the contents locally. A content merge is done into a temporary file by
 * libsgdcore_lite; only when it has no conflicting lines is AcceptMerge sent and the merged file
 * copied over the local item. The given conflict is marked resolved in place, and other conflicts
 * the server resolved with it are returned as new AConflict objects.
 */
package com.elrotix.core.vc;

import com.cdesg.util.Check;
import com.cdesg.jni.FileSystemUtils;
import com.cdesg.util.tasks.TaskMonitorService;
import com.elrotix.core.VersionControlClient;
import com.elrotix.core.VersionControlException;
import com.elrotix.core.exceptions.mappers.VersionControlExceptionMapper;
import com.elrotix.core.util.TempStorageBroker;
import com.elrotix.core.util.diffmerge.libsgdcore_lite;
import com.elrotix.core.vc.events.EventSource;
import com.elrotix.core.vc.soapextensions.AConflict;
import com.elrotix.core.vc.soapextensions.AGetOperation;
import com.elrotix.core.vc.soapextensions.AWorkspace;
import com.elrotix.core.vc.workers.EngineWorkerStatus;
import com.elrotix.core.vc.workers.SimpleDownloadWorker;
import com.elrotix.soap.exceptions.ProxyException;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Conflict;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.GetOperation;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LockLevel;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Resolution;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfConflictHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfGetOperationHolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Resolves conflicts of a workspace on the server and carries out locally what the resolution
 * brings. AcceptMerge of a file's contents is merged here: base, theirs and yours are merged line
 * by line, and only a merge without conflicting lines is sent to the server.
 */
public class MergeEngine {

    /** Leaves the item's encoding as it is. */
    private static final int ENCODING_UNCHANGED = -2;

    private final AWorkspace workspace;
    private final VersionControlClient client;

    public MergeEngine(AWorkspace workspace, VersionControlClient client) {
        Check.notNull(workspace, "workspace");
        Check.notNull(client, "client");
        this.workspace = workspace;
        this.client = client;
    }

    /**
     * Resolves the conflict by its resolution. For AcceptMerge of contents that both sides have,
     * the conflict stays unresolved when the contents conflict; its ContentMergeSummary tells how
     * many lines. Returns the other conflicts the server resolved with it.
     */
    public AConflict[] resolveConflict(AConflict conflict) {
        Check.notNull(conflict, "conflict");
        // A content merge needs base and theirs downloads, plus yours on disk or as a download;
        // otherwise even AcceptMerge goes straight to the server.
        if (Resolution.AcceptMerge.equals(conflict.getResolution()) && canMergeContent(conflict)) {
            return mergeContent(conflict);
        }
        return sendResolution(conflict);
    }

    /**
     * Resolves the conflict as merged with the merged contents in the file: the file becomes the
     * local item once the server resolved the conflict.
     */
    public AConflict[] acceptMerge(AConflict conflict, String mergedFile) {
        Check.notNull(conflict, "conflict");
        Check.notNull(mergedFile, "mergedFile");
        // The target local item, or the source local item when there is no target.
        String localItem = getYourLocalItem(conflict);
        if (localItem == null) {
            throw new VersionControlException("The conflict has no local item for " + conflict.getYourServerItem());
        }
        conflict.setResolution(Resolution.AcceptMerge);
        // The server is asked first, and the merged file is copied only if it resolved the
        // conflict, so a refused resolution leaves the local item as it was.
        AConflict[] others = sendResolution(conflict);
        if (conflict.isResolved()) {
            try {
                if (new File(localItem).exists()) {
                    // The local item may be read-only, so it is made writable before the copy
                    // replaces it; it stays writable afterwards.
                    FileSystemUtils.getInstance().setReadOnly(localItem, false);
                }
                Files.copy(new File(mergedFile).toPath(), new File(localItem).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new VersionControlException(e);
            }
        }
        return others;
    }

    /**
     * The three versions of the conflicting file as local paths: base and theirs downloaded into
     * temporary files, yours the local item (downloaded too when it is not on disk).
     */
    public String[] getMergeFiles(AConflict conflict) throws IOException {
        Check.notNull(conflict, "conflict");
        // Base and theirs are always downloaded, and each needs its URL, or download throws.
        String base = download(conflict.getBaseDownloadURL());
        String theirs = download(conflict.getTheirDownloadURL());
        String yours = getYourLocalItem(conflict);
        // The local file is used as it is on disk, with any edits made to it; it is downloaded
        // only when missing.
        if (yours == null || !new File(yours).isFile()) {
            yours = download(conflict.getYourDownloadURL());
        }
        // mergeContent and countConflictingLines index by this order: base, theirs, yours.
        return new String[] { base, theirs, yours };
    }

    private boolean canMergeContent(AConflict conflict) {
        String yours = getYourLocalItem(conflict);
        return conflict.getBaseDownloadURL() != null && conflict.getTheirDownloadURL() != null
                && ((yours != null && new File(yours).isFile()) || conflict.getYourDownloadURL() != null);
    }

    private AConflict[] mergeContent(AConflict conflict) {
        String[] files;
        String merged;
        try {
            files = getMergeFiles(conflict);
            merged = TempStorageBroker.getInstance().getTempFile();
        } catch (IOException e) {
            throw new VersionControlException(e);
        }

        // Files are passed in the order base, yours (files[2]), theirs (files[1]).
        libsgdcore_lite.MergeResult result = libsgdcore_lite._do_merge(files[0], null, files[2], null, files[1], null,
                merged, null);
        if (result.equals(libsgdcore_lite.MergeResult.FAILED)) {
            throw new VersionControlException("Could not merge " + conflict.getYourServerItem());
        }
        // A conflicted merge is not sent to the server: the conflict stays unresolved, no other
        // conflicts are returned, and only the summary tells the caller how many lines clash.
        if (result.equals(libsgdcore_lite.MergeResult.CONFLICTED)) {
            conflict.setContentMergeSummary(new ContentMergeSummary(countConflictingLines(files)));
            return new AConflict[0];
        }
        // A clean merge records 0 lines and resolves through acceptMerge with the merged temporary
        // file.
        conflict.setContentMergeSummary(new ContentMergeSummary(0));
        return acceptMerge(conflict, merged);
    }

    /**
     * For each conflicting region, the larger of the two sides' line counts.
     */
    private static int countConflictingLines(String[] files) {
        int lines = 0;
        // Uses the same base, yours, theirs order as the merge. Example: conflicting regions of 3
        // against 5 lines and 2 against 1 line give 5 + 2 = 7.
        for (libsgdcore_lite.Change2 diff = libsgdcore_lite.svn_diff3_file(files[0], null, files[2], null, files[1],
                null, new Charset[1], new String[1]); diff != null; diff = diff.next) {
            if (diff.type.equals(libsgdcore_lite.DiffType.CONFLICT)) {
                lines += Math.max(diff.lengths[1], diff.lengths[2]);
            }
        }
        return lines;
    }

    private static String getYourLocalItem(AConflict conflict) {
        return conflict.getTargetLocalItem() != null ? conflict.getTargetLocalItem() : conflict.getSourceLocalItem();
    }

    private String download(String downloadURL) throws IOException {
        // A missing URL fails the merge with a VersionControlException rather than an IOException.
        if (downloadURL == null) {
            throw new VersionControlException("The server sent no content to merge.");
        }
        String path = TempStorageBroker.getInstance().getTempFile();
        EngineWorkerStatus status;
        try {
            // The worker runs on this thread through call, not on the executor, so the file is
            // complete before its path is returned.
            status = (EngineWorkerStatus) new SimpleDownloadWorker(EventSource.newFromHere(),
                    TaskMonitorService.getTaskMonitor(), client, downloadURL, path, ItemType.File).call();
        } catch (Exception e) {
            throw new VersionControlException(e);
        }
        // Any final state other than NORMAL, such as cancellation, fails the merge.
        if (!status.getFinalState().equals(EngineWorkerStatus.FinalState.NORMAL)) {
            throw new VersionControlException("Could not download the contents to merge.");
        }
        return path;
    }

    /**
     * Sends the conflict's resolution, runs the get and undo operations that come back and marks
     * the conflict resolved if the server resolved it. Returns the other conflicts the server
     * resolved with it.
     */
    private AConflict[] sendResolution(AConflict conflict) {
        ArrayOfGetOperationHolder getOperations = new ArrayOfGetOperationHolder();
        ArrayOfGetOperationHolder undoOperations = new ArrayOfGetOperationHolder();
        ArrayOfConflictHolder resolvedConflicts = new ArrayOfConflictHolder();
        try {
            // The encoding and lock level are left unchanged; the three holders receive the get
            // operations, undo operations and resolved conflicts the server sends back.
            client.getProxy().resolve(workspace.getName(), workspace.getOwner(), conflict.getConflictID(),
                    conflict.getResolution(), null, ENCODING_UNCHANGED, LockLevel.Unchanged, getOperations, undoOperations,
                    resolvedConflicts);
        } catch (ProxyException e) {
            throw VersionControlExceptionMapper.map(e);
        }

        // Undo operations run first and as ProcessType.Undo, which lets GetEngine put back a
        // writable file at its own path; the gets then run as Merge.
        process(ProcessType.Undo, undoOperations.value);
        process(ProcessType.Merge, getOperations.value);

        List<AConflict> others = new ArrayList<AConflict>();
        for (int i = 0; resolvedConflicts.value != null && i < resolvedConflicts.value.length; i++) {
            Conflict resolved = resolvedConflicts.value[i];
            // The given conflict is found by ID among those returned, and it is marked resolved
            // and announced only when the server lists it.
            if (resolved.getCid() == conflict.getConflictID()) {
                conflict.setResolved(true);
                client.getEventEngine().fireConflictResolved(EventSource.newFromHere(), workspace, conflict);
            } else {
                others.add(new AConflict(resolved));
            }
        }
        return others.toArray(new AConflict[others.size()]);
    }

    private void process(ProcessType processType, GetOperation[] operations) {
        // Null or empty means the server sent nothing to do for this kind.
        if (operations == null || operations.length == 0) {
            return;
        }
        AGetOperation[] wrapped = new AGetOperation[operations.length];
        for (int i = 0; i < operations.length; i++) {
            wrapped[i] = new AGetOperation(operations[i]);
        }
        // Failures on single items are handed to the client's failure reporting rather than
        // thrown; a fatal download error still throws from processGetOperations.
        client.reportFailures(workspace,
                new GetEngine(client, workspace).processGetOperations(processType, new AGetOperation[][] { wrapped }, GetOptions.None)
                        .getFailures());
    }
}
