/*
 * Adds nothing to WorkspaceEvent, so listeners learn only the workspace and the event source.
 */
package com.elrotix.core.vc.events;

import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Raised for an item a merge reaches.
 */
public class MergingEvent extends WorkspaceEvent {

    public MergingEvent(EventSource eventSource, AWorkspace workspace) {
        super(eventSource, workspace);
    }
}
