/*
 * Maps operations of the reporting web service onto SOAP exchanges, one public method per
 * operation, using the createSOAPRequest and executeSOAPRequest methods inherited from Stub11.
 * Each method gives createSOAPRequest the operation name plus an anonymous SOAPRequestStreamWriter
 * (or null when there are no inputs). That writer emits one XML element per argument in argument
 * order and leaves out null structured arguments and null or empty arrays. executeSOAPRequest then
 * gets an anonymous SOAPResponseStreamReader that walks StAX events and matches output elements by
 * local name, ignoring case. It stores values either in a local ObjectHolder, read after the call
 * returns, or in JAX-RPC holders the caller passed in. Most methods catch every Throwable and hand
 * it to rethrow$, so exceptions reach the caller with their own type.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices;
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
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.httpclient.HttpClient;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ExecutionSettingEnumHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.NoScheduleHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ScheduleDefinitionHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ScheduleReferenceHolder;
import javax.xml.rpc.holders.ByteArrayHolder;
import javax.xml.rpc.holders.StringHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfWarningHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ScheduleExpirationHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.TimeExpirationHolder;
import javax.xml.rpc.holders.BooleanHolder;
import javax.xml.rpc.holders.IntHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ActiveStateHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfParameterValueHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfParameterValueOrFieldReferenceHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.DataRetrievalPlanHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ExtensionSettingsHolder;
import javax.xml.stream.XMLStreamConstants;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfStringHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.DataSetDefinitionHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfPolicyHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfTaskHolder;

// SOAP client stub for the reporting service: each method writes its request elements and
// reads the named result element from the response.
public class ReportingService2005SoapStub extends Stub11 implements ReportingService2005Soap {

    /**
     * Passes the endpoint URL and the service QName straight to Stub11; no other setup happens
     * here, so transport settings for every operation come from the superclass.
     */
    public ReportingService2005SoapStub(URL url, QName name) {
        super(url, name);
    }

    /**
     * Same as the two-argument constructor, but also hands the superclass a caller-supplied
     * commons-httpclient HttpClient along with the URL and name.
     */
    public ReportingService2005SoapStub(HttpClient client, URL url, QName name) {
        super(client, url, name);
    }

    /**
     * Sends ListSecureMethods with no parameters and returns the text of each child under
     * ListSecureMethodsResult as a String array. A reply without that element returns null, while
     * an empty one returns a zero-length array, so callers must handle both outcomes.
     */
    public String[] listSecureMethods() throws TransportException, SOAPFault {
        try {
            // Passing null instead of a SOAPRequestStreamWriter gives createSOAPRequest no
            // parameter elements to write, which fits an operation that takes no inputs.
            SOAPRequest sr = createSOAPRequest("ListSecureMethods", null);

            // The anonymous reader cannot assign to a local variable of this method, so it writes
            // into this holder's value field. The field starts as null and is read back once the
            // exchange returns.
            final ObjectHolder result = new ObjectHolder();
            // The reader is handed to executeSOAPRequest below and sees the reply as a StAX
            // XMLStreamReader; its InputStream parameter is not used here.
            SOAPResponseStreamReader srsr = new SOAPResponseStreamReader() {
                
                public void readSOAPResponse(XMLStreamReader xsr, InputStream is) throws XMLStreamException, IOException {
                    int state;
                    // The loop ends on the first END_ELEMENT that next() returns. End tags
                    // consumed by getElementText or nextTag inside the body never reach state, so
                    // reading the result does not stop the loop early; the first end tag after the
                    // result is what ends it.
                    do {
                        state = xsr.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String elementLocalName = xsr.getLocalName();
                            // Only the local name is compared, and case is ignored, so a namespace
                            // prefix or different casing on ListSecureMethodsResult still matches.
                            if (elementLocalName.equalsIgnoreCase("ListSecureMethodsResult")) {
                                List tmpArray = new ArrayList();
                                int tagState;
                                do {
                                    // nextTag skips whitespace, comments and processing
                                    // instructions and returns either an item's start tag or the
                                    // result element's end tag. For a result holding two children
                                    // with texts A and B, it returns START, START, then END,
                                    // giving {"A", "B"}.
                                    tagState = xsr.nextTag();
                                    if (tagState == XMLStreamReader.START_ELEMENT) {
                                        // The item's name is read but never compared, so children
                                        // with any element name count as items.
                                        xsr.getLocalName();
                                        String tmp = null;
                                        // getElementText needs a text-only child and leaves the
                                        // reader on that child's end tag, so the following nextTag
                                        // moves on to the next child or to the closing tag of the
                                        // result.
                                        tmp = XMLStreamReaderHelper.stringFromXML(xsr.getElementText());
                                        tmpArray.add(tmp);
                                    }
                                } while (tagState != XMLStreamReader.END_ELEMENT);
                                // Converting with a zero-length String array yields a String[]
                                // sized to the list, so an empty result becomes length 0 rather
                                // than null.
                                result.value = tmpArray.toArray(new String[0]);
                            }
                        }
                    } while (state != XMLStreamReader.END_ELEMENT);
                }
            };
            // result.value is read only after this call returns, so it holds whatever the reader
            // stored, or null if ListSecureMethodsResult never appeared.
            executeSOAPRequest(sr,srsr);
            return (String[])result.value;
        } catch (Throwable e) {
            // rethrow$ always throws and never returns. Its RuntimeException return type lets the
            // call sit in a throw statement, so the compiler sees this path end and does not ask
            // for a return value.
            throw rethrow$(e);
        }
    }

    /**
     * Sends CreateBatch with no inputs and returns the text of the BatchID element as given, or
     * null when the reply holds no BatchID.
     */
    public String createBatch() throws TransportException, SOAPFault {
        try {
            SOAPRequest sr = createSOAPRequest("CreateBatch", null);

            // Starts as null; this is the value returned when no BatchID element is met.
            final ObjectHolder result = new ObjectHolder();
            SOAPResponseStreamReader srsr = new SOAPResponseStreamReader() {
                
                public void readSOAPResponse(XMLStreamReader xsr, InputStream is) throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = xsr.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String elementLocalName = xsr.getLocalName();
                            // BatchID is matched by local name regardless of case; any other start
                            // tag in the reply is passed over.
                            if (elementLocalName.equalsIgnoreCase("BatchID")) {
                                String tmp = null;
                                // The raw text is kept as it is, without the stringFromXML
                                // conversion that listSecureMethods applies to its array items.
                                tmp = xsr.getElementText();
                                result.value = tmp;
                            }
                        }
                    } while (state != XMLStreamReader.END_ELEMENT);
                }
            };
            // The reader sets result.value during this exchange, and the next line casts it to
            // String; a null holder casts to null without error.
            executeSOAPRequest(sr,srsr);
            return (String)result.value;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Sends CancelBatch with an empty body and discards the reply; the caller learns of failure
     * only through an exception passed on by rethrow$.
     */
    public void cancelBatch() throws TransportException, SOAPFault {
        try {
            SOAPRequest sr = createSOAPRequest("CancelBatch", null);

            SOAPResponseStreamReader srsr = new SOAPResponseStreamReader() {
                
                // Drains events until next() reports the first end tag. For a reply element
                // written as an empty tag, next() yields its start and then its end, and the
                // method returns after two events.
                public void readSOAPResponse(XMLStreamReader xsr, InputStream is) throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = xsr.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            // The name is fetched but unused, since this operation has no outputs
                            // to keep.
                            String elementLocalName = xsr.getLocalName();
                        }
                    } while (state != XMLStreamReader.END_ELEMENT);
                }
            };
            executeSOAPRequest(sr,srsr);
        } catch (Throwable e) {
            // Any Throwable, checked or not, leaves through rethrow$ with its own type and is not
            // wrapped.
            throw rethrow$(e);
        }
    }

    /**
     * Sends ExecuteBatch with no parameters. Like cancelBatch, it reads nothing from the reply and
     * completes normally unless an exception is thrown.
     */
    public void executeBatch() throws TransportException, SOAPFault {
        try {
            SOAPRequest sr = createSOAPRequest("ExecuteBatch", null);

            SOAPResponseStreamReader srsr = new SOAPResponseStreamReader() {
                
                // The reply has no outputs to capture; the loop only advances the reader to the
                // first end tag next() returns.
                public void readSOAPResponse(XMLStreamReader xsr, InputStream is) throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = xsr.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String elementLocalName = xsr.getLocalName();
                        }
                    } while (state != XMLStreamReader.END_ELEMENT);
                }
            };
            executeSOAPRequest(sr,srsr);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Asks for system properties by writing the wanted Property objects inside a Properties
     * element, then turns each child of the reply's Values element into a new Property.
     */
    public Property[] getSystemProperties(final Property[] _properties) throws TransportException, SOAPFault {
        try {
            // The writer is an anonymous class so it can read the final _properties parameter. The
            // array is read when writeSOAPRequest runs, not when the writer object is built.
            SOAPRequestStreamWriter xsw = new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter xsw, OutputStream os) throws XMLStreamException, IOException {
                    Property[] properties = _properties;
                    // A null array and a zero-length array both write no Properties element at
                    // all. Null entries in a non-empty array are skipped, so {p1, null, p2} yields
                    // a wrapper with two Property children and {null} yields an empty wrapper.
                    if ((properties != null) && (properties.length>0)) {
                        xsw.writeStartElement("Properties");
                        for (int i=0; i<properties.length; i++) {
                            if (properties[i] != null) {
                                // Each entry writes itself through its own toXML, with "Property"
                                // passed as the element name to use.
                                properties[i].toXML(xsw,"Property");
                            }
                        }
                        // Closing the wrapper after the loop keeps all Property elements nested
                        // inside Properties.
                        xsw.writeEndElement();
                    }
                }
            };

            // The operation name comes first; the writer built above supplies the parameter
            // elements for it.
            SOAPRequest sr = createSOAPRequest("GetSystemProperties", xsw);

            final ObjectHolder result = new ObjectHolder();
            SOAPResponseStreamReader srsr = new SOAPResponseStreamReader() {
                
                public void readSOAPResponse(XMLStreamReader xsr, InputStream is) throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = xsr.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String elementLocalName = xsr.getLocalName();
                            // Values is the output element for this operation; its children are
                            // the returned properties in document order.
                            if (elementLocalName.equalsIgnoreCase("Values")) {
                                List tmpArray = new ArrayList();
                                int tagState;
                                do {
                                    tagState = xsr.nextTag();
                                    // The reader sits on each child's start tag when a fresh
                                    // Property reads it with fromXML. The next nextTag call then
                                    // looks for the following child or the end of Values.
                                    if (tagState == XMLStreamReader.START_ELEMENT) {
                                        Property tmp = null;
            // A new Property for each child keeps the list entries as distinct objects.
            tmp = new Property();
            tmp.fromXML(xsr);
                                        tmpArray.add(tmp);
                                    }
                                } while (tagState != XMLStreamReader.END_ELEMENT);
                                // An empty Values gives a zero-length Property array; a reply with
                                // no Values leaves the holder null, and that null is returned.
                                result.value = tmpArray.toArray(new Property[0]);
                            }
                        }
                    } while (state != XMLStreamReader.END_ELEMENT);
                }
            };
            executeSOAPRequest(sr,srsr);
            return (Property[])result.value;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Writes the given properties under the same rules as getSystemProperties (nothing for null or
     * empty input, null entries skipped) and keeps nothing from the reply.
     */
    public void setSystemProperties(final Property[] _properties) throws TransportException, SOAPFault {
        try {
            SOAPRequestStreamWriter xsw = new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter xsw, OutputStream os) throws XMLStreamException, IOException {
                    Property[] properties = _properties;
                    if ((properties != null) && (properties.length>0)) {
                        xsw.writeStartElement("Properties");
                        for (int i=0; i<properties.length; i++) {
                            if (properties[i] != null) {
                                properties[i].toXML(xsw,"Property");
                            }
                        }
                        xsw.writeEndElement();
                    }
                }
            };

            SOAPRequest sr = createSOAPRequest("SetSystemProperties", xsw);

            // Only drains the reply up to the first end tag next() reports; no element of it is
            // examined.
            SOAPResponseStreamReader srsr = new SOAPResponseStreamReader() {
                
                public void readSOAPResponse(XMLStreamReader xsr, InputStream is) throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = xsr.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String elementLocalName = xsr.getLocalName();
                        }
                    } while (state != XMLStreamReader.END_ELEMENT);
                }
            };
            executeSOAPRequest(sr,srsr);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Sends a single Item element holding the item path. How a null path is written is decided
     * inside XMLStreamWriterHelper.toXML, not here.
     */
    public void deleteItem(final String item) throws TransportException, SOAPFault {
        try {
            SOAPRequestStreamWriter xsw = new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter xsw, OutputStream os) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xsw,"Item",item);
                }
            };

            SOAPRequest sr = createSOAPRequest("DeleteItem", xsw);

            // Reads no output; finishing without an exception is the only sign of success.
            SOAPResponseStreamReader srsr = new SOAPResponseStreamReader() {
                
                public void readSOAPResponse(XMLStreamReader xsr, InputStream is) throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = xsr.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String elementLocalName = xsr.getLocalName();
                        }
                    } while (state != XMLStreamReader.END_ELEMENT);
                }
            };
            executeSOAPRequest(sr,srsr);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Writes Item and then Target, in the same order as the Java arguments, and keeps nothing from
     * the reply.
     */
    public void moveItem(final String item,final String target) throws TransportException, SOAPFault {
        try {
            SOAPRequestStreamWriter xsw = new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter xsw, OutputStream os) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xsw,"Item",item);
                    XMLStreamWriterHelper.toXML(xsw,"Target",target);
                }
            };

            SOAPRequest sr = createSOAPRequest("MoveItem", xsw);

            // No output is stored; the loop stops on the first END_ELEMENT from next().
            SOAPResponseStreamReader srsr = new SOAPResponseStreamReader() {
                
                public void readSOAPResponse(XMLStreamReader xsr, InputStream is) throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = xsr.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String elementLocalName = xsr.getLocalName();
                        }
                    } while (state != XMLStreamReader.END_ELEMENT);
                }
            };
            executeSOAPRequest(sr,srsr);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Writes Item and the Recursive flag, then collects each child of the reply's CatalogItems
     * element into a CatalogItem array.
     */
    public CatalogItem[] listChildren(final String item,final boolean recursive) throws TransportException, SOAPFault {
        try {
            SOAPRequestStreamWriter xsw = new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter xsw, OutputStream os) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xsw,"Item",item);
                    // The boolean overload of toXML writes the Recursive flag; the value comes
                    // from the captured final parameter.
                    XMLStreamWriterHelper.toXML(xsw,"Recursive",recursive);
                }
            };

            SOAPRequest sr = createSOAPRequest("ListChildren", xsw);

            final ObjectHolder result = new ObjectHolder();
            SOAPResponseStreamReader srsr = new SOAPResponseStreamReader() {
                
                public void readSOAPResponse(XMLStreamReader xsr, InputStream is) throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = xsr.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String elementLocalName = xsr.getLocalName();
                            // CatalogItems is matched case-insensitively by local name; start tags
                            // with other names only advance the loop.
                            if (elementLocalName.equalsIgnoreCase("CatalogItems")) {
                                List tmpArray = new ArrayList();
                                int tagState;
                                do {
                                    tagState = xsr.nextTag();
                                    if (tagState == XMLStreamReader.START_ELEMENT) {
                                        CatalogItem tmp = null;
            tmp = new CatalogItem();
            // fromXML begins with the reader on the child's start tag. The following nextTag
            // assumes it stops at that child's end, so the next result is another child or the end
            // of CatalogItems.
            tmp.fromXML(xsr);
                                        tmpArray.add(tmp);
                                    }
                                } while (tagState != XMLStreamReader.END_ELEMENT);
                                // An empty CatalogItems yields a zero-length array; a missing one
                                // leaves null, which is returned.
                                result.value = tmpArray.toArray(new CatalogItem[0]);
                            }
                        }
                    } while (state != XMLStreamReader.END_ELEMENT);
                }
            };
            executeSOAPRequest(sr,srsr);
            return (CatalogItem[])result.value;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Sends only Item and parses the reply's CatalogItems children into CatalogItem objects in the
     * same way as listChildren.
     */
    public CatalogItem[] listDependentItems(final String item) throws TransportException, SOAPFault {
        try {
            SOAPRequestStreamWriter xsw = new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter xsw, OutputStream os) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xsw,"Item",item);
                }
            };

            SOAPRequest sr = createSOAPRequest("ListDependentItems", xsw);

            final ObjectHolder result = new ObjectHolder();
            SOAPResponseStreamReader srsr = new SOAPResponseStreamReader() {
                
                public void readSOAPResponse(XMLStreamReader xsr, InputStream is) throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = xsr.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String elementLocalName = xsr.getLocalName();
                            if (elementLocalName.equalsIgnoreCase("CatalogItems")) {
                                List tmpArray = new ArrayList();
                                int tagState;
                                do {
                                    tagState = xsr.nextTag();
                                    if (tagState == XMLStreamReader.START_ELEMENT) {
                                        CatalogItem tmp = null;
            tmp = new CatalogItem();
            tmp.fromXML(xsr);
                                        tmpArray.add(tmp);
                                    }
                                } while (tagState != XMLStreamReader.END_ELEMENT);
                                // Document order of the children is kept in the array, since the
                                // ArrayList is filled in reading order.
                                result.value = tmpArray.toArray(new CatalogItem[0]);
                            }
                        }
                    } while (state != XMLStreamReader.END_ELEMENT);
                }
            };
            executeSOAPRequest(sr,srsr);
            return (CatalogItem[])result.value;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Writes Item followed by an optional Properties wrapper naming the properties wanted, and
     * returns one Property per child of the reply's Values element.
     */
    public Property[] getProperties(final String item,final Property[] _properties) throws TransportException, SOAPFault {
        try {
            SOAPRequestStreamWriter xsw = new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter xsw, OutputStream os) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xsw,"Item",item);
                    Property[] properties = _properties;
                    // With no properties given, the request carries Item alone; null entries are
                    // skipped when some are given.
                    if ((properties != null) && (properties.length>0)) {
                        xsw.writeStartElement("Properties");
                        for (int i=0; i<properties.length; i++) {
                            if (properties[i] != null) {
                                properties[i].toXML(xsw,"Property");
                            }
                        }
                        xsw.writeEndElement();
                    }
                }
            };

            SOAPRequest sr = createSOAPRequest("GetProperties", xsw);

            final ObjectHolder result = new ObjectHolder();
            SOAPResponseStreamReader srsr = new SOAPResponseStreamReader() {
                
                public void readSOAPResponse(XMLStreamReader xsr, InputStream is) throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = xsr.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String elementLocalName = xsr.getLocalName();
                            if (elementLocalName.equalsIgnoreCase("Values")) {
                                List tmpArray = new ArrayList();
                                int tagState;
                                do {
                                    tagState = xsr.nextTag();
                                    if (tagState == XMLStreamReader.START_ELEMENT) {
                                        Property tmp = null;
            tmp = new Property();
            tmp.fromXML(xsr);
                                        tmpArray.add(tmp);
                                    }
                                } while (tagState != XMLStreamReader.END_ELEMENT);
                                // Same null-versus-empty outcome as getSystemProperties: a missing
                                // Values returns null and an empty Values returns length 0.
                                result.value = tmpArray.toArray(new Property[0]);
                            }
                        }
                    } while (state != XMLStreamReader.END_ELEMENT);
                }
            };
            executeSOAPRequest(sr,srsr);
            return (Property[])result.value;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Writes Item and then the properties to set under Properties; a null or empty array sends
     * Item alone. The reply content is not read.
     */
    public void setProperties(final String item,final Property[] _properties) throws TransportException, SOAPFault {
        try {
            SOAPRequestStreamWriter xsw = new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter xsw, OutputStream os) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xsw,"Item",item);
                    Property[] properties = _properties;
                    if ((properties != null) && (properties.length>0)) {
                        xsw.writeStartElement("Properties");
                        for (int i=0; i<properties.length; i++) {
                            if (properties[i] != null) {
                                properties[i].toXML(xsw,"Property");
                            }
                        }
                        xsw.writeEndElement();
                    }
                }
            };

            SOAPRequest sr = createSOAPRequest("SetProperties", xsw);

            SOAPResponseStreamReader srsr = new SOAPResponseStreamReader() {
                
                public void readSOAPResponse(XMLStreamReader xsr, InputStream is) throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = xsr.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String elementLocalName = xsr.getLocalName();
                        }
                    } while (state != XMLStreamReader.END_ELEMENT);
                }
            };
            executeSOAPRequest(sr,srsr);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Sends Item and returns the enum that ItemTypeEnum.fromValue builds from the Type element's
     * text, or null when the reply has no Type.
     */
    public ItemTypeEnum getItemType(final String item) throws TransportException, SOAPFault {
        try {
            SOAPRequestStreamWriter xsw = new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter xsw, OutputStream os) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xsw,"Item",item);
                }
            };

            SOAPRequest sr = createSOAPRequest("GetItemType", xsw);

            final ObjectHolder result = new ObjectHolder();
            SOAPResponseStreamReader srsr = new SOAPResponseStreamReader() {
                
                public void readSOAPResponse(XMLStreamReader xsr, InputStream is) throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = xsr.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String elementLocalName = xsr.getLocalName();
                            if (elementLocalName.equalsIgnoreCase("Type")) {
                                ItemTypeEnum tmp = null;
                                // The raw element text goes straight to fromValue; the mapping
                                // from text to constants belongs to ItemTypeEnum.
                                tmp = ItemTypeEnum.fromValue(xsr.getElementText());
                                result.value = tmp;
                            }
                        }
                    } while (state != XMLStreamReader.END_ELEMENT);
                }
            };
            executeSOAPRequest(sr,srsr);
            return (ItemTypeEnum)result.value;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Writes Folder, Parent and optional Properties, in that order, and reads nothing back.
     */
    public void createFolder(final String folder,final String parent,final Property[] _properties) throws TransportException, SOAPFault {
        try {
            SOAPRequestStreamWriter xsw = new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter xsw, OutputStream os) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xsw,"Folder",folder);
                    XMLStreamWriterHelper.toXML(xsw,"Parent",parent);
                    Property[] properties = _properties;
                    if ((properties != null) && (properties.length>0)) {
                        xsw.writeStartElement("Properties");
                        for (int i=0; i<properties.length; i++) {
                            if (properties[i] != null) {
                                properties[i].toXML(xsw,"Property");
                            }
                        }
                        xsw.writeEndElement();
                    }
                }
            };

            SOAPRequest sr = createSOAPRequest("CreateFolder", xsw);

            SOAPResponseStreamReader srsr = new SOAPResponseStreamReader() {
                
                public void readSOAPResponse(XMLStreamReader xsr, InputStream is) throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = xsr.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String elementLocalName = xsr.getLocalName();
                        }
                    } while (state != XMLStreamReader.END_ELEMENT);
                }
            };
            executeSOAPRequest(sr,srsr);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Writes Report, Parent, Overwrite and the Definition bytes, then optional Properties, and
     * returns the Warning objects listed under the reply's Warnings element.
     */
    public Warning[] createReport(final String report,final String parent,final boolean overwrite,final byte[] definition,final Property[] _properties) throws TransportException, SOAPFault {
        try {
            SOAPRequestStreamWriter xsw = new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter xsw, OutputStream os) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xsw,"Report",report);
                    XMLStreamWriterHelper.toXML(xsw,"Parent",parent);
                    XMLStreamWriterHelper.toXML(xsw,"Overwrite",overwrite);
                    // The byte[] overload of toXML writes the definition; getReportDefinition
                    // reads such content back with byteArrayFromXML.
                    XMLStreamWriterHelper.toXML(xsw,"Definition",definition);
                    Property[] properties = _properties;
                    if ((properties != null) && (properties.length>0)) {
                        xsw.writeStartElement("Properties");
                        for (int i=0; i<properties.length; i++) {
                            if (properties[i] != null) {
                                properties[i].toXML(xsw,"Property");
                            }
                        }
                        xsw.writeEndElement();
                    }
                }
            };

            SOAPRequest sr = createSOAPRequest("CreateReport", xsw);

            final ObjectHolder result = new ObjectHolder();
            SOAPResponseStreamReader srsr = new SOAPResponseStreamReader() {
                
                public void readSOAPResponse(XMLStreamReader xsr, InputStream is) throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = xsr.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String elementLocalName = xsr.getLocalName();
                            // Warnings children are parsed one at a time, each by a new Warning's
                            // fromXML.
                            if (elementLocalName.equalsIgnoreCase("Warnings")) {
                                List tmpArray = new ArrayList();
                                int tagState;
                                do {
                                    tagState = xsr.nextTag();
                                    if (tagState == XMLStreamReader.START_ELEMENT) {
                                        Warning tmp = null;
            tmp = new Warning();
            tmp.fromXML(xsr);
                                        tmpArray.add(tmp);
                                    }
                                } while (tagState != XMLStreamReader.END_ELEMENT);
                                // A reply without Warnings returns null, while an empty Warnings
                                // returns a zero-length array, so a caller checking for warnings
                                // should test for both.
                                result.value = tmpArray.toArray(new Warning[0]);
                            }
                        }
                    } while (state != XMLStreamReader.END_ELEMENT);
                }
            };
            executeSOAPRequest(sr,srsr);
            return (Warning[])result.value;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Sends Report and returns the bytes that byteArrayFromXML decodes from the Definition
     * element's text, or null if no Definition arrives.
     */
    public byte[] getReportDefinition(final String report) throws TransportException, SOAPFault {
        try {
            SOAPRequestStreamWriter xsw = new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter xsw, OutputStream os) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xsw,"Report",report);
                }
            };

            SOAPRequest sr = createSOAPRequest("GetReportDefinition", xsw);

            final ObjectHolder result = new ObjectHolder();
            SOAPResponseStreamReader srsr = new SOAPResponseStreamReader() {
                
                public void readSOAPResponse(XMLStreamReader xsr, InputStream is) throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = xsr.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String elementLocalName = xsr.getLocalName();
                            if (elementLocalName.equalsIgnoreCase("Definition")) {
                                byte[] tmp = null;
                                // getElementText leaves the reader on Definition's end tag while
                                // state still holds the start event, so the loop goes on to the
                                // next event instead of ending here.
                                tmp = XMLStreamReaderHelper.byteArrayFromXML(xsr.getElementText());
                                result.value = tmp;
                            }
                        }
                    } while (state != XMLStreamReader.END_ELEMENT);
                }
            };
            executeSOAPRequest(sr,srsr);
            return (byte[])result.value;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }


    /**
     * Writes Report and Definition, then returns the warnings from the reply. The loops here use
     * while(true) with explicit breaks but stop on the same events as the do-while loops above.
     */
    public Warning[] setReportDefinition(final String report, final byte[] definition) throws TransportException, SOAPFault {
        try {
            // The writer is passed inline to createSOAPRequest instead of through a local
            // variable; it still reads report and definition only when invoked.
            SOAPRequest soapRequest = createSOAPRequest("SetReportDefinition", new SOAPRequestStreamWriter() {                                                                            
                @Override
                public void writeSOAPRequest(XMLStreamWriter xwriter, OutputStream out) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xwriter, "Report", report);
                    XMLStreamWriterHelper.toXML(xwriter, "Definition", definition);
                }
            });
            
            // Holds the Warning array produced inside the reader; it stays null if Warnings never
            // appears.
            final ObjectHolder holder = new ObjectHolder();
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader xreader, InputStream in) throws XMLStreamException, IOException {
                    // Each pass takes one event from next(). The START_ELEMENT and END_ELEMENT
                    // tests cannot both hold, so a pass either inspects a start tag or ends the
                    // loop.
                    while (true) {
                        int e = xreader.next();
                        if (e == XMLStreamReader.START_ELEMENT) {
                            String cName = xreader.getLocalName();
                            if (cName.equalsIgnoreCase("Warnings")) {
                                List<Warning> list = new ArrayList<Warning>();
                                while (true) {
                                    // A start tag means another Warning to read; an end tag means
                                    // the Warnings element has closed and the inner loop must
                                    // stop.
                                    int ev = xreader.nextTag();
                                    if (ev == XMLStreamReader.START_ELEMENT) {
                                        Warning warning = new Warning();
                                        warning.fromXML(xreader);    
                                        list.add(warning);
                                    }
                                    if (ev == XMLStreamReader.END_ELEMENT) {
                                        break;
                                    }
                                }
                                // new Warning[]{} serves only as a typed template; the array
                                // returned is sized to the list.
                                holder.value =  list.toArray(new Warning[]{});
                            }
                        }
                        // Breaking here stops reading at the first end tag next() reports.
                        if (e == XMLStreamReader.END_ELEMENT) {
                            break;
                        }
                    }
                }
            });
                            
            // The only value ever stored is a Warning array, so the cast holds; a null holder
            // casts to null.
            return (Warning[])holder.value;        
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Writes Resource, Parent, Overwrite, the Contents bytes and MimeType, then optional
     * Properties, and discards the reply.
     */
    public void createResource(final String resource, final String parent, final boolean overwrite, final byte[] contents, final String mimeType,
    		final Property[] properties) throws TransportException, SOAPFault {
        try {
            SOAPRequest soapRequest = createSOAPRequest("CreateResource", new SOAPRequestStreamWriter() {                                                                            
                @Override
                public void writeSOAPRequest(XMLStreamWriter xwriter, OutputStream out) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xwriter, "Resource", resource);
                    XMLStreamWriterHelper.toXML(xwriter, "Parent", parent);
                    XMLStreamWriterHelper.toXML(xwriter, "Overwrite", overwrite);
                    XMLStreamWriterHelper.toXML(xwriter, "Contents", contents);
                    XMLStreamWriterHelper.toXML(xwriter, "MimeType", mimeType);
                    // A null or empty properties array omits Properties, and null entries are
                    // skipped, so {null, p} writes one Property inside the wrapper.
                    if (properties != null && properties.length > 0) {
                        xwriter.writeStartElement("Properties");
                        for (int i = 0; i < properties.length; i++) {
                        	final Property p = properties[i];
                        	if (p != null) {
                        		p.toXML(xwriter, "Property");
                        	}
        				}                
                        xwriter.writeEndElement();  
                    }
                }
            });
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader xreader, InputStream in) throws XMLStreamException, IOException {
                    // The reply carries no outputs here; the loop only advances until next()
                    // yields an end tag.
                    while (true) {
                        int e = xreader.next();
                        if (e == XMLStreamReader.START_ELEMENT) {
                            String cName = xreader.getLocalName();
                        }
                        if (e == XMLStreamReader.END_ELEMENT) {
                            break;
                        }
                    }
                }
            });
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
    
    /**
     * Writes Resource, the new Contents bytes and MimeType; nothing comes back to the caller
     * except a possible exception.
     */
    public void setResourceContents(final String resource, final byte[] contents, final String mimeType) throws TransportException, SOAPFault {
        try {
            SOAPRequest soapRequest = createSOAPRequest("SetResourceContents", new SOAPRequestStreamWriter() {                                                                            
                @Override
                public void writeSOAPRequest(XMLStreamWriter xwriter, OutputStream out) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xwriter, "Resource", resource);
                    XMLStreamWriterHelper.toXML(xwriter, "Contents", contents);
                    XMLStreamWriterHelper.toXML(xwriter, "MimeType", mimeType);
                }
            });
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader xreader, InputStream in) throws XMLStreamException, IOException {
                    while (true) {
                        int e = xreader.next();
                        if (e == XMLStreamReader.START_ELEMENT) {
                            String cName = xreader.getLocalName();
                        }
                        if (e == XMLStreamReader.END_ELEMENT) {
                            break;
                        }
                    }
                }
            });
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
        
    /**
     * Returns two outputs through caller-owned holders: the Contents bytes and the MimeType text.
     * A holder is written only when its element appears, so one whose element is missing keeps
     * whatever value the caller left in it.
     */
    public void getResourceContents(final String resource, final ByteArrayHolder contents, final StringHolder mimeType) throws TransportException, SOAPFault {
        try {
            SOAPRequest soapRequest = createSOAPRequest("GetResourceContents", new SOAPRequestStreamWriter() {                                                                            
                @Override
                public void writeSOAPRequest(XMLStreamWriter xwriter, OutputStream out) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xwriter, "Resource", resource);
                }
            });
               
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader xreader, InputStream in) throws XMLStreamException, IOException {
                    while (true) {
                        int e = xreader.next();
                        if (e == XMLStreamReader.START_ELEMENT) {
                            String cName = xreader.getLocalName();
                            // Trace: next() yields the Contents start, getElementText reads up to
                            // its end tag, next() yields the MimeType start, getElementText reads
                            // that, and the next end tag next() returns ends the loop. e keeps the
                            // start event after each getElementText, which is why both siblings
                            // are reached.
                            if (cName.equalsIgnoreCase("Contents")) {
                            	// byteArrayFromXML turns the element text into bytes, which
                            	// replace the holder's previous value.
                            	contents.value = XMLStreamReaderHelper.byteArrayFromXML(xreader.getElementText());
                            }
                            else
                            if (cName.equalsIgnoreCase("MimeType")) {
                            	// The MIME type is stored as raw text without any conversion.
                            	mimeType.value = xreader.getElementText();                        
                            }
                        }
                        if (e == XMLStreamReader.END_ELEMENT) {
                            break;
                        }
                    }
                }
            });
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
                
    /**
     * Writes Report, HistoryID and ForRendering, then optional Values of ParameterValue and
     * optional Credentials of DataSourceCredentials. Returns the ReportParameter objects found
     * under the reply's Parameters element.
     */
    public ReportParameter[] getReportParameters(final String report, final String historyID, final boolean forRendering, final ParameterValue[] values, final DataSourceCredentials[] credentials) throws TransportException, SOAPFault {
        try {
            SOAPRequest soapRequest = createSOAPRequest("GetReportParameters", new SOAPRequestStreamWriter() {                                                                            
                @Override
                public void writeSOAPRequest(XMLStreamWriter xwriter, OutputStream out) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xwriter, "Report", report);
                    XMLStreamWriterHelper.toXML(xwriter, "HistoryID", historyID);
                    XMLStreamWriterHelper.toXML(xwriter, "ForRendering", forRendering);
                    // Values and Credentials are each written only when non-null and non-empty, so
                    // with both null the body holds just the three leading elements; a null entry
                    // in either array is skipped.
                    if (values != null && values.length > 0) {
                        xwriter.writeStartElement("Values");
                        for (int i = 0; i < values.length; i++) {
                        	final ParameterValue v = values[i];
                        	if (v != null) {
                        		v.toXML(xwriter, "ParameterValue");
                        	}
        				}                
                        xwriter.writeEndElement();  
                    }
                    if (credentials != null && credentials.length > 0) {
                        xwriter.writeStartElement("Credentials");
                        for (int i = 0; i < credentials.length; i++) {
                        	final DataSourceCredentials c = credentials[i];
                        	if (c != null) {
                        		// Each credential writes itself under the element name
                        		// DataSourceCredentials inside the Credentials wrapper.
                        		c.toXML(xwriter, "DataSourceCredentials");
                        	}
        				}                
                        xwriter.writeEndElement();  
                    }
                }
            });
            
            final ObjectHolder holder = new ObjectHolder();
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader xreader, InputStream in) throws XMLStreamException, IOException {
                    while (true) {
                        int e = xreader.next();
                        if (e == XMLStreamReader.START_ELEMENT) {
                            String cName = xreader.getLocalName();
                            // Parameters children become ReportParameter objects in document
                            // order.
                            if (cName.equalsIgnoreCase("Parameters")) {
                                List<ReportParameter> list = new ArrayList<ReportParameter>();
                                while (true) {
                                    int ev = xreader.nextTag();
                                    if (ev == XMLStreamReader.START_ELEMENT) {
                                        ReportParameter parameter = new ReportParameter();
                                        parameter.fromXML(xreader);    
                                        list.add(parameter);
                                    }
                                    if (ev == XMLStreamReader.END_ELEMENT) {
                                        break;
                                    }
                                }
                                // A missing Parameters leaves null; an empty one gives a
                                // zero-length array.
                                holder.value = list.toArray(new ReportParameter[]{});
                            }
                        }
                        if (e == XMLStreamReader.END_ELEMENT) {
                            break;
                        }
                    }
                }
            });
                            
            return (ReportParameter[])holder.value;        
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }    
    
    /**
     * Writes Report and, when the array is non-null and non-empty, a Parameters wrapper whose
     * entries use the name ReportParameter; nothing is read from the reply.
     */
    public void setReportParameters(final String report, final ReportParameter[] parameters) throws TransportException, SOAPFault {
        try {
            SOAPRequest soapRequest = createSOAPRequest("SetReportParameters", new SOAPRequestStreamWriter() {                                                                            
                @Override
                public void writeSOAPRequest(XMLStreamWriter xwriter, OutputStream out) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xwriter, "Report", report);
                    if (parameters != null && parameters.length > 0) {
                        xwriter.writeStartElement("Parameters");
                        for (int i = 0; i < parameters.length; i++) {
                        	final ReportParameter p = parameters[i];
                        	if (p != null) {
                        		p.toXML(xwriter, "ReportParameter");
                        	}
        				}                
                        xwriter.writeEndElement();  
                    }
                }
            });
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader xreader, InputStream in) throws XMLStreamException, IOException {
                    while (true) {
                        int e = xreader.next();
                        if (e == XMLStreamReader.START_ELEMENT) {
                            String cName = xreader.getLocalName();
                        }
                        if (e == XMLStreamReader.END_ELEMENT) {
                            break;
                        }
                    }
                }
            });
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Writes Report, Parent and Link, then optional Properties; the reply is drained and ignored.
     */
    public void createLinkedReport(final String report, final String parent, final String link, final Property[] properties) throws TransportException, SOAPFault {
        try {
            SOAPRequest soapRequest = createSOAPRequest("CreateLinkedReport", new SOAPRequestStreamWriter() {                                                                            
                @Override
                public void writeSOAPRequest(XMLStreamWriter xwriter, OutputStream out) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xwriter, "Report", report);
                    XMLStreamWriterHelper.toXML(xwriter, "Parent", parent);
                    XMLStreamWriterHelper.toXML(xwriter, "Link", link);
                    if (properties != null && properties.length > 0) {
                        xwriter.writeStartElement("Properties");
                        for (int i = 0; i < properties.length; i++) {
                        	final Property p = properties[i];
                        	if (p != null) {
                        		p.toXML(xwriter, "Property");
                        	}
        				}                
                        xwriter.writeEndElement();  
                    }
                }
            });
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader xreader, InputStream in) throws XMLStreamException, IOException {
                    while (true) {
                        int e = xreader.next();
                        if (e == XMLStreamReader.START_ELEMENT) {
                            String cName = xreader.getLocalName();
                        }
                        if (e == XMLStreamReader.END_ELEMENT) {
                            break;
                        }
                    }
                }
            });
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Sends Report and returns the text of the reply's Link element, or null when there is none.
     */
    public String getReportLink(final String report) throws TransportException, SOAPFault {
        try {
            SOAPRequest soapRequest = createSOAPRequest("GetReportLink", new SOAPRequestStreamWriter() {                                                                            
                @Override
                public void writeSOAPRequest(XMLStreamWriter xwriter, OutputStream out) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xwriter, "Report", report);
                }
            });
            
            final ObjectHolder holder = new ObjectHolder();
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader xreader, InputStream in) throws XMLStreamException, IOException {
                    while (true) {
                        int e = xreader.next();
                        if (e == XMLStreamReader.START_ELEMENT) {
                            String cName = xreader.getLocalName();
                            if (cName.equalsIgnoreCase("Link")) {
                            	// getElementText leaves the reader on Link's end tag, and since e
                            	// still holds the start event, the loop moves on rather than
                            	// stopping.
                            	holder.value = xreader.getElementText();
                            }
                        }
                        if (e == XMLStreamReader.END_ELEMENT) {
                            break;
                        }
                    }
                }
            });
                            
            return (String)holder.value;        
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Writes Report and the new Link, and keeps nothing from the reply.
     */
    public void setReportLink(final String report, final String link) throws TransportException, SOAPFault {
        try {
            SOAPRequest soapRequest = createSOAPRequest("SetReportLink", new SOAPRequestStreamWriter() {                                                                            
                @Override
                public void writeSOAPRequest(XMLStreamWriter xwriter, OutputStream out) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xwriter, "Report", report);
                    XMLStreamWriterHelper.toXML(xwriter, "Link", link);
                }
            });
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader xreader, InputStream in) throws XMLStreamException, IOException {
                    while (true) {
                        int e = xreader.next();
                        if (e == XMLStreamReader.START_ELEMENT) {
                            String cName = xreader.getLocalName();
                        }
                        if (e == XMLStreamReader.END_ELEMENT) {
                            break;
                        }
                    }
                }
            });
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Writes Format and DeviceInfo, then fills the caller's holders with the Result bytes and the
     * MimeType text; a holder whose element is absent is not touched.
     */
    public void getRenderResource(final String format, final String deviceInfo, final ByteArrayHolder result, final StringHolder mimeType) throws TransportException, SOAPFault {
        try {
            SOAPRequest soapRequest = createSOAPRequest("GetRenderResource", new SOAPRequestStreamWriter() {                                                                            
                @Override
                public void writeSOAPRequest(XMLStreamWriter xwriter, OutputStream out) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xwriter, "Format", format);
                    XMLStreamWriterHelper.toXML(xwriter, "DeviceInfo", deviceInfo);
                }
            });
               
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader xreader, InputStream in) throws XMLStreamException, IOException {
                    while (true) {
                        int e = xreader.next();
                        if (e == XMLStreamReader.START_ELEMENT) {
                            String cName = xreader.getLocalName();
                            // The branches are exclusive: a start tag named Result fills result,
                            // one named MimeType fills mimeType, and any other name is passed
                            // over.
                            if (cName.equalsIgnoreCase("Result")) {
                            	result.value = XMLStreamReaderHelper.byteArrayFromXML(xreader.getElementText());
                            }
                            else
                            if (cName.equalsIgnoreCase("MimeType")) {
                            	mimeType.value = xreader.getElementText();                        
                            }
                        }
                        if (e == XMLStreamReader.END_ELEMENT) {
                            break;
                        }
                    }
                }
            });
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Writes Report and ExecutionSetting, then each schedule argument that is non-null, in the
     * order ScheduleDefinition, NoSchedule, ScheduleReference. Passing two of them writes two
     * elements; choosing one is left to the caller.
     */
    public void setExecutionOptions(final String report, final ExecutionSettingEnum executionSetting, final ScheduleDefinition scheduleDefinition, final NoSchedule noSchedule, final ScheduleReference scheduleReference) throws TransportException, SOAPFault {
        try {
            SOAPRequest soapRequest = createSOAPRequest("SetExecutionOptions", new SOAPRequestStreamWriter() {                                                                            
                @Override
                public void writeSOAPRequest(XMLStreamWriter xwriter, OutputStream out) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xwriter, "Report", report);
                    // enumToXML writes the constant under ExecutionSetting; what it writes for a
                    // null enum is decided by that helper.
                    XMLStreamWriterHelper.enumToXML(xwriter, "ExecutionSetting", executionSetting);
                    if (scheduleDefinition != null) {
                    	scheduleDefinition.toXML(xwriter, "ScheduleDefinition");
                    }
                    if (noSchedule != null) {
                    	noSchedule.toXML(xwriter, "NoSchedule");
                    }
                    if (scheduleReference != null) {
                    	scheduleReference.toXML(xwriter, "ScheduleReference");
                    }
                }
            });
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader xreader, InputStream in) throws XMLStreamException, IOException {
                    while (true) {
                        int e = xreader.next();
                        if (e == XMLStreamReader.START_ELEMENT) {
                            String cName = xreader.getLocalName();
                        }
                        if (e == XMLStreamReader.END_ELEMENT) {
                            break;
                        }
                    }
                }
            });
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Reads ExecutionSetting and whatever schedule elements the reply holds into the four caller
     * holders. Each holder is set only when its element appears, so holders for schedule kinds not
     * in the reply keep the values the caller passed in.
     */
    public void getExecutionOptions(final String report, final ExecutionSettingEnumHolder executionSetting, final NoScheduleHolder noSchedule, final ScheduleReferenceHolder scheduleReference, final ScheduleDefinitionHolder scheduleDefinition) throws TransportException, SOAPFault {
        try {
            SOAPRequest soapRequest = createSOAPRequest("GetExecutionOptions", new SOAPRequestStreamWriter() {                                                                            
                @Override
                public void writeSOAPRequest(XMLStreamWriter xwriter, OutputStream out) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xwriter, "Report", report);
                }
            });
               
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader xreader, InputStream in) throws XMLStreamException, IOException {
                    while (true) {
                        int e = xreader.next();
                        if (e == XMLStreamReader.START_ELEMENT) {
                            String cName = xreader.getLocalName();
                            if (cName.equalsIgnoreCase("ExecutionSetting")) {
                                // The setting's text is turned into a constant by
                                // ExecutionSettingEnum.fromValue.
                                executionSetting.value = ExecutionSettingEnum.fromValue(xreader.getElementText());
                            }
                            else if (cName.equalsIgnoreCase("NoSchedule")) {
                                NoSchedule schedule = new NoSchedule();
                                // The object is filled by fromXML before it is stored, so if
                                // parsing throws, the holder keeps its previous value.
                                schedule.fromXML(xreader);
                                noSchedule.value = schedule;
                            }
                            else if (cName.equalsIgnoreCase("ScheduleReference")) {
                                ScheduleReference sr = new ScheduleReference();
                                sr.fromXML(xreader);
                                scheduleReference.value = sr;                        
                            }
                            else if (cName.equalsIgnoreCase("ScheduleDefinition")) {
                                ScheduleDefinition sd = new ScheduleDefinition();
                                sd.fromXML(xreader);
                                scheduleDefinition.value = sd;           
                            }
                        }
                        // Only an END_ELEMENT returned by next() ends the loop; end tags read
                        // inside fromXML or getElementText are not seen by this test.
                        if (e == XMLStreamReader.END_ELEMENT) {
                            break;
                        }
                    }
                }
            });
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

	/**
	 * Writes Report and CacheReport, then ScheduleExpiration and TimeExpiration each only when
	 * non-null; nothing is read back.
	 */
	public void setCacheOptions(final String report, final boolean cacheReport, final ScheduleExpiration scheduleExpiration, final TimeExpiration timeExpiration) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("SetCacheOptions", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "Report", report);
					XMLStreamWriterHelper.toXML(writer, "CacheReport", cacheReport);
					if (scheduleExpiration != null) scheduleExpiration.toXML(writer, "ScheduleExpiration");
					if (timeExpiration != null) timeExpiration.toXML(writer, "TimeExpiration");
				}
			});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						// 1 and 2 are the StAX event codes START_ELEMENT and END_ELEMENT; the
						// method returns on the first end tag next() reports.
						int event = reader.next();
						if (event == 1) {
							reader.getLocalName();
						}

						if (event == 2) return;
					}
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Fills cacheReport from CacheReport and the two expiration holders from ScheduleExpiration
	 * and TimeExpiration. A missing element leaves its holder unchanged, so cacheReport keeps the
	 * caller's boolean when CacheReport is absent.
	 */
	public void getCacheOptions(final String report, final BooleanHolder cacheReport, final ScheduleExpirationHolder scheduleExpiration, final TimeExpirationHolder timeExpiration) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("GetCacheOptions", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "Report", report);
				}
			});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if (event == 1) {
							String tagName = reader.getLocalName();
							if (tagName.equalsIgnoreCase("CacheReport")) {
								// booleanFromXML parses the element text. getElementText leaves
								// the reader on the end tag while event keeps the start code, so
								// the loop goes on to later outputs.
								cacheReport.value = XMLStreamReaderHelper.booleanFromXML(reader.getElementText());
							} else if (tagName.equalsIgnoreCase("ScheduleExpiration")) {
								ScheduleExpiration value = new ScheduleExpiration();
								// For later outputs to be read, fromXML has to leave the reader
								// where the next next() does not report an end tag; otherwise the
								// method returns at that point.
								value.fromXML(reader);
								scheduleExpiration.value = value;
							} else if (tagName.equalsIgnoreCase("TimeExpiration")) {
								TimeExpiration value = new TimeExpiration();
								value.fromXML(reader);
								timeExpiration.value = value;
							}
						}

						if (event == 2) return;
					}
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Sends Report for UpdateReportExecutionSnapshot and returns once next() reports the reply's
	 * first end tag.
	 */
	public void updateReportExecutionSnapshot(final String report) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("UpdateReportExecutionSnapshot", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "Report", report);
				}
			});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if (event == 1) {
							reader.getLocalName();
						}

						if (event == 2) return;
					}
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Sends Report for FlushCache; no output is read.
	 */
	public void flushCache(final String report) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("FlushCache", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "Report", report);
				}
			});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if (event == 1) {
							reader.getLocalName();
						}

						if (event == 2) return;
					}
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Sends ListJobs with no inputs and returns one Job per child of the reply's Jobs element, or
	 * null if Jobs is missing.
	 */
	public Job[] listJobs() throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("ListJobs", null);
			final ObjectHolder returnValue = new ObjectHolder();
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						// The && evaluates getLocalName only for start events, where it is
						// defined; on events such as character data it would throw
						// IllegalStateException.
						if ((event == 1) && reader.getLocalName().equalsIgnoreCase("Jobs")) {
							ArrayList value = new ArrayList();

							while (true) {
								// Here too 1 is START_ELEMENT and 2 is END_ELEMENT; nextTag
								// returns only one of these two, or throws on other content.
								int tag = reader.nextTag();
								if (tag == 1) {
									Job valueItem = new Job();
									valueItem.fromXML(reader);
									value.add(valueItem);
								}

								if (tag == 2) break;
							}

							// For an empty Jobs, the first nextTag returns its end tag and the
							// value becomes a zero-length Job array.
							returnValue.value = ((Job[])value.toArray(new Job[0]));
						}

						if (event == 2) return;
					}
				}
			});

			return ((Job[])returnValue.value);
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Sends JobID and returns the boolean parsed from CancelJobResult.
	 */
	public boolean cancelJob(final String jobID) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("CancelJob", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "JobID", jobID);
				}
			});
			final ObjectHolder returnValue = new ObjectHolder();

			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if ((event == 1) && reader.getLocalName().equalsIgnoreCase("CancelJobResult")) {
							// Boxing into a Boolean is needed because ObjectHolder holds an
							// Object.
							returnValue.value = new Boolean(XMLStreamReaderHelper.booleanFromXML(reader.getElementText()));
						}

						if (event == 2) return;
					}
				}
			});
			// Unboxing needs CancelJobResult to have been present; with none, the holder is still
			// null, this line throws NullPointerException, and the catch passes it on through
			// rethrow$.
			return ((Boolean)returnValue.value).booleanValue();
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Writes DataSource, Parent and Overwrite, then the definition under Definition when non-null,
	 * then optional Properties; the reply is ignored.
	 */
	public void createDataSource(final String dataSource, final String parent, final boolean overwrite, final DataSourceDefinition definition, final Property[] properties) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("CreateDataSource", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "DataSource", dataSource);
					XMLStreamWriterHelper.toXML(writer, "Parent", parent);
					XMLStreamWriterHelper.toXML(writer, "Overwrite", overwrite);
					if (definition != null) definition.toXML(writer, "Definition");
					if ((properties != null) && (properties.length > 0)) {
						writer.writeStartElement("Properties");
						for (int i = 0; i < properties.length; i++) {
							// A null entry is skipped without writing anything, so only non-null
							// properties appear inside Properties.
							if (properties[i] != null) properties[i].toXML(writer, "Property");
						}
						writer.writeEndElement();
					}
				}
			});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if (event == 1) {
							reader.getLocalName();
						}

						if (event == 2) return;
					}
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Sends DataSource and returns a DataSourceDefinition parsed from the reply's Definition
	 * element, or null if it is absent.
	 */
	public DataSourceDefinition getDataSourceContents(final String dataSource) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("GetDataSourceContents", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "DataSource", dataSource);
				}
			});
			final ObjectHolder returnValue = new ObjectHolder();

			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if ((event == 1) && reader.getLocalName().equalsIgnoreCase("Definition")) {
							DataSourceDefinition value = new DataSourceDefinition();
							// The definition is parsed fully by fromXML before the holder is set,
							// so a parse exception leaves the holder null.
							value.fromXML(reader);
							returnValue.value = value;
						}

						if (event == 2) return;
					}
				}
			});
			return ((DataSourceDefinition)returnValue.value);
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Writes DataSource and, when non-null, the new definition under Definition; the reply is only
	 * drained.
	 */
	public void setDataSourceContents(final String dataSource, final DataSourceDefinition definition) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("SetDataSourceContents", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "DataSource", dataSource);
					if (definition != null) definition.toXML(writer, "Definition");
				}
			});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if (event == 1) {
							reader.getLocalName();
						}

						if (event == 2) return;
					}
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Sends DataSource for EnableDataSource and reads nothing back.
	 */
	public void enableDataSource(final String dataSource) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("EnableDataSource", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "DataSource", dataSource);
				}
			});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if (event == 1) {
							reader.getLocalName();
						}

						if (event == 2) return;
					}
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Sends DataSource for DisableDataSource; the reply loop runs only to the first end tag next()
	 * returns.
	 */
	public void disableDataSource(final String dataSource) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("DisableDataSource", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "DataSource", dataSource);
				}
			});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if (event == 1) {
							reader.getLocalName();
						}

						if (event == 2) return;
					}
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Writes Item and, when non-null and non-empty, a DataSources wrapper with one DataSource
	 * element per non-null entry.
	 */
	public void setItemDataSources(final String item, final DataSource[] dataSources) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("SetItemDataSources", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "Item", item);
					if ((dataSources != null) && (dataSources.length > 0)) {
						writer.writeStartElement("DataSources");
						for (int i = 0; i < dataSources.length; i++) {
							if (dataSources[i] != null) dataSources[i].toXML(writer, "DataSource");
						}
						writer.writeEndElement();
					}
				}
			});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if (event == 1) {
							reader.getLocalName();
						}

						if (event == 2) return;
					}
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Sends Item and returns one DataSource per child of the reply's DataSources element.
	 */
	public DataSource[] getItemDataSources(final String item) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("GetItemDataSources", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "Item", item);
				}
			});
			final ObjectHolder returnValue = new ObjectHolder();

			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if ((event == 1) && reader.getLocalName().equalsIgnoreCase("DataSources")) {
							ArrayList value = new ArrayList();

							while (true) {
								int tag = reader.nextTag();
								if (tag == 1) {
									DataSource valueItem = new DataSource();
									valueItem.fromXML(reader);
									value.add(valueItem);
								}

								if (tag == 2) break;
							}

							// An empty DataSources gives a zero-length array; a missing one leaves
							// the holder null.
							returnValue.value = ((DataSource[])value.toArray(new DataSource[0]));
						}

						if (event == 2) return;
					}
				}
			});
			return ((DataSource[])returnValue.value);
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Sends Item and returns one DataSourcePrompt per child of DataSourcePrompts, or null if that
	 * element is absent.
	 */
	public DataSourcePrompt[] getItemDataSourcePrompts(final String item) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("GetItemDataSourcePrompts", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "Item", item);
				}
			});
			final ObjectHolder returnValue = new ObjectHolder();

			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if ((event == 1) && reader.getLocalName().equalsIgnoreCase("DataSourcePrompts")) {
							ArrayList value = new ArrayList();

							while (true) {
								int tag = reader.nextTag();
								if (tag == 1) {
									DataSourcePrompt valueItem = new DataSourcePrompt();
									valueItem.fromXML(reader);
									value.add(valueItem);
								}

								if (tag == 2) break;
							}

							returnValue.value = ((DataSourcePrompt[])value.toArray(new DataSourcePrompt[0]));
						}

						if (event == 2) return;
					}
				}
			});
			return ((DataSourcePrompt[])returnValue.value);
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Sends Report and fills historyID from HistoryID and warnings from the children of Warnings;
	 * either holder is left as it was if its element is missing.
	 */
	public void createReportHistorySnapshot(final String report, final StringHolder historyID, final ArrayOfWarningHolder warnings) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("CreateReportHistorySnapshot", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "Report", report);
				}
			});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if (event == 1) {
							String tagName = reader.getLocalName();
							if (tagName.equalsIgnoreCase("HistoryID")) {
								// The history ID is stored as raw text; getElementText leaves the
								// reader on its end tag, so the loop continues to Warnings.
								historyID.value = reader.getElementText();
							} else if (tagName.equalsIgnoreCase("Warnings")) {
								ArrayList value = new ArrayList();

								while (true) {
									int tag = reader.nextTag();

									if (tag == 1) {
										Warning valueItem = new Warning();

										valueItem.fromXML(reader);
										value.add(valueItem);
									}

									if (tag == 2) break;
								}

								// The array goes into the caller's ArrayOfWarningHolder rather
								// than a return value; an empty Warnings stores a zero-length
								// array.
								warnings.value = ((Warning[])value.toArray(new Warning[0]));
							}
						}

						if (event == 2) return;
					}
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}


	/**
	 * Writes Report, EnableManualSnapshotCreation and KeepExecutionSnapshots, then each non-null
	 * schedule argument in the order NoSchedule, ScheduleReference, ScheduleDefinition, which
	 * differs from the order setExecutionOptions uses. Nothing is read from the reply.
	 */
	@Override
	public void setReportHistoryOptions(final String report,
			final boolean enableManualSnapshotCreation,
			final boolean keepExecutionSnapshots, final NoSchedule noSchedule,
			final ScheduleReference scheduleReference,
			final ScheduleDefinition scheduleDefinition)
			throws TransportException, SOAPFault {
		try {
			final SOAPRequest request = createSOAPRequest(
					"SetReportHistoryOptions", new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer,
								OutputStream attachmentsOutStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "Report", report);
							XMLStreamWriterHelper.toXML(writer,
									"EnableManualSnapshotCreation",
									enableManualSnapshotCreation);
							XMLStreamWriterHelper.toXML(writer,
									"KeepExecutionSnapshots",
									keepExecutionSnapshots);
							if (noSchedule != null) {
								noSchedule.toXML(writer, "NoSchedule");
							}
							if (scheduleReference != null) {
								scheduleReference.toXML(writer,
										"ScheduleReference");
							}
							if (scheduleDefinition != null) {
								scheduleDefinition.toXML(writer,
										"ScheduleDefinition");
							}
						}
					});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader,
						InputStream attachmentsInStream)
						throws XMLStreamException, IOException {
					int event_type;
					do {
						// This do-while names the StAX constants but behaves like the numeric
						// loops above: it stops on the first end tag next() returns.
						event_type = reader.next();
						if (event_type == XMLStreamReader.START_ELEMENT) {
							reader.getLocalName();
						}
					} while (event_type != XMLStreamReader.END_ELEMENT);
				}
			});
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Reads the two flags and whichever schedule elements the reply contains into the caller's
	 * five holders; holders for missing elements keep their prior values.
	 */
	@Override
	public void getReportHistoryOptions(final String report,
			final BooleanHolder enableManualSnapshotCreation,
			final BooleanHolder keepExecutionSnapshots,
			final NoScheduleHolder noSchedule,
			final ScheduleReferenceHolder scheduleReference,
			final ScheduleDefinitionHolder scheduleDefinition)
			throws TransportException, SOAPFault {
		try {
			final SOAPRequest request = createSOAPRequest(
					"GetReportHistoryOptions", new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer,
								OutputStream attachmentsOutStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "Report", report);
						}
					});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader,
						InputStream attachmentsInStream)
						throws XMLStreamException, IOException {
					int event_type;
					do {
						event_type = reader.next();
						if (event_type == XMLStreamReader.START_ELEMENT) {
							String elementName = reader.getLocalName();
							if (elementName.equalsIgnoreCase("EnableManualSnapshotCreation")) {
								// booleanFromXML parses the flag text; the reader then sits on the
								// flag's end tag while event_type still holds the start code, so
								// reading continues.
								enableManualSnapshotCreation.value = XMLStreamReaderHelper
										.booleanFromXML(reader.getElementText());
							} else if (elementName.equalsIgnoreCase("KeepExecutionSnapshots")) {
								keepExecutionSnapshots.value = XMLStreamReaderHelper
										.booleanFromXML(reader.getElementText());
							} else if (elementName.equalsIgnoreCase("NoSchedule")) {
								// The local named holder is the parsed schedule object, not a
								// JAX-RPC holder; it is stored into noSchedule only after fromXML
								// returns.
								NoSchedule holder = new NoSchedule();
								holder.fromXML(reader);
								noSchedule.value = holder;
							} else if (elementName.equalsIgnoreCase("ScheduleReference")) {
								ScheduleReference holder = new ScheduleReference();
								holder.fromXML(reader);
								scheduleReference.value = holder;
							} else if (elementName.equalsIgnoreCase("ScheduleDefinition")) {
								ScheduleDefinition holder = new ScheduleDefinition();
								holder.fromXML(reader);
								scheduleDefinition.value = holder;
							}
						}
					} while (event_type != XMLStreamReader.END_ELEMENT);
				}
			});
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Writes Report, UseSystem and the int HistoryLimit through the boolean and int overloads of
	 * toXML; nothing is read back.
	 */
	@Override
	public void setReportHistoryLimit(final String report,
			final boolean useSystem, final int historyLimit)
			throws TransportException, SOAPFault {
		try {
			final SOAPRequest request = createSOAPRequest(
					"SetReportHistoryLimit", new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer,
								OutputStream attachmentsOutStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "Report", report);
							XMLStreamWriterHelper.toXML(writer, "UseSystem",
									useSystem);
							XMLStreamWriterHelper.toXML(writer, "HistoryLimit",
									historyLimit);
						}
					});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader,
						InputStream attachmentsInStream)
						throws XMLStreamException, IOException {
					int event_type;
					do {
						event_type = reader.next();
						if (event_type == XMLStreamReader.START_ELEMENT) {
							reader.getLocalName();
						}
					} while (event_type != XMLStreamReader.END_ELEMENT);
				}
			});
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Fills historyLimit and systemLimit with intFromXML and isSystem with booleanFromXML from the
	 * matching reply elements; absent elements leave their holders untouched.
	 */
	@Override
	public void getReportHistoryLimit(final String report,
			final IntHolder historyLimit, final BooleanHolder isSystem,
			final IntHolder systemLimit)
			throws TransportException, SOAPFault {
		try {
			final SOAPRequest request = createSOAPRequest(
					"GetReportHistoryLimit", new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer,
								OutputStream attachmentsOutStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "Report", report);
						}
					});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader,
						InputStream attachmentsInStream)
						throws XMLStreamException, IOException {
					int event_type;
					do {
						event_type = reader.next();
						if (event_type == XMLStreamReader.START_ELEMENT) {
							String elementName = reader.getLocalName();
							if (elementName.equalsIgnoreCase("HistoryLimit")) {
								// intFromXML converts the text; how it treats text that is not a
								// number is up to that helper.
								historyLimit.value = XMLStreamReaderHelper
										.intFromXML(reader.getElementText());
							} else if (elementName.equalsIgnoreCase("IsSystem")) {
								isSystem.value = XMLStreamReaderHelper
										.booleanFromXML(reader.getElementText());
							} else if (elementName.equalsIgnoreCase("SystemLimit")) {
								systemLimit.value = XMLStreamReaderHelper
										.intFromXML(reader.getElementText());
							}
						}
					} while (event_type != XMLStreamReader.END_ELEMENT);
				}
			});
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Sends Report and returns one ReportHistorySnapshot per child of ReportHistory, or null if
	 * ReportHistory is missing.
	 */
	@Override
	public ReportHistorySnapshot[] listReportHistory(final String report)
			throws TransportException, SOAPFault {
		try {
			final SOAPRequest request = createSOAPRequest(
					"ListReportHistory", new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer,
								OutputStream attachmentsOutStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "Report", report);
						}
					});
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader,
						InputStream attachmentsInStream)
						throws XMLStreamException, IOException {
					int event_type;
					do {
						event_type = reader.next();
						if (event_type == XMLStreamReader.START_ELEMENT) {
							String elementName = reader.getLocalName();
							if (elementName.equalsIgnoreCase("ReportHistory")) {
								ArrayList list = new ArrayList();
								int nextTag;
								do {
									// Each nextTag result is either a snapshot's start tag, read
									// by fromXML, or the end of ReportHistory, which ends this
									// loop; an empty ReportHistory gives length 0.
									nextTag = reader.nextTag();
									if (nextTag == XMLStreamReader.START_ELEMENT) {
										ReportHistorySnapshot holder = new ReportHistorySnapshot();
										holder.fromXML(reader);
										list.add(holder);
									}
								} while (nextTag != XMLStreamReader.END_ELEMENT);
								_ret.value = (ReportHistorySnapshot[]) list
										.toArray(new ReportHistorySnapshot[0]);
							}
						}
					} while (event_type != XMLStreamReader.END_ELEMENT);
				}
			});
			return (ReportHistorySnapshot[]) _ret.value;
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Writes Report and HistoryID to name the snapshot to delete; the reply is only drained.
	 */
	@Override
	public void deleteReportHistorySnapshot(final String report,
			final String historyID)
			throws TransportException, SOAPFault {
		try {
			final SOAPRequest request = createSOAPRequest(
					"DeleteReportHistorySnapshot",
					new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer,
								OutputStream attachmentsOutStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "Report", report);
							XMLStreamWriterHelper.toXML(writer, "HistoryID",
									historyID);
						}
					});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader,
						InputStream attachmentsInStream)
						throws XMLStreamException, IOException {
					int event_type;
					do {
						event_type = reader.next();
						if (event_type == XMLStreamReader.START_ELEMENT) {
							reader.getLocalName();
						}
					} while (event_type != XMLStreamReader.END_ELEMENT);
				}
			});
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Writes Folder and the BooleanOperator enum, then a Conditions wrapper of SearchCondition
	 * elements when conditions is non-null and non-empty. Returns one CatalogItem per child of the
	 * reply's Items element.
	 */
	@Override
	public CatalogItem[] findItems(final String folder,
			final BooleanOperatorEnum booleanOperator,
			final SearchCondition[] conditions)
			throws TransportException, SOAPFault {
		try {
			final SOAPRequest request = createSOAPRequest("FindItems",
					new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer,
								OutputStream attachmentsOutStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "Folder", folder);
							XMLStreamWriterHelper.enumToXML(writer, "BooleanOperator",
									booleanOperator);
							// Conditions is left out for null or empty arrays, so a call with no
							// conditions sends only Folder and BooleanOperator.
							if (conditions != null && conditions.length > 0) {
								writer.writeStartElement("Conditions");
								for (int j = 0; j < conditions.length; j++) {
									if (conditions[j] != null) {
										conditions[j].toXML(writer, "SearchCondition");
									}
								}
								writer.writeEndElement();
							}
						}
					});
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader,
						InputStream attachmentsInStream)
						throws XMLStreamException, IOException {
					int event_type;
					do {
						event_type = reader.next();
						if (event_type == XMLStreamReader.START_ELEMENT) {
							String elementName = reader.getLocalName();
							if (elementName.equalsIgnoreCase("Items")) {
								ArrayList list = new ArrayList();
								int nextTag;
								do {
									nextTag = reader.nextTag();
									if (nextTag == XMLStreamReader.START_ELEMENT) {
										CatalogItem holder = new CatalogItem();
										holder.fromXML(reader);
										list.add(holder);
									}
								} while (nextTag != XMLStreamReader.END_ELEMENT);
								// An empty Items yields a zero-length CatalogItem array; a reply
								// without Items returns null.
								_ret.value = (CatalogItem[]) list
										.toArray(new CatalogItem[0]);
							}
						}
					} while (event_type != XMLStreamReader.END_ELEMENT);
				}
			});
			return (CatalogItem[]) _ret.value;
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Writes Name and, when non-null, the ScheduleDefinition, and returns the text of the reply's
	 * ScheduleID, or null if none arrives.
	 */
	@Override
	public String createSchedule(final String name,
			final ScheduleDefinition scheduleDefinition)
			throws TransportException, SOAPFault {
		try {
			final SOAPRequest request = createSOAPRequest("CreateSchedule",
					new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer,
								OutputStream attachmentsOutStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "Name", name);
							if (scheduleDefinition != null) {
								scheduleDefinition.toXML(writer,
										"ScheduleDefinition");
							}
						}
					});
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader,
						InputStream attachmentsInStream)
						throws XMLStreamException, IOException {
					int event_type;
					do {
						event_type = reader.next();
						if (event_type == XMLStreamReader.START_ELEMENT) {
							String elementName = reader.getLocalName();
							if (elementName.equalsIgnoreCase("ScheduleID")) {
								_ret.value = reader.getElementText();
							}
						}
					} while (event_type != XMLStreamReader.END_ELEMENT);
				}
			});
			return (String) _ret.value;
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Sends ScheduleID and reads nothing back.
	 */
	@Override
	public void deleteSchedule(final String scheduleID)
			throws TransportException, SOAPFault {
		try {
			final SOAPRequest request = createSOAPRequest("DeleteSchedule",
					new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer,
								OutputStream attachmentsOutStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "ScheduleID",
									scheduleID);
						}
					});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader,
						InputStream attachmentsInStream)
						throws XMLStreamException, IOException {
					int event_type;
					do {
						event_type = reader.next();
						if (event_type == XMLStreamReader.START_ELEMENT) {
							reader.getLocalName();
						}
					} while (event_type != XMLStreamReader.END_ELEMENT);
				}
			});
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Writes Name, ScheduleID and, when non-null, the new ScheduleDefinition; the reply is
	 * ignored.
	 */
	@Override
	public void setScheduleProperties(final String name,
			final String scheduleID,
			final ScheduleDefinition scheduleDefinition)
			throws TransportException, SOAPFault {
		try {
			final SOAPRequest request = createSOAPRequest(
					"SetScheduleProperties", new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer,
								OutputStream attachmentsOutStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "Name", name);
							XMLStreamWriterHelper.toXML(writer, "ScheduleID",
									scheduleID);
							if (scheduleDefinition != null) {
								scheduleDefinition.toXML(writer,
										"ScheduleDefinition");
							}
						}
					});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader,
						InputStream attachmentsInStream)
						throws XMLStreamException, IOException {
					int event_type;
					do {
						event_type = reader.next();
						if (event_type == XMLStreamReader.START_ELEMENT) {
							reader.getLocalName();
						}
					} while (event_type != XMLStreamReader.END_ELEMENT);
				}
			});
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Sends ScheduleID and returns the Schedule parsed from the reply's Schedule element, or null
	 * when it is absent.
	 */
	@Override
	public Schedule getScheduleProperties(final String scheduleID)
			throws TransportException, SOAPFault {
		try {
			final SOAPRequest request = createSOAPRequest(
					"GetScheduleProperties", new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer,
								OutputStream attachmentsOutStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "ScheduleID",
									scheduleID);
						}
					});
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader,
						InputStream attachmentsInStream)
						throws XMLStreamException, IOException {
					int event_type;
					do {
						event_type = reader.next();
						if (event_type == XMLStreamReader.START_ELEMENT) {
							String elementName = reader.getLocalName();
							if (elementName.equalsIgnoreCase("Schedule")) {
								Schedule holder = new Schedule();
								holder.fromXML(reader);
								_ret.value = holder;
							}
						}
					} while (event_type != XMLStreamReader.END_ELEMENT);
				}
			});
			return (Schedule) _ret.value;
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Sends ScheduleID and returns one CatalogItem per child of the reply's Reports element.
	 */
	@Override
	public CatalogItem[] listScheduledReports(final String scheduleID)
			throws TransportException, SOAPFault {
		try {
			final SOAPRequest request = createSOAPRequest(
					"ListScheduledReports", new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer,
								OutputStream attachmentsOutStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "ScheduleID",
									scheduleID);
						}
					});
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader,
						InputStream attachmentsInStream)
						throws XMLStreamException, IOException {
					int event_type;
					do {
						event_type = reader.next();
						if (event_type == XMLStreamReader.START_ELEMENT) {
							String elementName = reader.getLocalName();
							if (elementName.equalsIgnoreCase("Reports")) {
								ArrayList list = new ArrayList();
								int nextTag;
								do {
									nextTag = reader.nextTag();
									if (nextTag == XMLStreamReader.START_ELEMENT) {
										CatalogItem holder = new CatalogItem();
										holder.fromXML(reader);
										list.add(holder);
									}
								} while (nextTag != XMLStreamReader.END_ELEMENT);
								_ret.value = (CatalogItem[]) list
										.toArray(new CatalogItem[0]);
							}
						}
					} while (event_type != XMLStreamReader.END_ELEMENT);
				}
			});
			return (CatalogItem[]) _ret.value;
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}



	/**
	 * Returns one Schedule per child of the reply's Schedules element, or null if that element
	 * never appears.
	 */
	public Schedule[] listSchedules() throws TransportException, SOAPFault {
		try {
			// create the request, which has no body
			final SOAPRequest r = createSOAPRequest("ListSchedules", null);

			// holds the returned schedules
			final ObjectHolder result = new ObjectHolder();

			// execute the request
			executeSOAPRequest(r, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader, InputStream attachmentStream) throws XMLStreamException, IOException {
					// while we still have elements to read in the response
					int e;
					do {
						e = reader.next();
						// The name test is joined to the event test with &&, so getLocalName is
						// never called on non-element events.
						if (e == XMLStreamConstants.START_ELEMENT && reader.getLocalName().equalsIgnoreCase("Schedules")) {
							ArrayList<Schedule> list = new ArrayList<Schedule>();
							int tag;
							do {
								tag = reader.nextTag();
								if (tag == XMLStreamConstants.START_ELEMENT) {
									Schedule s = new Schedule();
									s.fromXML(reader);
									list.add(s);
								}
							} while (tag != XMLStreamConstants.END_ELEMENT);
							// An empty Schedules yields a zero-length array through toArray on the
							// typed list.
							result.value = list.toArray(new Schedule[0]);
						}
					} while (e != XMLStreamConstants.END_ELEMENT);
				}
			});

			return (Schedule[]) result.value;
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Writes ScheduleID for PauseSchedule and only drains the reply.
	 */
	public void pauseSchedule(final String scheduleID) throws TransportException, SOAPFault {
		try {
			// create the request
			final SOAPRequest r = createSOAPRequest("PauseSchedule", // name of the request
					new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachmentStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "ScheduleID", scheduleID);
						}
					});

			// execute the request
			executeSOAPRequest(r, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader, InputStream attachmentStream) throws XMLStreamException, IOException {
					// while we still have elements to read in the response
					int e;
					do {
						e = reader.next();
						if (e == XMLStreamConstants.START_ELEMENT) {
							String elementName = reader.getLocalName();
						}
					} while (e != XMLStreamConstants.END_ELEMENT);
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Mirrors pauseSchedule for the ResumeSchedule operation: ScheduleID goes out and nothing is
	 * read back.
	 */
	public void resumeSchedule(final String scheduleID) throws TransportException, SOAPFault {
		try {
			// create the request
			final SOAPRequest r = createSOAPRequest("ResumeSchedule", // name of the request
					new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachmentStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "ScheduleID", scheduleID);
						}
					});

			// execute the request
			executeSOAPRequest(r, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader, InputStream attachmentStream) throws XMLStreamException, IOException {
					// while we still have elements to read in the response
					int e;
					do {
						e = reader.next();
						if (e == XMLStreamConstants.START_ELEMENT) {
							String elementName = reader.getLocalName();
						}
					} while (e != XMLStreamConstants.END_ELEMENT);
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Writes Report, optional ExtensionSettings, Description, EventType, MatchData and optional
	 * Parameters of ParameterValue, then returns the SubscriptionID text.
	 */
	public String createSubscription(final String report, final ExtensionSettings extensionSettings, final String description,
			final String eventType, final String matchData, final ParameterValue[] parameters) throws TransportException, SOAPFault {
		try {
			// Text elements are written every time through toXML, while ExtensionSettings and
			// Parameters are left out when null (or, for Parameters, empty).
			SOAPRequest r = createSOAPRequest("CreateSubscription", // the name of the request
					new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachmentStream) throws XMLStreamException,
								IOException {
							// build the XML request body

							XMLStreamWriterHelper.toXML(writer, "Report", report);
							if (extensionSettings != null) {
								extensionSettings.toXML(writer, "ExtensionSettings");
							}
							XMLStreamWriterHelper.toXML(writer, "Description", description);
							XMLStreamWriterHelper.toXML(writer, "EventType", eventType);
							XMLStreamWriterHelper.toXML(writer, "MatchData", matchData);
							if (parameters != null && parameters.length > 0) {
								writer.writeStartElement("Parameters");
								for (int i = 0; i < parameters.length; i++) {
									if (parameters[i] != null) {
										parameters[i].toXML(writer, "ParameterValue");
									}
								}
								writer.writeEndElement(); // end
							}
						}
					});

			// holds the returned subscription id
			final javax.xml.rpc.holders.ObjectHolder result = new javax.xml.rpc.holders.ObjectHolder();

			// execute the request
			executeSOAPRequest(r, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader, InputStream attachmentStream) throws XMLStreamException, IOException {

					// while we still have elements to read in the response
					int e;
					do {
						e = reader.next();
						if (e == XMLStreamConstants.START_ELEMENT) {
							// see if the return parameter was returned
							String elementName = reader.getLocalName();
							if (elementName.equalsIgnoreCase("SubscriptionID")) {
								// The subscription ID is kept as raw text; null is returned if the
								// reply has no SubscriptionID.
								result.value = reader.getElementText();
							}
						}
					} while (e != XMLStreamConstants.END_ELEMENT);

				}
			});

			return (String) result.value;
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Like createSubscription, but adds an optional DataRetrievalPlan after ExtensionSettings, and
	 * each parameter is a ParameterValueOrFieldReference.
	 */
	public String createDataDrivenSubscription(final String report, final ExtensionSettings extensionSettings,
			final DataRetrievalPlan dataRetrievalPlan, final String description, final String eventType, final String matchData,
			final ParameterValueOrFieldReference[] parameters) throws TransportException, SOAPFault {
		try {
			SOAPRequest r = createSOAPRequest("CreateDataDrivenSubscription", // the name of the request
					new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachmentStream) throws XMLStreamException,
								IOException {
							// build the XML request body

							XMLStreamWriterHelper.toXML(writer, "Report", report);
							if (extensionSettings != null) {
								extensionSettings.toXML(writer, "ExtensionSettings");
							}
							if (dataRetrievalPlan != null) {
								dataRetrievalPlan.toXML(writer, "DataRetrievalPlan");
							}
							XMLStreamWriterHelper.toXML(writer, "Description", description);
							XMLStreamWriterHelper.toXML(writer, "EventType", eventType);
							XMLStreamWriterHelper.toXML(writer, "MatchData", matchData);
							if (parameters != null && parameters.length > 0) {
								writer.writeStartElement("Parameters");
								for (int i = 0; i < parameters.length; i++) {
									if (parameters[i] != null) {
										// Entries are written under ParameterValueOrFieldReference
										// instead of ParameterValue; the wrapper is still
										// Parameters.
										parameters[i].toXML(writer, "ParameterValueOrFieldReference");
									}
								}
								writer.writeEndElement(); // end
							}
						}
					});

			// holds the returned subscription id
			final javax.xml.rpc.holders.ObjectHolder result = new javax.xml.rpc.holders.ObjectHolder();

			// execute the request
			executeSOAPRequest(r, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream attachmentStream) throws XMLStreamException, IOException {

					// while we still have elements to read in the response
					int e;
					do {
						e = reader.next();
						if (e == XMLStreamConstants.START_ELEMENT) {
							// see if the return parameter was returned
							String elementName = reader.getLocalName();
							if (elementName.equalsIgnoreCase("SubscriptionID")) {
								result.value = reader.getElementText();
							}
						}
					} while (e != XMLStreamConstants.END_ELEMENT);

				}
			});

			return (String) result.value;
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Writes SubscriptionID and the same fields as createSubscription to change an existing
	 * subscription; nothing from the reply is kept.
	 */
	public void setSubscriptionProperties(final String subscriptionID, final ExtensionSettings extensionSettings,
			final String description, final String eventType, final String matchData, final ParameterValue[] parameters)
			throws TransportException, SOAPFault {
		try {
			SOAPRequest r = createSOAPRequest("SetSubscriptionProperties", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachmentStream) throws XMLStreamException, IOException {
					// build the XML request body

					XMLStreamWriterHelper.toXML(writer, "SubscriptionID", subscriptionID);
					if (extensionSettings != null) {
						extensionSettings.toXML(writer, "ExtensionSettings");
					}
					XMLStreamWriterHelper.toXML(writer, "Description", description);
					XMLStreamWriterHelper.toXML(writer, "EventType", eventType);
					XMLStreamWriterHelper.toXML(writer, "MatchData", matchData);
					if (parameters != null && parameters.length > 0) {
						writer.writeStartElement("Parameters");
						for (int i = 0; i < parameters.length; i++) {
							if (parameters[i] != null) {
								parameters[i].toXML(writer, "ParameterValue");
							}
						}
						writer.writeEndElement(); // end
					}
				}
			});

			// execute the request
			executeSOAPRequest(r, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream attachmentStream) throws XMLStreamException, IOException {

					// while we still have elements to read in the response
					int e;
					do {
						e = reader.next();
						if (e == XMLStreamConstants.START_ELEMENT) {
							String elementName = reader.getLocalName();
						}
					} while (e != XMLStreamConstants.END_ELEMENT);

				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}

	}

	/**
	 * Writes DataDrivenSubscriptionID, optional ExtensionSettings and DataRetrievalPlan, the three
	 * text fields and optional Parameters; the reply is only drained.
	 */
	public void setDataDrivenSubscriptionProperties(final String dataDrivenSubscriptionID,
			final ExtensionSettings extensionSettings, final DataRetrievalPlan dataRetrievalPlan, final String description,
			final String eventType, final String matchData, final ParameterValueOrFieldReference[] parameters) throws TransportException,
			SOAPFault {
		try {
			SOAPRequest r = createSOAPRequest("SetDataDrivenSubscriptionProperties", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachmentStream) throws XMLStreamException, IOException {
					// build the XML request body

					XMLStreamWriterHelper.toXML(writer, "DataDrivenSubscriptionID", dataDrivenSubscriptionID);
					if (extensionSettings != null) {
						extensionSettings.toXML(writer, "ExtensionSettings");
					}
					if (dataRetrievalPlan != null) {
						dataRetrievalPlan.toXML(writer, "DataRetrievalPlan");
					}
					XMLStreamWriterHelper.toXML(writer, "Description", description);
					XMLStreamWriterHelper.toXML(writer, "EventType", eventType);
					XMLStreamWriterHelper.toXML(writer, "MatchData", matchData);
					if (parameters != null && parameters.length > 0) {
						writer.writeStartElement("Parameters");
						for (int i = 0; i < parameters.length; i++) {
							if (parameters[i] != null) {
								parameters[i].toXML(writer, "ParameterValueOrFieldReference");
							}
						}
						writer.writeEndElement(); // end
					}
				}
			});

			// execute the request
			executeSOAPRequest(r, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream attachmentStream) throws XMLStreamException, IOException {

					// while we still have elements to read in the response
					int e;
					do {
						e = reader.next();
						if (e == XMLStreamConstants.START_ELEMENT) {
							String elementName = reader.getLocalName();
						}
					} while (e != XMLStreamConstants.END_ELEMENT);

				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}

	}

	/**
	 * Fills eight caller holders from the reply: five text fields as raw strings,
	 * ExtensionSettings and Active via fromXML, and Parameters as a ParameterValue array. Each
	 * holder changes only if its element is present.
	 */
	public void getSubscriptionProperties(final String subscriptionID, final StringHolder owner,
			final ExtensionSettingsHolder extensionSettings, final StringHolder description, final ActiveStateHolder active,
			final StringHolder status, final StringHolder eventType, final StringHolder matchData,
			final ArrayOfParameterValueHolder parameters) throws TransportException, SOAPFault {
		try {
			final SOAPRequest r = createSOAPRequest("GetSubscriptionProperties", new SOAPRequestStreamWriter() {
				@Override
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachmentStream) throws XMLStreamException, IOException {
					// build the XML request body

					XMLStreamWriterHelper.toXML(writer, "SubscriptionID", subscriptionID);
				}
			});

			// execute the request
			executeSOAPRequest(r, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader, InputStream attachmentStream) throws XMLStreamException, IOException {

					// while we still have elements to read in the response
					int e;
					do {
						e = reader.next();
						if (e == XMLStreamConstants.START_ELEMENT) {
							// see which output parameter was returned
							String elementName = reader.getLocalName();
							// Text outputs use getElementText, which leaves the reader on the
							// element's end tag while e still holds the start code, so the loop
							// carries on to later siblings.
							if (elementName.equalsIgnoreCase("Owner")) {
								owner.value = reader.getElementText();
							} else if (elementName.equalsIgnoreCase("ExtensionSettings")) {
								ExtensionSettings result = new ExtensionSettings();
								result.fromXML(reader);
								extensionSettings.value = result;
							} else if (elementName.equalsIgnoreCase("Description")) {
								description.value = reader.getElementText();
							} else if (elementName.equalsIgnoreCase("Active")) {
								ActiveState result = new ActiveState();
								result.fromXML(reader);
								active.value = result;
							} else if (elementName.equalsIgnoreCase("Status")) {
								status.value = reader.getElementText();
							} else if (elementName.equalsIgnoreCase("EventType")) {
								eventType.value = reader.getElementText();
							} else if (elementName.equalsIgnoreCase("MatchData")) {
								matchData.value = reader.getElementText();
							} else if (elementName.equalsIgnoreCase("Parameters")) {
								// Parameters children become ParameterValue objects; an empty
								// Parameters stores a zero-length array in the holder.
								ArrayList<ParameterValue> list = new ArrayList<ParameterValue>();
								int tag;
								do {
									tag = reader.nextTag();
									if (tag == XMLStreamConstants.START_ELEMENT) {
										ParameterValue s = new ParameterValue();
										s.fromXML(reader);
										list.add(s);
									}
								} while (tag != XMLStreamConstants.END_ELEMENT);
								parameters.value = list.toArray(new ParameterValue[0]);
							}
						}
					} while (e != XMLStreamConstants.END_ELEMENT);
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}

	}

	/**
	 * Same as getSubscriptionProperties plus a DataRetrievalPlan holder, with parameters read as
	 * ParameterValueOrFieldReference objects.
	 */
	public void getDataDrivenSubscriptionProperties(final String dataDrivenSubscriptionID, final StringHolder owner,
			final ExtensionSettingsHolder extensionSettings, final DataRetrievalPlanHolder dataRetrievalPlan,
			final StringHolder description, final ActiveStateHolder active, final StringHolder status, final StringHolder eventType,
			final StringHolder matchData, final ArrayOfParameterValueOrFieldReferenceHolder parameters) throws TransportException,
			SOAPFault {
		try {
			SOAPRequest r = createSOAPRequest("GetDataDrivenSubscriptionProperties", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachmentStream) throws XMLStreamException, IOException {
					// build the XML request body

					XMLStreamWriterHelper.toXML(writer, "DataDrivenSubscriptionID", dataDrivenSubscriptionID);
				}
			});

			// execute the request
			executeSOAPRequest(r, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream attachmentStream) throws XMLStreamException, IOException {

					// while we still have elements to read in the response
					int e;
					do {
						e = reader.next();
						if (e == XMLStreamConstants.START_ELEMENT) {
							// see which output parameter was returned
							String elementName = reader.getLocalName();
							if (elementName.equalsIgnoreCase("Owner")) {
								owner.value = reader.getElementText();
							} else if (elementName.equalsIgnoreCase("ExtensionSettings")) {
								ExtensionSettings result = new ExtensionSettings();
								result.fromXML(reader);
								extensionSettings.value = result;
							} else if (elementName.equalsIgnoreCase("DataRetrievalPlan")) {
								DataRetrievalPlan result = new DataRetrievalPlan();
								result.fromXML(reader);
								dataRetrievalPlan.value = result;
							} else if (elementName.equalsIgnoreCase("Description")) {
								description.value = reader.getElementText();
							} else if (elementName.equalsIgnoreCase("Active")) {
								ActiveState result = new ActiveState();
								result.fromXML(reader);
								active.value = result;
							} else if (elementName.equalsIgnoreCase("Status")) {
								status.value = reader.getElementText();
							} else if (elementName.equalsIgnoreCase("EventType")) {
								eventType.value = reader.getElementText();
							} else if (elementName.equalsIgnoreCase("MatchData")) {
								matchData.value = reader.getElementText();
							} else if (elementName.equalsIgnoreCase("Parameters")) {
								ArrayList<ParameterValueOrFieldReference> list = new ArrayList<ParameterValueOrFieldReference>();
								int tag;
								do {
									tag = reader.nextTag();
									if (tag == XMLStreamConstants.START_ELEMENT) {
										ParameterValueOrFieldReference s = new ParameterValueOrFieldReference();
										s.fromXML(reader);
										list.add(s);
									}
								} while (tag != XMLStreamConstants.END_ELEMENT);
								// The holder receives a zero-length array for an empty Parameters
								// and stays unchanged when Parameters is missing.
								parameters.value = list.toArray(new ParameterValueOrFieldReference[0]);
							}
						}
					} while (e != XMLStreamConstants.END_ELEMENT);

				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}

	}


    /**
     * Sends SubscriptionID and reads nothing back.
     */
    public void deleteSubscription(
        String subscriptionID
    ) throws TransportException,SOAPFault
    {
        try
        {
            SOAPRequest request=createSOAPRequest("DeleteSubscription", 
                new SOAPRequestStreamWriter()
                {
                    // The field copies the parameter when the anonymous writer is built; this
                    // compiles because subscriptionID is never reassigned and so is effectively
                    // final.
                    private final String capturedSubscriptionID=subscriptionID;
                    
                    public void writeSOAPRequest(
                        javax.xml.stream.XMLStreamWriter writer,
                        java.io.OutputStream os
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        // serialize operation's parameters
                        XMLStreamWriterHelper.toXML(writer, "SubscriptionID", capturedSubscriptionID); // string
                    }
                }
            );
        
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {
                    @SuppressWarnings("unused")
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        int current;
                        
                        // The local name is read only when the event is a start tag and then
                        // dropped; the loop ends on the first end tag next() returns.
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                String localName=reader.getLocalName();
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );
        }
        catch(Throwable t)
        {
            throw rethrow$(t);
        }
    }
    
    /**
     * Writes the DataSource and DataSet objects, each only when non-null, and fills three holders
     * from the reply: DataSettings as a DataSetDefinition, Changed as a boolean, and
     * ParameterNames as a String array.
     */
    public void prepareQuery(
        DataSource dataSource,
        DataSetDefinition dataSet,
        DataSetDefinitionHolder dataSettings,
        BooleanHolder changed,
        ArrayOfStringHolder parameterNames
    ) throws TransportException,SOAPFault
    {
        try
        {
            SOAPRequest request=createSOAPRequest("PrepareQuery", 
                new SOAPRequestStreamWriter()
                {
                    // Both inputs are copied into fields at construction; the fields hold
                    // references to the caller's objects.
                    private final DataSource capturedDataSource=dataSource;
                    private final DataSetDefinition capturedDataSet=dataSet;
                    
                    public void writeSOAPRequest(
                        javax.xml.stream.XMLStreamWriter writer,
                        java.io.OutputStream os
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        if (capturedDataSource!=null) 
                            capturedDataSource.toXML(writer,"DataSource");
                        if (capturedDataSet!=null)
                            capturedDataSet.toXML(writer,"DataSet");
                    }
                }
            );
        
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {
                    // The holders are captured as fields, so the reader writes straight into the
                    // caller's objects.
                    private final DataSetDefinitionHolder capturedDataSettings=dataSettings;
                    private final BooleanHolder capturedChanged=changed;
                    private final ArrayOfStringHolder capturedParameterNames=parameterNames;
                    
                    @SuppressWarnings("unused")
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        int current;
                        String localName;
                        
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                localName=reader.getLocalName();
                                
                                if (localName.equalsIgnoreCase("DataSettings"))                        
                                {
                                    DataSetDefinition definition=new DataSetDefinition();
                                    definition.fromXML(reader);
                                    // The definition is stored only after fromXML returns, so a
                                    // parse exception leaves the caller's holder as it was.
                                    capturedDataSettings.value=definition;
                                }
                                else if (localName.equalsIgnoreCase("Changed"))
                                {
                                    capturedChanged.value=XMLStreamReaderHelper.booleanFromXML(reader.getElementText());                                    
                                }
                                else if (localName.equalsIgnoreCase("ParameterNames"))
                                {
                                    java.util.List nameList=new java.util.ArrayList();
                                    int tag;
                                    
                                    // The test runs before each read, so an empty ParameterNames,
                                    // whose end tag nextTag returns at once, stores a zero-length
                                    // array.
                                    while((tag=reader.nextTag())==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                                    {
                                        // Overwriting localName does not change which branch ran;
                                        // the next outer pass sets it afresh from getLocalName.
                                        localName=reader.getLocalName();
                                        
                                        // Each name is the text of one child, converted by
                                        // stringFromXML.
                                        nameList.add(XMLStreamReaderHelper.stringFromXML(reader.getElementText()));
                                    }
                                    
                                    capturedParameterNames.value=(String[])nameList.toArray(new String[0]);
                                }
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );
        }
        catch(Throwable t)
        {
            throw rethrow$(t);
        }
    }        
    
    /**
     * Sends Extension and returns one ExtensionParameter per child of the reply's
     * ExtensionParameters element, or null when that element is absent.
     */
    public ExtensionParameter[] getExtensionSettings(
        String extension
    ) throws TransportException,SOAPFault
    {
        try
        {
            SOAPRequest request=createSOAPRequest("GetExtensionSettings", 
                new SOAPRequestStreamWriter()
                {
                    private final String capturedExtension=extension;
                    
                    public void writeSOAPRequest(
                        javax.xml.stream.XMLStreamWriter writer,
                        java.io.OutputStream os
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        // serialize operation's parameters
                        XMLStreamWriterHelper.toXML(writer, "Extension", capturedExtension); // string
                    }
                }
            );
            
            ObjectHolder _ret=new ObjectHolder();
        
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {
                    // The field refers to the same holder as _ret, so the value set here is what
                    // the method returns.
                    private final ObjectHolder capturedRet=_ret;
                    
                    @SuppressWarnings("unused")
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        int current;
                        
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                String localName=reader.getLocalName();
                                
                                if (localName.equalsIgnoreCase("ExtensionParameters"))
                                {
                                    java.util.List list=new java.util.ArrayList();
                                    int tag;
                                                                        
                                    // The loop ends when nextTag returns anything other than a
                                    // start tag; nextTag returns only start or end tags, so that
                                    // means the end of ExtensionParameters.
                                    while((tag=reader.nextTag())==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                                    {
                                        ExtensionParameter parameter=new ExtensionParameter();
                                        
                                        parameter.fromXML(reader);
                                        
                                        list.add(parameter);
                                    }
                                    
                                    capturedRet.value=(ExtensionParameter[])list.toArray(new ExtensionParameter[0]);
                                    
                                }
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );
            
            return (ExtensionParameter[])_ret.value;            
        }
        catch(Throwable t)
        {
            throw rethrow$(t);
        }
    }
    
    /**
     * Writes Extension and, when non-null and non-empty, a ParameterValues wrapper of
     * ParameterValueOrFieldReference elements. Returns the ExtensionParameter objects found under
     * ParameterErrors.
     */
    public ExtensionParameter[] validateExtensionSettings(
        String extension,
        ParameterValueOrFieldReference[] parameterValues
    ) throws TransportException,SOAPFault
    {
        try
        {
            SOAPRequest request=createSOAPRequest("ValidateExtensionSettings", 
                new SOAPRequestStreamWriter()
                {
                    private final String capturedExtension=extension;
                    private final ParameterValueOrFieldReference[] capturedParameterValues=parameterValues;
                                        
                    public void writeSOAPRequest(
                        javax.xml.stream.XMLStreamWriter writer,
                        java.io.OutputStream os
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        XMLStreamWriterHelper.toXML(writer, "Extension", capturedExtension); // string
                        // A null or empty array writes no ParameterValues element, and null
                        // entries are skipped.
                        if (capturedParameterValues!=null && capturedParameterValues.length>0)
                        {
                            writer.writeStartElement("ParameterValues");
        
                            for (int i=0;i<capturedParameterValues.length;i++)
                                if (capturedParameterValues[i]!=null)
                                    capturedParameterValues[i].toXML(writer,"ParameterValueOrFieldReference");
        
                            writer.writeEndElement();
                        }
                    }
                }
            );
            
            ObjectHolder _ret=new ObjectHolder(); 
        
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {            
                    private final ObjectHolder capturedRet=_ret;
                    
                    @SuppressWarnings("unused")
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        int current;
                        
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                String localName=reader.getLocalName();
                                
                                // The reply's ParameterErrors list is parsed as ExtensionParameter
                                // objects, the same type getExtensionSettings returns.
                                if (localName.equalsIgnoreCase("ParameterErrors"))
                                {
                                    java.util.List list=new java.util.ArrayList();
                                    int tag;
                                    
                                    while((tag=reader.nextTag())==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                                    {
                                        ExtensionParameter parameter=new ExtensionParameter();
                                        
                                        parameter.fromXML(reader);
                                        
                                        list.add(parameter);
                                    }
                                    
                                    capturedRet.value=(ExtensionParameter[])list.toArray(new ExtensionParameter[0]);
                                    
                                }
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );
            
            return (ExtensionParameter[])_ret.value;
        }
        catch(Throwable t)
        {
            throw rethrow$(t);
        }
    }    
    
    /**
     * Writes Report and Owner, then returns one Subscription per child of the reply's
     * SubscriptionItems, or null if it is missing.
     */
    public Subscription[] listSubscriptions(
        final String report, 
        final String owner
    ) throws TransportException,SOAPFault
    {
        try
        {
            SOAPRequest request=createSOAPRequest("ListSubscriptions", 
                new SOAPRequestStreamWriter()
                {
                    private final String capturedReport=report;
                    private final String capturedOwner=owner;
                    
                    public void writeSOAPRequest(
                        javax.xml.stream.XMLStreamWriter writer,
                        java.io.OutputStream os
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        // serialize operation's parameters
                        XMLStreamWriterHelper.toXML(writer, "Report", capturedReport); // string
                        XMLStreamWriterHelper.toXML(writer, "Owner", capturedOwner); // string
                    }
                }
            );
            
            ObjectHolder _ret=new ObjectHolder();
        
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {
                    private final ObjectHolder capturedRet=_ret;
                    
                    @SuppressWarnings("unused")
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        int current;
                        
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                String localName=reader.getLocalName();
                                
                                if (localName.equalsIgnoreCase("SubscriptionItems"))
                                {
                                    java.util.List list=new java.util.ArrayList();
                                    int tag;
                                                                        
                                    while((tag=reader.nextTag())==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                                    {
                                        Subscription subscription=new Subscription();
                                        
                                        subscription.fromXML(reader);
                                        
                                        list.add(subscription);
                                    }
                                    
                                    capturedRet.value=(Subscription[])list.toArray(new Subscription[0]);
                                }
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );        
            
            return (Subscription[])_ret.value;            
        }
        catch(Throwable t)
        {
            throw rethrow$(t);
        }
    }    
            
    /**
     * Sends DataSource and returns the subscriptions under SubscriptionItems, parsed the same way
     * as in listSubscriptions.
     */
    public Subscription[] listSubscriptionsUsingDataSource(
        final String dataSource
    ) throws TransportException,SOAPFault
    {
        try
        {
            SOAPRequest request=createSOAPRequest("ListSubscriptionsUsingDataSource", 
                new SOAPRequestStreamWriter()
                {
                    private final String capturedDataSource=dataSource;
                    
                    public void writeSOAPRequest(
                        javax.xml.stream.XMLStreamWriter writer,
                        java.io.OutputStream os
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        // serialize operation's parameters
                        XMLStreamWriterHelper.toXML(writer, "DataSource", capturedDataSource); // string
                    }
                }
            );
                    
            ObjectHolder _ret=new ObjectHolder();
        
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {
                    private final ObjectHolder capturedRet=_ret;
                    
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        int current;
                        
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                String localName=reader.getLocalName();
                                
                                if (localName.equalsIgnoreCase("SubscriptionItems"))
                                {
                                    java.util.List list=new java.util.ArrayList();
                                    int tag;
                                                                        
                                    while((tag=reader.nextTag())==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                                    {
                                        Subscription subscription=new Subscription();
                                        
                                        subscription.fromXML(reader);
                                        
                                        list.add(subscription);
                                    }
                                    
                                    capturedRet.value=(Subscription[])list.toArray(new Subscription[0]);
                                }
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );        
                        
            return (Subscription[])_ret.value;
        }
        catch(Throwable t)
        {
            throw rethrow$(t);
        }
    }    
    
    /**
     * Writes ExtensionType with enumToXML and returns one Extension per child of the reply's
     * Extensions element.
     */
    public Extension[] listExtensions(
        ExtensionTypeEnum extensionType
    ) throws TransportException,SOAPFault
    {
        try
        {
            SOAPRequest request=createSOAPRequest("ListExtensions", 
                new SOAPRequestStreamWriter()
                {
                    private final ExtensionTypeEnum capturedExtensionType=extensionType;
                    
                    public void writeSOAPRequest(
                        javax.xml.stream.XMLStreamWriter writer,
                        java.io.OutputStream os
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        // serialize operation's parameters
                        XMLStreamWriterHelper.enumToXML(writer, "ExtensionType", capturedExtensionType); // enum
                    }
                }
            );
            
            ObjectHolder _ret=new ObjectHolder();
            
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {
                    private final ObjectHolder capturedRet=_ret;
                    
                    @SuppressWarnings("unused")
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        int current;
                        
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                String localName=reader.getLocalName();
                                
                                if (localName.equalsIgnoreCase("Extensions"))
                                {
                                    java.util.List list=new java.util.ArrayList();
                                    int tag;
                                                                        
                                    while((tag=reader.nextTag())==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                                    {
                                        Extension extension=new Extension();
                                        
                                        extension.fromXML(reader);
                                        
                                        list.add(extension);
                                    }
                                    
                                    capturedRet.value=(Extension[])list.toArray(new Extension[0]);
                                }
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );
            
            return (Extension[])_ret.value;
        }
        catch(Throwable t)
        {
            throw rethrow$(t);
        }
    }
    
    /**
     * Sends ListEvents with no body and returns one Event per child of the reply's Events element.
     */
    public Event[] listEvents() throws TransportException,SOAPFault
    {
        try
        {
            // The null writer means no parameter elements are supplied for this operation.
            SOAPRequest request=createSOAPRequest("ListEvents", 
                null
            );
            
            ObjectHolder _ret=new ObjectHolder();
            
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {
                    private final ObjectHolder capturedRet=_ret;
                    
                    @SuppressWarnings("unused")
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        int current;
                        
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                String localName=reader.getLocalName();
                                
                                if (localName.equalsIgnoreCase("Events"))
                                {
                                    java.util.List list=new java.util.ArrayList();
                                    int tag;
                                    
                                    while((tag=reader.nextTag())==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                                    {
                                        Event event=new Event();
                                        
                                        event.fromXML(reader);
                                        
                                        list.add(event);
                                    }
                                    
                                    capturedRet.value=(Event[])list.toArray(new Event[0]);
                                }
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );
            
            return (Event[])_ret.value;
        }
        catch(Throwable t)
        {
            throw rethrow$(t);
        }
    }
    
    /**
     * Writes EventType and then EventData, and reads nothing from the reply.
     */
    public void fireEvent(
        String eventType,
        String eventData
    ) throws TransportException,SOAPFault
    {
        try
        {
            SOAPRequest request=createSOAPRequest("FireEvent", 
                new SOAPRequestStreamWriter()
                {
                    private final String capturedEventType=eventType;
                    private final String capturedEventData=eventData;
                    
                    public void writeSOAPRequest(
                        javax.xml.stream.XMLStreamWriter writer,
                        java.io.OutputStream os
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        // serialize operation's parameters
                        XMLStreamWriterHelper.toXML(writer, "EventType", capturedEventType); // string
                        
                        
                        XMLStreamWriterHelper.toXML(writer,"EventData",capturedEventData); //string
                    }
                }
            );
                    
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {
                    @SuppressWarnings("unused")
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        int current;
                        
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                String localName=reader.getLocalName();
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );
        }
        catch(Throwable t)
        {
            throw rethrow$(t);
        }
    }            
    
    /**
     * Writes SecurityScope with enumToXML and returns one Task per child of Tasks.
     */
    public Task[] listTasks(
        final SecurityScopeEnum securityScope
    ) throws TransportException,SOAPFault
    {
        try
        {
            SOAPRequest request=createSOAPRequest("ListTasks", 
                new SOAPRequestStreamWriter()
                {
                    private final SecurityScopeEnum capturedSecurityScope=securityScope;
                    
                    public void writeSOAPRequest(
                        javax.xml.stream.XMLStreamWriter writer,
                        java.io.OutputStream os
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        // serialize operation's parameters
                        XMLStreamWriterHelper.enumToXML(writer, "SecurityScope", capturedSecurityScope); // enum
                    }
                }
            );
            
            ObjectHolder _ret=new ObjectHolder();
    
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {
                    private final ObjectHolder capturedRet=_ret;
                    
                    @SuppressWarnings("unused")
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        int current;
                        
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                String localName=reader.getLocalName();
                                
                                if (localName.equalsIgnoreCase("Tasks"))
                                {
                                    java.util.List<Task> list=new java.util.ArrayList<Task>();
                                    int tag;
                                    
                                    while((tag=reader.nextTag())==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                                    {
                                        Task task=new Task();
                                        task.fromXML(reader);
                                        
                                        list.add(task);
                                    }
                                    
                                    capturedRet.value=(Task[])list.toArray(new Task[0]);                                    
                                }
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );
            
            return (Task[])_ret.value;
        }
        catch(Throwable t)
        {
            throw rethrow$(t);
        }
    }
    
    /**
     * Same request as listTasks, but the reply's Roles children become Role objects.
     */
    public Role[] listRoles(
        final SecurityScopeEnum securityScope
    ) throws TransportException,SOAPFault
    {
        try
        {
            SOAPRequest request=createSOAPRequest("ListRoles", 
                new SOAPRequestStreamWriter()
                {
                    private final SecurityScopeEnum capturedSecurityScope=securityScope;
                    
                    public void writeSOAPRequest(
                        javax.xml.stream.XMLStreamWriter writer,
                        java.io.OutputStream os
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        // serialize operation's parameters
                        XMLStreamWriterHelper.enumToXML(writer, "SecurityScope", capturedSecurityScope); // enum
                    }
                }
            );
            
            ObjectHolder _ret=new ObjectHolder();
    
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {
                    private final ObjectHolder capturedRet=_ret;
                    
                    @SuppressWarnings("unused")
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        int current;
                        
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                String localName=reader.getLocalName();
                                
                                if (localName.equalsIgnoreCase("Roles"))
                                {
                                    java.util.List<Role> list=new java.util.ArrayList<Role>();
                                    int tag;
                                    
                                    while((tag=reader.nextTag())==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                                    {
                                        Role role=new Role();                                        
                                        role.fromXML(reader);
                                        
                                        list.add(role);
                                    }
                                    
                                    capturedRet.value=(Role[])list.toArray(new Role[0]);                                    
                                }
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );
            
            return (Role[])_ret.value;
        }
        catch(Throwable t)
        {
            throw rethrow$(t);
        }
    }                    
    
    /**
     * Writes Name, Description and, when non-null and non-empty, a Tasks wrapper of Task elements;
     * the reply is discarded.
     */
    public void createRole(
        String name,
        String description,
        Task[] tasks
    ) throws TransportException,SOAPFault
    {
        try
        {
            SOAPRequest request=createSOAPRequest("CreateRole", 
                new SOAPRequestStreamWriter()
                {
                    private final String capturedName=name;
                    private final String capturedDescription=description;
                    private final Task[] capturedTasks=tasks;
                    
                    public void writeSOAPRequest(
                        javax.xml.stream.XMLStreamWriter writer,
                        java.io.OutputStream os
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        // serialize operation's parameters
                        XMLStreamWriterHelper.toXML(writer, "Name", capturedName); // string
                        XMLStreamWriterHelper.toXML(writer, "Description", capturedDescription); // string
                        
                        // With no tasks given, only Name and Description are sent; null tasks in a
                        // non-empty array are skipped.
                        if (capturedTasks!=null && capturedTasks.length>0)
                        {
                            writer.writeStartElement("Tasks");
        
                            for (int i=0;i<capturedTasks.length;i++)
                                if (capturedTasks[i]!=null)
                                    capturedTasks[i].toXML(writer, "Task"); // ArrayOfTask
        
                            writer.writeEndElement();
                        }
                    }
                }
            );
        
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {
                    @SuppressWarnings("unused")
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        int current;
                        
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                String localName=reader.getLocalName();
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );
        }
        catch(Throwable t)
        {
            throw rethrow$(t);
        }
    }
    
    /**
     * Sends Name and only drains the reply.
     */
    public void deleteRole(
        final String name
    ) throws TransportException,SOAPFault
    {
        try
        {
            SOAPRequest request=createSOAPRequest("DeleteRole", 
                new SOAPRequestStreamWriter()
                {
                    private final String capturedName=name;
                    
                    public void writeSOAPRequest(
                        javax.xml.stream.XMLStreamWriter writer,
                        java.io.OutputStream os
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        // serialize operation's parameters
                        XMLStreamWriterHelper.toXML(writer, "Name", capturedName);
                    }
                }
            );
                
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        int current;
                        
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                String localName=reader.getLocalName();
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );
        }
        catch(Throwable t)
        {
            throw rethrow$(t);
        }
    }    


    /**
     * Sends Name and fills tasks from the children of Tasks and description from Description;
     * either holder is left as it was when its element is missing.
     */
    public void getRoleProperties(
    final String name,
    final ArrayOfTaskHolder tasks,
    final StringHolder description
    ) throws TransportException, SOAPFault {
        try {
            final SOAPRequest _request = createSOAPRequest("GetRoleProperties", new SOAPRequestStreamWriter(){
                public void writeSOAPRequest(final XMLStreamWriter _writer, final OutputStream _out_stream) throws XMLStreamException, IOException {

                    XMLStreamWriterHelper.toXML(_writer, "Name", name);
                }
            });

            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            final String _name = _reader.getLocalName();
                            if(_name.equalsIgnoreCase("Tasks")){
                                final java.util.ArrayList _tasks = new java.util.ArrayList();
                                // nextTag is called once before the loop and again at the end of
                                // each pass, so the loop runs only while it keeps finding task
                                // start tags; an empty Tasks stops at once with a zero-length
                                // array.
                                int _state = _reader.nextTag();
                                while(_state == XMLStreamConstants.START_ELEMENT){
                                    final Task val = new Task();
                                    val.fromXML(_reader);
                                    _tasks.add(val);
                                    _state = _reader.nextTag();
                                }
                                tasks.value = (Task[])_tasks.toArray(new Task[0]);
                            }
                             else if(_name.equalsIgnoreCase("Description")){
                                // Description is stored as raw text with no stringFromXML
                                // conversion.
                                description.value = _reader.getElementText();
                            }
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     * Writes Name, Description and optional Tasks, the same body shape as createRole, and keeps
     * nothing from the reply.
     */
    public void setRoleProperties(
    final String name,
    final String description,
    final Task[] tasks
    ) throws TransportException, SOAPFault {
        try {
            final SOAPRequest _request = createSOAPRequest("SetRoleProperties", new SOAPRequestStreamWriter(){
                public void writeSOAPRequest(final XMLStreamWriter _writer, final OutputStream _out_stream) throws XMLStreamException, IOException {

                    XMLStreamWriterHelper.toXML(_writer, "Name", name);

                    XMLStreamWriterHelper.toXML(_writer, "Description", description);

                    if(tasks != null && tasks.length > 0){
                        _writer.writeStartElement("Tasks");
                        for(int c=0; c<tasks.length; c++){
                            Task val = tasks[c];
                            if(val != null) val.toXML(_writer, "Task");
                        }
                        _writer.writeEndElement();
                    }
                }
            });

            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            _reader.getLocalName();
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     * Sends GetSystemPolicies with no body and returns one Policy per child of Policies.
     */
    public Policy[] getSystemPolicies(
    ) throws TransportException, SOAPFault {
        try {
            final SOAPRequest _request = createSOAPRequest("GetSystemPolicies", null);

            final ObjectHolder _return_holder = new ObjectHolder();
            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            final String _name = _reader.getLocalName();
                            if(_name.equalsIgnoreCase("Policies")){
                                final java.util.ArrayList _policies = new java.util.ArrayList();
                                int _state = _reader.nextTag();
                                while(_state == XMLStreamConstants.START_ELEMENT){
                                    final Policy val = new Policy();
                                    val.fromXML(_reader);
                                    _policies.add(val);
                                    _state = _reader.nextTag();
                                }
                                // A missing Policies returns null; an empty Policies returns a
                                // zero-length array.
                                _return_holder.value = (Policy[])_policies.toArray(new Policy[0]);
                            }
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });

            return (Policy[])_return_holder.value;
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     * Writes a Policies wrapper of Policy elements when policies is non-null and non-empty; with
     * null or empty input the body has no parameter elements at all.
     */
    public void setSystemPolicies(
    final Policy[] policies
    ) throws TransportException, SOAPFault {
        try {
            final SOAPRequest _request = createSOAPRequest("SetSystemPolicies", new SOAPRequestStreamWriter(){
                public void writeSOAPRequest(final XMLStreamWriter _writer, final OutputStream _out_stream) throws XMLStreamException, IOException {

                    if(policies != null && policies.length > 0){
                        _writer.writeStartElement("Policies");
                        for(int c=0; c<policies.length; c++){
                            Policy val = policies[c];
                            if(val != null) val.toXML(_writer, "Policy");
                        }
                        _writer.writeEndElement();
                    }
                }
            });

            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                 public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            _reader.getLocalName();
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     * Sends Item and fills policies from Policies and inheritParent from the InheritParent flag.
     */
    public void getPolicies(
    final String item,
    final ArrayOfPolicyHolder policies,
    final BooleanHolder inheritParent
    ) throws TransportException, SOAPFault {
        try {
            final SOAPRequest _request = createSOAPRequest("GetPolicies", new SOAPRequestStreamWriter(){
                public void writeSOAPRequest(final XMLStreamWriter _writer, final OutputStream _out_stream) throws XMLStreamException, IOException {

                    XMLStreamWriterHelper.toXML(_writer, "Item", item);
                }
            });

            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            final String _name = _reader.getLocalName();
                            if(_name.equalsIgnoreCase("Policies")){
                                final java.util.ArrayList _policies = new java.util.ArrayList();
                                int _state = _reader.nextTag();
                                while(_state == XMLStreamConstants.START_ELEMENT){
                                    final Policy val = new Policy();
                                    val.fromXML(_reader);
                                    _policies.add(val);
                                    _state = _reader.nextTag();
                                }
                                policies.value = (Policy[])_policies.toArray(new Policy[0]);
                            }
                             else if(_name.equalsIgnoreCase("InheritParent")){
                                // booleanFromXML parses the flag; the holder keeps its previous
                                // value when the element is missing.
                                inheritParent.value = XMLStreamReaderHelper.booleanFromXML(_reader.getElementText());
                            }
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     * Writes Item and, when there are any, the Policy elements under Policies; nothing is read
     * back.
     */
    public void setPolicies(
    final String item,
    final Policy[] policies
    ) throws TransportException, SOAPFault {
        try {
            final SOAPRequest _request = createSOAPRequest("SetPolicies", new SOAPRequestStreamWriter(){
                public  void writeSOAPRequest(final XMLStreamWriter _writer, final OutputStream _out_stream) throws XMLStreamException, IOException {

                    XMLStreamWriterHelper.toXML(_writer, "Item", item);

                    if(policies != null && policies.length > 0){
                        _writer.writeStartElement("Policies");
                        for(int c=0; c<policies.length; c++){
                            Policy val = policies[c];
                            if(val != null) val.toXML(_writer, "Policy");
                        }
                        _writer.writeEndElement();
                    }
                }
            });

            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            _reader.getLocalName();
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     * Sends Item and only drains the reply.
     */
    public void inheritParentSecurity(
    final String item
    ) throws TransportException, SOAPFault {
        try {
            final SOAPRequest _request = createSOAPRequest("InheritParentSecurity", new SOAPRequestStreamWriter(){
                public void writeSOAPRequest(final XMLStreamWriter _writer, final OutputStream _out_stream) throws XMLStreamException, IOException {

                    XMLStreamWriterHelper.toXML(_writer, "Item", item);
                }
            });

            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            _reader.getLocalName();
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     * Sends GetSystemPermissions with no inputs and returns the text of each child of Permissions
     * as a String.
     */
    public String[] getSystemPermissions(
    ) throws TransportException, SOAPFault {
        try {
            final SOAPRequest _request = createSOAPRequest("GetSystemPermissions", null);

            final ObjectHolder _return_holder = new ObjectHolder();
            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            final String _name = _reader.getLocalName();
                            if(_name.equalsIgnoreCase("Permissions")){
                                final java.util.ArrayList _permissions = new java.util.ArrayList();
                                int _state = _reader.nextTag();
                                while(_state == XMLStreamConstants.START_ELEMENT){
                                    // The child's name is fetched and dropped, so each child start
                                    // tag inside Permissions counts as one permission string.
                                    _reader.getLocalName();
                                    _permissions.add(XMLStreamReaderHelper.stringFromXML(_reader.getElementText()));
                                    _state = _reader.nextTag();
                                }
                                _return_holder.value = (String[])_permissions.toArray(new String[0]);
                            }
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });

            return (String[])_return_holder.value;
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     * Same reply handling as getSystemPermissions, with Item sent to name the target.
     */
    public String[] getPermissions(
    final String item
    ) throws TransportException, SOAPFault {
        try {
            final SOAPRequest _request = createSOAPRequest("GetPermissions", new SOAPRequestStreamWriter(){
                public void writeSOAPRequest(final XMLStreamWriter _writer, final OutputStream _out_stream) throws XMLStreamException, IOException {

                    XMLStreamWriterHelper.toXML(_writer, "Item", item);
                }
            });

            final ObjectHolder _return_holder = new ObjectHolder();
            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            final String _name = _reader.getLocalName();
                            if(_name.equalsIgnoreCase("Permissions")){
                                final java.util.ArrayList _permissions = new java.util.ArrayList();
                                int _state = _reader.nextTag();
                                while(_state == XMLStreamConstants.START_ELEMENT){
                                    _reader.getLocalName();
                                    _permissions.add(XMLStreamReaderHelper.stringFromXML(_reader.getElementText()));
                                    _state = _reader.nextTag();
                                }
                                _return_holder.value = (String[])_permissions.toArray(new String[0]);
                            }
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });

            return (String[])_return_holder.value;
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     * Writes userName, password and authority in that order, with lower-case initials unlike the
     * other element names here; the reply content is not read.
     */
    public void logonUser(
    final String userName,
    final String password,
    final String authority
    ) throws TransportException, SOAPFault {
        try {
            final SOAPRequest _request = createSOAPRequest("LogonUser", new SOAPRequestStreamWriter(){
                public void writeSOAPRequest(final XMLStreamWriter _writer, final OutputStream _out_stream) throws XMLStreamException, IOException {

                    XMLStreamWriterHelper.toXML(_writer, "userName", userName);

                    XMLStreamWriterHelper.toXML(_writer, "password", password);

                    XMLStreamWriterHelper.toXML(_writer, "authority", authority);
                }
            });

            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            _reader.getLocalName();
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     * Sends Logoff with no body and drains the reply.
     */
    public void logoff(
    ) throws TransportException, SOAPFault {
        try {
            final SOAPRequest _request = createSOAPRequest("Logoff", null);

            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            _reader.getLocalName();
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     Create new model
    */
    public Warning[] createModel(
    final String model,
    final String parent,
    final byte[] definition,
    final Property[] properties
    ) throws TransportException, SOAPFault {
        // Writes Model, Parent and the Definition bytes, then optional Properties, and returns the
        // Warning objects under the reply's Warnings element.
        try {
            final SOAPRequest _request = createSOAPRequest("CreateModel", new SOAPRequestStreamWriter(){
                public void writeSOAPRequest(final XMLStreamWriter _writer, final OutputStream _out_stream) throws XMLStreamException, IOException {

                    XMLStreamWriterHelper.toXML(_writer, "Model", model);

                    XMLStreamWriterHelper.toXML(_writer, "Parent", parent);

                    XMLStreamWriterHelper.toXML(_writer, "Definition", definition);

                    if(properties != null && properties.length > 0){
                        _writer.writeStartElement("Properties");
                        for(int c=0; c<properties.length; c++){
                            Property val = properties[c];
                            if(val != null) val.toXML(_writer, "Property");
                        }
                        _writer.writeEndElement();
                    }
                }
            });

            final ObjectHolder _return_holder = new ObjectHolder();
            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            final String _name = _reader.getLocalName();
                            if(_name.equalsIgnoreCase("Warnings")){
                                final java.util.ArrayList _warnings = new java.util.ArrayList();
                                int _state = _reader.nextTag();
                                while(_state == XMLStreamConstants.START_ELEMENT){
                                    final Warning val = new Warning();
                                    val.fromXML(_reader);
                                    _warnings.add(val);
                                    _state = _reader.nextTag();
                                }
                                // An empty Warnings gives a zero-length array; a reply without it
                                // returns null.
                                _return_holder.value = (Warning[])_warnings.toArray(new Warning[0]);
                            }
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });

            return (Warning[])_return_holder.value;
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     Get model definition
    */
    public byte[] getModelDefinition(
    final String model
    ) throws TransportException, SOAPFault {
        // Sends Model and returns the bytes decoded from the reply's Definition text, or null if
        // Definition is missing.
        try {
            final SOAPRequest _request = createSOAPRequest("GetModelDefinition", new SOAPRequestStreamWriter(){
                public void writeSOAPRequest(final XMLStreamWriter _writer, final OutputStream _out_stream) throws XMLStreamException, IOException {

                    XMLStreamWriterHelper.toXML(_writer, "Model", model);
                }
            });

            final ObjectHolder _return_holder = new ObjectHolder();
            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            final String _name = _reader.getLocalName();
                            if(_name.equalsIgnoreCase("Definition")){
                                final  byte[] tmp_bytes = XMLStreamReaderHelper.byteArrayFromXML(_reader.getElementText());
                                _return_holder.value = tmp_bytes;
                            }
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });

            return (byte[])_return_holder.value;
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     Update model with given definition
    */
    public Warning[] setModelDefinition(
    final String model,
    final byte[] definition
    ) throws TransportException, SOAPFault {
        // Writes Model and the new Definition bytes and returns any warnings listed in the reply.
        try {
            final SOAPRequest _request = createSOAPRequest("SetModelDefinition", new SOAPRequestStreamWriter(){
                public  void writeSOAPRequest(final XMLStreamWriter _writer,final OutputStream _out_stream) throws XMLStreamException, IOException {

                    XMLStreamWriterHelper.toXML(_writer, "Model", model);

                    XMLStreamWriterHelper.toXML(_writer, "Definition", definition);
                }
            });

            final ObjectHolder _return_holder = new ObjectHolder();
            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public  void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            final String _name = _reader.getLocalName();
                            if(_name.equalsIgnoreCase("Warnings")){
                                final java.util.ArrayList _warnings = new java.util.ArrayList();
                                int _state = _reader.nextTag();
                                while(_state == XMLStreamConstants.START_ELEMENT){
                                    final Warning val = new Warning();
                                    val.fromXML(_reader);
                                    _warnings.add(val);
                                    _state = _reader.nextTag();
                                }
                                _return_holder.value = (Warning[])_warnings.toArray(new Warning[0]);
                            }
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });

            return (Warning[])_return_holder.value;
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     Get a list of perspectives of a model
    */
    public ModelCatalogItem[] listModelPerspectives(
    final String model
    ) throws TransportException, SOAPFault {
        // Sends Model and returns one ModelCatalogItem per child of ModelCatalogItems.
        try {
            final SOAPRequest _request = createSOAPRequest("ListModelPerspectives", new SOAPRequestStreamWriter(){
                public void writeSOAPRequest(final XMLStreamWriter _writer, final OutputStream _out_stream) throws XMLStreamException, IOException {

                    XMLStreamWriterHelper.toXML(_writer, "Model", model);
                }
            });

            final ObjectHolder _return_holder = new ObjectHolder();
            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            final String _name = _reader.getLocalName();
                            if(_name.equalsIgnoreCase("ModelCatalogItems")){
                                final java.util.ArrayList _modelCatalogItems = new java.util.ArrayList();
                                int _state = _reader.nextTag();
                                while(_state == XMLStreamConstants.START_ELEMENT){
                                    final ModelCatalogItem val = new ModelCatalogItem();
                                    val.fromXML(_reader);
                                    _modelCatalogItems.add(val);
                                    _state = _reader.nextTag();
                                }
                                _return_holder.value = (ModelCatalogItem[])_modelCatalogItems.toArray(new ModelCatalogItem[0]);
                            }
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });

            return (ModelCatalogItem[])_return_holder.value;
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }


    /**
     * Writes Model and Perspective and returns the bytes decoded from the reply's Definition
     * element. This method and those after it have no try block, so whatever the two inherited
     * calls throw passes out directly instead of through rethrow$.
     */
    public byte[] getUserModel(final String model, final String perspective)
            throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest("GetUserModel", new SOAPRequestStreamWriter() {

            public void writeSOAPRequest(XMLStreamWriter xmlWriter, OutputStream os)
                    throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(xmlWriter, "Model", model);
                XMLStreamWriterHelper.toXML(xmlWriter, "Perspective", perspective);
            }
        });

        final ObjectHolder holder = new ObjectHolder();

        executeSOAPRequest(request, new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader xmlReader, InputStream is)
                    throws XMLStreamException, IOException {
                int event = 0;
                // The for(;;) loop ends only at the break on an END_ELEMENT from next(); an end
                // tag consumed by getElementText does not count, since event still holds the start
                // code.
                for (;;) {
                    event = xmlReader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String name = xmlReader.getLocalName();
                        if (name.equalsIgnoreCase("Definition")) {
                            byte[] val = XMLStreamReaderHelper.byteArrayFromXML(xmlReader
                                    .getElementText());
                            holder.value = val;
                        }
                    }
                    if (event == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });

        return (byte[]) holder.value;
    }

    /**
     * Writes Model, ModelItemID and the Recursive flag, and returns one ModelItem per child of
     * ModelItems.
     */
    public ModelItem[] listModelItemChildren(final String model, final String modelItemID,
            final boolean recursive) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest("ListModelItemChildren",
                new SOAPRequestStreamWriter() {

                    public void writeSOAPRequest(XMLStreamWriter xmlWriter, OutputStream os)
                            throws XMLStreamException, IOException {
                        XMLStreamWriterHelper.toXML(xmlWriter, "Model", model);
                        XMLStreamWriterHelper.toXML(xmlWriter, "ModelItemID", modelItemID);
                        XMLStreamWriterHelper.toXML(xmlWriter, "Recursive", recursive);
                    }
                });

        final ObjectHolder holder = new ObjectHolder();

        executeSOAPRequest(request, new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader xmlReader, InputStream is)
                    throws XMLStreamException, IOException {
                int event = 0;
                for (;;) {
                    event = xmlReader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String name = xmlReader.getLocalName();
                        if (name.equalsIgnoreCase("ModelItems")) {
                            List<ModelItem> itemList = new ArrayList<ModelItem>();
                            for (;;) {
                                int tag = xmlReader.nextTag();
                                if (tag == XMLStreamReader.START_ELEMENT) {
                                    ModelItem item = new ModelItem();
                                    item.fromXML(xmlReader);
                                    itemList.add(item);
                                }
                                // Breaking on the end tag of ModelItems returns control to the
                                // outer loop, whose next call to next() moves past it.
                                if (tag == XMLStreamReader.END_ELEMENT) {
                                    break;
                                }
                            }
                            ModelItem[] result = (ModelItem[]) itemList
                                    .toArray(new ModelItem[0]);
                            holder.value = result;
                        }
                    }
                    if (event == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });

        return (ModelItem[]) holder.value;
    }

    /**
     * Writes Model and ModelItemID and returns the permission strings found under Permissions.
     */
    public String[] getModelItemPermissions(final String model, final String modelItemID)
            throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest("GetModelItemPermissions",
                new SOAPRequestStreamWriter() {

                    public void writeSOAPRequest(XMLStreamWriter xmlWriter, OutputStream os)
                            throws XMLStreamException, IOException {
                        XMLStreamWriterHelper.toXML(xmlWriter, "Model", model);
                        XMLStreamWriterHelper.toXML(xmlWriter, "ModelItemID", modelItemID);
                    }
                });

        final ObjectHolder holder = new ObjectHolder();

        executeSOAPRequest(request, new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader xmlReader, InputStream is)
                    throws XMLStreamException, IOException {
                int event = 0;
                for (;;) {
                    event = xmlReader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String name = xmlReader.getLocalName();
                        if (name.equalsIgnoreCase("Permissions")) {
                            List<String> list = new ArrayList<String>();
                            for (;;) {
                                int tag = xmlReader.nextTag();
                                if (tag == XMLStreamReader.START_ELEMENT) {
                                    // The child's name is read and dropped; the text of each
                                    // child, converted by stringFromXML, becomes one entry.
                                    xmlReader.getLocalName();
                                    String item = XMLStreamReaderHelper.stringFromXML(xmlReader
                                            .getElementText());
                                    list.add(item);
                                }
                                if (tag == XMLStreamReader.END_ELEMENT) {
                                    break;
                                }
                            }
                            String[] result = (String[]) list.toArray(new String[0]);
                            holder.value = result;
                        }
                    }
                    if (event == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });

        return (String[]) holder.value;
    }

    /**
     * Writes Model and ModelItemID and fills policies from Policies and inheritParent from
     * InheritParent; a holder whose element is absent is left as it was.
     */
    public void getModelItemPolicies(final String model, final String modelItemID,
            final ArrayOfPolicyHolder policies, final BooleanHolder inheritParent)
            throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest("GetModelItemPolicies",
                new SOAPRequestStreamWriter() {

                    public void writeSOAPRequest(XMLStreamWriter xmlWriter, OutputStream os)
                            throws XMLStreamException, IOException {
                        XMLStreamWriterHelper.toXML(xmlWriter, "Model", model);
                        XMLStreamWriterHelper.toXML(xmlWriter, "ModelItemID", modelItemID);
                    }
                });

        executeSOAPRequest(request, new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader xmlReader, InputStream is)
                    throws XMLStreamException, IOException {
                int event = 0;
                for (;;) {
                    event = xmlReader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String name = xmlReader.getLocalName();
                        if (name.equalsIgnoreCase("Policies")) {
                            List<Policy> arr = new ArrayList<Policy>();
                            for (;;) {
                                int tag = xmlReader.nextTag();
                                if (tag == XMLStreamReader.START_ELEMENT) {
                                    Policy item = new Policy();
                                    item.fromXML(xmlReader);
                                    arr.add(item);
                                }
                                if (tag == XMLStreamReader.END_ELEMENT)
                                    break;
                            }
                            // An empty Policies stores a zero-length array in the holder rather
                            // than null.
                            Policy[] instance = (Policy[]) arr.toArray(new Policy[0]);
                            policies.value = instance;
                        } else if (name.equalsIgnoreCase("InheritParent")) {
                            inheritParent.value = XMLStreamReaderHelper.
                                    booleanFromXML(xmlReader.getElementText());
                        }
                    }
                    if (event == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
    }

    /**
     * Writes Model and ModelItemID, then the Policy elements under Policies when the array is
     * non-null and non-empty; nothing comes back.
     */
    public void setModelItemPolicies(final String model, final String modelItemID,
            final Policy[] policies) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest("SetModelItemPolicies",
                new SOAPRequestStreamWriter() {

                    public void writeSOAPRequest(XMLStreamWriter xmlWriter, OutputStream os)
                            throws XMLStreamException, IOException {
                        XMLStreamWriterHelper.toXML(xmlWriter, "Model", model);
                        XMLStreamWriterHelper.toXML(xmlWriter, "ModelItemID", modelItemID);
                        if (policies != null && policies.length > 0) {
                            xmlWriter.writeStartElement("Policies");
                            for (int i = 0; i < policies.length; i++) {
                                if (policies[i] != null) {
                                    policies[i].toXML(xmlWriter, "Policy");
                                }
                            }
                            xmlWriter.writeEndElement();
                        }
                    }
                });

        executeSOAPRequest(request, new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader xmlReader, InputStream is)
                    throws XMLStreamException, IOException {
                int event = 0;
                for (;;) {
                    event = xmlReader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        xmlReader.getLocalName();
                    }
                    if (event == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
    }

    /**
     * Sends Model and ModelItemID and only drains the reply.
     */
    public void inheritModelItemParentSecurity(final String model, final String modelItemID)
            throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest("InheritModelItemParentSecurity",
                new SOAPRequestStreamWriter() {

                    public void writeSOAPRequest(XMLStreamWriter xmlWriter, OutputStream os)
                            throws XMLStreamException, IOException {
                        XMLStreamWriterHelper.toXML(xmlWriter, "Model", model);
                        XMLStreamWriterHelper.toXML(xmlWriter, "ModelItemID", modelItemID);
                    }
                });

        executeSOAPRequest(request, new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader xmlReader, InputStream is)
                    throws XMLStreamException, IOException {
                int event = 0;
                for (;;) {
                    event = xmlReader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        xmlReader.getLocalName();
                    }
                    if (event == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
    }

    /**
     * Sends Model alone and reads nothing back.
     */
    public void removeAllModelItemPolicies(final String model) throws TransportException,
            SOAPFault {
        SOAPRequest request = createSOAPRequest("RemoveAllModelItemPolicies",
                new SOAPRequestStreamWriter() {

                    public void writeSOAPRequest(XMLStreamWriter xmlWriter, OutputStream os)
                            throws XMLStreamException, IOException {
                        XMLStreamWriterHelper.toXML(xmlWriter, "Model", model);
                    }
                });

        executeSOAPRequest(request, new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader xmlReader, InputStream is)
                    throws XMLStreamException, IOException {
                int event = 0;
                for (;;) {
                    event = xmlReader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        xmlReader.getLocalName();
                    }
                    if (event == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
    }

    /**
     * Writes Model and ModelItemID, then a Reports wrapper of ModelDrillthroughReport elements
     * when reports is non-null and non-empty.
     */
    public void setModelDrillthroughReports(final String model, final String modelItemID,
            final ModelDrillthroughReport[] reports) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest("SetModelDrillthroughReports",
                new SOAPRequestStreamWriter() {

                    public void writeSOAPRequest(XMLStreamWriter xmlWriter, OutputStream os)
                            throws XMLStreamException, IOException {
                        XMLStreamWriterHelper.toXML(xmlWriter, "Model", model);
                        XMLStreamWriterHelper.toXML(xmlWriter, "ModelItemID", modelItemID);
                        if (reports != null && reports.length > 0) {
                            xmlWriter.writeStartElement("Reports");
                            for (int i = 0; i < reports.length; i++) {
                                if (reports[i] != null) {
                                    reports[i].toXML(xmlWriter, "ModelDrillthroughReport");
                                }
                            }
                            xmlWriter.writeEndElement();
                        }
                    }
                });

        executeSOAPRequest(request, new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader xmlReader, InputStream is)
                    throws XMLStreamException, IOException {
                int event = 0;
                for (;;) {
                    event = xmlReader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        xmlReader.getLocalName();
                    }
                    if (event == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
    }

    /**
     * Writes Model and ModelItemID and returns one ModelDrillthroughReport per child of the
     * reply's Reports element.
     */
    public ModelDrillthroughReport[] listModelDrillthroughReports(final String model,
            final String modelItemID) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest("ListModelDrillthroughReports",
                new SOAPRequestStreamWriter() {

                    public void writeSOAPRequest(XMLStreamWriter xmlWriter, OutputStream os)
                            throws XMLStreamException, IOException {
                        XMLStreamWriterHelper.toXML(xmlWriter, "Model", model);
                        XMLStreamWriterHelper.toXML(xmlWriter, "ModelItemID", modelItemID);
                    }
                });

        final ObjectHolder holder = new ObjectHolder();

        executeSOAPRequest(request, new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader xmlReader, InputStream is)
                    throws XMLStreamException, IOException {
                int event = 0;
                for (;;) {
                    event = xmlReader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String name = xmlReader.getLocalName();
                        if (name.equalsIgnoreCase("Reports")) {
                            List<ModelDrillthroughReport> arr = new ArrayList<ModelDrillthroughReport>();
                            for (;;) {
                                int tag = xmlReader.nextTag();
                                if (tag == XMLStreamReader.START_ELEMENT) {
                                    ModelDrillthroughReport item = new ModelDrillthroughReport();
                                    item.fromXML(xmlReader);
                                    arr.add(item);
                                }
                                if (tag == XMLStreamReader.END_ELEMENT)
                                    break;
                            }
                            ModelDrillthroughReport[] instance = (ModelDrillthroughReport[]) arr.
                                    toArray(new ModelDrillthroughReport[0]);
                            holder.value = instance;
                        }
                    }
                    if (event == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });

        return (ModelDrillthroughReport[]) holder.value;
    }

    /**
     * Writes DataSource, Model, Parent and optional Properties, and returns the warnings from the
     * reply's Warnings element.
     */
    public Warning[] generateModel(final String dataSource, final String model,
            final String parent, final Property[] properties) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest("GenerateModel", new SOAPRequestStreamWriter() {

            public void writeSOAPRequest(XMLStreamWriter xmlWriter, OutputStream os)
                    throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(xmlWriter, "DataSource", dataSource);
                XMLStreamWriterHelper.toXML(xmlWriter, "Model", model);
                XMLStreamWriterHelper.toXML(xmlWriter, "Parent", parent);
                if (properties != null && properties.length > 0) {
                    xmlWriter.writeStartElement("Properties");
                    for (int i = 0; i < properties.length; i++) {
                        if (properties[i] != null) {
                            properties[i].toXML(xmlWriter, "Property");
                        }
                    }
                    xmlWriter.writeEndElement();
                }
            }
        });

        final ObjectHolder holder = new ObjectHolder();

        executeSOAPRequest(request, new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader xmlReader, InputStream is)
                    throws XMLStreamException, IOException {
                int event = 0;
                for (;;) {
                    event = xmlReader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String name = xmlReader.getLocalName();
                        if (name.equalsIgnoreCase("Warnings")) {
                            List<Warning> warnings = new ArrayList<Warning>();
                            for (;;) {
                                int tag = xmlReader.nextTag();
                                if (tag == XMLStreamReader.START_ELEMENT) {
                                    Warning warning = new Warning();
                                    warning.fromXML(xmlReader);
                                    warnings.add(warning);
                                }
                                if (tag == XMLStreamReader.END_ELEMENT) {
                                    break;
                                }
                            }
                            Warning[] result = (Warning[]) warnings
                                    .toArray(new Warning[0]);
                            holder.value = result;
                        }
                    }
                    if (event == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });

        return (Warning[]) holder.value;
    }

    /**
     * Sends Model and returns any warnings under the reply's Warnings, or null if that element is
     * absent.
     */
    public Warning[] regenerateModel(final String model) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest("RegenerateModel", new SOAPRequestStreamWriter() {

            public void writeSOAPRequest(XMLStreamWriter xmlWriter, OutputStream os)
                    throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(xmlWriter, "Model", model);
            }
        });

        final ObjectHolder holder = new ObjectHolder();

        executeSOAPRequest(request, new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader xmlReader, InputStream is)
                    throws XMLStreamException, IOException {
                int event = 0;
                for (;;) {
                    event = xmlReader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String name = xmlReader.getLocalName();
                        if (name.equalsIgnoreCase("Warnings")) {
                            List<Warning> arr = new ArrayList<Warning>();
                            for (;;) {
                                int tag = xmlReader.nextTag();
                                if (tag == XMLStreamReader.START_ELEMENT) {
                                    Warning item = new Warning();
                                    item.fromXML(xmlReader);
                                    arr.add(item);
                                }
                                if (tag == XMLStreamReader.END_ELEMENT)
                                    break;
                            }
                            Warning[] instance = (Warning[]) arr.toArray(new Warning[0]);
                            holder.value = instance;
                        }
                    }
                    if (event == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });

        return (Warning[]) holder.value;
    }

    // Rethrows any throwable unchanged, bypassing checked-exception declarations.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so it cannot fail. The throwable is
        // thrown as it is, and the method never actually returns a value.
        throw (T) thrown;
    }
}
