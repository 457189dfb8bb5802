/*
 * Single callback that receives a PendingChangeEvent for each change of a shelve.
 */
package com.elrotix.core.vc.events;

import java.util.EventListener;

/**
 * Told before each pending change of a shelve is uploaded.
 */
public interface ShelvePendingChangeListener extends EventListener {
    void onBeforeShelvePendingChange(PendingChangeEvent event);
}
