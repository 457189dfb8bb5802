/*
 * Uploads the content of pending changes to the server for a checkin or shelve. uploadChanges
 * walks the changes in order, fires a before-event for each, and hands each upload-worthy edit to
 * submitChangeUpload. That method prepares one temporary copy (end-of-line conversion, AppleSingle
 * encoding), hashes it, and skips the upload if the hash matches the one on the change; otherwise
 * it submits an upload worker to a counting completion service. Workers report failures into a
 * shared CheckinState, which is checked before each change and again after drainCompletions has
 * waited for every submitted worker.
 */
package com.elrotix.core.vc;

import com.cdesg.jni.helpers.FileCopyHelper;
import com.cdesg.util.Check;
import com.cdesg.util.HashUtils;
import com.cdesg.util.NewlineUtils;
import com.cdesg.util.Platform;
import com.cdesg.util.tasks.CanceledException;
import com.cdesg.util.tasks.TaskMonitor;
import com.cdesg.util.tasks.TaskMonitorService;
import com.elrotix.core.CancelException;
import com.elrotix.core.VersionControlClient;
import com.elrotix.core.VersionControlException;
import com.elrotix.core.util.TempStorageBroker;
import com.elrotix.core.vc.events.EventSource;
import com.elrotix.core.vc.fileattributes.FileAttributeValues;
import com.elrotix.core.vc.fileattributes.FileAttributesEntry;
import com.elrotix.core.vc.fileattributes.StringPairFileAttribute;
import com.elrotix.core.vc.soapextensions.AChangeType;
import com.elrotix.core.vc.soapextensions.APendingChange;
import com.elrotix.core.vc.soapextensions.AWorkspace;
import com.elrotix.core.vc.workers.CheckinEngineUploadWorker;
import com.elrotix.core.vc.workers.EngineWorkerStatus;
import com.elrotix.util.AppleSingleUtil;

import edu.emory.mathcs.backport.java.util.concurrent.CompletionService;
import edu.emory.mathcs.backport.java.util.concurrent.ExecutionException;
import edu.emory.mathcs.backport.java.util.concurrent.Future;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Helper class for uploading changes to the VC DB.
 * 
 */
public class CheckinEngine {

    private static final Log log = LogFactory.getLog(CheckinEngine.class);
    /**
     * The client supplies the worker executor, the event engine and the upload context; the
     * workspace is passed to every event and worker.
     */
    private final VersionControlClient client;
    private final AWorkspace workspace;

    public CheckinEngine(VersionControlClient client, AWorkspace workspace) {
        Check.notNull(client, "client");
        Check.notNull(workspace, "workspace");
        this.client = client;
        this.workspace = workspace;
    }

    /**
     * @param changes
     * @param shelve
     * @throws com.elrotix.core.vc.CheckinException
     * @throws com.elrotix.core.CancelException
     */
    public void uploadChanges(APendingChange[] changes, boolean shelve)
            throws CheckinException, CancelException {
        // A null array is rejected; an empty array submits nothing, so draining takes no results
        // and the method returns normally.
        Check.notNull(changes, "changes");

        TaskMonitor tm = TaskMonitorService.getTaskMonitor();

        // A new service per call, so its submit count covers only this call's workers and
        // drainCompletions knows exactly how many results to take.
        AccountingCompletionService service = new AccountingCompletionService(
                client.getUploadDownloadWorkerExecutor());

        // Shared with every upload worker; a worker that fails records the first fatal error here
        // for this thread to see.
        CheckinState state = new CheckinState();

        try {
            for (int i = 0; i < changes.length; i++) {
                // Checked before each change so that once a worker has failed, no further uploads
                // are queued; the fatal error surfaces as a non-resolvable CheckinException.
                checkFatalError(state);

                // Cancellation is checked per change, so already-submitted workers still finish
                // and are drained by the finally block.
                if (tm.isCanceled()) {
                    throw new CancelException();
                }

                APendingChange pendingChange = changes[i];
                AChangeType changeType = changes[i].getChangeType();

                // The same before-event is fired for every change, uploaded or not; only the event
                // kind differs between shelving and checking in.
                if (shelve) {
                    client.getEventEngine().fireBeforeShelvePendingChange(
                            EventSource.newFromHere(), workspace, pendingChange,
                            OperationStatus.Getting);
                } else {
                    client.getEventEngine().fireBeforeCheckinPendingChange(
                            EventSource.newFromHere(), workspace, pendingChange,
                            OperationStatus.Getting);
                }

                /*
                 * Edits are uploaded, except for edits that are both a merge
                 * and a delete.
                 */
                boolean uploadedEditType = false;
                // Example: Edit alone or Edit plus Merge is uploaded; Edit plus Merge plus Delete
                // is not, because both extra flags must be present to skip.
                if (changeType.contains(AChangeType.Edit)) {

                    // Upload unless this is a merge with delete.
                    if (!changeType.contains(AChangeType.Merge)
                            || !changeType.contains(AChangeType.Delete)) {
                        tm.setCurrentWorkDescription("Uploading "
                                + pendingChange.getServerItem());
                        uploadedEditType = true;
                        submitChangeUpload(pendingChange, service, state);
                    }
                }
                if (!uploadedEditType) {
                    if (!changeType.contains(AChangeType.Delete)
                            && !changeType.contains(AChangeType.Lock)
                            && !changeType.contains(AChangeType.Rename)
                            && !changeType.contains(AChangeType.Undelete)
                            && !changeType.contains(AChangeType.Branch)
                            && !changeType.contains(AChangeType.Encoding)
                            && !changeType.contains(AChangeType.Merge)) {
                        // Nothing to upload for this change.
                    }
                }

                // One unit of progress per change, whether or not it was uploaded.
                tm.worked(1);
            }
        } finally {
            // Runs even when the loop throws, so no submitted worker is left running unobserved
            // when this method exits.
            this.drainCompletions(service);
        }
        // A worker that failed after the last in-loop check is only seen here, after all workers
        // have finished.
        checkFatalError(state);
    }

    /**
     * @param state
     * @throws com.elrotix.core.vc.CheckinException
     */
    private void checkFatalError(CheckinState state) throws CheckinException {
        Check.notNull(state, "state");
        Throwable fatal = state.getFatalError();
        if (fatal != null) {
            // Fatal worker errors are always wrapped as not resolvable.
            throw new CheckinException(false, fatal);
        }
    }

    /**
     * Drains completions from a submitted set of completion service tasks.
     *
     * @param completionService
     */
    private void drainCompletions(AccountingCompletionService completionService) {
        Check.notNull(completionService, "completionService");
        // Read once up front; the loop takes exactly this many results, each take blocking until
        // one more worker completes.
        long submits = completionService.getSubmittedCount();
        ArrayList<IOException> errors = new ArrayList<IOException>();
        try {
            for (int i = 0; i < submits; i++) {
                Future f = completionService.take();
                try {
                    EngineWorkerStatus status = (EngineWorkerStatus) f.get();

                    // Error and canceled outcomes are only logged; workers report real failures
                    // through CheckinState instead.
                    if (status.getFinalState() == EngineWorkerStatus.FinalState.ERROR) {
                        log.debug("Get worker thread finished with EXCEPTION");
                    } else if (status.getFinalState() == EngineWorkerStatus.FinalState.CANCELED) {
                        log.debug("Get worker thread finished with CANCELED");
                    }
                } catch (ExecutionException e) {
                    // A worker that threw is logged and draining continues, so one failure does
                    // not leave other results untaken.
                    log.error("Could not retrieve WorkerStatus for uploader", e);
                }
            }
        } catch (InterruptedException e) {
            log.warn("Interrupted waiting for completion service take", e);
            // An interrupt stops draining early; the flag is restored so the caller can still see
            // it.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * @param pendingChange
     * @param completionService
     * @param state
     * @throws com.elrotix.core.vc.CheckinException
     * @throws com.elrotix.core.CancelException
     */
    private void submitChangeUpload
            (APendingChange pendingChange, CompletionService completionService,
                    CheckinState state)
            throws CheckinException, CancelException {
        Check.notNull(pendingChange, "change");
        // Uploading needs a local file, so a change without a local item is rejected before any
        // file access.
        Check.notNull(pendingChange.getLocalItem(), "change.getLocalItem()");

        /*
         * If the file has been deleted after the pending change was retrieved,
         * throw an exception.
         */

        File f = new File(pendingChange.getLocalItem());
        // The file may have been deleted since the pending change was fetched; failing here avoids
        // hashing or copying a missing file.
        if (!f.exists()) {
            String errorString = "The local item '" + pendingChange.getLocalItem()
                    + "' no longer exists.";
            throw new CheckinException(false, errorString);
        }

        /**
         * A single temporary file will be used for EOL or AppleSingle
         * encoding.  We make sure to copy the original file only once.
         */
        String tempFileName = null;

        /*
         * Now, we check if this file is an Apple-special file, or a text file
         * whose line endings we need to convert to the server's style.
         */

        /* The attributes entry for the file */
        GetEngine engine = new GetEngine(client, workspace);
        // Attributes for the file come from the same lookup the get path uses; a null entry means
        // no conversion and the original file is uploaded.
        FileAttributesEntry attributesEntry =
                engine.getAttributesEntryForFile(pendingChange.getLocalItem());

        if (attributesEntry != null) {
            // Check mode
            StringPairFileAttribute serverEOLAttribute =
                    attributesEntry.getStringPairFileAttribute("server-eol");
            // Conversion runs only when a server-eol attribute with a value is present.
            if (serverEOLAttribute != null && serverEOLAttribute.getValue() != null) {

                String newlineString =
                        FileAttributeValues.getEndOfLineStringForAttributeValue(serverEOLAttribute);

                if (log.isDebugEnabled()) {
                    log.debug("Converting line endings for " + pendingChange.getLocalItem()
                            + " to " + serverEOLAttribute.getValue());
                }

                // If the newlineString is null, then we have encountered some value of
                // server-eol that we don't know how to handle.
                if (newlineString == null) {
                    // An attribute value with no known newline string fails the whole checkin
                    // instead of uploading unconverted text.
                    String errorMsg = "Unsupported server end-of-line style '"
                            + serverEOLAttribute.getValue() + "' for '" + pendingChange.getLocalItem() + "'.  "
                            + "Correct this problem by editing the " + ".tpattributes" + " file "
                            + "stored in the same directory as the affected file.";
                    throw new CheckinException(false, errorMsg);
                }

                try {
                    // Lazily create the temp file if it hasn't been created yet.
                    if (tempFileName == null) {
                        // The copy is made at most once per change, so a later AppleSingle step
                        // works on the already converted copy.
                        tempFileName = copyToTempFile(pendingChange);
                    }
                    // Conversion rewrites the temporary copy, never the user's working file.
                    NewlineUtils.convertFile(new File(tempFileName), null, newlineString);
                    if (log.isInfoEnabled()) {
                        log.info("Converted line endings in " + tempFileName + " to " + serverEOLAttribute.getValue());
                    }
                } catch (UnsupportedEncodingException e) {
                    String error = "Could not change end-of-line style for file '" +
                            pendingChange.getLocalItem() + "' because the file's encoding is unknown to the Java runtime.";
                    log.error(error, e);
                    throw new CheckinException(false, error);
                } catch (IOException e) {
                    String error = "Could not change end-of-line style for file '" +
                            pendingChange.getLocalItem() + "' because an IO exception occurred";
                    log.error(error, e);
                    throw new CheckinException(false, error + ": " + e.getMessage());
                }

            }

            // Check for "apple" transformation
            StringPairFileAttribute transformAttribute = 
                    attributesEntry.getStringPairFileAttribute("transform");
            // Only the exact value apple triggers AppleSingle encoding.
            if (transformAttribute != null && "apple".equals(transformAttribute.getValue())) {
                // AppleSingle encoding is done only on Mac OS X; elsewhere the metadata is not
                // preserved and only a warning is logged.
                if (Platform.isCurrentPlatform(Platform.MAC_OS_X)) {
                    log.debug("Encoding AppleSingle file for ");
                    try {
                        if (tempFileName == null) {
                            tempFileName = copyToTempFile(pendingChange);
                        }
                        // Writes the AppleSingle form into the temporary copy, taking the original
                        // local item as the source path.
                        AppleSingleUtil.encodeFile(new File(tempFileName), pendingChange.getLocalItem());
                    } catch (IOException e) {
                        String error = "Could not decode AppleSingle file for " + pendingChange.getLocalItem();
                        log.error(error, e);
                        throw new CheckinException(false, error + ": " + e.getMessage());
                    }
                } else {
                    log.warn("Not preserving Apple metadata for " + pendingChange.getLocalItem() + " on platform " + Platform.getCurrentPlatformString());
                }
            }

        }

        // If we need to create a temp file for processing, update the change
        // to be uploaded to point to the temp file.
        if (tempFileName != null) {
            // A new change object wraps the same underlying change, so the caller's object keeps
            // the real local path while the worker sees the temp file.
            pendingChange = new APendingChange(pendingChange.getPendingChange());
            pendingChange.setLocalItem(tempFileName);
        }

        /*
         * Skip the upload when the content hash already known for the change
         * matches the hash of the file to upload.
         */
        byte[] contentHash = computeMD5Hash(pendingChange.getLocalItem());

        // Prefer the uploaded content hash, fall back to the content hash
        byte[] contentHashValue = pendingChange.getUploadedContentHashValue();
        // The uploaded content hash takes precedence; the item's content hash is used only when no
        // uploaded hash is present.
        if (contentHashValue == null) {
            contentHashValue = pendingChange.getContentHashValue();
        }

        // A null or zero-length stored hash never matches, so such changes are always uploaded.
        if (contentHashValue != null && contentHashValue.length > 0
                && Arrays.equals(contentHashValue, contentHash)) {
            if (log.isTraceEnabled()) {
                log.trace("skipped upload of " + pendingChange.getLocalItem()
                        + " because hash codes match");
            }
            if (tempFileName != null) {
                // On a skip, the temp copy is removed here, since no worker will receive it.
                TempStorageBroker.getInstance().cleanUpItem(tempFileName);
            }
            return;
        }

        // The worker gets the hash already computed and the shared state, through which it reports
        // a fatal error.
        CheckinEngineUploadWorker uploadWorker = new CheckinEngineUploadWorker(EventSource.newFromHere(),
                TaskMonitorService.getTaskMonitor(),
                client, workspace, this, pendingChange, contentHash,
                state);
        // Submitting through the counting service is what lets drainCompletions wait for this
        // worker.
        completionService.submit(uploadWorker);
    }

    /**
     * Gets a fresh temp path from the broker and copies the original local item's bytes into it;
     * copy failures surface as IOException to the caller.
     */
    private String copyToTempFile(APendingChange pendingChange) throws IOException {
        String tempFileName;
        tempFileName = TempStorageBroker.getInstance().getTempFile();
        if (log.isTraceEnabled()) {
            log.trace("Using temporary file " + tempFileName + " for EOL conversion output");
        }
        FileCopyHelper.copy(pendingChange.getLocalItem(), tempFileName);
        if (log.isTraceEnabled()) {
            log.trace("Content copied from " + pendingChange.getLocalItem() + " to " + tempFileName);
        }
        return tempFileName;
    }

    /**
     * Helper method to compute the MD5 Hash of a file
     *
     * @param fileName
     * @return the MD5 hash of the file's content
     * @throws CancelException
     */
    public byte[] computeMD5Hash(String fileName) throws CancelException {
        // Null or empty names are rejected before hashing.
        Check.notNullOrEmpty(fileName, "fileName");
        File fileItem = new File(fileName);
        try {
            return HashUtils.hashFile(fileItem, "MD5");
        } catch (CanceledException e) {
            // Cancellation during hashing becomes the core CancelException; IO failures become
            // VersionControlException, which the method throws without declaring it.
            throw new CancelException();
        } catch (FileNotFoundException e) {
            throw new VersionControlException(e);
        } catch (IOException e) {
            throw new VersionControlException(e);
        }
    }
}
