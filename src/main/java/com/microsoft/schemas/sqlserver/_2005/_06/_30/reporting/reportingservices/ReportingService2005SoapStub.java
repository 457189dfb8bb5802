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

// SOAP client stub for the reporting service: each method writes its request elements and
// reads the named result element from the response.
public class ReportingService2005SoapStub extends Stub11 implements ReportingService2005Soap {

    public ReportingService2005SoapStub(URL url, QName name) {
        super(url, name);
    }

    public ReportingService2005SoapStub(HttpClient client, URL url, QName name) {
        super(client, url, name);
    }

    /**
     * Asks the server which methods need a secure connection. The result is null when no
     * ListSecureMethodsResult element arrives, and an empty array when that element has no
     * children.
     */
    public String[] listSecureMethods() throws TransportException, SOAPFault {
        try {
            SOAPRequest sr = createSOAPRequest("ListSecureMethods", null);

            // The anonymous reader cannot assign to a local variable of this method, so it passes
            // the parsed value out through this final holder.
            final ObjectHolder result = new ObjectHolder();
            SOAPResponseStreamReader srsr = new SOAPResponseStreamReader() {
                
                public void readSOAPResponse(XMLStreamReader xsr, InputStream is) throws XMLStreamException, IOException {
                    int state;
                    // This loop stops at the first end tag that next() returns. The named result
                    // element must therefore open before any other element closes; an earlier
                    // sibling with content would end the read and leave the result unset.
                    do {
                        state = xsr.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String elementLocalName = xsr.getLocalName();
                            // Matching uses only the local name, ignoring case and namespace, so
                            // an element named "listsecuremethodsresult" in any namespace is taken
                            // too.
                            if (elementLocalName.equalsIgnoreCase("ListSecureMethodsResult")) {
                                // The list is created only once the container is seen. An empty
                                // container gives a zero-length array, while a missing one leaves
                                // the holder null.
                                List tmpArray = new ArrayList();
                                int tagState;
                                do {
                                    // nextTag() skips whitespace and comments but throws on any
                                    // other text, so the list container may hold only child
                                    // elements.
                                    tagState = xsr.nextTag();
                                    // Every child start tag counts as one entry, whatever its
                                    // element name.
                                    if (tagState == XMLStreamReader.START_ELEMENT) {
                                        xsr.getLocalName();
                                        String tmp = null;
                                        // getElementText() leaves the reader on this entry's end
                                        // tag, so the next nextTag() lands on the following entry
                                        // or on the container's end tag.
                                        tmp = XMLStreamReaderHelper.stringFromXML(xsr.getElementText());
                                        tmpArray.add(tmp);
                                    }
                                } while (tagState != XMLStreamReader.END_ELEMENT);
                                // After this the reader sits on the container's end tag. The outer
                                // loop's next next() then moves past it and usually meets the
                                // enclosing end tag.
                                result.value = tmpArray.toArray(new String[0]);
                            }
                        }
                    } while (state != XMLStreamReader.END_ELEMENT);
                }
            };
            // The reader runs inside this call, so the holder is filled, or still null, by the
            // time the return line reads it.
            executeSOAPRequest(sr,srsr);
            return (String[])result.value;
        } catch (Throwable e) {
            // Every failure, including parse errors thrown by the reader, goes through rethrow$.
            // The throw keyword makes the compiler see the method end here.
            throw rethrow$(e);
        }
    }

    /**
     * Opens a batch and returns its BatchID text, or null when no BatchID element is present.
     */
    public String createBatch() throws TransportException, SOAPFault {
        try {
            SOAPRequest sr = createSOAPRequest("CreateBatch", null);

            final ObjectHolder result = new ObjectHolder();
            SOAPResponseStreamReader srsr = new SOAPResponseStreamReader() {
                
                public void readSOAPResponse(XMLStreamReader xsr, InputStream is) throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = xsr.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String elementLocalName = xsr.getLocalName();
                            if (elementLocalName.equalsIgnoreCase("BatchID")) {
                                String tmp = null;
                                // The raw element text is kept as is, without the stringFromXML
                                // conversion that the list entries in listSecureMethods go
                                // through.
                                tmp = xsr.getElementText();
                                result.value = tmp;
                            }
                        }
                    } while (state != XMLStreamReader.END_ELEMENT);
                }
            };
            executeSOAPRequest(sr,srsr);
            return (String)result.value;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * The request carries no body elements. Any reply content is read only up to the first end tag
     * and then dropped.
     */
    public void cancelBatch() throws TransportException, SOAPFault {
        try {
            SOAPRequest sr = createSOAPRequest("CancelBatch", null);

            SOAPResponseStreamReader srsr = new SOAPResponseStreamReader() {
                
                // This reader extracts nothing. It only advances to the first end tag, so this
                // call reports failure through exceptions alone.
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
     * The request has no body elements and the reply is discarded. Failure surfaces only as an
     * exception.
     */
    public void executeBatch() throws TransportException, SOAPFault {
        try {
            SOAPRequest sr = createSOAPRequest("ExecuteBatch", null);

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
     * Sends the wanted property entries and returns the Values the server reports. The result is
     * null if no Values element arrives.
     */
    public Property[] getSystemProperties(final Property[] _properties) throws TransportException, SOAPFault {
        try {
            SOAPRequestStreamWriter xsw = new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter xsw, OutputStream os) throws XMLStreamException, IOException {
                    Property[] properties = _properties;
                    // A null or empty array leaves out the Properties element entirely; it is not
                    // written as an empty element.
                    if ((properties != null) && (properties.length>0)) {
                        xsw.writeStartElement("Properties");
                        for (int i=0; i<properties.length; i++) {
                            // Null entries are skipped. For an array of three with one null, two
                            // Property elements are written.
                            if (properties[i] != null) {
                                properties[i].toXML(xsw,"Property");
                            }
                        }
                        xsw.writeEndElement();
                    }
                }
            };

            SOAPRequest sr = createSOAPRequest("GetSystemProperties", xsw);

            final ObjectHolder result = new ObjectHolder();
            SOAPResponseStreamReader srsr = new SOAPResponseStreamReader() {
                
                public void readSOAPResponse(XMLStreamReader xsr, InputStream is) throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = xsr.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String elementLocalName = xsr.getLocalName();
                            // The reply list is read from the element named Values, not from
                            // Properties as in the request.
                            if (elementLocalName.equalsIgnoreCase("Values")) {
                                List tmpArray = new ArrayList();
                                int tagState;
                                do {
                                    tagState = xsr.nextTag();
                                    if (tagState == XMLStreamReader.START_ELEMENT) {
                                        Property tmp = null;
            tmp = new Property();
            // This depends on fromXML leaving the reader on this item's own end tag. Otherwise the
            // next nextTag() would return that end tag and cut the list short.
            tmp.fromXML(xsr);
                                        tmpArray.add(tmp);
                                    }
                                } while (tagState != XMLStreamReader.END_ELEMENT);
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
     * Writes the given properties the same way getSystemProperties does: the Properties element is
     * left out when null or empty, and null entries are skipped. The reply is discarded.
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
     * Sends only the Item element. Success is signalled by the absence of an exception.
     */
    public void deleteItem(final String item) throws TransportException, SOAPFault {
        try {
            SOAPRequestStreamWriter xsw = new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter xsw, OutputStream os) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xsw,"Item",item);
                }
            };

            SOAPRequest sr = createSOAPRequest("DeleteItem", xsw);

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
     * Item is written before Target. Swapping these calls changes the element order in the request
     * body.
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
     * Item is written before Recursive. The result comes from the CatalogItems element and is null
     * when that element is absent.
     */
    public CatalogItem[] listChildren(final String item,final boolean recursive) throws TransportException, SOAPFault {
        try {
            SOAPRequestStreamWriter xsw = new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter xsw, OutputStream os) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xsw,"Item",item);
                    // The boolean is written through XMLStreamWriterHelper, the same way as
                    // Overwrite in createReport.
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
     * Sends one Item and reads the reply from the CatalogItems element. An absent element gives
     * null and an empty one gives a zero-length array.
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
     * Item always comes first. The Properties element follows only when the array holds at least
     * one slot.
     */
    public Property[] getProperties(final String item,final Property[] _properties) throws TransportException, SOAPFault {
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

            SOAPRequest sr = createSOAPRequest("GetProperties", xsw);

            final ObjectHolder result = new ObjectHolder();
            SOAPResponseStreamReader srsr = new SOAPResponseStreamReader() {
                
                public void readSOAPResponse(XMLStreamReader xsr, InputStream is) throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = xsr.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String elementLocalName = xsr.getLocalName();
                            // The reply list is read from Values, as in getSystemProperties. Each
                            // child element is parsed as one Property.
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
     * Item is followed by the non-null properties. The reply body is ignored.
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
     * The result is null if no Type element arrives. Otherwise it is whatever
     * ItemTypeEnum.fromValue returns for the element text.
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
                                // The whole text of Type is handed to fromValue. How unknown text
                                // is handled is up to that method.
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
     * Elements are written in the order Folder, Parent, then Properties when present. Properties
     * follows the same null and empty rules as the other writers.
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
     * Elements are written in the order Report, Parent, Overwrite, Definition, then Properties
     * when present. Only the server's Warnings are returned.
     */
    public Warning[] createReport(final String report,final String parent,final boolean overwrite,final byte[] definition,final Property[] _properties) throws TransportException, SOAPFault {
        try {
            SOAPRequestStreamWriter xsw = new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter xsw, OutputStream os) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xsw,"Report",report);
                    XMLStreamWriterHelper.toXML(xsw,"Parent",parent);
                    XMLStreamWriterHelper.toXML(xsw,"Overwrite",overwrite);
                    // The definition bytes are encoded by XMLStreamWriterHelper.
                    // getReportDefinition reads them back through byteArrayFromXML.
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
                            // No Warnings element gives a null result, while an empty one gives a
                            // zero-length array. Callers must handle both.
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
     * Returns the bytes decoded from the Definition element, or null when that element is absent.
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
                                // The element text is decoded as a whole by byteArrayFromXML, and
                                // the reader then sits on Definition's end tag.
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
}
