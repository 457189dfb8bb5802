// Small stand-in for the outside SOAP runtime library, written from its callers in this tree.
package com.elrotix.soap.proxy;

import javax.xml.namespace.QName;

/** Port name and server-relative endpoint path of a service. */
public interface StubWsdlMetadata {
    QName getPort();

    String getEndpointPath();
}
