/*
 * Supplies a SOAP header carrying a request id for work item tracking calls.
 */
package com.elrotix.core.clients;

import com.cdesg.util.GUIDGen;
import com.cdesg.util.xml.DOMCreateUtils;
import com.cdesg.util.xml.DOMUtils;
import com.elrotix.soap.client.SOAPHeaderProvider;

import org.w3c.dom.Element;

/**
 * A <code>SOAPHeaderProvider</code> for WIT requests.
 */
public class WITRequestIdHeaderProvider implements SOAPHeaderProvider {
    public Element getSOAPHeader() {
        // A new GUID is generated on each call, so every request gets a distinct id with a "uuid:"
        // prefix.
        String requestId = "uuid:" + GUIDGen.generateGUID();
        // Creates a new DOM document whose root is RequestHeader in the work item tracking
        // namespace, then adds an Id child in that same namespace holding the request id.
        Element headerRequest = DOMCreateUtils
                .newDocumentNS("http://schemas.microsoft.com/TeamFoundation/2005/06/WorkItemTracking/ClientServices/03", "RequestHeader")
                .getDocumentElement();
        DOMUtils.appendChildWithTextNS(headerRequest, "http://schemas.microsoft.com/TeamFoundation/2005/06/WorkItemTracking/ClientServices/03", "Id", requestId);
        return headerRequest;
    }
}
