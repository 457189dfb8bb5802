package com.elrotix.core.build.exceptions;

/**
 * Thrown when a build definition is not found with the given URI.
 *
 */
public class BuildDefinitionNotFoundForUriException extends BuildException {

    /**
     * Constructs a new exception with the specified definition URI.
     *
     * @param buildDefinitionUri The build definition URI for which no such build definition was found
     */
    public BuildDefinitionNotFoundForUriException(String buildDefinitionUri, String userName) {
        // The URI and user name live only in the message text; no field or getter exposes them to
        // callers.
        super("TF214008: No build definition was found with the URI " +buildDefinitionUri +
                ". Either the URI does not exist, or " + userName + " does not have permission to access it.");
    }

}
