package com.elrotix.core.vc;

import com.elrotix.core.VersionControlException;

/**
 * Thrown when a checkin fails; {@link #isAnyResolvable()} tells whether
 * any of the failures is resolvable.
 * 
 */
public final class CheckinException extends VersionControlException {

    /**
     * Fixed at construction; every CheckinException thrown by CheckinEngine passes false.
     */
    boolean resolvable;

    public CheckinException(boolean resolvable, String err) {
        super(err);
        this.resolvable = resolvable;
    }

    public CheckinException(boolean resolvable, String err, Throwable t) {
        super(err, t);
        this.resolvable = resolvable;
    }

    public CheckinException(boolean resolvable, Throwable t) {
        super(t);
        this.resolvable = resolvable;
    }

    /**
     * Returns only the flag given to the constructor.
     */
    public boolean isAnyResolvable() {
        return resolvable;
    }
}
