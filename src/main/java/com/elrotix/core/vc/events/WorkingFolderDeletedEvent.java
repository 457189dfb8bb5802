/*
 * Pairs the working folder that was removed with its workspace; it mirrors
 * WorkingFolderCreatedEvent field for field, so one handler can treat both alike.
 */
package com.elrotix.core.vc.events;

import com.elrotix.core.vc.soapextensions.AWorkingFolder;
import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Raised when a working folder was removed from a workspace.
 */
public class WorkingFolderDeletedEvent extends WorkspaceEvent {

    private final AWorkingFolder workingFolder;

    public WorkingFolderDeletedEvent(EventSource eventSource, AWorkspace workspace, AWorkingFolder workingFolder) {
        super(eventSource, workspace);
        this.workingFolder = workingFolder;
    }

    public AWorkingFolder getWorkingFolder() {
        return workingFolder;
    }
}
