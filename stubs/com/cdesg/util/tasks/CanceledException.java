// Small stand-in for the outside com.cdesg utility library, written from its callers.
package com.cdesg.util.tasks;

/** Thrown when a task stops because its monitor was canceled. */
public class CanceledException extends RuntimeException {

    public CanceledException() {
        super("The operation was canceled");
    }
}
