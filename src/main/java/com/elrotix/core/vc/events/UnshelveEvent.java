/*
 * Tells listeners which shelveset was unshelved, into which workspace, and which pending changes
 * it brought.
 */
package com.elrotix.core.vc.events;

import com.elrotix.core.vc.soapextensions.APendingChange;
import com.elrotix.core.vc.soapextensions.AShelveset;
import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Raised when a shelveset was unshelved into a workspace, with the changes it brought.
 */
public class UnshelveEvent extends WorkspaceEvent {

    private final AShelveset shelveset;
    private final APendingChange[] changes;

    /**
     * The shelveset comes before the workspace in this constructor, unlike the other workspace
     * events; the changes array is stored without copying.
     */
    public UnshelveEvent(EventSource eventSource, AShelveset shelveset, AWorkspace workspace, APendingChange[] changes) {
        super(eventSource, workspace);
        this.shelveset = shelveset;
        this.changes = changes;
    }

    public AShelveset getShelveset() {
        return shelveset;
    }

    public APendingChange[] getChanges() {
        return changes;
    }
}
