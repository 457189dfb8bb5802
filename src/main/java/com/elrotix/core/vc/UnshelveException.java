/*
 * A version control exception for a failed unshelve, built from a message only.
 */
package com.elrotix.core.vc;

import com.elrotix.core.VersionControlException;

/**
 * Thrown when unshelving fails.
 */
public final class UnshelveException extends VersionControlException {

    public UnshelveException(String err) {
        super(err);
    }
}
