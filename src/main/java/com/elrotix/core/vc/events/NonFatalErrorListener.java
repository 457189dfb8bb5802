/*
 * Single-method callback that receives NonFatalErrorEvent instances as they are raised.
 */
package com.elrotix.core.vc.events;

import java.util.EventListener;

/**
 * Told of errors that did not stop the operation they happened in.
 */
public interface NonFatalErrorListener extends EventListener {
    void onNonFatalError(NonFatalErrorEvent event);
}
