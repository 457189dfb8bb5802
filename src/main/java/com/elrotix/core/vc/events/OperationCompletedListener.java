/*
 * One callback receives every completion event; a listener casts to the concrete subclass for
 * details.
 */
package com.elrotix.core.vc.events;

import java.util.EventListener;

/**
 * Told when a get, pend or undo has ended.
 */
public interface OperationCompletedListener extends EventListener {
    void onOperationCompleted(OperationCompletedEvent event);
}
