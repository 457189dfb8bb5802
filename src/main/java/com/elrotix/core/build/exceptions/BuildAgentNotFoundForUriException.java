package com.elrotix.core.build.exceptions;

/**
 * Thrown when a build agent is not found with the given URI.
 *
 */
public class BuildAgentNotFoundForUriException extends BuildException {

    /**
     * Constructs a new exception with the specified build URI.
     *
     * @param buildUri The build URI of the build agent for which no such agent was found
     */
    public BuildAgentNotFoundForUriException(String buildUri, String userName){
        // The user name goes into the message so the reader can see whose access rights may be
        // missing for this URI.
        super("TF214007: No build was found with the URI " + buildUri +
                ". Either the URI does not exist, or " + userName + " does not have permission to access it.");
    }
}
