/*
 * Client proxy for a remote linking web service. Each public method builds a named request whose
 * body is streamed by an anonymous writer, sends it through the inherited executeSOAPRequest, and
 * parses the reply with an anonymous reader. The three lookup methods share one parsing pattern:
 * they scan to the element named after the operation plus "Result", turn each child into an
 * Artifact, and pass the array out through an ObjectHolder. notify sends two strings and discards
 * whatever comes back. Failures reach the caller as the declared TransportException or SOAPFault.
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

public class IntegrationServiceSoapStub extends Stub11 implements IntegrationServiceSoap {
    public IntegrationServiceSoapStub(URL endpoint, QName serviceName) {
        super(endpoint, serviceName);
    }

    /**
     * Passes the caller's HttpClient on to the base class along with the endpoint and service
     * name.
     */
    public IntegrationServiceSoapStub(HttpClient httpClient, URL endpoint, QName serviceName) {
        super(httpClient, endpoint, serviceName);
    }

    /**
     * Lazily filled cache of the String Class, handed to baseArrayToXML as the array's element
     * type. It is static and unsynchronized, so two first calls may each look it up, and both get
     * the same Class.
     */
    static Class stringClass;

    /**
     * Sends the URI list and returns the artifacts in the reply. If no
     * GetReferencingArtifactsResult element appears, the holder stays unset and null is returned.
     * An element with no children gives a zero-length array.
     */
    public Artifact[] getReferencingArtifacts(final String[] uriList) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest("GetReferencingArtifacts", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
                // element
                XMLStreamWriterHelper.baseArrayToXML(writer, "uriList", stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, uriList);
            }
        });

        // The anonymous reader cannot assign a local of this method, so this final holder carries
        // the array out of the callback.
        final ObjectHolder result = new ObjectHolder();
        executeSOAPRequest(request, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream response) throws XMLStreamException, IOException {
                // Pulls events one at a time and stops at the first end tag reached at this level.
                // Elements other than the result start tag are passed over without being read.
                while(true) {
                    int r = reader.next();
                    if ( r == XMLStreamReader.START_ELEMENT ) {
                        String localName = reader.getLocalName();
                        // The name match ignores case, so "getreferencingartifactsresult" is
                        // accepted too.
                        if ( localName.equalsIgnoreCase("GetReferencingArtifactsResult") ) {
                            List list = new ArrayList<Artifact>();
                            int tag;
                            // Each nextTag skips whitespace and lands either on a child's start
                            // tag or on the result element's own end tag, which ends the loop. The
                            // loop expects fromXML to leave the reader on that child's end tag.
                            // For example, two Artifact children give an array of length 2.
                            do {
                                tag = reader.nextTag();
                                if ( tag == XMLStreamReader.START_ELEMENT ) {
                                    Artifact elm = new Artifact();
                                    elm.fromXML(reader);
                                    list.add(elm);
                                }
                            } while( tag != XMLStreamReader.END_ELEMENT );

                            // Passing a zero-length Artifact array makes toArray return an
                            // Artifact[], so the cast holds.
                            result.value = (Artifact[])list.toArray(new Artifact[0]);
                        }
                    }

                    // The inner loop has already consumed the result's end tag, so the next end
                    // tag seen here closes the enclosing element and ends the read.
                    if (r == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });

        return (Artifact[])result.value;
    }

    /**
     * Works like getReferencingArtifacts, but also sends link filters and reads the
     * GetReferencingArtifactsWithFilterResult element.
     */
    public Artifact[] getReferencingArtifactsWithFilter(final String[] uriList,final LinkFilter[] filters) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest("GetReferencingArtifactsWithFilter", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
                // element
                XMLStreamWriterHelper.baseArrayToXML(writer, "uriList", stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, uriList);

                // element
                if ( filters != null && filters.length > 0  ) {
                    // The filters wrapper is written only for a non-null, non-empty array, so both
                    // null and an empty array send no filters element at all.
                    writer.writeStartElement("filters");
                    for ( int index = 0; index < filters.length; index++ ) {
                        // Null entries are skipped: {f1, null, f2} yields two LinkFilter children.
                        if (filters[index] != null) {
                            filters[index].toXML(writer, "LinkFilter");
                        }
                    }
                    writer.writeEndElement();
                }
            }
        });

        final ObjectHolder result = new ObjectHolder();
        executeSOAPRequest(request, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream response) throws XMLStreamException, IOException {
                while(true) {
                    int r = reader.next();
                    if ( r == XMLStreamReader.START_ELEMENT ) {
                        String localName = reader.getLocalName();
                        if ( localName.equalsIgnoreCase("GetReferencingArtifactsWithFilterResult") ) {
                            List list = new ArrayList<Artifact>();
                            int tag;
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
     * Fetches artifacts by URI and reads them from GetArtifactsResult. The parsing and the null
     * and empty outcomes match getReferencingArtifacts.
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
                while(true) {
                    int r = reader.next();
                    if ( r == XMLStreamReader.START_ELEMENT ) {
                        String localName = reader.getLocalName();
                        if ( localName.equalsIgnoreCase("GetArtifactsResult") ) {
                            List list = new ArrayList<Artifact>();
                            int tag;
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
     * Sends the two XML strings as plain text elements and returns nothing.
     */
    public void notify(final String eventXml,final String tfsIdentityXml) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest("Notify", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
                // element
                XMLStreamWriterHelper.toXML(writer, "eventXml", eventXml);

                // element
                XMLStreamWriterHelper.toXML(writer, "tfsIdentityXml", tfsIdentityXml);
            }
        });

        executeSOAPRequest(request, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream response) throws XMLStreamException, IOException {
                // The reply is read only to move past it. Events are pulled until the first end
                // tag, nothing is stored, and the call completes normally unless an exception is
                // raised.
                while(true) {
                    int r = reader.next();
                    if ( r == XMLStreamReader.START_ELEMENT ) {
                        String localName = reader.getLocalName();
                    }

                    if (r == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });

    }

    /**
     * Converts the checked ClassNotFoundException into a NoClassDefFoundError that keeps it as the
     * cause. This lets the lookup sit inside the writer callbacks without a throws clause for it.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
