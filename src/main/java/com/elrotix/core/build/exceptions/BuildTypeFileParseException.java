/*
 * Build exception with no state of its own; its four constructors mirror BuildException's and pass
 * message and cause through unchanged.
 */
package com.elrotix.core.build.exceptions;

public class BuildTypeFileParseException extends BuildException {

    public BuildTypeFileParseException() {
    }

    public BuildTypeFileParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public BuildTypeFileParseException(String message) {
        super(message);
    }

    public BuildTypeFileParseException(Throwable cause) {
        super(cause);
    }
}
