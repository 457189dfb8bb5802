/*
 * Gives start listeners the item specs whose pending changes an undo is about to remove, with the
 * workspace; the array is held as passed.
 */
package com.elrotix.core.vc.events;

import com.elrotix.core.vc.specs.AItemSpec;
import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Raised before the pending changes of the items are undone.
 */
public class UndoOperationStartedEvent extends OperationStartedEvent {

    private final AItemSpec[] items;

    public UndoOperationStartedEvent(EventSource eventSource, AWorkspace workspace, AItemSpec[] items) {
        super(eventSource, workspace);
        this.items = items;
    }

    public AItemSpec[] getItems() {
        return items;
    }
}
