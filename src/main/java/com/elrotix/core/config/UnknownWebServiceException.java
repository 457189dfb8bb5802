/*
 * Thrown by DefaultWebServiceFactory.newWebService for an unregistered interface; the message puts
 * the class name in square brackets.
 */
package com.elrotix.core.config;

import com.elrotix.core.exceptions.ElrotixCoreException;

public class UnknownWebServiceException extends ElrotixCoreException {


    public UnknownWebServiceException(Class interfaceClass) {
        super(new StringBuffer().append("Unknown web service: [").append(interfaceClass.getName()).append("]").toString());
    }
}
