/*
 * A version control exception for failed shelving, built from a message or from a cause.
 */
package com.elrotix.core.vc;

import com.elrotix.core.VersionControlException;

/**
 * Thrown when shelving fails.
 */
public final class ShelveException extends VersionControlException {

    public ShelveException(String err) {
        super(err);
    }

    public ShelveException(Throwable t) {
        super(t);
    }
}
