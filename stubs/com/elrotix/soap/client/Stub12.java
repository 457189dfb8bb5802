// Small stand-in for the outside SOAP runtime library, written from its callers in this tree.
package com.elrotix.soap.client;

import com.elrotix.soap.SOAPVersion;

import java.net.URL;

import javax.xml.namespace.QName;

import org.apache.commons.httpclient.HttpClient;

/** Base of the SOAP 1.2 stubs: envelope http://www.w3.org/2003/05/soap-envelope, application/soap+xml with an action parameter. */
public abstract class Stub12 extends Stub {
    public Stub12(URL endpoint, QName port) {
        this(null, endpoint, port);
    }

    public Stub12(HttpClient httpClient, URL endpoint, QName port) {
        super(httpClient, endpoint, port, SOAPVersion.SOAP_12);
    }
}
