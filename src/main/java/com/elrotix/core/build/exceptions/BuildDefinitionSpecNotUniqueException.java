package com.elrotix.core.build.exceptions;

/**
 * Thrown when more than one build definition was found with the same name in a team project.
 *
 */
public class BuildDefinitionSpecNotUniqueException extends BuildException {

    /**
     * Constructs an exception with the specified team project name and build definition name.
     * 
     * @param teamProject The name of the team project
     * @param buildDefinitionName The name of the build definition with more than one match
     */
    public BuildDefinitionSpecNotUniqueException(String teamProject, String buildDefinitionName) {
        // Raised when a definition name, possibly with a wildcard, matches several definitions;
        // the message asks for exactly one name.
        super("TF214011: More than one build definition named " + buildDefinitionName + " was found for team project " +
                teamProject + ". Specify a build definition without a wildcard character and try again.");
    }
}
