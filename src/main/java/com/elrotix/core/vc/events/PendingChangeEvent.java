/*
 * Describes one pending change of a check-in or shelve together with an OperationStatus and its
 * workspace. ShelvePendingChangeListener receives it before each change is uploaded. All fields
 * are fixed at construction and returned as stored.
 */
package com.elrotix.core.vc.events;

import com.elrotix.core.vc.OperationStatus;
import com.elrotix.core.vc.soapextensions.APendingChange;
import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Raised for one pending change of a check-in or shelve, before it is uploaded.
 */
public class PendingChangeEvent extends WorkspaceEvent {

    private final APendingChange pendingChange;
    private final OperationStatus status;

    public PendingChangeEvent(EventSource eventSource, AWorkspace workspace, APendingChange pendingChange, OperationStatus status) {
        super(eventSource, workspace);
        this.pendingChange = pendingChange;
        this.status = status;
    }

    public APendingChange getPendingChange() {
        return pendingChange;
    }

    public OperationStatus getStatus() {
        return status;
    }
}
