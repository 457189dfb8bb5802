/*
 * Build exception with no fields of its own; callers supply the whole message, a cause, or both,
 * which are forwarded to BuildException.
 */
package com.elrotix.core.build.exceptions;

/**
 * Thrown when a configuration folder is not found.
 *
 */
public class ConfigurationFolderNotFoundException extends BuildException {
    public ConfigurationFolderNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConfigurationFolderNotFoundException(String message) {
        super(message);
    }

    public ConfigurationFolderNotFoundException(Throwable cause) {
        super(cause);
    }
}
