// Small stand-in for the outside SOAP runtime library, written from its callers in this tree.
package com.elrotix.soap.exceptions;

/** The request could not be sent or the reply could not be read; getCause() keeps the I/O error. */
public class TransportException extends ProxyException {
    public TransportException(String message) {
        super(message);
    }

    public TransportException(String message, Throwable cause) {
        super(message, cause);
    }
}
