/*
 * Abstract base shared by the get, pend and undo start events; it holds only the workspace and
 * source.
 */
package com.elrotix.core.vc.events;

import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Raised before a get, pend or undo is sent to the server.
 */
public abstract class OperationStartedEvent extends WorkspaceEvent {

    protected OperationStartedEvent(EventSource eventSource, AWorkspace workspace) {
        super(eventSource, workspace);
    }
}
