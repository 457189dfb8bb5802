package com.elrotix.core.vc;

import com.cdesg.util.Check;

/**
 * A class for maintaining the current state of the checkin operation.
 * 
 */
public final class CheckinState {

    private Throwable fatalError = null;

    public synchronized Throwable getFatalError() {
        return fatalError;
    }

    /**
     * The first error wins and later ones are ignored. Synchronized because several upload threads
     * may report errors at once.
     */
    public synchronized void setFatalError(Throwable t) {
        Check.notNull(t, "t");
        if (fatalError == null) {
            fatalError = t;
        }
    }
}
