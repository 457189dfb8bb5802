// Small stand-in for the outside SOAP runtime library, written from its callers in this tree.
package com.elrotix.soap.exceptions;

/** Base of every failure raised by a SOAP call. Unchecked. */
public class ProxyException extends RuntimeException {
    public ProxyException(String message) {
        super(message);
    }

    public ProxyException(String message, Throwable cause) {
        super(message, cause);
    }
}
