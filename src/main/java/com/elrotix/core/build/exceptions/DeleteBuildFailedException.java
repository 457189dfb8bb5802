/*
 * Reports a failed build deletion, keeping the build and failure message as fields and inside the
 * composed exception message.
 */
package com.elrotix.core.build.exceptions;

/**
 * Thrown when deleting a build fails.
 *
 */
public class DeleteBuildFailedException extends BuildException{

    private final String build;
    private final String failureMessage;

    /**
     * A null argument appears as the text null in the message.
     */
    public DeleteBuildFailedException(String build, String failureMessage) {
        super("TF214013: Unable to delete build " + build + ". Message: " + failureMessage + ".");
        this.build = build;
        this.failureMessage = failureMessage;
    }

    public String getBuild() {
        return build;
    }

    public String getFailureMessage() {
        return failureMessage;
    }

}
