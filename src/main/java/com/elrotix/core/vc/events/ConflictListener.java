package com.elrotix.core.vc.events;

import java.util.EventListener;

/**
 * Told of each conflict that stopped a check-in.
 */
public interface ConflictListener extends EventListener {
    void onConflict(ConflictEvent event);
}
