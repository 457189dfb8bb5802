/*
 * Runs as a task that sends one file's content in a single POST and returns an EngineWorkerStatus
 * of CANCELED, ERROR or NORMAL. Cancellation is checked once before the request is built and then
 * by the file part while the body is sent. Once the request object exists, the connection is
 * released on every path.
 */
package com.elrotix.core.vc.workers;

import com.cdesg.util.tasks.TaskMonitor;
import com.elrotix.core.VersionControlClient;
import com.elrotix.core.VersionControlException;
import com.elrotix.core.clients.RegistrationIds;
import com.elrotix.core.vc.CheckinEngine;
import com.elrotix.core.vc.CheckinState;
import com.elrotix.core.vc.events.EventSource;
import com.elrotix.core.vc.multipart.CancellableFilePart;
import com.elrotix.core.vc.soapextensions.APendingChange;
import com.elrotix.core.vc.soapextensions.AWorkspace;

import java.io.File;
import java.util.Base64;

import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;

/**
 * Uploads the content of one pending change to the server's upload service as a multipart form:
 * the workspace, the server item, the file's length and MD5 hash, and the content. An error is
 * recorded in the check-in state, where the check-in engine finds it. The event source and the
 * engine are not needed for this.
 */
public class CheckinEngineUploadWorker implements EngineWorker {

    private final TaskMonitor userCancellationMonitor;
    private final VersionControlClient client;
    private final AWorkspace workspace;
    private final APendingChange change;
    /**
     * The content hash comes from the caller; it is sent Base64-encoded and is not computed from
     * the file here.
     */
    private final byte[] hash;
    private final CheckinState state;

    public CheckinEngineUploadWorker(EventSource eventSource, TaskMonitor userCancellationMonitor,
            VersionControlClient client, AWorkspace workspace, CheckinEngine checkinEngine, APendingChange change,
            byte[] hash, CheckinState state) {
        this.userCancellationMonitor = userCancellationMonitor;
        this.client = client;
        this.workspace = workspace;
        this.change = change;
        this.hash = hash;
        this.state = state;
    }

    public Object call() throws Exception {
        if (userCancellationMonitor.isCanceled()) {
            return new EngineWorkerStatus(this, EngineWorkerStatus.FinalState.CANCELED);
        }
        PostMethod method = new PostMethod(client.getServiceURI(RegistrationIds.VERSION_CONTROL_UPLOAD_SERVICE_INTERFACE)
                .toString());
        try {
            // APendingChange returns the local path in native form, so java.io.File can use it
            // directly.
            File file = new File(change.getLocalItem());
            // File.length gives 0 for a file that does not exist, so no error arises at this
            // point.
            long length = file.length();
            // The range covers the whole file: a 1000-byte file gives "bytes=0-999/1000", sent
            // together with filelength "1000".
            Part[] parts = new Part[] {
                    new StringPart("item", change.getServerItem(), "UTF-8"),
                    new StringPart("wsname", workspace.getName(), "UTF-8"),
                    new StringPart("wsowner", workspace.getOwner(), "UTF-8"),
                    new StringPart("filelength", Long.toString(length)),
                    new StringPart("hash", Base64.getEncoder().encodeToString(hash)),
                    new StringPart("range", "bytes=0-" + (length - 1) + "/" + length),
                    new CancellableFilePart("content", file, "application/octet-stream", null) };
            method.setRequestEntity(new MultipartRequestEntity(parts, method.getParams()));
            // Sends the request through the connection's HttpClient and returns the HTTP status
            // code.
            int status = client.getConnection().getHttpClient().executeMethod(method);
            // Any status but 200 becomes a VersionControlException, which the Throwable handler
            // below records as the fatal error.
            if (status != HttpStatus.SC_OK) {
                throw new VersionControlException("Upload of " + change.getServerItem() + " failed: HTTP " + status + " "
                        + method.getStatusText());
            }
        } catch (CancellableFilePart.SendDataCancellationException e) {
            // Cancellation while the file is sent is caught before the general handler, so it ends
            // as CANCELED and sets no fatal error.
            return new EngineWorkerStatus(this, EngineWorkerStatus.FinalState.CANCELED);
        } catch (Throwable t) {
            // Any other failure, including the status error thrown above, is stored in the
            // check-in state so the run reports ERROR.
            state.setFatalError(t);
            return new EngineWorkerStatus(this, EngineWorkerStatus.FinalState.ERROR);
        } finally {
            // Runs on every exit from the try, including the returns in both catch blocks.
            method.releaseConnection();
        }
        // Reached only when the server answered 200.
        return new EngineWorkerStatus(this, EngineWorkerStatus.FinalState.NORMAL);
    }
}
