package com.elrotix.core.build.exceptions;

/**
 * Thrown when a build is not found with a specified URI.
 *
 */
public class BuildNotFoundForUriException extends BuildException {

    /**
     * These are stored as well as embedded in the message so handlers can read them back through
     * the getters.
     */
    private String buildUri, userName;

    /**
     * Constructs a new exception with the specified build URI
     *
     * @param buildUri The build URI for which no such build was found
     */
    public BuildNotFoundForUriException(String buildUri, String userName){
        // The URI is wrapped in double quotes so its bounds stay clear within the sentence.
        super("TF214007: No build was found with the URI " + "\"" + buildUri +
                "\". Either the URI does not exist, or " + userName + " does not have permission to access it.");
        this.buildUri = buildUri;
        this.userName = userName;
    }

    public String getBuildUri() {
        return buildUri;
    }

    public String getUserName() {
        return userName;
    }
}
