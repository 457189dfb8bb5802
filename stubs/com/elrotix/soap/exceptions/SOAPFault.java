// Small stand-in for the outside SOAP runtime library, written from its callers in this tree.
package com.elrotix.soap.exceptions;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The server answered with a SOAP Fault. The message is the faultstring (SOAP 1.1) or the
 * Reason/Text (SOAP 1.2); the detail is the fault's detail (1.1) or Detail (1.2) element, or null.
 */
public class SOAPFault extends ProxyException {
    private final Element detail;

    public SOAPFault(String message, Element detail) {
        super(message);
        this.detail = detail;
    }

    public Node getDetail() {
        return detail;
    }
}
