/*
 * An event for a completed check-in, carrying only its source and workspace.
 */
package com.elrotix.core.vc.events;

import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Raised when the pending changes were checked in as a changeset.
 */
public class CheckinEvent extends WorkspaceEvent {

    public CheckinEvent(EventSource eventSource, AWorkspace workspace) {
        super(eventSource, workspace);
    }
}
