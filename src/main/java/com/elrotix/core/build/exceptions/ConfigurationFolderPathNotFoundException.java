package com.elrotix.core.build.exceptions;

/**
 * Thrown when the given configuration folder path does not exist in source control.
 *
 */
public class ConfigurationFolderPathNotFoundException extends BuildException {

    /***
     * Constructs an exception with a specified configuration folder path which does not exist.
     *
     * @param configurationFolderPath The configuration path that does not exist in source control
     */
    public ConfigurationFolderPathNotFoundException(String configurationFolderPath) {
        // The path is inserted without quotes, so leading or trailing spaces in it are not visible
        // in the message.
        super("TF214021: The configuration folder path " + configurationFolderPath +
                " must exist in source control.");
    }

}
