// Small stand-in for the outside SOAP runtime library, written from its callers in this tree.
package com.elrotix.soap.client;

import org.w3c.dom.Element;

/** Supplies the element placed inside soap:Header; asked once for every request. */
public interface SOAPHeaderProvider {
    Element getSOAPHeader();
}
