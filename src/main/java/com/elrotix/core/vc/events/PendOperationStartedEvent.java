/*
 * Exposes the change requests about to be pended, with their workspace, to start listeners; the
 * array is stored as passed, so a listener sees the caller's own array.
 */
package com.elrotix.core.vc.events;

import com.elrotix.core.vc.soapextensions.AChangeRequest;
import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Raised before the change requests are pended.
 */
public class PendOperationStartedEvent extends OperationStartedEvent {

    private final AChangeRequest[] requests;

    public PendOperationStartedEvent(EventSource eventSource, AWorkspace workspace, AChangeRequest[] requests) {
        super(eventSource, workspace);
        this.requests = requests;
    }

    public AChangeRequest[] getRequests() {
        return requests;
    }
}
