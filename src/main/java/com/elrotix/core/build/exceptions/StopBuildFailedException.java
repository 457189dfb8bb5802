package com.elrotix.core.build.exceptions;

/**
 * Thrown when some internal error occurs while trying to stop a build.
 * 
 */
public class StopBuildFailedException extends BuildException{

    private final String uri;
    private final String failureMessage;

    /**
     * The build is identified by URI rather than by name; the failure text is appended after
     * "Message:".
     */
    public StopBuildFailedException(String uri, String failureMessage) {
        super("TF214019: Unable to stop build " + uri + ". Message: " + failureMessage + ".");
        this.uri = uri;
        this.failureMessage = failureMessage;
    }

    public String getUri() {
        return uri;
    }

    public String getFailureMessage() {
        return failureMessage;
    }

}
