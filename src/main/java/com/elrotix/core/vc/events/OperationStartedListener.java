/*
 * One callback serves every start event; the concrete subclass tells which operation it is and
 * what it targets.
 */
package com.elrotix.core.vc.events;

import java.util.EventListener;

/**
 * Told before a get, pend or undo is sent to the server.
 */
public interface OperationStartedListener extends EventListener {
    void onOperationStarted(OperationStartedEvent event);
}
