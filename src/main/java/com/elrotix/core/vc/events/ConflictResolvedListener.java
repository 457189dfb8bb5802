/*
 * Listener called by EventEngine.fireConflictResolved once a conflict is resolved.
 */
package com.elrotix.core.vc.events;

import java.util.EventListener;

/**
 * Told when a conflict was resolved.
 */
public interface ConflictResolvedListener extends EventListener {
    void onConflictResolved(ConflictResolvedEvent event);
}
