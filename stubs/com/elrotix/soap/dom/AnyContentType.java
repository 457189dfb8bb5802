// Small stand-in for the outside SOAP runtime library, written from its callers in this tree.
package com.elrotix.soap.dom;

import org.w3c.dom.Element;

/** A type whose content is xs:any, kept as DOM elements. */
public interface AnyContentType {
    Element[] get_any();
}
