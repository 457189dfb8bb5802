/*
 * Pairs the get requests about to go out with their workspace so an OperationStartedListener can
 * inspect them; the array is kept as given, not copied.
 */
package com.elrotix.core.vc.events;

import com.elrotix.core.vc.soapextensions.AGetRequest;
import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Raised before the get requests are sent.
 */
public class GetOperationStartedEvent extends OperationStartedEvent {

    private final AGetRequest[] requests;

    public GetOperationStartedEvent(EventSource eventSource, AWorkspace workspace, AGetRequest[] requests) {
        super(eventSource, workspace);
        this.requests = requests;
    }

    public AGetRequest[] getRequests() {
        return requests;
    }
}
