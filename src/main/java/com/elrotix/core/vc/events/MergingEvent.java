/*
 * Holds one item reached during a merge, as EventEngine.fireMerging hands it to MergingListeners:
 * the conflict, the target local path, the operation status, the change type and two flags. All
 * are fixed at construction and only read back through the getters.
 */
package com.elrotix.core.vc.events;

import com.elrotix.core.vc.OperationStatus;
import com.elrotix.core.vc.soapextensions.AChangeType;
import com.elrotix.core.vc.soapextensions.AConflict;
import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Raised for an item a merge reaches, with its conflict, target and change.
 */
public class MergingEvent extends WorkspaceEvent {

    private final AConflict conflict;
    private final boolean latest;
    private final String targetLocalItem;
    private final OperationStatus status;
    private final AChangeType changeType;
    /**
     * Kept apart from conflict; the constructor takes both as given and derives neither from the
     * other.
     */
    private final boolean conflicting;

    public MergingEvent(EventSource eventSource, AConflict conflict, AWorkspace workspace, boolean latest,
            String targetLocalItem, OperationStatus status, AChangeType changeType, boolean conflicting) {
        // The source and workspace go to WorkspaceEvent; the rest stays here.
        super(eventSource, workspace);
        this.conflict = conflict;
        this.latest = latest;
        this.targetLocalItem = targetLocalItem;
        this.status = status;
        this.changeType = changeType;
        this.conflicting = conflicting;
    }

    public AConflict getConflict() {
        return conflict;
    }

    public boolean isLatest() {
        return latest;
    }

    public String getTargetLocalItem() {
        return targetLocalItem;
    }

    public OperationStatus getStatus() {
        return status;
    }

    public AChangeType getChangeType() {
        return changeType;
    }

    public boolean isConflicting() {
        return conflicting;
    }
}
