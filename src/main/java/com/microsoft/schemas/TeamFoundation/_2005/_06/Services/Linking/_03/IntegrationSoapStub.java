/*
 * Client proxy for the single-operation artifact interface, built on the Stub11 base class. The
 * request writer sends the URIs as an array of string elements named artifactUris. The response
 * reader finds GetArtifactsResult, ignoring case, and builds one Artifact per child. The result
 * leaves the callback through a final ObjectHolder because the inner class cannot write the
 * method's locals.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03;

import com.elrotix.soap.client.SOAPRequest;
import com.elrotix.soap.client.SOAPRequestStreamWriter;
import com.elrotix.soap.client.SOAPResponseStreamReader;
import com.elrotix.soap.client.Stub11;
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

public class IntegrationSoapStub extends Stub11 implements IntegrationSoap {
    public IntegrationSoapStub(URL endpoint, QName serviceName) {
        super(endpoint, serviceName);
    }

    public IntegrationSoapStub(HttpClient httpClient, URL endpoint, QName serviceName) {
        super(httpClient, endpoint, serviceName);
    }

    /**
     * Holds the String Class after the first lookup, so later requests skip Class.forName.
     */
    static Class stringClass;

    /**
     * Yields null if the reply lacks GetArtifactsResult, and an empty array if that element has no
     * children.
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
                // Each reader.next() advances one event. The read ends at the first end tag
                // reached here, which follows the result's children.
                while(true) {
                    int r = reader.next();
                    if ( r == XMLStreamReader.START_ELEMENT ) {
                        String localName = reader.getLocalName();
                        if ( localName.equalsIgnoreCase("GetArtifactsResult") ) {
                            List list = new ArrayList<Artifact>();
                            int tag;
                            // nextTag lands on either a child start tag or the closing result tag.
                            // A child is parsed by Artifact.fromXML, and the closing tag ends the
                            // collection.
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
     * Turns a missing class into an unchecked error, keeping the ClassNotFoundException as its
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
