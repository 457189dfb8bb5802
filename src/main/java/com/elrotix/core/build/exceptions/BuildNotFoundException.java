package com.elrotix.core.build.exceptions;

/**
 * Thrown when no build with the specified build number is found for a build definition.
 * 
 */
public class BuildNotFoundException extends BuildException {

    /**
     * Constructs a new exception with the specified build number and build definition name.
     * 
     * @param buildNumber The number of the build which is expected to exist in the build definition
     * @param buildDefinitionName The name of the build definition in which a build with the specified build number
     *                            was expected
     */
    public BuildNotFoundException(String buildNumber, String buildDefinitionName) {
        // The build number is taken as text, so it appears in the message exactly as passed in.
        super("TF214005: No build was found with build number " + buildNumber +
                " for build definition " + buildDefinitionName + ".");
    }
}
