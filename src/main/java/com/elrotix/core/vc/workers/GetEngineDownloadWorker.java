/*
 * Downloads one get operation into a temporary file beside its target, then puts it in place and
 * records the new local version in the workspace. Putting it in place means replacing any existing
 * local file through a backup, or creating a symbolic link. call runs downloadFile, then
 * completeGet, then applies file attributes. Cancellation becomes a CANCELED status; any other
 * throwable is stored in the shared GetState and becomes ERROR. completeGet holds the operation's
 * monitor while it moves files and sets read-only flags. It also removes a moved source item and
 * marks the download completed. A non-null operation and workspace are needed for call to get past
 * its checks.
 */
package com.elrotix.core.vc.workers;

import com.cdesg.jni.FileSystemUtils;
import com.cdesg.util.Check;
import com.cdesg.util.tasks.TaskMonitor;
import com.elrotix.core.CancelException;
import com.elrotix.core.VersionControlClient;
import com.elrotix.core.VersionControlException;
import com.elrotix.core.vc.GetEngine;
import com.elrotix.core.vc.GetState;
import com.elrotix.core.vc.LocalPath;
import com.elrotix.core.vc.ProcessType;
import com.elrotix.core.vc.events.EventSource;
import com.elrotix.core.vc.soapextensions.AChangeType;
import com.elrotix.core.vc.soapextensions.AGetOperation;
import com.elrotix.core.vc.soapextensions.AWorkspace;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetEngineDownloadWorker extends AbstractDownloadWorker {
    private static final Log downloadLog = LogFactory.getLog(GetEngineDownloadWorker.class);

    private final AWorkspace workspace;

    private final GetEngine getEngine;

    private final AGetOperation operation;

    private final GetState getState;

    public GetEngineDownloadWorker(EventSource eventSource, TaskMonitor userCancellationMonitor,
            VersionControlClient client, AWorkspace workspace, GetEngine getEngine,
            AGetOperation operation, GetState getState) {
        super(eventSource, userCancellationMonitor, client);
        this.workspace = workspace;
        this.getEngine = getEngine;
        this.operation = operation;
        this.getState = getState;
    }

    /**
     * No throwable escapes. CancelException gives CANCELED, anything else is passed to
     * getState.setFatalError and gives ERROR, and reaching the end gives NORMAL. Cancellation is
     * checked once before downloading starts.
     */
    public Object call() throws Exception {
        try {
            if (operation == null) {
                throw new IllegalStateException(
                        "Must supply non-null operation during construction if you use as Callable");
            }

            if (getUserCancellationMonitor().isCanceled()) {
                return new EngineWorkerStatus(this, EngineWorkerStatus.FinalState.CANCELED);
            }

            // downloadFile deletes its temp file itself on cancellation or download error, so only
            // a completeGet failure needs the cleanup below.
            String tempFile = downloadFile(operation);
            Check.notNull(tempFile, "tempFile");
            try {
                // completeGet declares RemoteException, an IOException. This catch deletes the
                // leftover temp file and rethrows as VersionControlException, which the outer
                // Throwable catch turns into ERROR.
                completeGet(operation, tempFile);
            } catch (IOException e) {
                // clean up
                File f = new File(tempFile);
                if (tempFile != null && f.exists()) {
                    f.delete();
                }
                downloadLog.warn("Exception completing get; rethrowing as runtime exception", e);
                throw new VersionControlException(e);
            }
            // Attributes are applied only after completeGet has put the file or link in place.
            getEngine.applyFileAttributesAfterGet(operation.getTargetServerItem(), operation
                    .getTargetLocalItem());
        } catch (CancelException e) {
            return new EngineWorkerStatus(this, EngineWorkerStatus.FinalState.CANCELED);
        } catch (Throwable t) {
            getState.setFatalError(t);
            return new EngineWorkerStatus(this, EngineWorkerStatus.FinalState.ERROR);
        }
        return new EngineWorkerStatus(this, EngineWorkerStatus.FinalState.NORMAL);
    }

    /**
     * Downloads the given operation to a temporary file and returns the path to the file.
     */
    protected String downloadFile(final AGetOperation operation) throws IllegalStateException,
            CancelException {
        if (workspace == null) {
            throw new IllegalStateException(
                    "Engine must have non-null workspace during construction to use this method");
        }
        File destinationFile = new File(operation.getTargetLocalItem());
        File destinationFolder = destinationFile.getParentFile();
        // Missing parent folders of the target are created first, because createTempFile needs an
        // existing directory.
        if (!destinationFolder.exists()) {
            destinationFolder.mkdirs();
        }

        File file;
        try {
            // Creating the temp file in the target's folder keeps the later renameTo within one
            // directory. Example: target /src/a.txt gets a temp file such as
            // /src/elrotix123.tmp.
            file = File.createTempFile("elrotix", ".tmp", destinationFolder);
        } catch (IOException e) {
            throw new VersionControlException(e);
        }

        try {
            // Passing true stores gzip-labeled responses already decoded in the temp file.
            download(operation.createDownloadSpec(), file.getAbsolutePath(), true);
        } catch (CancelException e) {
            // The temp file is deleted on both cancellation and failure. A failure is rewrapped
            // with the target path added to its message.
            file.delete();
            throw e;
        } catch (VersionControlException e) {
            file.delete();
            throw new VersionControlException("Error downloading file "
                    + operation.getTargetLocalItem() + ": " + e.getMessage(), e);
        }
        return file.getAbsolutePath();
    }

    private void completeGet(AGetOperation operation, String temp) throws RemoteException {
        Check.notNull(operation, "operation");
        Check.notNullOrEmpty(temp, "temp");

        downloadLog.trace("completing get operation for " + operation.getTargetLocalItem() + " ("
                + operation.getTargetServerItem() + ") with temp file " + temp);

        // check for a symbolic link
        String symbolicLinkDestination = getEngine.getSymbolicLinkDestination(operation
                .getTargetLocalItem());

        // All steps from the temp-file check to setDownloadCompleted run while holding the
        // operation's monitor. Code synchronizing on the same operation object waits for the whole
        // sequence.
        synchronized (operation) {
            File tempFile = new File(temp);
            if (!tempFile.exists()) {
                String message = "Temp file '" + temp + "' is missing!  Can't complete the download!";
                downloadLog.error(message);
                throw new VersionControlException(message);
            }

            File pendingBackup = null;
            File localFile = new File(operation.getTargetLocalItem());
            // Example: Unshelve with Edit pending makes isNewFileMarkedAsReadWrite true. Get with
            // both Merge and Edit pending makes isMergeOfEditsMarkedAsReadWrite true. Merge with
            // only Merge pending leaves both false.
            boolean isNewFileMarkedAsReadWrite = operation.getProcessType() == ProcessType.Unshelve
                    && (operation.getPendingChange().contains(AChangeType.Edit) || operation
                            .getPendingChange().contains(AChangeType.Add));
            boolean isMergeOfEditsMarkedAsReadWrite = (operation.getProcessType() == ProcessType.Merge || operation
                    .getProcessType() == ProcessType.Get)
                    && operation.getPendingChange().contains(AChangeType.Merge)
                    && operation.getPendingChange().contains(AChangeType.Edit);

            // true (writable) if we have added the local file or if we merge
            // changes with pending edits
            boolean isReadWriteShelveFile = isMergeOfEditsMarkedAsReadWrite
                    || isNewFileMarkedAsReadWrite;

            // isReadOnlyBak is used only when Edit is pending, below. If the local file exists, it
            // becomes false in the read-write cases and otherwise copies the file's current
            // read-only flag. If no local file exists, it keeps this default.
            boolean isReadOnlyBak = !(isMergeOfEditsMarkedAsReadWrite || isNewFileMarkedAsReadWrite); // default = RO
            if (localFile.exists()) {
                downloadLog.trace("original file exists, moving to backup file");
                isReadOnlyBak = isReadWriteShelveFile ? false : FileSystemUtils.getInstance()
                        .isReadOnly(localFile.getAbsolutePath());
                downloadLog.trace("original file read-only = " + isReadOnlyBak);
                // The read-only flag is cleared before the rename only when the target is a
                // regular file, meaning no link destination was returned.
                if (FileSystemUtils.getInstance().isReadOnly(operation.getTargetLocalItem())
                        && symbolicLinkDestination == null) {
                    downloadLog.trace("setting original file writable before rename");
                    FileSystemUtils.getInstance().setReadOnly(operation.getTargetLocalItem(), false);
                    downloadLog.trace("original file read-only now = "
                            + FileSystemUtils.getInstance().isReadOnly(operation.getTargetLocalItem()));
                }
                // Example: target /src/a.txt is moved to /src/a.txt.tpbak.
                pendingBackup = new File(localFile.getParent() + File.separator + localFile.getName()
                        + ".tpbak");
                downloadLog.trace("using backup file name " + pendingBackup);
                // On a failed rename, the original stays at its path and only the temp file is
                // removed before the error is thrown.
                if (!localFile.renameTo(pendingBackup)) {
                    // Rename failed, we need to delete the tempfile and notify
                    // the UI about the problem
                    tempFile.delete();
                    String message = "Rename of original file '" + localFile.getAbsolutePath()
                            + "' to backup file '" + pendingBackup.getAbsolutePath()
                            + "' failed.  Make sure the original file is not in use "
                            + "by other programs and retry the operation.";
                    downloadLog.error(message);
                    throw new VersionControlException(message);
                }
            }

            // Symbolic link support
            boolean fileRenameResult = false;
            // A null link destination means a regular file. A non-empty one creates a link to it.
            // An empty one creates no link, and the local version is then not updated below.
            if (symbolicLinkDestination != null) {
                downloadLog.trace("target is symbolic link");
                if (symbolicLinkDestination.length() > 0) {
                    downloadLog.trace("creating link " + symbolicLinkDestination);
                    FileSystemUtils.getInstance().createSymbolicLink(symbolicLinkDestination,
                            operation.getTargetLocalItem());
                }
                // For links the downloaded content is discarded. Setting fileRenameResult to true
                // lets the backup be deleted.
                tempFile.delete();
                fileRenameResult = true;
                downloadLog.trace("link created");
            } else {
                // Attributes go on the temp file before the rename, so the file appearing at the
                // target path already carries them.
                getEngine.applyFileAttributesToTempFile(operation.getTargetServerItem(), operation
                        .getTargetLocalItem(), tempFile);

                downloadLog.trace("renaming temp file " + tempFile + " to original name "
                        + operation.getTargetLocalItem());
                fileRenameResult = tempFile.renameTo(new File(operation.getTargetLocalItem()));
            }

            // We don't want to remove the backup if the temp rename operation
            // failed. This way the user can recover their local edits
            if (fileRenameResult && (pendingBackup != null) && pendingBackup.exists()) {
                downloadLog.trace("deleting backup file " + pendingBackup);
                pendingBackup.delete();
            }

            // On this failure the backup stays at its .tpbak name, and nothing is moved back to
            // the target path.
            if (!fileRenameResult) {
                tempFile.delete();
                String message = "Rename of temp file '" + temp + "' to '"
                        + operation.getTargetLocalItem() + "' failed.";
                downloadLog.error(message);
                throw new VersionControlException(message);
            }

            // For symlinks, only update the local version when a link target
            // was given.
            if ((symbolicLinkDestination == null) || (symbolicLinkDestination.length() > 0)) {
                downloadLog.trace("updating local version for " + operation.getTargetLocalItem()
                        + " to " + operation.getVersionServer());
                workspace.updateLocalVersion(operation, operation.getTargetLocalItem(), operation
                        .getVersionServer());
            }

            if (symbolicLinkDestination == null) {
                // Mark as read-only if not already pending edits
                if (!operation.getPendingChange().contains(AChangeType.Edit)) {
                    downloadLog.trace("making " + operation.getTargetLocalItem()
                            + " read-only for no pending edit");
                    FileSystemUtils.getInstance().setReadOnly(operation.getTargetLocalItem(), true);
                } else {
                    // preserve r/w setting of original file
                    downloadLog.trace("setting " + operation.getTargetLocalItem()
                            + " original read-only = " + isReadOnlyBak + " for pending edit");
                    FileSystemUtils.getInstance().setReadOnly(operation.getTargetLocalItem(),
                            isReadOnlyBak);
                }
            }

            // The source item is deleted only when it is set, still exists and differs from the
            // target by LocalPath.equals. An example is an operation moving /src/old.txt to
            // /src/new.txt.
            if ((operation.getSourceLocalItem() != null)
                    && new File(operation.getSourceLocalItem()).exists()
                    && !LocalPath.equals(operation.getSourceLocalItem(), operation.getTargetLocalItem()))
            {
                workspace.deleteSource(operation);
            }

            // Set last, so an operation is marked completed only when every earlier step in this
            // block ran without throwing.
            operation.setDownloadCompleted(true);
        }
    }
}
