/*
 * SOAP client calls for four link-service operations, each of which yields an Artifact array. For
 * each call, an anonymous SOAPRequestStreamWriter holds final copies of the arguments and writes
 * them when the request named in createSOAPRequest is serialised. An anonymous
 * SOAPResponseStreamReader, passed to executeSOAPRequest, finds the operation's Result element in
 * the reply and puts the parsed array into an ObjectHolder. The method then returns the holder's
 * value. String arrays get their element type from the static stringClass field, which
 * classForName fills on first use.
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

public class LinkingServiceStub extends Stub11 implements LinkingService {
    /**
     * Hands the endpoint and service name to the Stub11 base, which decides how HTTP is sent.
     */
    public LinkingServiceStub(URL endPoint, QName serviceName) {
        super(endPoint, serviceName);
    }

    /**
     * Lets the caller supply the commons-httpclient HttpClient that the base class is given along
     * with the endpoint.
     */
    public LinkingServiceStub(org.apache.commons.httpclient.HttpClient client, URL endPoint, QName serviceName) {
        super(client, endPoint, serviceName);
    }

    public Artifact[] getArtifacts(final String[] artifactUris) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {
        // The writer copies the array reference into a final field and serialises it only when
        // writeSOAPRequest runs.
        SOAPRequest request = createSOAPRequest("GetArtifacts", new SOAPRequestStreamWriter() {
            private final String[] artifactUrisArg = artifactUris;

            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
                // The ternary resolves java.lang.String on the first call and stores it in
                // stringClass; later calls reuse it. The URIs go out as an artifactUris array of
                // strings.
                XMLStreamWriterHelper.baseArrayToXML(writer, "artifactUris", stringClass==null ? stringClass = classForName("java.lang.String") : stringClass, artifactUrisArg);
            }
        });
        // The reader cannot assign locals of this method, so it writes the result into this
        // holder. The holder's value stays null if no Result element appears.
        final ObjectHolder holder = new ObjectHolder();
        executeSOAPRequest(request, new SOAPResponseStreamReader() {
            private final ObjectHolder holderArg = holder;

            // Loops on next() until an END_ELEMENT is returned. The Result element's children are
            // read by the inner loop, so this loop normally ends at the END_ELEMENT that follows
            // the Result, such as the enclosing response element.
            public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
                int event;
                do {
                    event = reader.next();

                    // Matching uses the local name only and ignores case, so the namespace of
                    // GetArtifactsResult does not matter.
                    if (event==XMLEvent.START_ELEMENT && reader.getLocalName().equalsIgnoreCase("GetArtifactsResult")) {
                        ArrayList list = new ArrayList();
                        int tagEvent;
                        do {
                            // nextTag skips whitespace, and each START_ELEMENT child becomes one
                            // Artifact. The first END_ELEMENT it returns stops the list; this is
                            // the Result's end tag only if Artifact.fromXML leaves the reader on
                            // each child's end tag.
                            tagEvent = reader.nextTag();
                            if (tagEvent==XMLEvent.START_ELEMENT) {
                                Artifact value = new Artifact();
                                value.fromXML(reader);
                                list.add(value);
                            }
                        } while (tagEvent!=XMLEvent.END_ELEMENT);
                        // Three Artifact children give an array of length 3. An empty
                        // GetArtifactsResult element gives a zero-length array, not null.
                        holderArg.value = (Artifact[])list.toArray(new Artifact[0]);
                    }
                } while (event!=XMLEvent.END_ELEMENT);
            }
        });
        // Null when no GetArtifactsResult element was found, since the holder was never set.
        return (Artifact[])holder.value;
    }

    public Artifact[] getReferencingArtifacts(final String[] artifactUriList) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {
        SOAPRequest request = createSOAPRequest("GetReferencingArtifacts", new SOAPRequestStreamWriter() {
            private final String[] artifactUriListArg = artifactUriList;

            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
                // Reuses the cached String class; this operation names its array element
                // artifactUriList.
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

                    // Parsing starts only at an element named GetReferencingArtifactsResult,
                    // ignoring case. An empty element gives an empty array, and a missing one
                    // leaves the result null.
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
                // The URI array is written before any filters, so it comes first in the request.
                XMLStreamWriterHelper.baseArrayToXML(writer, "artifactUris", stringClass==null ? stringClass = classForName("java.lang.String") : stringClass, artifactUrisArg);
                // When the filter array is null or has no entries, the linkFilters element is left
                // out entirely.
                if (linkFiltersArg!=null && linkFiltersArg.length > 0) {
                    writer.writeStartElement("linkFilters");
                    for (int index = 0; index < linkFiltersArg.length; index++) {
                        // Null entries are dropped, so the filter array [a, null] writes one
                        // LinkFilter child.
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

                    // Only GetReferencingArtifactsWithFilterResult, compared without regard to
                    // case, starts the child loop; an absent element leaves the result null.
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
                // runId goes out as one element rather than as an array.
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
        // Null if no GetResultArtifactsForRunResult element appeared in the reply.
        return (Artifact[])holder.value;
    }

    /**
     * Holds java.lang.String once resolved. It stays null until the first string-array request is
     * written and is shared across all instances.
     */
    static Class stringClass;

    /**
     * Looks up a class by name. A ClassNotFoundException is rethrown as a NoClassDefFoundError
     * with the original exception as its cause, so no checked exception reaches callers.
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
