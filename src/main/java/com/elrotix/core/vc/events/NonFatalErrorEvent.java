/*
 * Reports an error without ending the operation it happened in. Unlike the workspace events, it
 * extends EventBase directly, so its workspace may be null, and it also carries the client.
 */
package com.elrotix.core.vc.events;

import com.elrotix.core.VersionControlClient;
import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * An error that did not stop the operation it happened in. The workspace is null when the error
 * concerns the client as a whole.
 */
public class NonFatalErrorEvent extends EventBase {

    private final VersionControlClient client;
    private final AWorkspace workspace;
    private final Throwable throwable;

    public NonFatalErrorEvent(EventSource eventSource, VersionControlClient client, AWorkspace workspace, Throwable throwable) {
        super(eventSource);
        this.client = client;
        this.workspace = workspace;
        this.throwable = throwable;
    }

    public VersionControlClient getClient() {
        return client;
    }

    public AWorkspace getWorkspace() {
        return workspace;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /**
     * Falls back to the throwable's toString, which includes its class name, when the throwable
     * has no message; the throwable must not be null here.
     */
    public String getMessage() {
        return throwable.getMessage() != null ? throwable.getMessage() : throwable.toString();
    }
}
