// Small stand-in for the outside SOAP runtime library, written from its callers in this tree.
package com.elrotix.soap.client;

import com.ctc.wstx.stax.WstxInputFactory;
import com.ctc.wstx.stax.WstxOutputFactory;
import com.elrotix.soap.SOAPVersion;
import com.elrotix.soap.exceptions.ProxyUnauthorizedException;
import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;
import com.elrotix.soap.exceptions.UnauthorizedException;
import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.stream.util.StreamReaderDelegate;

import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.methods.ByteArrayRequestEntity;
import org.apache.commons.httpclient.methods.PostMethod;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base of the generated SOAP stubs: builds the envelope for an operation, posts it to the endpoint
 * with commons-httpclient and hands the response element to the stub's reader.
 */
public abstract class Stub {
    static final String SOAP11_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String SOAP12_ENV = "http://www.w3.org/2003/05/soap-envelope";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    private static final String XSD = "http://www.w3.org/2001/XMLSchema";

    private static final XMLOutputFactory OUTPUT_FACTORY = new WstxOutputFactory();
    private static final XMLInputFactory INPUT_FACTORY = new WstxInputFactory();

    static {
        // Non-repairing, so that writeAttribute("xsi", null, "type", ...) keeps its prefix.
        OUTPUT_FACTORY.setProperty(XMLOutputFactory.IS_REPAIRING_NAMESPACES, Boolean.FALSE);
        INPUT_FACTORY.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, Boolean.TRUE);
        INPUT_FACTORY.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
        INPUT_FACTORY.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
    }

    private final HttpClient httpClient;
    private final URL endpoint;
    private final QName port;
    private final SOAPVersion version;
    private SOAPHeaderProvider headerProvider;

    /** A null client means the stub makes its own, with a multi-threaded connection manager. */
    protected Stub(HttpClient httpClient, URL endpoint, QName port, SOAPVersion version) {
        this.httpClient = httpClient != null ? httpClient : new HttpClient(new MultiThreadedHttpConnectionManager());
        this.endpoint = endpoint;
        this.port = port;
        this.version = version;
    }

    public URL getEndpoint() {
        return endpoint;
    }

    public void setSOAPHeaderProvider(SOAPHeaderProvider provider) {
        this.headerProvider = provider;
    }

    /** Prepares a request; the writer (may be null) runs later, inside executeSOAPRequest. */
    protected SOAPRequest createSOAPRequest(String operation, SOAPRequestStreamWriter bodyWriter) {
        return new SOAPRequest(operation, bodyWriter);
    }

    /**
     * Sends the request and passes the response element to the reader.
     *
     * @throws SOAPFault if the server answers with a Fault
     * @throws UnauthorizedException on HTTP 401
     * @throws ProxyUnauthorizedException on HTTP 407
     * @throws TransportException on any other failure, with the I/O or XML error as its cause
     */
    protected void executeSOAPRequest(SOAPRequest request, SOAPResponseStreamReader reader) {
        boolean soap12 = SOAPVersion.SOAP_12.equals(version);
        String ns = port.getNamespaceURI();
        String action = ns.endsWith("/") ? ns + request.getOperation() : ns + "/" + request.getOperation();

        byte[] body;
        try {
            body = writeEnvelope(request, soap12 ? SOAP12_ENV : SOAP11_ENV);
        } catch (XMLStreamException e) {
            throw new TransportException("Could not write the request for " + request.getOperation(), e);
        } catch (IOException e) {
            throw new TransportException("Could not write the request for " + request.getOperation(), e);
        }

        PostMethod post = new PostMethod(endpoint.toExternalForm());
        String contentType;
        if (soap12) {
            contentType = "application/soap+xml; charset=utf-8; action=\"" + action + "\"";
        } else {
            contentType = "text/xml; charset=utf-8";
            post.setRequestHeader("SOAPAction", "\"" + action + "\"");
        }
        // Buffered, so that authentication round trips can send the body again.
        post.setRequestEntity(new ByteArrayRequestEntity(body, contentType));

        try {
            int status = httpClient.executeMethod(post);
            if (status == HttpStatus.SC_UNAUTHORIZED) {
                throw new UnauthorizedException(endpoint.toExternalForm(), httpClient.getState().getCredentials(
                    new AuthScope(endpoint.getHost(), endpoint.getPort() == -1 ? endpoint.getDefaultPort() : endpoint.getPort())));
            }
            if (status == HttpStatus.SC_PROXY_AUTHENTICATION_REQUIRED) {
                HostConfiguration hc = httpClient.getHostConfiguration();
                String proxyHost = hc.getProxyHost();
                int proxyPort = hc.getProxyPort();
                throw new ProxyUnauthorizedException(proxyHost, proxyPort, proxyHost == null ? null
                    : httpClient.getState().getProxyCredentials(new AuthScope(proxyHost, proxyPort)));
            }
            if (status != HttpStatus.SC_OK && status != HttpStatus.SC_INTERNAL_SERVER_ERROR) {
                throw new TransportException("HTTP " + status + " " + post.getStatusText() + " from " + endpoint);
            }
            InputStream in = post.getResponseBodyAsStream();
            if (in == null) {
                throw new TransportException("HTTP " + status + " with no response body from " + endpoint);
            }
            readResponse(in, status, reader);
        } catch (XMLStreamException e) {
            throw new TransportException("Could not read the response of " + request.getOperation() + ": " + e.getMessage(), e);
        } catch (IOException e) {
            throw new TransportException(e.getMessage() != null ? e.getMessage() : e.toString(), e);
        } finally {
            post.releaseConnection();
        }
    }

    private byte[] writeEnvelope(SOAPRequest request, String envNs) throws XMLStreamException, IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XMLStreamWriter w = OUTPUT_FACTORY.createXMLStreamWriter(out, "UTF-8");
        w.writeStartDocument("utf-8", "1.0");
        w.writeStartElement("soap", "Envelope", envNs);
        w.writeNamespace("soap", envNs);
        w.writeNamespace("xsi", XSI);
        w.writeNamespace("xsd", XSD);
        Element header = headerProvider == null ? null : headerProvider.getSOAPHeader();
        if (header != null) {
            w.writeStartElement("soap", "Header", envNs);
            XMLStreamWriterHelper.writeElements(w, new Element[] { header });
            w.writeEndElement();
        }
        w.writeStartElement("soap", "Body", envNs);
        String ns = port.getNamespaceURI();
        w.writeStartElement("", request.getOperation(), ns);
        w.writeDefaultNamespace(ns);
        if (request.getWriter() != null) {
            request.getWriter().writeSOAPRequest(w, null);
        }
        w.writeEndElement();
        w.writeEndElement();
        w.writeEndElement();
        w.writeEndDocument();
        w.close();
        return out.toByteArray();
    }

    /** Walks to the first child of soap:Body and either raises the Fault or calls the reader. */
    private void readResponse(InputStream in, int status, SOAPResponseStreamReader reader)
        throws XMLStreamException, IOException {
        XMLStreamReader r = INPUT_FACTORY.createXMLStreamReader(in);
        try {
            if (r.nextTag() != XMLStreamConstants.START_ELEMENT || !isEnvelopeElement(r, "Envelope")) {
                throw new TransportException("HTTP " + status + ": the response is not a SOAP envelope");
            }
            while (r.nextTag() == XMLStreamConstants.START_ELEMENT) {
                if (!isEnvelopeElement(r, "Body")) {
                    XMLStreamReaderHelper.readUntilElementEnd(r, r.getLocalName());
                    continue;
                }
                if (r.nextTag() != XMLStreamConstants.START_ELEMENT) {
                    break;
                }
                if (isEnvelopeElement(r, "Fault")) {
                    throw readFault(r);
                }
                if (status != HttpStatus.SC_OK) {
                    break;
                }
                reader.readSOAPResponse(prefixedAttributes(r), new ByteArrayInputStream(new byte[0]));
                return;
            }
            throw new TransportException("HTTP " + status + ": the SOAP response has no result element");
        } finally {
            r.close();
        }
    }

    /**
     * The generated proxies and beans ask for getAttributeValue(null, "xsi:type") or
     * (null, "xsi:nil"): resolve such a prefix.
     */
    public static XMLStreamReader prefixedAttributes(XMLStreamReader r) {
        return new StreamReaderDelegate(r) {
            public String getAttributeValue(String ns, String name) {
                int colon = name.indexOf(':');
                if (ns == null && colon > 0) {
                    ns = getNamespaceURI(name.substring(0, colon));
                    name = name.substring(colon + 1);
                }
                return super.getAttributeValue(ns, name);
            }
        };
    }

    private static boolean isEnvelopeElement(XMLStreamReader r, String localName) {
        String ns = r.getNamespaceURI();
        return localName.equals(r.getLocalName()) && (SOAP11_ENV.equals(ns) || SOAP12_ENV.equals(ns));
    }

    /** Reads a 1.1 or 1.2 Fault; the reader is on the Fault's start tag. */
    private static SOAPFault readFault(XMLStreamReader r) throws XMLStreamException {
        String message = null;
        String code = null;
        Element detail = null;
        Element[] parts = XMLStreamReaderHelper.readElements(r);
        for (int i = 0; i < parts.length; i++) {
            String name = parts[i].getLocalName();
            if ("faultstring".equals(name)) {
                message = parts[i].getTextContent();
            } else if ("faultcode".equals(name)) {
                code = parts[i].getTextContent().trim();
            } else if ("Reason".equals(name)) {
                Element text = firstChildElement(parts[i]);
                message = text != null ? text.getTextContent() : parts[i].getTextContent().trim();
            } else if ("Code".equals(name)) {
                code = parts[i].getTextContent().trim();
            } else if ("detail".equals(name) || "Detail".equals(name)) {
                detail = parts[i];
            }
        }
        return new SOAPFault(message != null ? message : "SOAP fault " + code, detail);
    }

    private static Element firstChildElement(Element e) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                return (Element) n;
            }
        }
        return null;
    }
}
