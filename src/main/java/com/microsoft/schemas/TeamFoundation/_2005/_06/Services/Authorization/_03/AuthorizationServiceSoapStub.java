/*
 * Client-side proxy that turns each method call into a SOAP request to an authorization web
 * service and turns the reply back into Java values. Every public operation takes the same two
 * steps: createSOAPRequest from Stub11 receives the operation name and an anonymous writer that
 * emits one child element per argument, then executeSOAPRequest sends the request and hands the
 * response stream to an anonymous reader. Readers walk StAX events, pick out the element named
 * after the operation plus "Result", and store the decoded value in a local ObjectHolder that the
 * method casts and returns after executeSOAPRequest comes back. Operations without a result still
 * read events up to the first closing tag. The static classString cache, filled lazily through
 * loadClass, is shared by every writer that serializes a String array.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03;

import com.elrotix.soap.client.SOAPRequest;
import com.elrotix.soap.client.SOAPRequestStreamWriter;
import com.elrotix.soap.client.SOAPResponseStreamReader;
import com.elrotix.soap.client.Stub11;
import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;
import com.elrotix.soap.util.PrimitiveArrayHelpers;
import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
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

import org.apache.commons.httpclient.HttpClient;

/**
 * Implements AuthorizationServiceSoap by delegating transport, envelope handling and fault
 * reporting to Stub11. The only state the class adds is the static classString cache, so instances
 * differ only in the endpoint, service name and client handed to the base constructor.
 */
public class AuthorizationServiceSoapStub extends Stub11 implements AuthorizationServiceSoap
{
    // constructor
    public AuthorizationServiceSoapStub(URL endpoint, QName qname)
    {
        super(endpoint, qname);
    }

    // constructor
    public AuthorizationServiceSoapStub(HttpClient httpClient, URL endpoint, QName qname)
    {
        // Hands the caller's HttpClient to Stub11 together with the endpoint and the service
        // QName.
        super(httpClient, endpoint, qname);
    }
    
    // Operation RegisterObject
    public void registerObject(String objectId, String objectClassId, String projectUri, String parentObjectId) throws TransportException, SOAPFault 
    {
        // Arguments are copied into final locals because the anonymous writer classes below can
        // only capture final local variables.
        final String objectId_F = objectId;
        final String objectClassId_F = objectClassId;
        final String projectUri_F = projectUri;
        final String parentObjectId_F = parentObjectId;
        // The writer runs later, when the request body is produced, so it reads the captured
        // copies, not the parameters. Elements go out in the order written: objectId,
        // objectClassId, projectUri, then parentObjectId.
        SOAPRequest soapRequest = createSOAPRequest("RegisterObject", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "objectId", objectId_F);
                XMLStreamWriterHelper.toXML(writer, "objectClassId", objectClassId_F);
                XMLStreamWriterHelper.toXML(writer, "projectUri", projectUri_F);
                XMLStreamWriterHelper.toXML(writer, "parentObjectId", parentObjectId_F);
            }
        });
        
        // RegisterObject returns nothing, so the reader only advances through the response and
        // stores nothing; a SOAP fault or transport problem reaches the caller as SOAPFault or
        // TransportException from executeSOAPRequest.
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                // Pulls StAX events until the first closing tag of any element. Start tags are
                // looked at but no value is kept. For an empty response element the loop sees its
                // start tag, then its end tag, and stops there.
                while (true) {
                    int event = reader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String localName = reader.getLocalName();
                    }
                    // This break is the only exit. If the stream ran out before any end tag,
                    // next() would throw NoSuchElementException as StAX specifies once hasNext()
                    // is false.
                    if (event == XMLStreamReader.END_ELEMENT) {
                        break;
                    }
                }
                return;
            }
        });
    }
    // Operation UnregisterObject
    public void unregisterObject(String objectId) throws TransportException, SOAPFault 
    {
        final String objectId_F = objectId;
        // Sends a single objectId element; a null objectId is passed as-is to
        // XMLStreamWriterHelper.toXML.
        SOAPRequest soapRequest = createSOAPRequest("UnregisterObject", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "objectId", objectId_F);
            }
        });
        
        // Same drain-to-first-end-tag reader as the other operations that have no result.
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int event = reader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String localName = reader.getLocalName();
                    }
                    if (event == XMLStreamReader.END_ELEMENT) {
                        break;
                    }
                }
                return;
            }
        });
    }
    // Operation ResetInheritance
    public void resetInheritance(String objectId, String parentObejctId) throws TransportException, SOAPFault 
    {
        // Both identifiers are captured for the writer below under the names the operation uses.
        final String objectId_F = objectId;
        final String parentObejctId_F = parentObejctId;
        SOAPRequest soapRequest = createSOAPRequest("ResetInheritance", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "objectId", objectId_F);
                // The element name here is written exactly as spelled, so the parameter name on
                // the wire matches this string, not the Java method's other spellings.
                XMLStreamWriterHelper.toXML(writer, "parentObejctId", parentObejctId_F);
            }
        });
        
        // No result is read; the loop stops at the first closing tag it meets.
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int event = reader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String localName = reader.getLocalName();
                    }
                    if (event == XMLStreamReader.END_ELEMENT) {
                        break;
                    }
                }
                return;
            }
        });
    }
    // Operation GetObjectClass
    public String getObjectClass(String objectId) throws TransportException, SOAPFault 
    {
        // Only objectId is sent; the reply carries a single text value.
        final String objectId_F = objectId;
        SOAPRequest soapRequest = createSOAPRequest("GetObjectClass", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "objectId", objectId_F);
            }
        });
        
        // The reader is an anonymous class and cannot assign to a local, so its result goes into
        // this mutable holder, which the method reads once executeSOAPRequest has returned.
        final ObjectHolder objectHolder = new ObjectHolder();
        
        // Reads the reply in one pass; the holder stays null unless an element named
        // GetObjectClassResult shows up before the loop ends.
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int event = reader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String localName = reader.getLocalName();
                        // Matching uses only the local name, so any namespace prefix is ignored,
                        // and it ignores case, so "getobjectclassresult" would match too.
                        if (localName.equalsIgnoreCase("GetObjectClassResult")) {
                            // getElementText reads the element's text and leaves the cursor on its
                            // end tag. Because event still holds START_ELEMENT the loop does not
                            // break here; the next next() moves past. Trace: start of the response
                            // element, start of GetObjectClassResult whose text "X" is stored,
                            // then the response's end tag ends the loop. getElementText throws
                            // XMLStreamException if the element has child elements.
                            objectHolder.value = reader.getElementText();
                        }
                    }
                    if (event == XMLStreamReader.END_ELEMENT) {
                        break;
                    }
                }
                return;
            }
        });
        
        // Returns null when the result element was missing from the reply.
        return (String) objectHolder.value;
    }
    // Operation ListObjectClasses
    public String[] listObjectClasses() throws TransportException, SOAPFault 
    {
        // ListObjectClasses takes no arguments, so no body writer is supplied.
        SOAPRequest soapRequest = createSOAPRequest("ListObjectClasses", null);
        
        // Holds the String[] built by the reader; null if the result element never appears.
        final ObjectHolder objectHolder = new ObjectHolder();
        
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int event = reader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String localName = reader.getLocalName();
                        // Once the result element is found, its children are collected as a flat
                        // list of strings.
                        if (localName.equalsIgnoreCase("ListObjectClassesResult")) {
                            // Raw ArrayList, converted to a typed array after the last child is
                            // read.
                            ArrayList _ListObjectClassesResult = new ArrayList();
                            int tagEvent;
                            do {
                                // nextTag skips whitespace and comments and throws
                                // XMLStreamException on other text, so the children must be
                                // elements. Each start tag adds one string; the result element's
                                // own end tag ends this inner loop. The children's names are not
                                // checked.
                                tagEvent = reader.nextTag();
                                if (tagEvent == XMLStreamReader.START_ELEMENT) {
                                    localName = reader.getLocalName();
                                    // getElementText consumes the child's text and its end tag, so
                                    // the next nextTag lands on the following sibling or on the
                                    // end of the result element. Example: children "a" and "b"
                                    // give ["a", "b"].
                                    _ListObjectClassesResult.add(XMLStreamReaderHelper.stringFromXML(reader.getElementText()));
                                }
                                if (tagEvent == XMLStreamReader.END_ELEMENT) {
                                    break;
                                }
                            } while (true);
                            // An empty or self-closing result element makes nextTag return
                            // END_ELEMENT at once, giving a zero-length array rather than null.
                            objectHolder.value = _ListObjectClassesResult.toArray(new String[0]);
                        }
                    }
                    if (event == XMLStreamReader.END_ELEMENT) {
                        break;
                    }
                }
                return;
            }
        });
        
        // null means the result element was absent; an empty array means it was present but had no
        // children.
        return (String[]) objectHolder.value;
    }
    // Operation ListObjectClassActions
    public String[] listObjectClassActions(String objectClassId) throws TransportException, SOAPFault 
    {
        // The object class id is the only argument sent for this operation.
        final String objectClassId_F = objectClassId;
        SOAPRequest soapRequest = createSOAPRequest("ListObjectClassActions", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "objectClassId", objectClassId_F);
            }
        });
        
        final ObjectHolder objectHolder = new ObjectHolder();
        
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int event = reader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String localName = reader.getLocalName();
                        // Same collect-children-as-strings pattern as ListObjectClasses, keyed on
                        // ListObjectClassActionsResult.
                        if (localName.equalsIgnoreCase("ListObjectClassActionsResult")) {
                            ArrayList _ListObjectClassActionsResult = new ArrayList();
                            int tagEvent;
                            do {
                                // Stops at the result element's end tag; each child start tag
                                // before it contributes one entry.
                                tagEvent = reader.nextTag();
                                if (tagEvent == XMLStreamReader.START_ELEMENT) {
                                    localName = reader.getLocalName();
                                    _ListObjectClassActionsResult.add(XMLStreamReaderHelper.stringFromXML(reader.getElementText()));
                                }
                                if (tagEvent == XMLStreamReader.END_ELEMENT) {
                                    break;
                                }
                            } while (true);
                            // Converted to String[] in reply order, e.g. three children give a
                            // length-3 array.
                            objectHolder.value = _ListObjectClassActionsResult.toArray(new String[0]);
                        }
                    }
                    if (event == XMLStreamReader.END_ELEMENT) {
                        break;
                    }
                }
                return;
            }
        });
        
        // null if the reply lacked ListObjectClassActionsResult.
        return (String[]) objectHolder.value;
    }
    // Operation ListLocalizedActionNames
    public String[] listLocalizedActionNames(String objectClassId, String[] actionId) throws TransportException, SOAPFault 
    {
        // Both the scalar class id and the array of action ids are captured for the writer.
        final String objectClassId_F = objectClassId;
        final String[] actionId_F = actionId;
        SOAPRequest soapRequest = createSOAPRequest("ListLocalizedActionNames", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "objectClassId", objectClassId_F);
                // baseArrayToXML needs the element type as a Class. The shared classString field
                // is loaded with Class.forName on first use and reused afterwards; the conditional
                // expression both assigns and yields the value.
                XMLStreamWriterHelper.baseArrayToXML(writer, "actionId", (classString == null) ? (classString = loadClass("java.lang.String")) : classString, actionId_F);
            }
        });
        
        final ObjectHolder objectHolder = new ObjectHolder();
        
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int event = reader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String localName = reader.getLocalName();
                        // The reply is a list of strings read with the same nested loop as the
                        // other String-array operations.
                        if (localName.equalsIgnoreCase("ListLocalizedActionNamesResult")) {
                            ArrayList _ListLocalizedActionNamesResult = new ArrayList();
                            int tagEvent;
                            do {
                                tagEvent = reader.nextTag();
                                if (tagEvent == XMLStreamReader.START_ELEMENT) {
                                    localName = reader.getLocalName();
                                    _ListLocalizedActionNamesResult.add(XMLStreamReaderHelper.stringFromXML(reader.getElementText()));
                                }
                                if (tagEvent == XMLStreamReader.END_ELEMENT) {
                                    break;
                                }
                            } while (true);
                            // Order of the returned names follows the child order in the reply;
                            // nothing here pairs them with the actionId entries.
                            objectHolder.value = _ListLocalizedActionNamesResult.toArray(new String[0]);
                        }
                    }
                    if (event == XMLStreamReader.END_ELEMENT) {
                        break;
                    }
                }
                return;
            }
        });
        
        // null when the result element was absent.
        return (String[]) objectHolder.value;
    }
    // Operation AddAccessControlEntry
    public void addAccessControlEntry(String objectId, AccessControlEntry ace) throws TransportException, SOAPFault 
    {
        // Captured for the writer; the entry serializes itself through its own toXML.
        final AccessControlEntry ace_F = ace;
        final String objectId_F = objectId;
        SOAPRequest soapRequest = createSOAPRequest("AddAccessControlEntry", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "objectId", objectId_F);
                // A null ace writes no ace element at all, so the request then carries only
                // objectId.
                if (ace_F != null){
                    ace_F.toXML(writer, "ace");
                }
            }
        });
        
        // No result is read; the loop ends at the first closing tag.
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int event = reader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String localName = reader.getLocalName();
                    }
                    if (event == XMLStreamReader.END_ELEMENT) {
                        break;
                    }
                }
                return;
            }
        });
    }
    // Operation RemoveAccessControlEntry
    public void removeAccessControlEntry(String objectId, AccessControlEntry ace) throws TransportException, SOAPFault 
    {
        // Same request shape as AddAccessControlEntry: objectId first, then an optional ace
        // element.
        final AccessControlEntry ace_F = ace;
        final String objectId_F = objectId;
        SOAPRequest soapRequest = createSOAPRequest("RemoveAccessControlEntry", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "objectId", objectId_F);
                // Null entries are skipped, leaving the ace element out of the body.
                if (ace_F != null){
                    ace_F.toXML(writer, "ace");
                }
            }
        });
        
        // Drains the reply to its first end tag without storing anything.
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int event = reader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String localName = reader.getLocalName();
                    }
                    if (event == XMLStreamReader.END_ELEMENT) {
                        break;
                    }
                }
                return;
            }
        });
    }
    // Operation GetChangedAccessControlEntries
    public String getChangedAccessControlEntries(int sequence_id) throws TransportException, SOAPFault 
    {
        // An int is captured by value; no range check is made before it is written.
        final int sequence_id_F = sequence_id;
        SOAPRequest soapRequest = createSOAPRequest("GetChangedAccessControlEntries", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                // Uses the int overload of XMLStreamWriterHelper.toXML, so the number is written
                // as its text form, e.g. 42 becomes the text "42".
                XMLStreamWriterHelper.toXML(writer, "sequence_id", sequence_id_F);
            }
        });
        
        final ObjectHolder objectHolder = new ObjectHolder();
        
        // The result is kept as raw element text, not parsed into entries.
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int event = reader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String localName = reader.getLocalName();
                        if (localName.equalsIgnoreCase("GetChangedAccessControlEntriesResult")) {
                            // getElementText returns the full text content; the cursor ends on the
                            // result's end tag and the next event ends the loop.
                            objectHolder.value = reader.getElementText();
                        }
                    }
                    if (event == XMLStreamReader.END_ELEMENT) {
                        break;
                    }
                }
                return;
            }
        });
        
        // null when GetChangedAccessControlEntriesResult is missing from the reply.
        return (String) objectHolder.value;
    }
    // Operation ReplaceAccessControlList
    public void replaceAccessControlList(String objectId, AccessControlEntry[] acl) throws TransportException, SOAPFault 
    {
        // The array reference is captured as passed; the writer reads it later when the body is
        // produced.
        final String objectId_F = objectId;
        final AccessControlEntry[] acl_F = acl;
        SOAPRequest soapRequest = createSOAPRequest("ReplaceAccessControlList", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "objectId", objectId_F);
                // A null or zero-length array produces no acl element at all, not an empty one.
                if (acl_F != null && acl_F.length > 0){
                    writer.writeStartElement("acl");
                    // Each non-null entry becomes an AccessControlEntry child of acl. Example: [a,
                    // null, b] writes acl with two children, for a and b in that order.
                    for (int i = 0; i < acl_F.length; i++) {
                        // Null slots are skipped instead of written as empty elements.
                        if (acl_F[i] != null)
                        {
                            acl_F[i].toXML(writer, "AccessControlEntry");
                        }
                    }
                    // Closes the acl element opened above; this stays inside the length check so
                    // start and end tags always pair.
                    writer.writeEndElement();
                }
            }
        });
        
        // No result; the loop ends at the first closing tag.
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int event = reader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String localName = reader.getLocalName();
                    }
                    if (event == XMLStreamReader.END_ELEMENT) {
                        break;
                    }
                }
                return;
            }
        });
    }
    // Operation ReadAccessControlLists
    public AccessControlEntry[][] readAccessControlLists(String[] objectId) throws TransportException, SOAPFault 
    {
        // The whole objectId array is sent in one request, one entry per object.
        final String[] objectId_F = objectId;
        SOAPRequest soapRequest = createSOAPRequest("ReadAccessControlLists", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                // Same lazy classString lookup as the other String-array writers.
                XMLStreamWriterHelper.baseArrayToXML(writer, "objectId", (classString == null) ? (classString = loadClass("java.lang.String")) : classString, objectId_F);
            }
        });
        
        final ObjectHolder objectHolder = new ObjectHolder();
        
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int event = reader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String localName = reader.getLocalName();
                        // The result is a list of lists: each child of
                        // ReadAccessControlListsResult is one inner list of entries.
                        if (localName.equalsIgnoreCase("ReadAccessControlListsResult")) {
                            ArrayList _ReadAccessControlListsResult = new ArrayList();
                            int tagEvent;
                            do {
                                // Outer loop: each start tag opens one inner list; the end of the
                                // result element stops it.
                                tagEvent = reader.nextTag();
                                if (tagEvent == XMLStreamReader.START_ELEMENT) {
                                    // Fresh list per inner element so rows do not share entries.
                                    ArrayList _ReadAccessControlListsResult1 = new ArrayList();
                                    int entryEvent;
                                    do{   
                                        // Inner loop: each start tag is one entry, and the inner
                                        // element's end tag finishes the row.
                                        entryEvent = reader.nextTag();
                                        if (entryEvent == XMLStreamReader.START_ELEMENT) {
                                            // The entry parses itself from the current start tag.
                                            // The loop assumes fromXML consumes the entry through
                                            // its closing tag, so that the next nextTag finds the
                                            // following sibling.
                                            AccessControlEntry _AccessControlEntry = new AccessControlEntry();
                                            _AccessControlEntry.fromXML(reader);
                                            
                                            _ReadAccessControlListsResult1.add(_AccessControlEntry);
                                        }
                                        if(entryEvent == XMLStreamReader.END_ELEMENT){
                                            break;
                                        }
                                    } while(true);
                                    
                                    // Each row is stored as an AccessControlEntry[], so the outer
                                    // list holds arrays. An empty inner element yields a
                                    // zero-length row.
                                    _ReadAccessControlListsResult.add(_ReadAccessControlListsResult1.toArray(new AccessControlEntry[0]));
                                }
                                if (tagEvent == XMLStreamReader.END_ELEMENT) {
                                    break;
                                }
                            } while (true);
                            // Builds the jagged result. Example: two inner lists holding two
                            // entries and zero entries give an array of length 2 whose rows have
                            // lengths 2 and 0.
                            objectHolder.value = _ReadAccessControlListsResult.toArray(new AccessControlEntry[0][]);
                        }
                    }
                    if (event == XMLStreamReader.END_ELEMENT) {
                        break;
                    }
                }
                return;
            }
        });
        
        // null when ReadAccessControlListsResult is absent.
        return (AccessControlEntry[][]) objectHolder.value;
    }
    // Operation ReadAccessControlList
    public AccessControlEntry[] readAccessControlList(String objectId) throws TransportException, SOAPFault 
    {
        // One objectId is sent; the reply is a flat list of entries.
        final String objectId_F = objectId;
        SOAPRequest soapRequest = createSOAPRequest("ReadAccessControlList", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "objectId", objectId_F);
            }
        });
        
        final ObjectHolder objectHolder = new ObjectHolder();
        
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int event = reader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String localName = reader.getLocalName();
                        // Same as the plural operation but with one level of nesting fewer.
                        if (localName.equalsIgnoreCase("ReadAccessControlListResult")) {
                            ArrayList _ReadAccessControlListResult = new ArrayList();
                            int tagEvent;
                            do {
                                // Each child start tag is parsed as an entry; the result element's
                                // end tag ends the loop.
                                tagEvent = reader.nextTag();
                                if (tagEvent == XMLStreamReader.START_ELEMENT) {
                                    // As above, the loop expects fromXML to leave the reader on
                                    // the entry's end tag.
                                    AccessControlEntry _AccessControlEntry = new AccessControlEntry();
                                    _AccessControlEntry.fromXML(reader);
                                    
                                    _ReadAccessControlListResult.add(_AccessControlEntry);
                                }
                                if (tagEvent == XMLStreamReader.END_ELEMENT) {
                                    break;
                                }
                            } while (true);
                            // Zero children give a zero-length array, e.g. for an empty result
                            // element.
                            objectHolder.value = _ReadAccessControlListResult.toArray(new AccessControlEntry[0]);
                        }
                    }
                    if (event == XMLStreamReader.END_ELEMENT) {
                        break;
                    }
                }
                return;
            }
        });
        
        // null when ReadAccessControlListResult was not in the reply.
        return (AccessControlEntry[]) objectHolder.value;
    }
    // Operation IsPermittedByObjectList
    public boolean[] isPermittedByObjectList(String[] objectId, String actionId, String userSid) throws TransportException, SOAPFault 
    {
        // Elements are written as the objectId array, then actionId, then userSid.
        final String[] objectId_F = objectId;
        final String actionId_F = actionId;
        final String userSid_F = userSid;
        SOAPRequest soapRequest = createSOAPRequest("IsPermittedByObjectList", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                // The String array goes through baseArrayToXML with the cached String class, the
                // scalars through toXML.
                XMLStreamWriterHelper.baseArrayToXML(writer, "objectId", (classString == null) ? (classString = loadClass("java.lang.String")) : classString, objectId_F);
                XMLStreamWriterHelper.toXML(writer, "actionId", actionId_F);
                XMLStreamWriterHelper.toXML(writer, "userSid", userSid_F);
            }
        });
        
        final ObjectHolder objectHolder = new ObjectHolder();
        
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int event = reader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String localName = reader.getLocalName();
                        // The reply is a list of booleans, one per child element.
                        if (localName.equalsIgnoreCase("IsPermittedByObjectListResult")) {
                            ArrayList _IsPermittedByObjectListResult = new ArrayList();
                            int tagEvent;
                            do {
                                tagEvent = reader.nextTag();
                                if (tagEvent == XMLStreamReader.START_ELEMENT) {
                                    localName = reader.getLocalName();
                                    // booleanFromXML parses the child's text; the value is boxed
                                    // because the raw ArrayList can only hold objects.
                                    _IsPermittedByObjectListResult.add(new Boolean(XMLStreamReaderHelper.booleanFromXML(reader.getElementText())));
                                }
                                if (tagEvent == XMLStreamReader.END_ELEMENT) {
                                    break;
                                }
                            } while (true);
                            // PrimitiveArrayHelpers.toArray with Boolean.TYPE unboxes into a
                            // boolean[]. Example: children "true", "false", "true" give [true,
                            // false, true].
                            objectHolder.value = PrimitiveArrayHelpers.toArray(_IsPermittedByObjectListResult, java.lang.Boolean.TYPE);
                        }
                    }
                    if (event == XMLStreamReader.END_ELEMENT) {
                        break;
                    }
                }
                return;
            }
        });
        
        // The cast matches the boolean[] stored above; null if the result element was missing.
        return (boolean[]) objectHolder.value;
    }
    // Operation IsPermittedByActionList
    public boolean[] isPermittedByActionList(String objectId, String[] actionId, String userSid) throws TransportException, SOAPFault 
    {
        // Same three-argument shape as IsPermittedByObjectList, with the array moved to actionId.
        final String objectId_F = objectId;
        final String[] actionId_F = actionId;
        final String userSid_F = userSid;
        SOAPRequest soapRequest = createSOAPRequest("IsPermittedByActionList", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "objectId", objectId_F);
                // actionId is the array argument here, so it goes through baseArrayToXML with the
                // shared classString.
                XMLStreamWriterHelper.baseArrayToXML(writer, "actionId", (classString == null) ? (classString = loadClass("java.lang.String")) : classString, actionId_F);
                XMLStreamWriterHelper.toXML(writer, "userSid", userSid_F);
            }
        });
        
        final ObjectHolder objectHolder = new ObjectHolder();
        
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int event = reader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String localName = reader.getLocalName();
                        // Parsed exactly like IsPermittedByObjectListResult: one boolean per child
                        // element.
                        if (localName.equalsIgnoreCase("IsPermittedByActionListResult")) {
                            ArrayList _IsPermittedByActionListResult = new ArrayList();
                            int tagEvent;
                            do {
                                tagEvent = reader.nextTag();
                                if (tagEvent == XMLStreamReader.START_ELEMENT) {
                                    localName = reader.getLocalName();
                                    _IsPermittedByActionListResult.add(new Boolean(XMLStreamReaderHelper.booleanFromXML(reader.getElementText())));
                                }
                                if (tagEvent == XMLStreamReader.END_ELEMENT) {
                                    break;
                                }
                            } while (true);
                            // Unboxed into boolean[] in reply order.
                            objectHolder.value = PrimitiveArrayHelpers.toArray(_IsPermittedByActionListResult, java.lang.Boolean.TYPE);
                        }
                    }
                    if (event == XMLStreamReader.END_ELEMENT) {
                        break;
                    }
                }
                return;
            }
        });
        
        // null if IsPermittedByActionListResult was absent.
        return (boolean[]) objectHolder.value;
    }
    // Operation IsPermittedBySidList
    public boolean[] isPermittedBySidList(String objectId, String actionId, String[] userSid) throws TransportException, SOAPFault 
    {
        // Here userSid is the array, written last after the two scalar ids.
        final String objectId_F = objectId;
        final String actionId_F = actionId;
        final String[] userSid_F = userSid;
        SOAPRequest soapRequest = createSOAPRequest("IsPermittedBySidList", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "objectId", objectId_F);
                XMLStreamWriterHelper.toXML(writer, "actionId", actionId_F);
                // Reuses the cached String class for the userSid array.
                XMLStreamWriterHelper.baseArrayToXML(writer, "userSid", (classString == null) ? (classString = loadClass("java.lang.String")) : classString, userSid_F);
            }
        });
        
        final ObjectHolder objectHolder = new ObjectHolder();
        
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int event = reader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String localName = reader.getLocalName();
                        if (localName.equalsIgnoreCase("IsPermittedBySidListResult")) {
                            ArrayList _IsPermittedBySidListResult = new ArrayList();
                            int tagEvent;
                            do {
                                tagEvent = reader.nextTag();
                                if (tagEvent == XMLStreamReader.START_ELEMENT) {
                                    localName = reader.getLocalName();
                                    _IsPermittedBySidListResult.add(new Boolean(XMLStreamReaderHelper.booleanFromXML(reader.getElementText())));
                                }
                                if (tagEvent == XMLStreamReader.END_ELEMENT) {
                                    break;
                                }
                            } while (true);
                            // Converts the boxed list to boolean[]; an empty result element gives
                            // a zero-length array.
                            objectHolder.value = PrimitiveArrayHelpers.toArray(_IsPermittedBySidListResult, java.lang.Boolean.TYPE);
                        }
                    }
                    if (event == XMLStreamReader.END_ELEMENT) {
                        break;
                    }
                }
                return;
            }
        });
        
        // null if the reply lacked IsPermittedBySidListResult.
        return (boolean[]) objectHolder.value;
    }
    // Operation CheckPermission
    public void checkPermission(String objectId, String actionId) throws TransportException, SOAPFault 
    {
        // Sends objectId and actionId only; the reply carries no value.
        final String objectId_F = objectId;
        final String actionId_F = actionId;
        SOAPRequest soapRequest = createSOAPRequest("CheckPermission", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "objectId", objectId_F);
                XMLStreamWriterHelper.toXML(writer, "actionId", actionId_F);
            }
        });
        
        // The reply body is read to its first end tag and discarded, so this call returns normally
        // unless executeSOAPRequest throws SOAPFault or TransportException.
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int event = reader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String localName = reader.getLocalName();
                    }
                    if (event == XMLStreamReader.END_ELEMENT) {
                        break;
                    }
                }
                return;
            }
        });
    }
    /**
     * Static, so one cached Class object is shared by all stub instances; it stays null until the
     * first writer that serializes a String array runs.
     */
    static Class classString; 
    /**
     * Loads a class by name through Class.forName, which uses the class loader that defined this
     * stub.
     */
    static Class loadClass(String className){
    try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                // initCause returns Throwable, hence the cast; the thrown error keeps the
                // ClassNotFoundException as its cause.
                throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e);
            }
    }
    
}
