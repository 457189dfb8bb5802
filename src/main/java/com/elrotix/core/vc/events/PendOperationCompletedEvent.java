/*
 * Hands completion listeners the change requests the pend was given, along with its workspace;
 * unlike the get completion event it carries no status, and the array is stored uncopied.
 */
package com.elrotix.core.vc.events;

import com.elrotix.core.vc.soapextensions.AChangeRequest;
import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Raised when pending the change requests has ended.
 */
public class PendOperationCompletedEvent extends OperationCompletedEvent {

    private final AChangeRequest[] requests;

    public PendOperationCompletedEvent(EventSource eventSource, AWorkspace workspace, AChangeRequest[] requests) {
        super(eventSource, workspace);
        this.requests = requests;
    }

    public AChangeRequest[] getRequests() {
        return requests;
    }
}
