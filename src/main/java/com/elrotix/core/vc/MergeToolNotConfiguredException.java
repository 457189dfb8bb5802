/*
 * A VersionControlException subtype that adds no state of its own; each of its four constructors
 * hands any message and cause unchanged to the matching superclass constructor.
 */
package com.elrotix.core.vc;

import com.elrotix.core.VersionControlException;

public class MergeToolNotConfiguredException extends VersionControlException {
    public MergeToolNotConfiguredException() {
        super();
    }

    /**
     * Carries both a description and the underlying failure, so the original exception stays
     * reachable.
     */
    public MergeToolNotConfiguredException(String message, Throwable cause) {
        super(message, cause);
    }

    public MergeToolNotConfiguredException(String message) {
        super(message);
    }

    public MergeToolNotConfiguredException(Throwable cause) {
        super(cause);
    }
}
