/*
 * Pairs the working folder that was added with its workspace; WorkingFolderDeletedEvent carries a
 * removed folder the same way, so handlers of both can share logic.
 */
package com.elrotix.core.vc.events;

import com.elrotix.core.vc.soapextensions.AWorkingFolder;
import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Raised when a working folder was added to a workspace.
 */
public class WorkingFolderCreatedEvent extends WorkspaceEvent {

    private final AWorkingFolder workingFolder;

    public WorkingFolderCreatedEvent(EventSource eventSource, AWorkspace workspace, AWorkingFolder workingFolder) {
        super(eventSource, workspace);
        this.workingFolder = workingFolder;
    }

    public AWorkingFolder getWorkingFolder() {
        return workingFolder;
    }
}
