/*
 * Client proxy for the single-operation artifact interface, built on the Stub12 base class.
 * getArtifacts streams the URI array as the request body, sends it through the inherited
 * executeSOAPRequest, and reads each child of the GetArtifactsResult element into an Artifact. A
 * final ObjectHolder carries the array out of the anonymous reader callback. IntegrationSoapStub
 * has the same logic on the Stub11 base.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03;

import com.elrotix.soap.client.SOAPRequest;
import com.elrotix.soap.client.SOAPRequestStreamWriter;
import com.elrotix.soap.client.SOAPResponseStreamReader;
import com.elrotix.soap.client.Stub12;
import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.httpclient.HttpClient;

public class IntegrationSoap12Stub extends Stub12 implements IntegrationSoap {
    public IntegrationSoap12Stub(URL endpoint, QName serviceName) {
        super(endpoint, serviceName);
    }

    public IntegrationSoap12Stub(HttpClient httpClient, URL endpoint, QName serviceName) {
        super(httpClient, endpoint, serviceName);
    }

    /**
     * Static cache of the String Class, filled on first use and passed to baseArrayToXML as the
     * element type.
     */
    static Class stringClass;

    /**
     * Returns null when the reply has no GetArtifactsResult element, and a zero-length array when
     * that element is empty.
     */
    public Artifact[] getArtifacts(final String[] artifactUris) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest("GetArtifacts", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
                // element
                XMLStreamWriterHelper.baseArrayToXML(writer, "artifactUris", stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, artifactUris);
            }
        });

        final ObjectHolder result = new ObjectHolder();
        executeSOAPRequest(request, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream response) throws XMLStreamException, IOException {
                // Stops at the first end tag met by this outer loop. Once the result's children
                // are consumed, that end tag belongs to the element around the result.
                while(true) {
                    int r = reader.next();
                    if ( r == XMLStreamReader.START_ELEMENT ) {
                        String localName = reader.getLocalName();
                        if ( localName.equalsIgnoreCase("GetArtifactsResult") ) {
                            List list = new ArrayList<Artifact>();
                            int tag;
                            // The loop ends when nextTag reaches the result's own end tag, with
                            // one Artifact built per child start tag. Three children give an array
                            // of three.
                            do {
                                tag = reader.nextTag();
                                if ( tag == XMLStreamReader.START_ELEMENT ) {
                                    Artifact elm = new Artifact();
                                    elm.fromXML(reader);
                                    list.add(elm);
                                }
                            } while( tag != XMLStreamReader.END_ELEMENT );

                            result.value = (Artifact[])list.toArray(new Artifact[0]);
                        }
                    }

                    if (r == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });

        return (Artifact[])result.value;
    }

    /**
     * Wraps the checked lookup failure in an unchecked NoClassDefFoundError with the original as
     * cause.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
