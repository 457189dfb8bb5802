/*
 * Unlike the other listeners, this callback takes the workspace and its previous name directly
 * rather than an event object.
 */
package com.elrotix.core.vc.events;

import com.elrotix.core.vc.soapextensions.AWorkspace;
import java.util.EventListener;

/**
 * Told when a workspace was updated on the server; previousName is null unless it was renamed.
 */
public interface WorkspaceUpdatedListener extends EventListener {
    void onWorkspaceUpdated(AWorkspace workspace, String previousName);
}
