/*
 * Abstract base for the get, pend and undo completion events; it adds no state of its own, and
 * each subclass adds its requests or items.
 */
package com.elrotix.core.vc.events;

import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Raised when a get, pend or undo has ended, whether or not it succeeded.
 */
public abstract class OperationCompletedEvent extends WorkspaceEvent {

    protected OperationCompletedEvent(EventSource eventSource, AWorkspace workspace) {
        super(eventSource, workspace);
    }
}
