/*
 * Bundles the get requests and the resulting GetStatus with the workspace and source held by
 * OperationCompletedEvent, so a completion listener can cast to this type to learn what was
 * fetched and how it went.
 */
package com.elrotix.core.vc.events;

import com.elrotix.core.vc.GetStatus;
import com.elrotix.core.vc.soapextensions.AGetRequest;
import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Raised when a get has ended; the status is null when the get failed.
 */
public class GetOperationCompletedEvent extends OperationCompletedEvent {

    private final AGetRequest[] requests;
    private final GetStatus status;

    /**
     * The requests array is stored as passed, not copied, so later changes to it show through
     * getRequests.
     */
    public GetOperationCompletedEvent(EventSource eventSource, AWorkspace workspace, AGetRequest[] requests, GetStatus status) {
        super(eventSource, workspace);
        this.requests = requests;
        this.status = status;
    }

    public AGetRequest[] getRequests() {
        return requests;
    }

    public GetStatus getStatus() {
        return status;
    }
}
