/*
 * Configuration error, declared by ServerURIProvider.getServerURI. Both constructors pass the
 * message, and optionally the cause, to ElrotixCoreException.
 */
package com.elrotix.core.config;

import com.elrotix.core.exceptions.ElrotixCoreException;

public class IllegalConfigurationException extends ElrotixCoreException {

    public IllegalConfigurationException(final String msg) {
        super(msg);
    }

    public IllegalConfigurationException(final String msg, final Throwable cause) {
        super(msg, cause);
    }

}
