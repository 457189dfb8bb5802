/*
 * An event for a conflict on a server item, built by EventEngine.fireConflict. Besides the
 * workspace, it holds the item's path, the server's message and whether the conflict is
 * resolvable, all fixed when the event is built.
 */
package com.elrotix.core.vc.events;

import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Raised for a conflict on a server item, with the server's message and whether the user can
 * resolve it.
 */
public class ConflictEvent extends WorkspaceEvent {

    private final String serverItem;
    private final String message;
    private final boolean resolvable;

    public ConflictEvent(EventSource eventSource, String serverItem, AWorkspace workspace, String message, boolean resolvable) {
        super(eventSource, workspace);
        this.serverItem = serverItem;
        this.message = message;
        this.resolvable = resolvable;
    }

    public String getServerItem() {
        return serverItem;
    }

    public String getMessage() {
        return message;
    }

    public boolean isResolvable() {
        return resolvable;
    }
}
