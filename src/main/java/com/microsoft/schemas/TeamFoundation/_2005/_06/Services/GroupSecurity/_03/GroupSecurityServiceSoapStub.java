/*
 * Calls a group-security SOAP service, one operation per public method, on top of the Stub11
 * client base. Each method builds a request with createSOAPRequest, naming the operation and
 * giving an anonymous writer that emits the arguments as child elements. It then runs the request
 * through executeSOAPRequest with an anonymous reader that scans the response for the element
 * named after the operation plus "Result". Results travel from the reader back to the caller
 * through a final ObjectHolder. The class keeps no fields of its own, so calls do not depend on
 * each other's order.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.GroupSecurity._03;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03.ApplicationGroupProperty;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03.Identity;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03.QueryMembership;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03.SearchFactor;
import com.elrotix.soap.client.SOAPRequest;
import com.elrotix.soap.client.SOAPRequestStreamWriter;
import com.elrotix.soap.client.SOAPResponseStreamReader;
import com.elrotix.soap.client.Stub11;
import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;
import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.httpclient.HttpClient;

public class GroupSecurityServiceSoapStub extends Stub11 implements GroupSecurityServiceSoap {
    /**
     * Builds the stub for an endpoint URL and service name; both arguments go unchanged to the
     * Stub11 constructor.
     */
    public GroupSecurityServiceSoapStub(URL url, QName serviceName) {
        super(url, serviceName);
    }

    /**
     * Same as the two-argument form, but also hands a caller-supplied HttpClient to Stub11, so one
     * client instance can be given to several stubs.
     */
    public GroupSecurityServiceSoapStub(HttpClient client, URL url, QName serviceName) {
        super(client, url, serviceName);
    }

    /**
     * Sends ReadIdentity with the search factor, the value to match and the membership query mode.
     * Returns the Identity parsed from ReadIdentityResult, or null if no such element is seen
     * before the loop ends.
     */
    public Identity readIdentity(final SearchFactor factor, final String factorValue, final QueryMembership queryMembership)
            throws TransportException, SOAPFault {

        // The anonymous writer emits factor and queryMembership through enumToXML and factorValue
        // through the plain toXML overload, as elements in the order of these calls.
        SOAPRequest soapRequest = createSOAPRequest("ReadIdentity", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {

                XMLStreamWriterHelper.enumToXML(writer, "factor", factor);

                XMLStreamWriterHelper.toXML(writer, "factorValue", factorValue);

                XMLStreamWriterHelper.enumToXML(writer, "queryMembership", queryMembership);
            }
        });

        // Anonymous classes can only use captured locals that are final, so the reader stores its
        // result in this final holder instead of assigning a local variable.
        final ObjectHolder holder = new ObjectHolder();

        SOAPResponseStreamReader soapResponseStreamReader = new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader reader, InputStream inputStream) throws XMLStreamException, IOException {

                int ev;
                // Walks raw events, text and whitespace included, and stops at the first
                // END_ELEMENT returned by next(). The check runs on the event just read, so a
                // START_ELEMENT always gets at least one more pass.
                do {
                    ev = reader.next();
                    if (ev == XMLStreamConstants.START_ELEMENT) {
                        // Matches on local name only, ignoring namespace and letter case, so
                        // readidentityresult and ReadIdentityResult both match.
                        if (reader.getLocalName().equalsIgnoreCase("ReadIdentityResult")) {

                            Identity myObject = new Identity();
                            // fromXML is handed the reader while it sits on the ReadIdentityResult
                            // start tag and fills the new object from that element.
                            myObject.fromXML(reader);
                            holder.value = myObject;
                        }
                    }
                } while (ev != XMLStreamConstants.END_ELEMENT);
            }
        };

        executeSOAPRequest(soapRequest, soapResponseStreamReader);
        // The value returned is whatever the reader put in the holder by the time
        // executeSOAPRequest returns; an unmatched response leaves it null.
        return (Identity) holder.value;
    }

    /**
     * Uses the same request and response handling as readIdentity, for the ReadIdentityFromSource
     * operation, but without the queryMembership element.
     */
    public Identity readIdentityFromSource(final SearchFactor factor, final String factorValue) throws TransportException,
            SOAPFault {

    	
        SOAPRequest soapRequest = createSOAPRequest("ReadIdentityFromSource", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {

                XMLStreamWriterHelper.enumToXML(writer, "factor", factor);

                XMLStreamWriterHelper.toXML(writer, "factorValue", factorValue);
            }
        });

        final ObjectHolder holder = new ObjectHolder();

        SOAPResponseStreamReader soapResponseStreamReader = new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader reader, InputStream inputStream) throws XMLStreamException, IOException {

                int ev;
                do {
                    ev = reader.next();
                    if (ev == XMLStreamConstants.START_ELEMENT) {
                        if (reader.getLocalName().equalsIgnoreCase("ReadIdentityFromSourceResult")) {

                            Identity myObject = new Identity();
                            myObject.fromXML(reader);
                            holder.value = myObject;
                        }
                    }
                } while (ev != XMLStreamConstants.END_ELEMENT);
            }
        };

        executeSOAPRequest(soapRequest, soapResponseStreamReader);
        return (Identity) holder.value;
    }

    /**
     * Asks IsIdentityCached about the factor and value, and turns the text of
     * IsIdentityCachedResult into a boolean via booleanFromXML.
     */
    public boolean isIdentityCached(final SearchFactor factor, final String factorValue) throws TransportException,
            SOAPFault {

        SOAPRequest soapRequest = createSOAPRequest("IsIdentityCached", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {

                XMLStreamWriterHelper.enumToXML(writer, "factor", factor);

                XMLStreamWriterHelper.toXML(writer, "factorValue", factorValue);
            }
        });

        final ObjectHolder holder = new ObjectHolder();

        SOAPResponseStreamReader soapResponseStreamReader = new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader reader, InputStream inputStream) throws XMLStreamException, IOException {

                int ev;
                do {
                    ev = reader.next();
                    if (ev == XMLStreamConstants.START_ELEMENT) {
                        if (reader.getLocalName().equalsIgnoreCase("IsIdentityCachedResult")) {

                            // getElementText reads the element's whole text and leaves the reader
                            // on the result's end tag. Because the loop tests the START_ELEMENT
                            // event, it then calls next() again and ends at the END_ELEMENT that
                            // follows the result.
                            holder.value = new Boolean(XMLStreamReaderHelper.booleanFromXML(reader.getElementText()));
                        }
                    }
                } while (ev != XMLStreamConstants.END_ELEMENT);
            }
        };

        executeSOAPRequest(soapRequest, soapResponseStreamReader);
        // If no IsIdentityCachedResult start tag was seen, holder.value is still null, and
        // unboxing it here throws NullPointerException instead of returning a boolean.
        return ((Boolean) holder.value).booleanValue();
    }

    /**
     * Sends GetChangedIdentities with the integer sequence_id and returns the text of the result
     * element without parsing it.
     */
    public String getChangedIdentities(final int sequence_id) throws TransportException, SOAPFault {

        SOAPRequest soapRequest = createSOAPRequest("GetChangedIdentities", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {

                XMLStreamWriterHelper.toXML(writer, "sequence_id", sequence_id);
            }
        });

        final ObjectHolder holder = new ObjectHolder();

        SOAPResponseStreamReader soapResponseStreamReader = new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader reader, InputStream inputStream) throws XMLStreamException, IOException {

                int ev;
                do {
                    ev = reader.next();
                    if (ev == XMLStreamConstants.START_ELEMENT) {
                        if (reader.getLocalName().equalsIgnoreCase("GetChangedIdentitiesResult")) {

                            // The text is stored as read, with no trimming or conversion, so any
                            // whitespace inside the element reaches the caller.
                            holder.value = reader.getElementText();
                        }
                    }
                } while (ev != XMLStreamConstants.END_ELEMENT);
            }
        };

        executeSOAPRequest(soapRequest, soapResponseStreamReader);
        return (String) holder.value;
    }

    /**
     * Sends CreateApplicationGroup with the project URI, group name and description in that
     * element order. Returns the text of CreateApplicationGroupResult exactly as the server sent
     * it.
     */
    public String createApplicationGroup(final String projectUri, final String groupName, final String groupDescription)
            throws TransportException, SOAPFault {

        SOAPRequest soapRequest = createSOAPRequest("CreateApplicationGroup", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {

                XMLStreamWriterHelper.toXML(writer, "projectUri", projectUri);

                XMLStreamWriterHelper.toXML(writer, "groupName", groupName);

                XMLStreamWriterHelper.toXML(writer, "groupDescription", groupDescription);
            }
        });

        final ObjectHolder holder = new ObjectHolder();

        SOAPResponseStreamReader soapResponseStreamReader = new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader reader, InputStream inputStream) throws XMLStreamException, IOException {

                int ev;
                do {
                    ev = reader.next();
                    if (ev == XMLStreamConstants.START_ELEMENT) {
                        if (reader.getLocalName().equalsIgnoreCase("CreateApplicationGroupResult")) {

                            holder.value = reader.getElementText();
                        }
                    }
                } while (ev != XMLStreamConstants.END_ELEMENT);
            }
        };

        executeSOAPRequest(soapRequest, soapResponseStreamReader);
        return (String) holder.value;
    }

    /**
     * Sends ListApplicationGroups for one project URI and returns the Identity entries found as
     * child elements of ListApplicationGroupsResult.
     */
    public Identity[] listApplicationGroups(final String projectUri) throws TransportException, SOAPFault {

        SOAPRequest soapRequest = createSOAPRequest("ListApplicationGroups", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {

                XMLStreamWriterHelper.toXML(writer, "projectUri", projectUri);
            }
        });

        final ObjectHolder holder = new ObjectHolder();

        SOAPResponseStreamReader soapResponseStreamReader = new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader reader, InputStream inputStream) throws XMLStreamException, IOException {

                int ev;
                do {
                    ev = reader.next();
                    if (ev == XMLStreamConstants.START_ELEMENT) {
                        if (reader.getLocalName().equalsIgnoreCase("ListApplicationGroupsResult")) {

                            // Collects the entries in document order, so the returned array keeps
                            // the order the server sent them in.
                            ArrayList<Identity> listActual = new ArrayList<Identity>();

                            // Read each child Identity until the result element closes
                            int tagEv;
                            do {
                                // nextTag skips whitespace and comments but throws
                                // XMLStreamException on other text, so only child elements and a
                                // closing tag are accepted at this point.
                                tagEv = reader.nextTag();
                                if (tagEv == XMLStreamConstants.START_ELEMENT) {
                                    Identity myItem = new Identity();
                                    myItem.fromXML(reader);
                                    listActual.add(myItem);
                                }
                            } while (tagEv != XMLStreamConstants.END_ELEMENT);
                            
                            // toArray with a zero-length template allocates an array sized to the
                            // list. An empty result element, where nextTag returns the closing tag
                            // at once, gives a zero-length array; a response without the element
                            // leaves the holder null.
                            holder.value = (Identity[]) listActual.toArray(new Identity[0]);
                        }

                    }
                } while (ev != XMLStreamConstants.END_ELEMENT);
            }
        };

        executeSOAPRequest(soapRequest, soapResponseStreamReader);
        // A caller must handle both outcomes: an empty array when the element is present but has
        // no children, and null when the element never appeared.
        return (Identity[]) holder.value;
    }

    /**
     * Sends UpdateApplicationGroup to set one property of the group named by groupSid to newValue.
     * The enum chooses the property, and nothing is returned.
     */
    public void updateApplicationGroup(final String groupSid, final ApplicationGroupProperty property, final String newValue)
            throws TransportException, SOAPFault {

        SOAPRequest soapRequest = createSOAPRequest("UpdateApplicationGroup", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {

                XMLStreamWriterHelper.toXML(writer, "groupSid", groupSid);

                XMLStreamWriterHelper.enumToXML(writer, "property", property);

                XMLStreamWriterHelper.toXML(writer, "newValue", newValue);
            }
        });

        // No result is expected, so this reader only advances through events up to the first
        // END_ELEMENT and extracts no data.
        SOAPResponseStreamReader soapResponseStreamReader = new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader reader, InputStream inputStream) throws XMLStreamException, IOException {

                int ev;
                do {
                    ev = reader.next();
                    if (ev == XMLStreamConstants.START_ELEMENT) {
                        /* void operation: no result to read */
                        reader.getLocalName();
                    }
                } while (ev != XMLStreamConstants.END_ELEMENT);
            }
        };

        executeSOAPRequest(soapRequest, soapResponseStreamReader);
    }

    /**
     * Sends DeleteApplicationGroup for the given group SID. Like the other void operations, it
     * only walks the response up to its first end tag.
     */
    public void deleteApplicationGroup(final String groupSid) throws TransportException, SOAPFault {

        SOAPRequest soapRequest = createSOAPRequest("DeleteApplicationGroup", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {

                XMLStreamWriterHelper.toXML(writer, "groupSid", groupSid);
            }
        });

        SOAPResponseStreamReader soapResponseStreamReader = new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader reader, InputStream inputStream) throws XMLStreamException, IOException {

                int ev;
                do {
                    ev = reader.next();
                    if (ev == XMLStreamConstants.START_ELEMENT) {
                        /* void operation: no result to read */
                        reader.getLocalName();
                    }
                } while (ev != XMLStreamConstants.END_ELEMENT);
            }
        };

        executeSOAPRequest(soapRequest, soapResponseStreamReader);
    }

    /**
     * Sends AddMemberToApplicationGroup with the group SID written first and the member's identity
     * SID second.
     */
    public void addMemberToApplicationGroup(final String groupSid, final String identitySid) throws TransportException,
            SOAPFault {

        SOAPRequest soapRequest = createSOAPRequest("AddMemberToApplicationGroup", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {

                XMLStreamWriterHelper.toXML(writer, "groupSid", groupSid);

                XMLStreamWriterHelper.toXML(writer, "identitySid", identitySid);
            }
        });

        SOAPResponseStreamReader soapResponseStreamReader = new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader reader, InputStream inputStream) throws XMLStreamException, IOException {

                int ev;
                do {
                    ev = reader.next();
                    if (ev == XMLStreamConstants.START_ELEMENT) {
                        /* void operation: no result to read */
                        reader.getLocalName();
                    }
                } while (ev != XMLStreamConstants.END_ELEMENT);
            }
        };

        executeSOAPRequest(soapRequest, soapResponseStreamReader);
    }

    /**
     * Mirrors addMemberToApplicationGroup for RemoveMemberFromApplicationGroup, with the same
     * element order and the same response walk.
     */
    public void removeMemberFromApplicationGroup(final String groupSid, final String identitySid) throws TransportException,
            SOAPFault {

        SOAPRequest soapRequest = createSOAPRequest("RemoveMemberFromApplicationGroup", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {

                XMLStreamWriterHelper.toXML(writer, "groupSid", groupSid);

                XMLStreamWriterHelper.toXML(writer, "identitySid", identitySid);
            }
        });

        SOAPResponseStreamReader soapResponseStreamReader = new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader reader, InputStream inputStream) throws XMLStreamException, IOException {

                int ev;
                do {
                    ev = reader.next();
                    if (ev == XMLStreamConstants.START_ELEMENT) {
                        /* void operation: no result to read */
                        reader.getLocalName();
                    }
                } while (ev != XMLStreamConstants.END_ELEMENT);
            }
        };

        executeSOAPRequest(soapRequest, soapResponseStreamReader);
    }

    /**
     * Sends IsMember for a group SID and an identity SID and returns the boolean parsed from
     * IsMemberResult. The null holder case behaves as in isIdentityCached.
     */
    public boolean isMember(final String groupSid, final String identitySid) throws TransportException, SOAPFault {

        SOAPRequest soapRequest = createSOAPRequest("IsMember", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {

                XMLStreamWriterHelper.toXML(writer, "groupSid", groupSid);

                XMLStreamWriterHelper.toXML(writer, "identitySid", identitySid);
            }
        });

        final ObjectHolder holder = new ObjectHolder();

        SOAPResponseStreamReader soapResponseStreamReader = new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader reader, InputStream inputStream) throws XMLStreamException, IOException {

                int ev;
                do {
                    ev = reader.next();
                    if (ev == XMLStreamConstants.START_ELEMENT) {
                        if (reader.getLocalName().equalsIgnoreCase("IsMemberResult")) {

                            holder.value = new Boolean(XMLStreamReaderHelper.booleanFromXML(reader.getElementText()));
                        }
                    }
                } while (ev != XMLStreamConstants.END_ELEMENT);
            }
        };

        executeSOAPRequest(soapRequest, soapResponseStreamReader);
        return ((Boolean) holder.value).booleanValue();
    }
}
