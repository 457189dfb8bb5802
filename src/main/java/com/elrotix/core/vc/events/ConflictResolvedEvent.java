/*
 * An event raised after a conflict was resolved, holding that conflict along with the workspace;
 * EventEngine.fireConflictResolved builds it.
 */
package com.elrotix.core.vc.events;

import com.elrotix.core.vc.soapextensions.AConflict;
import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Raised when a conflict was resolved.
 */
public class ConflictResolvedEvent extends WorkspaceEvent {

    private final AConflict conflict;

    public ConflictResolvedEvent(EventSource eventSource, AWorkspace workspace, AConflict conflict) {
        super(eventSource, workspace);
        this.conflict = conflict;
    }

    public AConflict getConflict() {
        return conflict;
    }
}
