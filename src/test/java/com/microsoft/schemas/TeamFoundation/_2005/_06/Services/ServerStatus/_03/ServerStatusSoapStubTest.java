package com.microsoft.schemas.TeamFoundation._2005._06.Services.ServerStatus._03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elrotix.soap.SOAPVersion;
import com.elrotix.soap.exceptions.SOAPFault;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Runs the ServerStatus stubs against a loopback HTTP endpoint. */
public class ServerStatusSoapStubTest {
    private static final String NS = ServerStatusLocator.NAMESPACE_URI;
    private static final String SOAP11 = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String SOAP12 = "http://www.w3.org/2003/05/soap-envelope";
    private static final QName PORT_11 = new ServerStatusLocator(SOAPVersion.SOAP_11).getPort();
    private static final QName PORT_12 = new ServerStatusLocator(SOAPVersion.SOAP_12).getPort();

    private HttpServer server;
    private URL endpoint;
    private volatile int replyStatus;
    private volatile String replyBody;
    private volatile String requestBody;
    private volatile String requestContentType;
    private volatile String requestSoapAction;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requestBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requestContentType = exchange.getRequestHeaders().getFirst("Content-Type");
            requestSoapAction = exchange.getRequestHeaders().getFirst("SOAPAction");
            byte[] out = replyBody.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(replyStatus, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        endpoint = new URL("http://127.0.0.1:" + server.getAddress().getPort() + ServerStatusLocator.ENDPOINT_PATH_11);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void soap11RequestAndReply() throws Exception {
        reply(200, SOAP11, "<CheckAuthenticationResponse xmlns=\"" + NS + "\">"
            + "<CheckAuthenticationResult>DOMAIN\\user</CheckAuthenticationResult></CheckAuthenticationResponse>");

        String result = new ServerStatusSoapStub(endpoint, PORT_11).checkAuthentication();

        assertEquals("DOMAIN\\user", result);
        assertOperation(SOAP11, "CheckAuthentication");
        assertEquals("\"" + NS + "/CheckAuthentication\"", requestSoapAction);
        assertTrue(requestContentType, requestContentType.startsWith("text/xml"));
    }

    @Test
    public void soap12RequestAndReply() throws Exception {
        reply(200, SOAP12, "<GetServerStatusResponse xmlns=\"" + NS + "\"><GetServerStatusResult>"
            + "<DataChanged><DataType>Registration</DataType><LastModified>2008-05-06T07:08:09.5Z</LastModified></DataChanged>"
            + "<DataChanged><DataType>Security</DataType></DataChanged>"
            + "</GetServerStatusResult></GetServerStatusResponse>");

        DataChanged[] result = new ServerStatusSoap12Stub(endpoint, PORT_12).getServerStatus();

        assertOperation(SOAP12, "GetServerStatus");
        assertTrue(requestContentType, requestContentType.startsWith("application/soap+xml"));
        assertTrue(requestContentType, requestContentType.contains("action=\"" + NS + "/GetServerStatus\""));
        assertEquals(2, result.length);
        assertEquals("Registration", result[0].getDataType());
        Calendar modified = result[0].getLastModified();
        assertEquals(2008, modified.get(Calendar.YEAR));
        assertEquals(7, modified.get(Calendar.HOUR_OF_DAY));
        assertEquals(500, modified.get(Calendar.MILLISECOND));
        assertEquals("Security", result[1].getDataType());
    }

    @Test
    public void soap11FaultRaisesSOAPFaultWithDetail() throws Exception {
        reply(500, SOAP11, "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>TF1: broken</faultstring>"
            + "<detail><details id=\"600122\" /></detail></soap:Fault>");
        try {
            new ServerStatusSoapStub(endpoint, PORT_11).getSupportedContractVersion();
            fail("expected SOAPFault");
        } catch (SOAPFault e) {
            assertEquals("TF1: broken", e.getMessage());
            assertDetail(e.getDetail(), "detail");
        }
    }

    @Test
    public void soap12FaultRaisesSOAPFaultWithDetail() throws Exception {
        reply(500, SOAP12, "<soap:Fault><soap:Code><soap:Value>soap:Receiver</soap:Value></soap:Code>"
            + "<soap:Reason><soap:Text xml:lang=\"en\">TF2: broken</soap:Text></soap:Reason>"
            + "<soap:Detail><details id=\"600122\" /></soap:Detail></soap:Fault>");
        try {
            new ServerStatusSoap12Stub(endpoint, PORT_12).getSupportedContractVersion();
            fail("expected SOAPFault");
        } catch (SOAPFault e) {
            assertEquals("TF2: broken", e.getMessage());
            assertDetail(e.getDetail(), "Detail");
        }
    }

    private void reply(int status, String envNs, String bodyContent) {
        replyStatus = status;
        replyBody = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + envNs + "\">"
            + "<soap:Body>" + bodyContent + "</soap:Body></soap:Envelope>";
    }

    /** The request is an envelope of the given version whose Body holds the operation in the service namespace. */
    private void assertOperation(String envNs, String operation) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Element envelope = f.newDocumentBuilder()
            .parse(new ByteArrayInputStream(requestBody.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        assertEquals(envNs, envelope.getNamespaceURI());
        assertEquals("Envelope", envelope.getLocalName());
        Element body = (Element) envelope.getElementsByTagNameNS(envNs, "Body").item(0);
        Element op = firstElement(body);
        assertEquals(NS, op.getNamespaceURI());
        assertEquals(operation, op.getLocalName());
    }

    private static void assertDetail(Node detail, String name) {
        assertEquals(name, detail.getLocalName());
        Element details = firstElement(detail);
        assertEquals("details", details.getNodeName());
        assertEquals("600122", details.getAttribute("id"));
    }

    private static Element firstElement(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                return (Element) n;
            }
        }
        throw new AssertionError("no child element in " + parent.getNodeName());
    }
}
