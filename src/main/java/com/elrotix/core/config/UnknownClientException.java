/*
 * Error for an unsupported client type; the message includes the type's fully qualified name.
 */
package com.elrotix.core.config;

import com.elrotix.core.exceptions.ElrotixCoreException;

public class UnknownClientException extends ElrotixCoreException {


    public UnknownClientException(Class clientType) {
        super("Unknown client type: " + clientType.getName());
    }
}
