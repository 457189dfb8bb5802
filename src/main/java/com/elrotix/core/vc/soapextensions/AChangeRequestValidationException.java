/*
 * Signals that a change request failed validation; each of its four constructors only passes its
 * arguments to the matching VersionControlException constructor.
 */
package com.elrotix.core.vc.soapextensions;

import com.elrotix.core.VersionControlException;

public final class AChangeRequestValidationException extends VersionControlException {

    public AChangeRequestValidationException() {
        super();
    }

    public AChangeRequestValidationException(String message, Throwable cause) {
        super(message, cause);
    }

    public AChangeRequestValidationException(String message) {
        super(message);
    }

    public AChangeRequestValidationException(Throwable cause) {
        super(cause);
    }

}
