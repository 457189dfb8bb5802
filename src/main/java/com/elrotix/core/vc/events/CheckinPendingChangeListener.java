/*
 * Listener called by EventEngine.fireBeforeCheckinPendingChange with each pending change before it
 * is uploaded.
 */
package com.elrotix.core.vc.events;

import java.util.EventListener;

/**
 * Told before each pending change of a check-in is uploaded.
 */
public interface CheckinPendingChangeListener extends EventListener {
    void onBeforeCheckinPendingChange(PendingChangeEvent event);
}
