/*
 * Shares one fatal error between the get loop and its download workers: once it is set, the loop
 * stops, and GetEngine rethrows it after draining.
 */
package com.elrotix.core.vc;

import com.cdesg.util.Check;

/**
 * A class for maintaining the current state of a get operation.
 * 
 */
public final class GetState {

    /**
     * Null until the first error is set; never reset afterwards.
     */
    private Throwable fatalError = null;

    public synchronized Throwable getFatalError() {
        return fatalError;
    }

    /**
     * The first error wins and later ones are ignored. Synchronized because several download
     * threads may report errors at once.
     */
    public synchronized void setFatalError(Throwable t) {
        Check.notNull(t, "t");
        if (fatalError == null) {
            fatalError = t;
        }
    }
}
