/*
 * Reports the end of an undo by giving listeners the item specs it covered and the workspace; no
 * status is included, and the array is kept uncopied.
 */
package com.elrotix.core.vc.events;

import com.elrotix.core.vc.specs.AItemSpec;
import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Raised when undoing the pending changes of the items has ended.
 */
public class UndoOperationCompletedEvent extends OperationCompletedEvent {

    private final AItemSpec[] items;

    public UndoOperationCompletedEvent(EventSource eventSource, AWorkspace workspace, AItemSpec[] items) {
        super(eventSource, workspace);
        this.items = items;
    }

    public AItemSpec[] getItems() {
        return items;
    }
}
