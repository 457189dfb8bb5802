package com.elrotix.core.vc.events;

import com.elrotix.core.vc.soapextensions.APendingChange;
import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Raised when the pending changes were checked in as a changeset, with its number and the changes.
 */
public class CheckinEvent extends WorkspaceEvent {

    private final int changesetID;
    private final APendingChange[] changes;

    public CheckinEvent(EventSource eventSource, AWorkspace workspace, int changesetID, APendingChange[] changes) {
        super(eventSource, workspace);
        this.changesetID = changesetID;
        this.changes = changes;
    }

    public int getChangesetID() {
        return changesetID;
    }

    public APendingChange[] getChanges() {
        return changes;
    }
}
