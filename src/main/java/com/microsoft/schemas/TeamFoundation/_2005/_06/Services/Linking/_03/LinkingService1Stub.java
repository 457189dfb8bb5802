/*
 * Client-side SOAP calls for four link-service operations, each of which returns an array of
 * Artifact objects. Each method takes the same path. An anonymous SOAPRequestStreamWriter
 * serialises the arguments for the operation named in createSOAPRequest. executeSOAPRequest then
 * gets an anonymous SOAPResponseStreamReader, which scans the reply for that operation's Result
 * element and stores the parsed array in an ObjectHolder. The method returns whatever the reader
 * left in the holder. The static stringClass cache, filled through classForName, gives the element
 * type for every string-array argument.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03;

import com.elrotix.soap.client.SOAPRequest;
import com.elrotix.soap.client.SOAPRequestStreamWriter;
import com.elrotix.soap.client.SOAPResponseStreamReader;
import com.elrotix.soap.client.Stub11;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.stream.events.XMLEvent;

public class LinkingService1Stub extends Stub11 implements LinkingService {
    /**
     * Passes the endpoint and service name to the Stub11 base and leaves the choice of HTTP client
     * to that base.
     */
    public LinkingService1Stub(URL endPoint, QName serviceName) {
        super(endPoint, serviceName);
    }

    /**
     * Passes a caller-supplied commons-httpclient HttpClient to the base along with the endpoint
     * and service name.
     */
    public LinkingService1Stub(org.apache.commons.httpclient.HttpClient client, URL endPoint, QName serviceName) {
        super(client, endPoint, serviceName);
    }

    public Artifact[] getArtifacts(final String[] artifactUris) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {
        // The writer keeps its own final reference to the argument array; the array is serialised
        // only when writeSOAPRequest is called.
        SOAPRequest request = createSOAPRequest("GetArtifacts", new SOAPRequestStreamWriter() {
            private final String[] artifactUrisArg = artifactUris;

            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
                // The String class is looked up once and cached in the static stringClass field,
                // because the ternary assigns it on first use and reuses it after that.
                // baseArrayToXML writes the URIs as an artifactUris array of that element type.
                XMLStreamWriterHelper.baseArrayToXML(writer, "artifactUris", stringClass==null ? stringClass = classForName("java.lang.String") : stringClass, artifactUrisArg);
            }
        });
        // Anonymous classes can only read final locals, so this mutable holder carries the parsed
        // array back out of the reader. Its value stays null unless a Result element is found.
        final ObjectHolder holder = new ObjectHolder();
        executeSOAPRequest(request, new SOAPResponseStreamReader() {
            private final ObjectHolder holderArg = holder;

            // Reads events until next() returns an END_ELEMENT. The inner loop consumes the Result
            // element's children, so the END_ELEMENT that ends this loop is the one after it,
            // usually the enclosing response element.
            public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
                int event;
                do {
                    event = reader.next();

                    // The name match ignores case and namespace prefix, so a GetArtifactsResult
                    // element is accepted whatever its namespace.
                    if (event==XMLEvent.START_ELEMENT && reader.getLocalName().equalsIgnoreCase("GetArtifactsResult")) {
                        ArrayList list = new ArrayList();
                        int tagEvent;
                        do {
                            // nextTag skips whitespace between children, and each START_ELEMENT is
                            // parsed as one Artifact. An END_ELEMENT ends the list; it is the
                            // Result's closing tag only if Artifact.fromXML leaves the reader on
                            // each child's end tag.
                            tagEvent = reader.nextTag();
                            if (tagEvent==XMLEvent.START_ELEMENT) {
                                Artifact value = new Artifact();
                                value.fromXML(reader);
                                list.add(value);
                            }
                        } while (tagEvent!=XMLEvent.END_ELEMENT);
                        // Two Artifact children give an array of length 2. An empty
                        // GetArtifactsResult element makes nextTag return END_ELEMENT at once,
                        // which gives a zero-length array rather than null.
                        holderArg.value = (Artifact[])list.toArray(new Artifact[0]);
                    }
                } while (event!=XMLEvent.END_ELEMENT);
            }
        });
        // Returns null when the reply held no GetArtifactsResult element, because the holder was
        // never assigned.
        return (Artifact[])holder.value;
    }

    public Artifact[] getReferencingArtifacts(final String[] artifactUriList) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {
        SOAPRequest request = createSOAPRequest("GetReferencingArtifacts", new SOAPRequestStreamWriter() {
            private final String[] artifactUriListArg = artifactUriList;

            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
                // Uses the same cached String class, but the array is written under the element
                // name artifactUriList, not artifactUris.
                XMLStreamWriterHelper.baseArrayToXML(writer, "artifactUriList", stringClass==null ? stringClass = classForName("java.lang.String") : stringClass, artifactUriListArg);
            }
        });
        final ObjectHolder holder = new ObjectHolder();
        executeSOAPRequest(request, new SOAPResponseStreamReader() {
            private final ObjectHolder holderArg = holder;

            public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
                int event;
                do {
                    event = reader.next();

                    // Only an element named GetReferencingArtifactsResult, compared without regard
                    // to case, starts parsing. An empty element gives a zero-length array, and an
                    // absent one leaves the result null.
                    if (event==XMLEvent.START_ELEMENT && reader.getLocalName().equalsIgnoreCase("GetReferencingArtifactsResult")) {
                        ArrayList list = new ArrayList();
                        int tagEvent;
                        do {
                            tagEvent = reader.nextTag();
                            if (tagEvent==XMLEvent.START_ELEMENT) {
                                Artifact value = new Artifact();
                                value.fromXML(reader);
                                list.add(value);
                            }
                        } while (tagEvent!=XMLEvent.END_ELEMENT);
                        holderArg.value = (Artifact[])list.toArray(new Artifact[0]);
                    }
                } while (event!=XMLEvent.END_ELEMENT);
            }
        });
        return (Artifact[])holder.value;
    }

    public Artifact[] getReferencingArtifactsWithFilter(final String[] artifactUris, final LinkFilter[] linkFilters) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {
        SOAPRequest request = createSOAPRequest("GetReferencingArtifactsWithFilter", new SOAPRequestStreamWriter() {
            private final String[] artifactUrisArg = artifactUris;
            private final LinkFilter[] linkFiltersArg = linkFilters;

            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
                // The URIs are written first, so they come before linkFilters in the request body.
                XMLStreamWriterHelper.baseArrayToXML(writer, "artifactUris", stringClass==null ? stringClass = classForName("java.lang.String") : stringClass, artifactUrisArg);
                // A null or zero-length filter array writes no linkFilters element at all.
                if (linkFiltersArg!=null && linkFiltersArg.length > 0) {
                    writer.writeStartElement("linkFilters");
                    for (int index = 0; index < linkFiltersArg.length; index++) {
                        // Null entries are skipped, so [f, null, g] produces one linkFilters
                        // element with two LinkFilter children.
                        if (linkFiltersArg[index]!=null) {
                            linkFiltersArg[index].toXML(writer, "LinkFilter");
                        }
                    }
                    writer.writeEndElement();
                }
            }
        });
        final ObjectHolder holder = new ObjectHolder();
        executeSOAPRequest(request, new SOAPResponseStreamReader() {
            private final ObjectHolder holderArg = holder;

            public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
                int event;
                do {
                    event = reader.next();

                    // The result element name here is GetReferencingArtifactsWithFilterResult; the
                    // child loop and the null-on-absence rule are the same as in the other
                    // operations.
                    if (event==XMLEvent.START_ELEMENT && reader.getLocalName().equalsIgnoreCase("GetReferencingArtifactsWithFilterResult")) {
                        ArrayList list = new ArrayList();
                        int tagEvent;
                        do {
                            tagEvent = reader.nextTag();
                            if (tagEvent==XMLEvent.START_ELEMENT) {
                                Artifact value = new Artifact();
                                value.fromXML(reader);
                                list.add(value);
                            }
                        } while (tagEvent!=XMLEvent.END_ELEMENT);
                        holderArg.value = (Artifact[])list.toArray(new Artifact[0]);
                    }
                } while (event!=XMLEvent.END_ELEMENT);
            }
        });
        return (Artifact[])holder.value;
    }

    public Artifact[] getResultArtifactsForRun(final String runId) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {
        SOAPRequest request = createSOAPRequest("GetResultArtifactsForRun", new SOAPRequestStreamWriter() {
            private final String runIdArg = runId;

            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
                // The run id is written as a single runId element rather than as an array.
                XMLStreamWriterHelper.toXML(writer, "runId", runIdArg);
            }
        });
        final ObjectHolder holder = new ObjectHolder();
        executeSOAPRequest(request, new SOAPResponseStreamReader() {
            private final ObjectHolder holderArg = holder;

            public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
                int event;
                do {
                    event = reader.next();

                    if (event==XMLEvent.START_ELEMENT && reader.getLocalName().equalsIgnoreCase("GetResultArtifactsForRunResult")) {
                        ArrayList list = new ArrayList();
                        int tagEvent;
                        do {
                            tagEvent = reader.nextTag();
                            if (tagEvent==XMLEvent.START_ELEMENT) {
                                Artifact value = new Artifact();
                                value.fromXML(reader);
                                list.add(value);
                            }
                        } while (tagEvent!=XMLEvent.END_ELEMENT);
                        holderArg.value = (Artifact[])list.toArray(new Artifact[0]);
                    }
                } while (event!=XMLEvent.END_ELEMENT);
            }
        });
        // As in the other operations, this is null if no GetResultArtifactsForRunResult element
        // was seen.
        return (Artifact[])holder.value;
    }

    /**
     * Cached Class for java.lang.String. It is null until the first string-array request is
     * written and is shared by all instances of this stub.
     */
    static Class stringClass;

    /**
     * Resolves a class by name. A ClassNotFoundException becomes a NoClassDefFoundError with the
     * original exception as its cause, so callers need no checked-exception handling.
     */
    static Class classForName(String forName) {
        Class result;
        try {
            result = Class.forName(forName);
        }
        catch (ClassNotFoundException exception) {
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(exception);
        }
        return result;
    }
}
