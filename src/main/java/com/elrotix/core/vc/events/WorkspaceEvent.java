/*
 * Abstract base that stores the workspace for every workspace event and passes the event source on
 * to EventBase; the workspace is set once and never changed.
 */
package com.elrotix.core.vc.events;

import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * An event about a workspace.
 */
public abstract class WorkspaceEvent extends EventBase {

    private final AWorkspace workspace;

    protected WorkspaceEvent(EventSource eventSource, AWorkspace workspace) {
        super(eventSource);
        this.workspace = workspace;
    }

    public AWorkspace getWorkspace() {
        return workspace;
    }
}
