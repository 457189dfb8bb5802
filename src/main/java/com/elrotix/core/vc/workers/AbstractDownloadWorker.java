/*
 * Streams a server file into a stream or a local file, retrying once after a connection reset and
 * once after a download-proxy failure. The path-based download opens a FileOutputStream and hands
 * it to the stream-based download. That method loops over streamDownload until one attempt returns
 * or a retry limit is hit. streamDownload starts the request through the shared client, optionally
 * wraps the body in gzip decoding, and copies it in 32 KB chunks while polling the cancellation
 * monitor. It then finishes or aborts the request. The event source, monitor and client are fixed
 * at construction and reach subclasses through the getters.
 */
package com.elrotix.core.vc.workers;

import com.cdesg.util.Check;
import com.cdesg.util.tasks.TaskMonitor;
import com.elrotix.core.CancelException;
import com.elrotix.core.VersionControlClient;
import com.elrotix.core.VersionControlException;
import com.elrotix.core.vc.DownloadProxyException;
import com.elrotix.core.vc.events.EventSource;
import com.elrotix.core.vc.specs.ADownloadSpec;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;
import java.util.zip.GZIPInputStream;

import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AbstractDownloadWorker implements EngineWorker {

    private static final Log log = LogFactory.getLog(AbstractDownloadWorker.class);

    private final EventSource eventSource;

    private final TaskMonitor userCancellationMonitor;

    private final VersionControlClient client;

    public AbstractDownloadWorker(EventSource eventSource, TaskMonitor userCancellationMonitor,
            VersionControlClient client) {
        this.eventSource = eventSource;
        this.userCancellationMonitor = userCancellationMonitor;
        this.client = client;
    }

    protected EventSource getEventSource() {
        return eventSource;
    }

    protected TaskMonitor getUserCancellationMonitor() {
        return userCancellationMonitor;
    }

    protected VersionControlClient getClient() {
        return client;
    }

    /**
     * The loop ends only by a return after a full streamDownload or by an exception. Each flag
     * allows one retry of its own kind, so there are at most three attempts. For example, a reset,
     * then a proxy error, then any third reset or proxy error is rethrown as
     * VersionControlException. Other exceptions from streamDownload propagate unchanged.
     */
    public void download(ADownloadSpec spec, OutputStream destinationStream, boolean decompress)
            throws CancelException {
        boolean hadConnectionReset = false;
        boolean hadDownloadProxyError = false;
        while (true) {
            try {
                streamDownload(spec, destinationStream, decompress);
                return;
            } catch (SocketException e) {
                // see if it is a connection reset issue, and if so retry once
                // if it occurs again, then punt
                if (e.getMessage().startsWith("Connection reset")) {
                    if (!hadConnectionReset) {
                        hadConnectionReset = true;
                        log.warn("Retrying download after a connection reset for " + spec.getQueryString(), e);
                    } else {
                        log.warn("Second connection reset for " + spec.getQueryString()
                                + ", not trying any longer");
                        throw new VersionControlException(e);
                    }
                } else {
                    // exception is not a connection reset, rethrow
                    throw new VersionControlException(e);
                }
            } catch (DownloadProxyException e) {
                // see if it is a download proxy error and if so disable for the remainder of
                // the session -- but retry one time with download proxy disabled
                if (!hadDownloadProxyError) {
                    hadDownloadProxyError = true;
                    log.warn("Download proxy error for " + spec.getQueryString()
                            + ", disabling for this session");
                    // Two non-fatal events are fired, the proxy exception itself and a notice that
                    // a retry follows. The client then records the proxy failure before the loop
                    // makes its next attempt.
                    client.getEventEngine().fireNonFatalError(eventSource, client, e);
                    client.getEventEngine().fireNonFatalError(eventSource, client,
                            new Exception("Disabling download proxy for this session and retrying."));
                    client.recordDownloadProxyFailure();
                } else {
                    log
                            .warn("Second download proxy error for "
                                    + spec.getQueryString()
                                    + ", which should never happen because we disabled the download proxy, rethrowing");
                    throw new VersionControlException(e);
                }
            }
        }
    }

    /**
     * Opening the path creates or truncates the file. An open failure becomes
     * VersionControlException. The stream is closed in finally after success, cancellation or
     * failure alike, and close errors are ignored.
     */
    public void download(ADownloadSpec spec, String destinationPath, boolean decompress)
            throws CancelException {
        OutputStream out = null;
        try {
            out = new FileOutputStream(destinationPath);
            download(spec, out, decompress);
        } catch (IOException e) {
            throw new VersionControlException(e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignoreClose) {
                }
            }
        }
    }

    private void streamDownload(ADownloadSpec spec, OutputStream destinationStream,
            boolean decompress) throws CancelException, DownloadProxyException, SocketException {
        Check.notNull(spec, "spec");
        Check.notNull(destinationStream, "destinationStream");
        GetMethod method = null;
        try {
            method = client.beginDownloadRequest(spec);
            InputStream sourceStream = method.getResponseBodyAsStream();
            InputStream in = sourceStream;
            String contentType = method.getResponseHeader("Content-Type").getValue();
            // Gzip decoding applies only when decompress is requested and the server labels the
            // body application/gzip, ignoring case; otherwise the raw bytes are copied.
            if (decompress && contentType.equalsIgnoreCase("application/gzip")) {
                in = new GZIPInputStream(sourceStream);
            }
            byte[] buff = new byte[32 * 1024];
            // The body is skipped only when a zero length is declared. With -1 (length unknown),
            // it is read until the end of the stream.
            if (method.getResponseContentLength() != 0) {
                int read;
                int totalRead = 0;
                // read returns -1 at end of stream, which stops the loop. Cancellation is checked
                // after each chunk is read and before it is written, so the chunk in hand when
                // cancellation is seen is dropped.
                while ((read = in.read(buff, 0, buff.length)) > 0) {
                    if (userCancellationMonitor.isCanceled()) {
                        client.abortDownloadRequest(method);
                        throw new CancelException();
                    }
                    destinationStream.write(buff, 0, read);
                    totalRead += read;
                }
            }
            in.close();
            client.finishDownloadRequest(method);
            // Clearing method after finishDownloadRequest marks success, so the finally block
            // aborts only requests that did not finish normally.
            method = null;
        } catch (SocketException e) {
            throw e;
        } catch (IOException e) {
            throw new VersionControlException(e);
        } finally {
            if (method != null) {
                client.abortDownloadRequest(method);
            }
        }
    }
}
