package com.elrotix.core.build.exceptions;

/**
 * Thrown when more than one build with the specified build number is found for a build definition.
 *
 */
public class BuildSpecNotUniqueException extends BuildException {

    /**
     * Constructs an exception with the build number and build definition name.
     * 
     * @param buildNumber The build number matching more than one build
     * @param buildDefinitionName The name of the build definition containing more than one build matching the 
     *                            build number
     */
    public BuildSpecNotUniqueException(String buildNumber, String buildDefinitionName) {
        // Used when a build number, possibly with a wildcard, matches several builds in one
        // definition where exactly one was expected.
        super("TF214010: More than one build was found with build number " + buildNumber + " and build definition " +
                buildDefinitionName + ". Only one build was expected. Specify a build without using a wildcard" +
                " character and try again.");
    }
}
