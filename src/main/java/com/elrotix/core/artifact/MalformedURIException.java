/*
 * Exception for a malformed URI that passes the caller's message unchanged to the core exception
 * base.
 */
package com.elrotix.core.artifact;

import com.elrotix.core.exceptions.ElrotixCoreException;

public class MalformedURIException extends ElrotixCoreException {
    public MalformedURIException(String errorMessage) {
        super(errorMessage);
    }
}
