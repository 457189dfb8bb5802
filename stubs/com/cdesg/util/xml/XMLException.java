// Small stand-in for the outside com.cdesg utility library, written from its callers.
package com.cdesg.util.xml;

/** An XML parse, build or serialize failure. Unchecked. */
public class XMLException extends RuntimeException {

    public XMLException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
