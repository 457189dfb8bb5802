/*
 * Applies the server's get operations to the workspace's disk and records each item's new local
 * version. processGetOperations passes each operation to process, which deletes, creates or moves
 * the item at once, or queues a GetEngineDownloadWorker. drain then waits for every queued
 * download before the local-version updates are flushed. The workers share one GetState, through
 * which the first fatal error stops the loop and is rethrown at the end. The public attribute
 * helpers read the .tpattributes file in a file's folder to decide line-ending conversion,
 * AppleSingle decoding and symbolic links.
 */
package com.elrotix.core.vc;

import com.cdesg.jni.FileSystemUtils;
import com.cdesg.util.Check;
import com.cdesg.util.NewlineUtils;
import com.cdesg.util.Platform;
import com.cdesg.util.tasks.TaskMonitor;
import com.cdesg.util.tasks.TaskMonitorService;
import com.elrotix.core.VersionControlClient;
import com.elrotix.core.VersionControlException;
import com.elrotix.core.vc.events.EventSource;
import com.elrotix.core.vc.fileattributes.FileAttributeValues;
import com.elrotix.core.vc.fileattributes.FileAttributesEntry;
import com.elrotix.core.vc.fileattributes.StringPairFileAttribute;
import com.elrotix.core.vc.soapextensions.AChangeType;
import com.elrotix.core.vc.soapextensions.AGetOperation;
import com.elrotix.core.vc.soapextensions.AWorkspace;
import com.elrotix.core.vc.workers.EngineWorkerStatus;
import com.elrotix.core.vc.workers.GetEngineDownloadWorker;
import com.elrotix.util.AppleSingleUtil;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Failure;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.SeverityType;

import edu.emory.mathcs.backport.java.util.concurrent.ExecutionException;
import edu.emory.mathcs.backport.java.util.concurrent.Future;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Carries out on the local disk the get operations the server returns, and tells the server the
 * new local version of each item.
 */
public class GetEngine {

    private static final Log log = LogFactory.getLog(GetEngine.class);

    /** The file beside a working file that holds the attributes of the files in its folder. */
    private static final String ATTRIBUTES_FILE = ".tpattributes";

    /** What process did with an operation. */
    private static final int DONE = 0;
    private static final int QUEUED = 1;
    private static final int CONFLICT = 2;

    private final VersionControlClient client;
    private final AWorkspace workspace;

    public GetEngine(VersionControlClient client, AWorkspace workspace) {
        Check.notNull(client, "client");
        Check.notNull(workspace, "workspace");
        this.client = client;
        this.workspace = workspace;
    }

    /**
     * Removes the items that lose their local copy, creates folders, moves items and has the files
     * downloaded by GetEngineDownloadWorkers, a few at a time. With Preview nothing is changed;
     * with NoDiskUpdate only the server's local versions are updated. A writable local file with no
     * pending change is not overwritten unless Overwrite is set (except by an undo putting back the
     * item's own file): it counts as a conflict. Errors on single items are returned as failures
     * in the status; an error of a download stops the get and is thrown once the running downloads
     * have ended.
     */
    public GetStatus processGetOperations(ProcessType processType, AGetOperation[][] operations, GetOptions options) {
        // options must not be null either; it is first used when the first non-null operation is
        // reached.
        Check.notNull(operations, "operations");
        TaskMonitor taskMonitor = TaskMonitorService.getTaskMonitor();
        // A fresh service per call, so that draining waits for exactly this call's downloads.
        AccountingCompletionService downloads = new AccountingCompletionService(client.getUploadDownloadWorkerExecutor());
        // Shared with every download worker. A fatal error a worker stores here ends the loop
        // below before the next operation starts.
        GetState state = new GetState();
        // Counts every non-null operation that was reached, including Preview ones and ones that
        // fail.
        int count = 0;
        // Operations that process finished at once; queued downloads that end normally are added
        // after draining.
        int updated = 0;
        int conflicts = 0;
        List failures = new ArrayList();
        boolean cancelled = false;
        try {
            // The outer array may hold null rows and a row may hold null entries; both are skipped
            // and not counted.
            all: for (int i = 0; i < operations.length; i++) {
                for (int j = 0; operations[i] != null && j < operations[i].length; j++) {
                    AGetOperation operation = operations[i][j];
                    if (operation == null) {
                        continue;
                    }
                    // Checked before each operation, so a failed download stops further work,
                    // while operations already handled stay done.
                    if (state.getFatalError() != null) {
                        break all;
                    }
                    if (taskMonitor.isCanceled()) {
                        cancelled = true;
                        break all;
                    }
                    count++;
                    // Set before the Preview check, so even a preview marks each operation with
                    // the process type.
                    operation.setProcessType(processType);
                    // With Preview an operation is only counted: nothing is queued, drain waits
                    // for nothing, and the flush below is skipped.
                    if (options.contains(GetOptions.Preview)) {
                        continue;
                    }
                    try {
                        int outcome = process(operation, options, taskMonitor, downloads, state);
                        if (outcome == DONE) {
                            updated++;
                        } else if (outcome == CONFLICT) {
                            conflicts++;
                        }
                    } catch (Exception e) {
                        failures.add(new Failure(null, e.getMessage() != null ? e.getMessage() : e.toString(), e.getClass().getSimpleName(),
                                SeverityType.Error, operation.getTargetServerItem()));
                    }
                }
            }
        } finally {
            // In finally, so no download is still running when the method returns, even if a
            // runtime error escapes the loop. Downloads that end normally add to updated, and any
            // cancelled one marks the status cancelled.
            int[] ends = drain(downloads);
            updated += ends[0];
            cancelled |= ends[1] > 0;
            if (!options.contains(GetOptions.Preview)) {
                // Runs only after every download has ended, so the local-version updates made by
                // the workers are flushed together with those made by process.
                workspace.flushLocalVersionUpdates();
            }
        }
        // Thrown only after the flush, so the local versions of the items that did succeed are
        // still flushed. A cause that is not a VersionControlException is wrapped in one.
        Throwable fatal = state.getFatalError();
        if (fatal != null) {
            throw fatal instanceof VersionControlException ? (VersionControlException) fatal : new VersionControlException(fatal);
        }
        // Example: 5 operations with 1 conflict, 2 done at once and 2 queued, of which 1 ends
        // normally, give conflicts 1, count 5, updated 3.
        return new GetStatus(conflicts, count, updated, cancelled, (Failure[]) failures.toArray(new Failure[failures.size()]));
    }

    /**
     * Returns CONFLICT when the operation was left undone because of a conflict or a writable
     * file, QUEUED when a download worker was started for it.
     */
    private int process(AGetOperation operation, GetOptions options, TaskMonitor taskMonitor,
            AccountingCompletionService downloads, GetState state) throws IOException {
        String target = operation.getTargetLocalItem();
        String source = operation.getSourceLocalItem();
        boolean diskUpdate = !options.contains(GetOptions.NoDiskUpdate);

        // A conflicting operation is reported and left wholly undone: neither the disk nor the
        // local version is touched.
        if (operation.hasConflict()) {
            client.getEventEngine().fireConflict(EventSource.newFromHere(), operation.getTargetServerItem(), workspace,
                    "The item " + operation.getTargetServerItem() + " has a newer version and a pending change.", true);
            return CONFLICT;
        }

        // No target means the item leaves the workspace. The source is deleted unless NoDiskUpdate
        // is set, and the local version is recorded with a null path and version 0.
        if (target == null) {
            if (diskUpdate) {
                workspace.deleteSource(operation);
            }
            workspace.updateLocalVersion(operation, null, 0);
            return DONE;
        }

        File targetFile = new File(target);
        // Folders need no download: a move renames the existing source directory; otherwise the
        // target is created.
        if (operation.getItemType() == ItemType.Folder) {
            if (diskUpdate) {
                // Moved only when the source differs from the target and is still a directory on
                // disk.
                if (source != null && !LocalPath.equals(source, target) && new File(source).isDirectory()) {
                    // renameTo does not create missing parents, so the target's parent is made
                    // first.
                    targetFile.getParentFile().mkdirs();
                    // renameTo reports failure only by returning false. Turning that into an
                    // IOException makes it a Failure for this item.
                    if (!new File(source).renameTo(targetFile)) {
                        throw new IOException("Cannot move " + source + " to " + target);
                    }
                } else {
                    targetFile.mkdirs();
                }
            }
            workspace.updateLocalVersion(operation, target, operation.getVersionServer());
            return DONE;
        }

        if (diskUpdate) {
            // Must not be null; None is how no pending change is expressed.
            AChangeType pending = operation.getPendingChange();
            boolean pendingChange = !pending.equals(AChangeType.None);
            // A writable file already at the target with no pending change is kept, and counted as
            // a conflict, unless Overwrite is set. An undo whose source equals its target is
            // exempt because it puts back the item's own file, for example undoing an edit of a
            // file left writable.
            if (targetFile.isFile() && !FileSystemUtils.getInstance().isReadOnly(target) && !pendingChange
                    && !options.contains(GetOptions.Overwrite)
                    && !(ProcessType.Undo.equals(operation.getProcessType()) && LocalPath.equals(source, target))) {
                client.getEventEngine().fireNonFatalError(EventSource.newFromHere(), workspace,
                        new VersionControlException("A writable file " + target + " exists; it was not replaced."));
                return CONFLICT;
            }
            // With a query string in the download spec, a worker fetches the content. Without one,
            // only a move and a read-only change are done here.
            if (operation.createDownloadSpec().getQueryString() != null) {
                // the worker puts the file in place, updates the local version and removes a moved source
                downloads.submit(new GetEngineDownloadWorker(EventSource.newFromHere(), taskMonitor, client, workspace, this,
                        operation, state));
                // Neither DONE nor CONFLICT: the caller counts a queued operation later, through
                // drain, from the worker's final state.
                return QUEUED;
            }
            if (source != null && !LocalPath.equals(source, target)) {
                targetFile.getParentFile().mkdirs();
                if (!new File(source).renameTo(targetFile)) {
                    throw new IOException("Cannot move " + source + " to " + target);
                }
                // Reached only after the rename succeeded, so the source is never deleted when the
                // file did not arrive at the target.
                workspace.deleteSource(operation);
            }
            // as the download worker does: files without a pending edit are kept read-only; a file
            // with neither a pending change nor a server version (an add undone) is left as it is
            if (targetFile.isFile() && (pendingChange || operation.getVersionServer() != 0)) {
                // Read-only unless the pending change includes Edit; for example, a pending rename
                // alone leaves the file read-only.
                FileSystemUtils.getInstance().setReadOnly(target, !pending.contains(AChangeType.Edit));
            }
        }
        // Also reached with NoDiskUpdate, where this server-side local version is the only thing
        // that changes.
        workspace.updateLocalVersion(operation, target, operation.getVersionServer());
        return DONE;
    }

    /**
     * Waits for every download submitted; returns how many ended normally and how many were
     * cancelled.
     */
    private int[] drain(AccountingCompletionService downloads) {
        int[] ends = new int[2];
        // Read once before waiting. Nothing is submitted while draining, so taking exactly this
        // many futures waits for all of them.
        long submitted = downloads.getSubmittedCount();
        try {
            for (int i = 0; i < submitted; i++) {
                Future f = downloads.take();
                try {
                    EngineWorkerStatus status = (EngineWorkerStatus) f.get();
                    if (status.getFinalState() == EngineWorkerStatus.FinalState.NORMAL) {
                        ends[0]++;
                    } else if (status.getFinalState() == EngineWorkerStatus.FinalState.CANCELED) {
                        ends[1]++;
                    }
                } catch (ExecutionException e) {
                    // A worker whose future failed is only logged, and draining goes on with the
                    // rest.
                    log.error("Could not retrieve the status of a download worker", e);
                }
            }
        } catch (InterruptedException e) {
            // On interrupt, the remaining downloads are not waited for, and the interrupt flag is
            // restored so callers can still see it.
            log.warn("Interrupted waiting for the downloads", e);
            Thread.currentThread().interrupt();
        }
        return ends;
    }

    /**
     * Gives a downloaded file the line endings of this platform when the attributes file keeps it
     * on the server with those of its server-eol attribute (the reverse of what the check-in engine
     * does). An unknown server-eol value leaves the content as the server has it.
     */
    public void applyFileAttributesToTempFile(String serverItem, String localItem, File tempFile) {
        FileAttributesEntry entry = getAttributesEntryForFile(localItem);
        StringPairFileAttribute serverEOL = entry == null ? null : entry.getStringPairFileAttribute("server-eol");
        // A missing attributes entry, a missing server-eol attribute or a null value all leave the
        // file untouched.
        if (serverEOL == null || serverEOL.getValue() == null) {
            return;
        }
        // The attribute value only has to be recognized; the conversion always targets this JVM's
        // line separator.
        if (FileAttributeValues.getEndOfLineStringForAttributeValue(serverEOL) == null) {
            log.warn("Unsupported server end-of-line style '" + serverEOL.getValue() + "' for '" + localItem
                    + "'; the line endings of " + serverItem + " are left as they are.");
            return;
        }
        try {
            // Converts to this JVM's line.separator, for example "\r\n" on Windows. An IO failure
            // becomes a VersionControlException naming the local item.
            NewlineUtils.convertFile(tempFile, null, System.getProperty("line.separator"));
        } catch (IOException e) {
            throw new VersionControlException("Could not change the end-of-line style of " + localItem + ": " + e.getMessage(), e);
        }
    }

    /**
     * Decodes a file that the attributes file marks transform=apple, which the check-in engine
     * uploaded in AppleSingle form, back into its data and metadata; this is done on Mac OS X only.
     */
    public void applyFileAttributesAfterGet(String serverItem, String localItem) {
        FileAttributesEntry entry = getAttributesEntryForFile(localItem);
        StringPairFileAttribute transform = entry == null ? null : entry.getStringPairFileAttribute("transform");
        // Only the exact value "apple" triggers decoding; any other transform value is ignored.
        if (transform == null || !"apple".equals(transform.getValue())) {
            return;
        }
        // On other platforms the file stays in AppleSingle form on disk, and only a warning is
        // logged.
        if (!Platform.isCurrentPlatform(Platform.MAC_OS_X)) {
            log.warn("Not restoring Apple metadata for " + localItem + " on platform " + Platform.getCurrentPlatformString());
            return;
        }
        // The read-only state is saved, cleared so decoding can rewrite the file, and restored in
        // finally even when decoding fails.
        boolean readOnly = FileSystemUtils.getInstance().isReadOnly(localItem);
        try {
            FileSystemUtils.getInstance().setReadOnly(localItem, false);
            AppleSingleUtil.decodeFile(new File(localItem), localItem);
        } catch (IOException e) {
            throw new VersionControlException("Could not decode the AppleSingle file " + localItem + " (" + serverItem + "): "
                    + e.getMessage(), e);
        } finally {
            FileSystemUtils.getInstance().setReadOnly(localItem, readOnly);
        }
    }

    /**
     * Where the attributes file says the local item is a symbolic link to (its symlink attribute),
     * or null when it is a plain file. An empty destination makes no link.
     */
    public String getSymbolicLinkDestination(String localItem) {
        FileAttributesEntry entry = getAttributesEntryForFile(localItem);
        StringPairFileAttribute symlink = entry == null ? null : entry.getStringPairFileAttribute("symlink");
        return symlink == null ? null : symlink.getValue();
    }

    /**
     * The attributes that the attributes file in the file's folder gives the file: the first line
     * whose pattern matches the file's name. Null when there is no such file or line.
     */
    public FileAttributesEntry getAttributesEntryForFile(String localItem) {
        Check.notNull(localItem, "localItem");
        File file = new File(localItem);
        // Only the attributes file in the item's own folder is read, never one in a folder higher
        // up.
        File attributesFile = new File(file.getParentFile(), ATTRIBUTES_FILE);
        if (!attributesFile.isFile()) {
            return null;
        }
        try {
            BufferedReader reader = new BufferedReader(new FileReader(attributesFile));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are trimmed first, so indented comments and lines of only spaces are
                    // skipped too.
                    line = line.trim();
                    if (line.length() == 0 || line.startsWith("#")) {
                        continue;
                    }
                    FileAttributesEntry entry = FileAttributesEntry.parse(line);
                    // Matched against the file name alone, not its path, and the first matching
                    // line wins, so a later, more specific line for the same name is never read.
                    if (entry != null && entry.matches(file.getName())) {
                        return entry;
                    }
                }
            } finally {
                // Closed in finally, so the reader is released on an early return and on a read
                // error alike.
                reader.close();
            }
        } catch (IOException e) {
            // A read error becomes an unchecked VersionControlException, so callers of the public
            // helpers get no checked exception.
            throw new VersionControlException(e);
        }
        return null;
    }
}
