/*
 * Client stub that sends each GroupSecurityServiceSoap call as a SOAP 1.2 request through the
 * inherited Stub12 machinery. Every method follows the same path. createSOAPRequest gets the
 * operation name and an anonymous writer that emits the arguments as child elements in a fixed
 * order. executeSOAPRequest then runs the request with an anonymous reader that walks the response
 * with StAX. Readers that produce a value store it in a final ObjectHolder shared with the
 * enclosing method, which casts or unboxes holder.value after executeSOAPRequest returns. Methods
 * with no result still install a reader, which only advances through the response.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.GroupSecurity._03;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03.ApplicationGroupProperty;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03.Identity;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03.QueryMembership;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03.SearchFactor;
import com.elrotix.soap.client.SOAPRequest;
import com.elrotix.soap.client.SOAPRequestStreamWriter;
import com.elrotix.soap.client.SOAPResponseStreamReader;
import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;
import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.httpclient.HttpClient;

/**
 * Declares no fields of its own; each call builds and executes its own request, and any connection
 * state lives in Stub12.
 */
public class GroupSecurityServiceSoap12Stub extends com.elrotix.soap.client.Stub12 implements com.microsoft.schemas.TeamFoundation._2005._06.Services.GroupSecurity._03.GroupSecurityServiceSoap {
    /**
     * Passes the endpoint URL and service QName straight to Stub12; the overload below also hands
     * over a caller-supplied HttpClient.
     */
    public GroupSecurityServiceSoap12Stub(URL endpointURL, QName serviceName) {
        super(endpointURL, serviceName);
    }

    public GroupSecurityServiceSoap12Stub(HttpClient client, URL endpointURL, QName serviceName) {
        super(client, endpointURL, serviceName);
    }

    /**
     * Sends factor, queryMembership's companions factorValue and queryMembership in that order and
     * returns the Identity parsed from the ReadIdentityResult element, or null if no such element
     * is met before the reader loop stops.
     */
    public com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03.Identity readIdentity(final SearchFactor factor, final String factorValue, final QueryMembership queryMembership) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest(
            "ReadIdentity",
            new SOAPRequestStreamWriter() {
                // The writer keeps the arguments in its own fields so they are available whenever
                // writeSOAPRequest is invoked.
                private final SearchFactor factorCopy = factor;
                private final String factorValueCopy = factorValue;
                private final QueryMembership queryMembershipCopy = queryMembership;

                // Enums go through enumToXML and strings through toXML; element names are written
                // exactly as given here, so renaming or reordering these calls changes the request
                // body.
                public void writeSOAPRequest(XMLStreamWriter out, OutputStream binaryStream) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.enumToXML(out, "factor", factorCopy);
                    XMLStreamWriterHelper.toXML(out, "factorValue", factorValueCopy);
                    XMLStreamWriterHelper.enumToXML(out, "queryMembership", queryMembershipCopy);
                }
            });
        // Anonymous classes can only capture final locals, so the result travels through a final
        // holder whose mutable value field the reader fills in; it stays null if the reader never
        // assigns it.
        final ObjectHolder holder = new ObjectHolder();
        executeSOAPRequest(
            request,
            new SOAPResponseStreamReader() {
                private final ObjectHolder holderCopy = holder;

                public void readSOAPResponse(XMLStreamReader in, InputStream binaryStream) throws XMLStreamException, IOException {
                    int eventType;
                    // Pulls events one by one and stops at the first END_ELEMENT returned by
                    // next(); where that lands after a parsed Identity depends on where
                    // Identity.fromXML leaves the reader.
                    do {
                        eventType = in.next();
                        // Matching uses the local name only and ignores case, so the namespace of
                        // ReadIdentityResult plays no part.
                        if (eventType == XMLStreamConstants.START_ELEMENT && in.getLocalName().equalsIgnoreCase("ReadIdentityResult")) {
                            Identity elem = new Identity();
                            // fromXML starts reading at the current ReadIdentityResult start tag.
                            elem.fromXML(in);
                            holderCopy.value = elem;
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
        return (com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03.Identity) holder.value;
    }

    /**
     * Same flow as readIdentity without the membership argument; the element looked for is
     * ReadIdentityFromSourceResult, and the result is null when it is absent.
     */
    public com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03.Identity readIdentityFromSource(final SearchFactor factor, final String factorValue) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest(
            "ReadIdentityFromSource",
            new SOAPRequestStreamWriter() {
                private final SearchFactor factorCopy = factor;
                private final String factorValueCopy = factorValue;

                public void writeSOAPRequest(XMLStreamWriter out, OutputStream binaryStream) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.enumToXML(out, "factor", factorCopy);
                    XMLStreamWriterHelper.toXML(out, "factorValue", factorValueCopy);
                }
            });
        final ObjectHolder holder = new ObjectHolder();
        executeSOAPRequest(
            request,
            new SOAPResponseStreamReader() {
                private final ObjectHolder holderCopy = holder;

                public void readSOAPResponse(XMLStreamReader in, InputStream binaryStream) throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = in.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT && in.getLocalName().equalsIgnoreCase("ReadIdentityFromSourceResult")) {
                            Identity elem = new Identity();
                            elem.fromXML(in);
                            holderCopy.value = elem;
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
        return (com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03.Identity) holder.value;
    }

    /**
     * Sends factor then factorValue and reads the boolean from IsIdentityCachedResult.
     */
    public boolean isIdentityCached(final SearchFactor factor, final String factorValue) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest(
            "IsIdentityCached",
            new SOAPRequestStreamWriter() {
                private final SearchFactor factorCopy = factor;
                private final String factorValueCopy = factorValue;

                public void writeSOAPRequest(XMLStreamWriter out, OutputStream binaryStream) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.enumToXML(out, "factor", factorCopy);
                    XMLStreamWriterHelper.toXML(out, "factorValue", factorValueCopy);
                }
            });
        final ObjectHolder holder = new ObjectHolder();
        executeSOAPRequest(
            request,
            new SOAPResponseStreamReader() {
                private final ObjectHolder holderCopy = holder;

                public void readSOAPResponse(XMLStreamReader in, InputStream binaryStream) throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = in.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT && in.getLocalName().equalsIgnoreCase("IsIdentityCachedResult")) {
                            // getElementText consumes the text and leaves the reader on the result
                            // element's END_ELEMENT, which the loop condition then sees, so
                            // reading stops right after the value; booleanFromXML decides how the
                            // text maps to true or false.
                            holderCopy.value = new Boolean(XMLStreamReaderHelper.booleanFromXML(in.getElementText()));
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
        // Unboxing needs a stored Boolean: a response without IsIdentityCachedResult leaves the
        // holder null, and this line then throws NullPointerException.
        return ((Boolean) holder.value).booleanValue();
    }

    /**
     * Sends the int sequence_id and returns the raw text of GetChangedIdentitiesResult as a String
     * with no further parsing, or null if the element is absent.
     */
    public java.lang.String getChangedIdentities(final int sequence_id) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest(
            "GetChangedIdentities",
            new SOAPRequestStreamWriter() {
                private final int sequence_idCopy = sequence_id;

                public void writeSOAPRequest(XMLStreamWriter out, OutputStream binaryStream) throws XMLStreamException, IOException {
                    // The int is passed as a primitive, so the int overload of toXML writes it.
                    XMLStreamWriterHelper.toXML(out, "sequence_id", sequence_idCopy);
                }
            });
        final ObjectHolder holder = new ObjectHolder();
        executeSOAPRequest(
            request,
            new SOAPResponseStreamReader() {
                private final ObjectHolder holderCopy = holder;

                public void readSOAPResponse(XMLStreamReader in, InputStream binaryStream) throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = in.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT && in.getLocalName().equalsIgnoreCase("GetChangedIdentitiesResult")) {
                            // getElementText returns the text content and moves the reader to the
                            // element's end tag, ending the loop; an empty element yields an empty
                            // string rather than null.
                            holderCopy.value = in.getElementText();
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
        return (java.lang.String) holder.value;
    }

    /**
     * Writes projectUri, groupName and groupDescription in that order and returns the text of
     * CreateApplicationGroupResult unparsed, or null if it is absent.
     */
    public java.lang.String createApplicationGroup(final String projectUri, final String groupName, final String groupDescription) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest(
            "CreateApplicationGroup",
            new SOAPRequestStreamWriter() {
                private final String projectUriCopy = projectUri;
                private final String groupNameCopy = groupName;
                private final String groupDescriptionCopy = groupDescription;

                public void writeSOAPRequest(XMLStreamWriter out, OutputStream binaryStream) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(out, "projectUri", projectUriCopy);
                    XMLStreamWriterHelper.toXML(out, "groupName", groupNameCopy);
                    XMLStreamWriterHelper.toXML(out, "groupDescription", groupDescriptionCopy);
                }
            });
        final ObjectHolder holder = new ObjectHolder();
        executeSOAPRequest(
            request,
            new SOAPResponseStreamReader() {
                private final ObjectHolder holderCopy = holder;

                public void readSOAPResponse(XMLStreamReader in, InputStream binaryStream) throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = in.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT && in.getLocalName().equalsIgnoreCase("CreateApplicationGroupResult")) {
                            holderCopy.value = in.getElementText();
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
        return (java.lang.String) holder.value;
    }

    /**
     * Returns one Identity per child element of ListApplicationGroupsResult, in document order; an
     * empty result element yields a zero-length array, and a missing one yields null.
     */
    public com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03.Identity[] listApplicationGroups(final String projectUri) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest(
            "ListApplicationGroups",
            new SOAPRequestStreamWriter() {
                private final String projectUriCopy = projectUri;

                public void writeSOAPRequest(XMLStreamWriter out, OutputStream binaryStream) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(out, "projectUri", projectUriCopy);
                }
            });
        final ObjectHolder holder = new ObjectHolder();
        executeSOAPRequest(
            request,
            new SOAPResponseStreamReader() {
                private final ObjectHolder holderCopy = holder;

                public void readSOAPResponse(XMLStreamReader in, InputStream binaryStream) throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = in.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT && in.getLocalName().equalsIgnoreCase("ListApplicationGroupsResult")) {
                            List list = new ArrayList();
                            int tagType;
                            do {
                                // nextTag skips whitespace, comments and processing instructions
                                // and returns only start or end tags, throwing XMLStreamException
                                // on other content. Each START_ELEMENT is handed to
                                // Identity.fromXML, and the loop exits on the first END_ELEMENT
                                // nextTag returns; for example, <ListApplicationGroupsResult/>
                                // gives END_ELEMENT at once, so the list stays empty.
                                tagType = in.nextTag();
                                if (tagType == XMLStreamConstants.START_ELEMENT) {
                                    Identity elem = new Identity();
                                    elem.fromXML(in);
                                    list.add(elem);
                                }
                            } while (tagType != XMLStreamConstants.END_ELEMENT);
                            // toArray with a typed zero-length array produces an Identity[], so
                            // the cast in the return below succeeds; a plain toArray() would give
                            // Object[] and fail that cast.
                            holderCopy.value = list.toArray(new Identity[0]);
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
        return (com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03.Identity[]) holder.value;
    }

    /**
     * Sends groupSid, property and newValue; the operation returns nothing, so no holder is
     * created.
     */
    public void updateApplicationGroup(final String groupSid, final ApplicationGroupProperty property, final String newValue) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest(
            "UpdateApplicationGroup",
            new SOAPRequestStreamWriter() {
                private final String groupSidCopy = groupSid;
                private final ApplicationGroupProperty propertyCopy = property;
                private final String newValueCopy = newValue;

                public void writeSOAPRequest(XMLStreamWriter out, OutputStream binaryStream) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(out, "groupSid", groupSidCopy);
                    XMLStreamWriterHelper.enumToXML(out, "property", propertyCopy);
                    XMLStreamWriterHelper.toXML(out, "newValue", newValueCopy);
                }
            });
        executeSOAPRequest(
            request,
            new SOAPResponseStreamReader() {

                // The reader only advances the stream up to the first END_ELEMENT; the local name
                // fetched for each start tag is not stored, so the response content has no effect
                // on the caller.
                public void readSOAPResponse(XMLStreamReader in, InputStream binaryStream) throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = in.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            in.getLocalName();
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
    }

    /**
     * Sends only groupSid; the response is walked and discarded as in updateApplicationGroup.
     */
    public void deleteApplicationGroup(final String groupSid) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest(
            "DeleteApplicationGroup",
            new SOAPRequestStreamWriter() {
                private final String groupSidCopy = groupSid;

                public void writeSOAPRequest(XMLStreamWriter out, OutputStream binaryStream) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(out, "groupSid", groupSidCopy);
                }
            });
        executeSOAPRequest(
            request,
            new SOAPResponseStreamReader() {

                public void readSOAPResponse(XMLStreamReader in, InputStream binaryStream) throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = in.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            in.getLocalName();
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
    }

    /**
     * Sends groupSid before identitySid; the response is walked and discarded as in the other void
     * operations.
     */
    public void addMemberToApplicationGroup(final String groupSid, final String identitySid) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest(
            "AddMemberToApplicationGroup",
            new SOAPRequestStreamWriter() {
                private final String groupSidCopy = groupSid;
                private final String identitySidCopy = identitySid;

                public void writeSOAPRequest(XMLStreamWriter out, OutputStream binaryStream) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(out, "groupSid", groupSidCopy);
                    XMLStreamWriterHelper.toXML(out, "identitySid", identitySidCopy);
                }
            });
        executeSOAPRequest(
            request,
            new SOAPResponseStreamReader() {

                public void readSOAPResponse(XMLStreamReader in, InputStream binaryStream) throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = in.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            in.getLocalName();
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
    }

    /**
     * Same two arguments in the same order as addMemberToApplicationGroup, sent under the
     * RemoveMemberFromApplicationGroup operation.
     */
    public void removeMemberFromApplicationGroup(final String groupSid, final String identitySid) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest(
            "RemoveMemberFromApplicationGroup",
            new SOAPRequestStreamWriter() {
                private final String groupSidCopy = groupSid;
                private final String identitySidCopy = identitySid;

                public void writeSOAPRequest(XMLStreamWriter out, OutputStream binaryStream) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(out, "groupSid", groupSidCopy);
                    XMLStreamWriterHelper.toXML(out, "identitySid", identitySidCopy);
                }
            });
        executeSOAPRequest(
            request,
            new SOAPResponseStreamReader() {

                public void readSOAPResponse(XMLStreamReader in, InputStream binaryStream) throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = in.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            in.getLocalName();
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
    }

    /**
     * Sends groupSid and identitySid and returns the boolean from IsMemberResult, read the same
     * way as in isIdentityCached.
     */
    public boolean isMember(final String groupSid, final String identitySid) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest(
            "IsMember",
            new SOAPRequestStreamWriter() {
                private final String groupSidCopy = groupSid;
                private final String identitySidCopy = identitySid;

                public void writeSOAPRequest(XMLStreamWriter out, OutputStream binaryStream) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(out, "groupSid", groupSidCopy);
                    XMLStreamWriterHelper.toXML(out, "identitySid", identitySidCopy);
                }
            });
        final ObjectHolder holder = new ObjectHolder();
        executeSOAPRequest(
            request,
            new SOAPResponseStreamReader() {
                private final ObjectHolder holderCopy = holder;

                public void readSOAPResponse(XMLStreamReader in, InputStream binaryStream) throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = in.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT && in.getLocalName().equalsIgnoreCase("IsMemberResult")) {
                            holderCopy.value = new Boolean(XMLStreamReaderHelper.booleanFromXML(in.getElementText()));
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
        // As in isIdentityCached, a missing IsMemberResult leaves the holder null, and unboxing
        // then throws NullPointerException.
        return ((Boolean) holder.value).booleanValue();
    }
}
