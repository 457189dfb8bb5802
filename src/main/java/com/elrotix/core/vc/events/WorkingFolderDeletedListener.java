/*
 * Single callback that receives a WorkingFolderDeletedEvent for each working folder removed.
 */
package com.elrotix.core.vc.events;

import java.util.EventListener;

/**
 * Told when a working folder was removed from a workspace.
 */
public interface WorkingFolderDeletedListener extends EventListener {
    void onWorkingFolderDeleted(WorkingFolderDeletedEvent event);
}
