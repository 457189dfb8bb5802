/*
 * Single callback that receives a WorkingFolderCreatedEvent for each working folder added.
 */
package com.elrotix.core.vc.events;

import java.util.EventListener;

/**
 * Told when a working folder was added to a workspace.
 */
public interface WorkingFolderCreatedListener extends EventListener {
    void onWorkingFolderCreated(WorkingFolderCreatedEvent event);
}
