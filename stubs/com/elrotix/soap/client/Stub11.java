// Small stand-in for the outside SOAP runtime library, written from its callers in this tree.
package com.elrotix.soap.client;

import com.elrotix.soap.SOAPVersion;

import java.net.URL;

import javax.xml.namespace.QName;

import org.apache.commons.httpclient.HttpClient;

/** Base of the SOAP 1.1 stubs: envelope http://schemas.xmlsoap.org/soap/envelope/, text/xml and a SOAPAction header. */
public abstract class Stub11 extends Stub {
    public Stub11(URL endpoint, QName port) {
        this(null, endpoint, port);
    }

    public Stub11(HttpClient httpClient, URL endpoint, QName port) {
        super(httpClient, endpoint, port, SOAPVersion.SOAP_11);
    }
}
