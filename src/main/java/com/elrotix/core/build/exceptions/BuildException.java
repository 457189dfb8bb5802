/*
 * Root of the build exception types: the other exceptions in this package extend it, and each
 * constructor forwards unchanged to ElrotixClientException.
 */
package com.elrotix.core.build.exceptions;

import com.elrotix.core.exceptions.ElrotixClientException;

public class BuildException extends ElrotixClientException {

    public BuildException() {
    }

    public BuildException(String message, Throwable cause) {
        super(message, cause);
    }

    public BuildException(String message) {
        super(message);
    }

    public BuildException(Throwable cause) {
        super(cause);
    }
}
