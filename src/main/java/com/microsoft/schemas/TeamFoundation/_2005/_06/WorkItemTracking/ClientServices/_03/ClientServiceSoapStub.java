/*
 * Client-side SOAP proxy for a work item tracking service. Each public method names one remote
 * operation, streams its arguments into the request body through a StAX writer, sends it with the
 * inherited executeSOAPRequest, and reads the reply back out of the XML event stream. Each
 * operation builds a SOAPResponseStreamReader, and every operation that takes arguments also
 * builds a SOAPRequestStreamWriter. The reader fills either a local ObjectHolder that becomes the
 * return value or caller-supplied javax.xml.rpc holders that act as out-parameters. Reply children
 * are matched by local name without regard to case, and a holder is assigned only when its element
 * arrives. The static stringClass cache, filled through classForName on first use, supplies the
 * element type whenever a String array is serialized.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03;

import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.BulkUpdateResponseMetadataHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.BulkUpdateResponseResultHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.GetMetadataEx2ResponseMetadataHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.GetMetadataExResponseMetadataHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.GetMetadataResponseMetadataHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.GetWorkItemResponseMetadataHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.GetWorkItemResponseWorkItemHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.PageWorkitemsByIdRevsResponseItemsHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.PageWorkitemsByIdsResponseItemsHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.PageWorkitemsByIdsResponseMetadataHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.QueryWorkitemCountResponseMetadataHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.QueryWorkitemsResponseMetadataHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.QueryWorkitemsResponseResultIdsHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.UpdateResponseMetadataHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.UpdateResponseResultHolder;
import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import org.apache.commons.httpclient.HttpClient;

/**
 * Implements ClientServiceSoap on top of Stub11, which supplies createSOAPRequest and
 * executeSOAPRequest. The methods here only describe the wire shape of each operation. Apart from
 * the static stringClass cache, no instance or static field is written by these methods. All
 * per-call data lives in final locals and holders captured by the anonymous callbacks, so two
 * calls on one stub share nothing declared in this class.
 */
public class ClientServiceSoapStub extends com.elrotix.soap.client.Stub11 implements com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.ClientServiceSoap {
    // Lazily resolved String class, used when serializing string arrays
    static java.lang.Class stringClass;

    /**
     * Hands the endpoint URL and service QName straight to the Stub11 constructor without
     * inspecting them. Any transport setup for this form is left to the base class.
     */
    public ClientServiceSoapStub(java.net.URL endpoint, javax.xml.namespace.QName serviceName) {
        super(endpoint, serviceName);
    }

    /**
     * Same as the two-argument form, but also passes a caller-built commons-httpclient HttpClient
     * to the base class. The caller therefore chooses the client object that Stub11 receives.
     */
    public ClientServiceSoapStub(HttpClient httpClient, java.net.URL endpoint, javax.xml.namespace.QName serviceName) {
        super(httpClient, endpoint, serviceName);
    }

    /**
     * Returns the text of the GetWorkitemTrackingVersionResult element. If the reply holds no such
     * element, the method returns null, because ret.value is assigned only inside the matching
     * branch and an ObjectHolder created with the no-argument constructor starts out null.
     */
    public String getWorkitemTrackingVersion() throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault
    {
        // No request writer is supplied here, so this stub contributes no parameter elements; only
        // the operation name reaches createSOAPRequest.
        com.elrotix.soap.client.SOAPRequest soapReq = createSOAPRequest("GetWorkitemTrackingVersion", null);
        // The anonymous reader cannot assign to a local variable of the enclosing method, so it
        // writes into the value field of this final ObjectHolder, which the method reads after the
        // exchange.
        final javax.xml.rpc.holders.ObjectHolder ret = new javax.xml.rpc.holders.ObjectHolder();
        // The reader gets both the StAX reader and the raw InputStream. Only the XMLStreamReader
        // is used by this and every other reader in this class.
        com.elrotix.soap.client.SOAPResponseStreamReader soapResp = new com.elrotix.soap.client.SOAPResponseStreamReader() {
            public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, java.io.InputStream is) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                // Events are pulled until the first END_ELEMENT that next() itself returns.
                // getElementText leaves the reader on the child's own end tag without that tag
                // ever being stored in event, so a consumed child does not end the loop. The loop
                // stops at the following END_ELEMENT. CHARACTERS and other non-start events are
                // simply passed over.
                int event;
                do {
                    event = reader.next();
                    if(event == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
                        String elName = reader.getLocalName();
                        // Matching uses only the local name and equalsIgnoreCase, so any namespace
                        // prefix is disregarded and a differently cased tag such as
                        // GETWORKITEMTRACKINGVERSIONRESULT takes this branch too.
                        if (elName.equalsIgnoreCase("GetWorkitemTrackingVersionResult")) {
                            // The text is kept exactly as delivered by the parser, with no
                            // trimming or conversion. An element present but empty yields an empty
                            // string rather than null.
                            String ret_ = reader.getElementText();
                            ret.value = ret_;
                        }
                    }
                } while(event != javax.xml.stream.XMLStreamConstants.END_ELEMENT);
            }
        };
        // The reply reaches this method only through what soapResp stored in ret. Any value
        // executeSOAPRequest might return is not used.
        try {
            executeSOAPRequest(soapReq, soapResp);
        }
        catch (com.elrotix.soap.exceptions.SOAPFault ae) {
            // A SOAPFault from the service is passed to the caller unchanged, with no wrapping or
            // logging.
            throw ae;
        } catch(Throwable t) {
            // Rethrowing a Throwable is allowed in a method that declares only TransportException
            // and SOAPFault because of Java's precise rethrow. Since t is effectively final, the
            // language narrows it to what the try block can throw, which here is those declared
            // types plus unchecked exceptions and errors.
            throw t;
        }
        // The cast matches the single branch that writes ret.value, which stores a String. When
        // that branch never ran, the cast of null simply returns null.
        return (String) ret.value;
    }

    /**
     * Sends an operation with no parameters and keeps nothing from the reply. For the caller, the
     * outcome is either a normal return or one of the declared exceptions.
     */
    public void stampWorkitemCache() throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault
    {
        // As with the version query, a null writer is passed, so no parameter elements are
        // produced by this stub.
        com.elrotix.soap.client.SOAPRequest soapReq = createSOAPRequest("StampWorkitemCache", null);
        // This reader exists only to move the stream forward. It advances to the first END_ELEMENT
        // returned by next(), and no branch stores any part of the reply.
        com.elrotix.soap.client.SOAPResponseStreamReader soapResp = new com.elrotix.soap.client.SOAPResponseStreamReader() {
            public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, java.io.InputStream is) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                int event;
                // The local name is fetched for each start tag, but nothing is compared or saved.
                // Any child with text would be followed by its own end tag, and that end tag would
                // stop the loop.
                do {
                    event = reader.next();
                    if(event == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
                        String elName = reader.getLocalName();
                    }
                } while(event != javax.xml.stream.XMLStreamConstants.END_ELEMENT);
            }
        };
        try {
            executeSOAPRequest(soapReq, soapResp);
        }
        catch (com.elrotix.soap.exceptions.SOAPFault ae) {
            throw ae;
        } catch(Throwable t) {
            throw t;
        }
    }

    /**
     * Sends a single artifactUri element and returns the texts of the children of
     * GetReferencingWorkitemUrisResult in document order. The result is null if that wrapper never
     * appears, and a zero-length array if the wrapper is present but empty.
     */
    public String[] getReferencingWorkitemUris(final String artifactUri) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault
    {
        // The writer is invoked later by the request machinery, so it captures artifactUri through
        // the final parameter rather than receiving it as an argument.
        com.elrotix.soap.client.SOAPRequest soapReq = createSOAPRequest("GetReferencingWorkitemUris", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
            public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter writer, java.io.OutputStream os) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                // The raw String is handed to XMLStreamWriterHelper.toXML together with the
                // element name. How a null artifactUri is rendered is decided inside that helper.
                XMLStreamWriterHelper.toXML(writer, "artifactUri", artifactUri);
            }
        });
        // The holder starts out empty, and an empty holder is what yields the null result when the
        // wrapper element is absent.
        final javax.xml.rpc.holders.ObjectHolder ret = new javax.xml.rpc.holders.ObjectHolder();
        com.elrotix.soap.client.SOAPResponseStreamReader soapResp = new com.elrotix.soap.client.SOAPResponseStreamReader() {
            public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, java.io.InputStream is) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                int event;
                do {
                    event = reader.next();
                    if(event == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
                        String elName = reader.getLocalName();
                        // Only this wrapper's children become array items. Sibling elements of the
                        // wrapper are passed over by the outer loop.
                        if (elName.equalsIgnoreCase("GetReferencingWorkitemUrisResult")) {
                            // A growable list is used because the item count is unknown until the
                            // wrapper's end tag is reached.
                            java.util.ArrayList list = new java.util.ArrayList();
                            int tagEvent;
                            // nextTag skips whitespace, comments and processing instructions, and
                            // throws XMLStreamException on any other non-whitespace text. The
                            // wrapper may therefore contain only elements. At the wrapper's
                            // closing tag it returns END_ELEMENT, which ends this inner loop.
                            do {
                                // Trace for
                                // <GetReferencingWorkitemUrisResult><string>a</string><string>b</string></GetReferencingWorkitemUrisResult>:
                                // START(string) reads a, START(string) reads b, then END(wrapper)
                                // stops the loop, giving {"a","b"}. An empty wrapper returns
                                // END_ELEMENT on the first call, giving {}.
                                tagEvent = reader.nextTag();
                                if(tagEvent == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
                                    // The child's name is fetched but not checked, so every child
                                    // element becomes an item whatever its tag.
                                    reader.getLocalName();
                                    // getElementText consumes up to and including the child's end
                                    // tag. This is what lets the following nextTag land on the
                                    // next sibling or on the wrapper's end tag.
                                    String ret_ = XMLStreamReaderHelper.stringFromXML(reader.getElementText());
                                    list.add(ret_);
                                }
                            } while(tagEvent != javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                            // Passing a zero-length array makes toArray allocate a String[] of
                            // exactly the list's size, so an empty list becomes a length-zero
                            // array instead of null.
                            String[] ret_ = (String[]) list.toArray(new String[0]);
                            // After the inner loop the outer event variable still holds
                            // START_ELEMENT, so the outer loop does not treat the wrapper's end
                            // tag as its stop signal. It continues with the next event.
                            ret.value = ret_;
                        }
                    }
                } while(event != javax.xml.stream.XMLStreamConstants.END_ELEMENT);
            }
        };
        try {
            executeSOAPRequest(soapReq, soapResp);
        }
        catch (com.elrotix.soap.exceptions.SOAPFault ae) {
            throw ae;
        } catch(Throwable t) {
            throw t;
        }
        // Returns null only when no GetReferencingWorkitemUrisResult element was seen. Otherwise
        // it returns the array built above, possibly empty.
        return (String[]) ret.value;
    }

    /**
     * Fetches one work item and fills three out-parameters: workItem, dbStamp and metadata. Each
     * holder is assigned only if its element appears in the reply, so an absent element leaves
     * whatever the caller had put there. Passing a null holder causes a NullPointerException only
     * when the matching element actually arrives.
     */
    public void getWorkItem(final int workItemId, final int revisionId, final int minimumRevisionId, final java.util.Calendar asOfDate, final boolean useMaster, final MetadataTableHaveEntry[] metadataHave, final GetWorkItemResponseWorkItemHolder workItem, final javax.xml.rpc.holders.StringHolder dbStamp, final GetWorkItemResponseMetadataHolder metadata) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault
    {
        // Parameters are written in a fixed order: workItemId, revisionId, minimumRevisionId,
        // asOfDate, useMaster, then the optional metadataHave list.
        com.elrotix.soap.client.SOAPRequest soapReq = createSOAPRequest("GetWorkItem", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
            public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter writer, java.io.OutputStream os) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                // Primitive arguments have no null case, so they are handed to the helper on every
                // call. Values such as 0 for revisionId reach the helper unchanged.
                XMLStreamWriterHelper.toXML(writer, "workItemId", workItemId);
                XMLStreamWriterHelper.toXML(writer, "revisionId", revisionId);
                XMLStreamWriterHelper.toXML(writer, "minimumRevisionId", minimumRevisionId);
                // Here asOfDate is an input sent to the server. In queryWorkitems and
                // queryWorkitemCount, the element with the same name instead comes back and is
                // parsed into a CalendarHolder.
                XMLStreamWriterHelper.toXML(writer, "asOfDate", asOfDate);
                XMLStreamWriterHelper.toXML(writer, "useMaster", useMaster);
                // The metadataHave wrapper is emitted only for a non-null array with at least one
                // slot. Passing null and passing a zero-length array therefore produce the same
                // request, with no metadataHave element at all.
                if (metadataHave != null && metadataHave.length > 0) {
                    writer.writeStartElement("metadataHave");
                    for(int j = 0; j < metadataHave.length; j++) {
                        // Null slots are skipped rather than written as empty entries. For
                        // example, {a, null, b} produces one metadataHave element holding two
                        // MetadataTableHaveEntry children, and {null} produces an empty
                        // metadataHave element.
                        if(metadataHave[j] != null) {
                            metadataHave[j].toXML(writer, "MetadataTableHaveEntry");
                        }
                    }
                    // Closing the wrapper inside the same guard that opened it keeps start and end
                    // tags balanced in both the emitted and the omitted case.
                    writer.writeEndElement();
                }
            }
        });
        // All three outputs are read by one pass over the reply, so their order in the response
        // does not matter. Each branch must leave the reader no further than its element's end
        // tag.
        com.elrotix.soap.client.SOAPResponseStreamReader soapResp = new com.elrotix.soap.client.SOAPResponseStreamReader() {
            public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, java.io.InputStream is) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                int event;
                do {
                    event = reader.next();
                    if(event == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
                        String elName = reader.getLocalName();
                        // This branch relies on fromXML consuming the whole workItem element. Any
                        // END_ELEMENT that next() returns afterwards would end the outer loop
                        // before dbStamp or metadata are reached.
                        if (elName.equalsIgnoreCase("workItem")) {
                            GetWorkItemResponseWorkItem sampleTypeHolder = new GetWorkItemResponseWorkItem();
                            // A fresh GetWorkItemResponseWorkItem is built for each reply, so the
                            // holder never receives an object shared with an earlier call.
                            sampleTypeHolder.fromXML(reader);
                            GetWorkItemResponseWorkItem ret_ = sampleTypeHolder;
                            workItem.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("dbStamp")) {
                            String ret_ = reader.getElementText();
                            dbStamp.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("metadata")) {
                            GetWorkItemResponseMetadata sampleTypeHolder = new GetWorkItemResponseMetadata();
                            sampleTypeHolder.fromXML(reader);
                            GetWorkItemResponseMetadata ret_ = sampleTypeHolder;
                            metadata.value = ret_;
                        }
                    }
                } while(event != javax.xml.stream.XMLStreamConstants.END_ELEMENT);
            }
        };
        // The holders are filled by the reader during this exchange. If an exception escapes,
        // holders assigned before the failure keep their new values and the rest stay unchanged.
        try {
            executeSOAPRequest(soapReq, soapResp);
        }
        catch (com.elrotix.soap.exceptions.SOAPFault ae) {
            throw ae;
        } catch(Throwable t) {
            throw t;
        }
    }

    /**
     * Runs a query and returns four results through holders: resultIds, the server's asOfDate,
     * dbStamp and metadata. The query object, sort order, useMaster flag and optional metadataHave
     * list form the request.
     */
    public void queryWorkitems(final QueryWorkitemsPsQuery psQuery, final QuerySortOrderEntry[] sort, final boolean useMaster, final MetadataTableHaveEntry[] metadataHave, final QueryWorkitemsResponseResultIdsHolder resultIds, final javax.xml.rpc.holders.CalendarHolder asOfDate, final javax.xml.rpc.holders.StringHolder dbStamp, final QueryWorkitemsResponseMetadataHolder metadata) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault
    {
        com.elrotix.soap.client.SOAPRequest soapReq = createSOAPRequest("QueryWorkitems", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
            public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter writer, java.io.OutputStream os) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                // A null psQuery is left out entirely rather than sent as an empty element. When
                // present, it serializes itself under the name psQuery.
                if (psQuery != null) {
                    psQuery.toXML(writer, "psQuery");
                }
                // The sort wrapper follows the same rule as metadataHave: it is omitted for null
                // or zero length, and null entries inside are dropped. The remaining
                // QuerySortOrderEntry children keep their array order.
                if (sort != null && sort.length > 0) {
                    writer.writeStartElement("sort");
                    for(int j = 0; j < sort.length; j++) {
                        // The same skip applies to sort entries, so a sort array holding only
                        // nulls still produces an empty sort element.
                        if(sort[j] != null) {
                            sort[j].toXML(writer, "QuerySortOrderEntry");
                        }
                    }
                    writer.writeEndElement();
                }
                // useMaster sits between sort and metadataHave in this request. The emitted order
                // follows these statements, not the Java parameter list.
                XMLStreamWriterHelper.toXML(writer, "useMaster", useMaster);
                // Same guard and null-slot skipping as in getWorkItem. An empty or null
                // metadataHave adds no element.
                if (metadataHave != null && metadataHave.length > 0) {
                    writer.writeStartElement("metadataHave");
                    for(int j = 0; j < metadataHave.length; j++) {
                        if(metadataHave[j] != null) {
                            metadataHave[j].toXML(writer, "MetadataTableHaveEntry");
                        }
                    }
                    writer.writeEndElement();
                }
            }
        });
        // Four branches cover the four out-parameters. Any other child's start tag is passed over
        // without being consumed.
        com.elrotix.soap.client.SOAPResponseStreamReader soapResp = new com.elrotix.soap.client.SOAPResponseStreamReader() {
            public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, java.io.InputStream is) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                int event;
                do {
                    event = reader.next();
                    if(event == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
                        String elName = reader.getLocalName();
                        // resultIds is parsed by its own fromXML. The outer loop depends on that
                        // call consuming the element through its end tag.
                        if (elName.equalsIgnoreCase("resultIds")) {
                            QueryWorkitemsResponseResultIds sampleTypeHolder = new QueryWorkitemsResponseResultIds();
                            sampleTypeHolder.fromXML(reader);
                            QueryWorkitemsResponseResultIds ret_ = sampleTypeHolder;
                            resultIds.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("asOfDate")) {
                            // calendarFromXML converts the element text into a Calendar. The
                            // accepted date format and any error handling are inside
                            // XMLStreamReaderHelper.
                            java.util.Calendar ret_ = XMLStreamReaderHelper.calendarFromXML(reader.getElementText());
                            asOfDate.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("dbStamp")) {
                            String ret_ = reader.getElementText();
                            dbStamp.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("metadata")) {
                            QueryWorkitemsResponseMetadata sampleTypeHolder = new QueryWorkitemsResponseMetadata();
                            sampleTypeHolder.fromXML(reader);
                            QueryWorkitemsResponseMetadata ret_ = sampleTypeHolder;
                            metadata.value = ret_;
                        }
                    }
                } while(event != javax.xml.stream.XMLStreamConstants.END_ELEMENT);
            }
        };
        try {
            executeSOAPRequest(soapReq, soapResp);
        }
        catch (com.elrotix.soap.exceptions.SOAPFault ae) {
            throw ae;
        } catch(Throwable t) {
            throw t;
        }
    }

    /**
     * Requests rows for a list of ids with a chosen column set, a separate list of long-text
     * column ids, an as-of date and useMaster. It fills items and metadata through holders.
     */
    public void pageWorkitemsByIds(final int[] ids, final String[] columns, final int[] longTextColumns, final java.util.Calendar asOfDate, final boolean useMaster, final MetadataTableHaveEntry[] metadataHave, final PageWorkitemsByIdsResponseItemsHolder items, final PageWorkitemsByIdsResponseMetadataHolder metadata) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault
    {
        com.elrotix.soap.client.SOAPRequest soapReq = createSOAPRequest("PageWorkitemsByIds", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
            public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter writer, java.io.OutputStream os) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                // baseArrayToXML receives the element class with each array: int.class for ids and
                // longTextColumns, and the String Class for columns. That class is the only
                // per-array type information the helper is given.
                XMLStreamWriterHelper.baseArrayToXML(writer, "ids", int.class, ids);
                // The conditional expression fills the static stringClass field on first use and
                // reuses it afterwards. The field is not synchronized, so concurrent first calls
                // may each call classForName, and each stores the Class for java.lang.String.
                XMLStreamWriterHelper.baseArrayToXML(writer, "columns", stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, columns);
                // longTextColumns is an int array, so it uses int.class just like ids.
                XMLStreamWriterHelper.baseArrayToXML(writer, "longTextColumns", int.class, longTextColumns);
                // asOfDate is sent as an input here, written after all three arrays and before
                // useMaster.
                XMLStreamWriterHelper.toXML(writer, "asOfDate", asOfDate);
                XMLStreamWriterHelper.toXML(writer, "useMaster", useMaster);
                if (metadataHave != null && metadataHave.length > 0) {
                    writer.writeStartElement("metadataHave");
                    for(int j = 0; j < metadataHave.length; j++) {
                        if(metadataHave[j] != null) {
                            metadataHave[j].toXML(writer, "MetadataTableHaveEntry");
                        }
                    }
                    writer.writeEndElement();
                }
            }
        });
        // Only items and metadata are read from this reply. Other children are not captured.
        com.elrotix.soap.client.SOAPResponseStreamReader soapResp = new com.elrotix.soap.client.SOAPResponseStreamReader() {
            public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, java.io.InputStream is) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                int event;
                do {
                    event = reader.next();
                    if(event == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
                        String elName = reader.getLocalName();
                        // items and metadata each go through their own fromXML, and both must
                        // consume their element for the loop to keep going.
                        if (elName.equalsIgnoreCase("items")) {
                            PageWorkitemsByIdsResponseItems sampleTypeHolder = new PageWorkitemsByIdsResponseItems();
                            sampleTypeHolder.fromXML(reader);
                            PageWorkitemsByIdsResponseItems ret_ = sampleTypeHolder;
                            items.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("metadata")) {
                            PageWorkitemsByIdsResponseMetadata sampleTypeHolder = new PageWorkitemsByIdsResponseMetadata();
                            sampleTypeHolder.fromXML(reader);
                            PageWorkitemsByIdsResponseMetadata ret_ = sampleTypeHolder;
                            metadata.value = ret_;
                        }
                    }
                } while(event != javax.xml.stream.XMLStreamConstants.END_ELEMENT);
            }
        };
        try {
            executeSOAPRequest(soapReq, soapResp);
        }
        catch (com.elrotix.soap.exceptions.SOAPFault ae) {
            throw ae;
        } catch(Throwable t) {
            throw t;
        }
    }

    /**
     * Like pageWorkitemsByIds, but keyed by IdRevisionPair entries instead of plain ids. It sends
     * no metadataHave and takes two outputs: pageDate and items.
     */
    public void pageWorkitemsByIdRevs(final IdRevisionPair[] pairs, final String[] columns, final int[] longTextColumns, final java.util.Calendar asOfDate, final boolean useMaster, final javax.xml.rpc.holders.CalendarHolder pageDate, final PageWorkitemsByIdRevsResponseItemsHolder items) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault
    {
        com.elrotix.soap.client.SOAPRequest soapReq = createSOAPRequest("PageWorkitemsByIdRevs", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
            public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter writer, java.io.OutputStream os) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                // The pairs wrapper is omitted when the array is null or empty. Null pairs are
                // skipped, so {p1, null} yields one IdRevisionPair child.
                if (pairs != null && pairs.length > 0) {
                    writer.writeStartElement("pairs");
                    for(int j = 0; j < pairs.length; j++) {
                        if(pairs[j] != null) {
                            pairs[j].toXML(writer, "IdRevisionPair");
                        }
                    }
                    writer.writeEndElement();
                }
                // Reuses the static stringClass cache; whichever operation runs first resolves it.
                XMLStreamWriterHelper.baseArrayToXML(writer, "columns", stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, columns);
                XMLStreamWriterHelper.baseArrayToXML(writer, "longTextColumns", int.class, longTextColumns);
                // asOfDate here is an input, while the date returned by the server arrives
                // separately as pageDate.
                XMLStreamWriterHelper.toXML(writer, "asOfDate", asOfDate);
                XMLStreamWriterHelper.toXML(writer, "useMaster", useMaster);
            }
        });
        // pageDate is a Calendar parsed from text and items is a structured object, so the two
        // branches consume their elements differently.
        com.elrotix.soap.client.SOAPResponseStreamReader soapResp = new com.elrotix.soap.client.SOAPResponseStreamReader() {
            public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, java.io.InputStream is) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                int event;
                do {
                    event = reader.next();
                    if(event == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
                        String elName = reader.getLocalName();
                        // pageDate is filled only if the element is present, and parsing goes
                        // through calendarFromXML.
                        if (elName.equalsIgnoreCase("pageDate")) {
                            java.util.Calendar ret_ = XMLStreamReaderHelper.calendarFromXML(reader.getElementText());
                            pageDate.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("items")) {
                            PageWorkitemsByIdRevsResponseItems sampleTypeHolder = new PageWorkitemsByIdRevsResponseItems();
                            sampleTypeHolder.fromXML(reader);
                            PageWorkitemsByIdRevsResponseItems ret_ = sampleTypeHolder;
                            items.value = ret_;
                        }
                    }
                } while(event != javax.xml.stream.XMLStreamConstants.END_ELEMENT);
            }
        };
        try {
            executeSOAPRequest(soapReq, soapResp);
        }
        catch (com.elrotix.soap.exceptions.SOAPFault ae) {
            throw ae;
        } catch(Throwable t) {
            throw t;
        }
    }

    /**
     * Sends userName, ids and columns, and returns the parsed items element. It returns null if
     * the reply has no items element.
     */
    public PageItemsOnBehalfOfResponseItems pageItemsOnBehalfOf(final String userName, final int[] ids, final String[] columns) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault
    {
        com.elrotix.soap.client.SOAPRequest soapReq = createSOAPRequest("PageItemsOnBehalfOf", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
            public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter writer, java.io.OutputStream os) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                // userName is written first, followed by the two arrays. String typing for columns
                // again comes from the stringClass cache.
                XMLStreamWriterHelper.toXML(writer, "userName", userName);
                XMLStreamWriterHelper.baseArrayToXML(writer, "ids", int.class, ids);
                XMLStreamWriterHelper.baseArrayToXML(writer, "columns", stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, columns);
            }
        });
        // The single result is carried out of the reader in this holder and cast back at the
        // return.
        final javax.xml.rpc.holders.ObjectHolder ret = new javax.xml.rpc.holders.ObjectHolder();
        com.elrotix.soap.client.SOAPResponseStreamReader soapResp = new com.elrotix.soap.client.SOAPResponseStreamReader() {
            public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, java.io.InputStream is) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                int event;
                do {
                    event = reader.next();
                    if(event == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
                        String elName = reader.getLocalName();
                        // The last items element in the reply wins if more than one appears,
                        // because each match overwrites ret.value.
                        if (elName.equalsIgnoreCase("items")) {
                            PageItemsOnBehalfOfResponseItems sampleTypeHolder = new PageItemsOnBehalfOfResponseItems();
                            sampleTypeHolder.fromXML(reader);
                            PageItemsOnBehalfOfResponseItems ret_ = sampleTypeHolder;
                            ret.value = ret_;
                        }
                    }
                } while(event != javax.xml.stream.XMLStreamConstants.END_ELEMENT);
            }
        };
        try {
            executeSOAPRequest(soapReq, soapResp);
        }
        catch (com.elrotix.soap.exceptions.SOAPFault ae) {
            throw ae;
        } catch(Throwable t) {
            throw t;
        }
        // The cast matches the only assignment to ret.value. The method returns null when items
        // was missing.
        return (PageItemsOnBehalfOfResponseItems) ret.value;
    }

    /**
     * Asks for the number of matching work items rather than their ids. count, asOfDate, dbStamp
     * and metadata come back through holders, and a missing count element leaves count.value at
     * whatever the caller set.
     */
    public void queryWorkitemCount(final QueryWorkitemCountPsQuery psQuery, final boolean useMaster, final MetadataTableHaveEntry[] metadataHave, final javax.xml.rpc.holders.IntHolder count, final javax.xml.rpc.holders.CalendarHolder asOfDate, final javax.xml.rpc.holders.StringHolder dbStamp, final QueryWorkitemCountResponseMetadataHolder metadata) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault
    {
        com.elrotix.soap.client.SOAPRequest soapReq = createSOAPRequest("QueryWorkitemCount", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
            public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter writer, java.io.OutputStream os) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                // The request is psQuery, useMaster and optional metadataHave. There is no sort
                // list, unlike queryWorkitems.
                if (psQuery != null) {
                    psQuery.toXML(writer, "psQuery");
                }
                XMLStreamWriterHelper.toXML(writer, "useMaster", useMaster);
                if (metadataHave != null && metadataHave.length > 0) {
                    writer.writeStartElement("metadataHave");
                    for(int j = 0; j < metadataHave.length; j++) {
                        if(metadataHave[j] != null) {
                            metadataHave[j].toXML(writer, "MetadataTableHaveEntry");
                        }
                    }
                    writer.writeEndElement();
                }
            }
        });
        com.elrotix.soap.client.SOAPResponseStreamReader soapResp = new com.elrotix.soap.client.SOAPResponseStreamReader() {
            public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, java.io.InputStream is) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                int event;
                do {
                    event = reader.next();
                    if(event == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
                        String elName = reader.getLocalName();
                        // count is parsed from the element text by intFromXML and stored as a
                        // primitive int.
                        if (elName.equalsIgnoreCase("count")) {
                            // The conversion from text to int is done by
                            // XMLStreamReaderHelper.intFromXML. A malformed value is handled
                            // however that helper handles it.
                            int ret_ = XMLStreamReaderHelper.intFromXML(reader.getElementText());
                            count.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("asOfDate")) {
                            java.util.Calendar ret_ = XMLStreamReaderHelper.calendarFromXML(reader.getElementText());
                            asOfDate.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("dbStamp")) {
                            String ret_ = reader.getElementText();
                            dbStamp.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("metadata")) {
                            QueryWorkitemCountResponseMetadata sampleTypeHolder = new QueryWorkitemCountResponseMetadata();
                            sampleTypeHolder.fromXML(reader);
                            QueryWorkitemCountResponseMetadata ret_ = sampleTypeHolder;
                            metadata.value = ret_;
                        }
                    }
                } while(event != javax.xml.stream.XMLStreamConstants.END_ELEMENT);
            }
        };
        try {
            executeSOAPRequest(soapReq, soapResp);
        }
        catch (com.elrotix.soap.exceptions.SOAPFault ae) {
            throw ae;
        } catch(Throwable t) {
            throw t;
        }
    }

    /**
     * Counts matching items for another user and returns the count as an int. If the reply has no
     * count element, ret.value stays null and unboxing it at the return throws a
     * NullPointerException.
     */
    public int queryWorkitemCountOnBehalfOf(final String userName, final QueryWorkitemCountOnBehalfOfQuery query) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault
    {
        com.elrotix.soap.client.SOAPRequest soapReq = createSOAPRequest("QueryWorkitemCountOnBehalfOf", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
            public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter writer, java.io.OutputStream os) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                XMLStreamWriterHelper.toXML(writer, "userName", userName);
                // The query object is omitted when null. userName is passed to the helper
                // regardless of its value.
                if (query != null) {
                    query.toXML(writer, "query");
                }
            }
        });
        // ObjectHolder holds an Object, so the count travels as a boxed Integer until the return.
        final javax.xml.rpc.holders.ObjectHolder ret = new javax.xml.rpc.holders.ObjectHolder();
        com.elrotix.soap.client.SOAPResponseStreamReader soapResp = new com.elrotix.soap.client.SOAPResponseStreamReader() {
            public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, java.io.InputStream is) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                int event;
                do {
                    event = reader.next();
                    if(event == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
                        String elName = reader.getLocalName();
                        // Only count is read from this reply. There are no holders for asOfDate or
                        // dbStamp in this variant.
                        if (elName.equalsIgnoreCase("count")) {
                            // The parsed int is boxed into an Integer so that it can sit in
                            // ObjectHolder.value.
                            Integer ret_ = new Integer(XMLStreamReaderHelper.intFromXML(reader.getElementText()));
                            ret.value = ret_;
                        }
                    }
                } while(event != javax.xml.stream.XMLStreamConstants.END_ELEMENT);
            }
        };
        try {
            executeSOAPRequest(soapReq, soapResp);
        }
        catch (com.elrotix.soap.exceptions.SOAPFault ae) {
            throw ae;
        } catch(Throwable t) {
            throw t;
        }
        // The cast to Integer is followed by automatic unboxing to the int return type. This is
        // the step that fails on null when count is absent.
        return (Integer) ret.value;
    }

    /**
     * Fetches metadata and session details. metadata, dbStamp, locale, comparisonStyle and
     * callerIdentity arrive through holders. In this request metadataHave comes before useMaster,
     * the reverse of getWorkItem and queryWorkitems.
     */
    public void getMetadata(final MetadataTableHaveEntry[] metadataHave, final boolean useMaster, final GetMetadataResponseMetadataHolder metadata, final javax.xml.rpc.holders.StringHolder dbStamp, final javax.xml.rpc.holders.IntHolder locale, final javax.xml.rpc.holders.IntHolder comparisonStyle, final javax.xml.rpc.holders.StringHolder callerIdentity) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault
    {
        com.elrotix.soap.client.SOAPRequest soapReq = createSOAPRequest("GetMetadata", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
            public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter writer, java.io.OutputStream os) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                // The same omission rule applies: no metadataHave element for null or empty
                // arrays, and null slots are skipped.
                if (metadataHave != null && metadataHave.length > 0) {
                    writer.writeStartElement("metadataHave");
                    for(int j = 0; j < metadataHave.length; j++) {
                        if(metadataHave[j] != null) {
                            metadataHave[j].toXML(writer, "MetadataTableHaveEntry");
                        }
                    }
                    writer.writeEndElement();
                }
                // useMaster is written last here, after the optional metadataHave wrapper.
                XMLStreamWriterHelper.toXML(writer, "useMaster", useMaster);
            }
        });
        // Five branches fill five holders. Each comparison is against a whole element name, so
        // callerIdentity matches only that exact name, ignoring case.
        com.elrotix.soap.client.SOAPResponseStreamReader soapResp = new com.elrotix.soap.client.SOAPResponseStreamReader() {
            public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, java.io.InputStream is) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                int event;
                do {
                    event = reader.next();
                    if(event == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
                        String elName = reader.getLocalName();
                        if (elName.equalsIgnoreCase("metadata")) {
                            GetMetadataResponseMetadata sampleTypeHolder = new GetMetadataResponseMetadata();
                            sampleTypeHolder.fromXML(reader);
                            GetMetadataResponseMetadata ret_ = sampleTypeHolder;
                            metadata.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("dbStamp")) {
                            String ret_ = reader.getElementText();
                            dbStamp.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("locale")) {
                            int ret_ = XMLStreamReaderHelper.intFromXML(reader.getElementText());
                            locale.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("comparisonStyle")) {
                            int ret_ = XMLStreamReaderHelper.intFromXML(reader.getElementText());
                            comparisonStyle.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("callerIdentity")) {
                            String ret_ = reader.getElementText();
                            callerIdentity.value = ret_;
                        }
                    }
                } while(event != javax.xml.stream.XMLStreamConstants.END_ELEMENT);
            }
        };
        try {
            executeSOAPRequest(soapReq, soapResp);
        }
        catch (com.elrotix.soap.exceptions.SOAPFault ae) {
            throw ae;
        } catch(Throwable t) {
            throw t;
        }
    }

    /**
     * Same request as getMetadata. The reply adds a sixth output, callerIdentitySid, filled from
     * its own element.
     */
    public void getMetadataEx(final MetadataTableHaveEntry[] metadataHave, final boolean useMaster, final GetMetadataExResponseMetadataHolder metadata, final javax.xml.rpc.holders.StringHolder dbStamp, final javax.xml.rpc.holders.IntHolder locale, final javax.xml.rpc.holders.IntHolder comparisonStyle, final javax.xml.rpc.holders.StringHolder callerIdentity, final javax.xml.rpc.holders.StringHolder callerIdentitySid) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault
    {
        com.elrotix.soap.client.SOAPRequest soapReq = createSOAPRequest("GetMetadataEx", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
            public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter writer, java.io.OutputStream os) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                // The request body is built exactly as in getMetadata: optional metadataHave
                // first, then useMaster.
                if (metadataHave != null && metadataHave.length > 0) {
                    writer.writeStartElement("metadataHave");
                    for(int j = 0; j < metadataHave.length; j++) {
                        if(metadataHave[j] != null) {
                            metadataHave[j].toXML(writer, "MetadataTableHaveEntry");
                        }
                    }
                    writer.writeEndElement();
                }
                // useMaster follows metadataHave, as in getMetadata.
                XMLStreamWriterHelper.toXML(writer, "useMaster", useMaster);
            }
        });
        com.elrotix.soap.client.SOAPResponseStreamReader soapResp = new com.elrotix.soap.client.SOAPResponseStreamReader() {
            public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, java.io.InputStream is) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                int event;
                do {
                    event = reader.next();
                    if(event == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
                        String elName = reader.getLocalName();
                        if (elName.equalsIgnoreCase("metadata")) {
                            GetMetadataExResponseMetadata sampleTypeHolder = new GetMetadataExResponseMetadata();
                            sampleTypeHolder.fromXML(reader);
                            GetMetadataExResponseMetadata ret_ = sampleTypeHolder;
                            metadata.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("dbStamp")) {
                            String ret_ = reader.getElementText();
                            dbStamp.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("locale")) {
                            int ret_ = XMLStreamReaderHelper.intFromXML(reader.getElementText());
                            locale.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("comparisonStyle")) {
                            int ret_ = XMLStreamReaderHelper.intFromXML(reader.getElementText());
                            comparisonStyle.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("callerIdentity")) {
                            String ret_ = reader.getElementText();
                            callerIdentity.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("callerIdentitySid")) {
                            String ret_ = reader.getElementText();
                            callerIdentitySid.value = ret_;
                        }
                    }
                } while(event != javax.xml.stream.XMLStreamConstants.END_ELEMENT);
            }
        };
        try {
            executeSOAPRequest(soapReq, soapResp);
        }
        catch (com.elrotix.soap.exceptions.SOAPFault ae) {
            throw ae;
        } catch(Throwable t) {
            throw t;
        }
    }

    /**
     * Same request again, but the reply has no caller identity fields. Instead it returns an
     * integer mode alongside metadata, dbStamp, locale and comparisonStyle.
     */
    public void getMetadataEx2(final MetadataTableHaveEntry[] metadataHave, final boolean useMaster, final GetMetadataEx2ResponseMetadataHolder metadata, final javax.xml.rpc.holders.StringHolder dbStamp, final javax.xml.rpc.holders.IntHolder locale, final javax.xml.rpc.holders.IntHolder comparisonStyle, final javax.xml.rpc.holders.IntHolder mode) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault
    {
        com.elrotix.soap.client.SOAPRequest soapReq = createSOAPRequest("GetMetadataEx2", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
            public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter writer, java.io.OutputStream os) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                if (metadataHave != null && metadataHave.length > 0) {
                    writer.writeStartElement("metadataHave");
                    for(int j = 0; j < metadataHave.length; j++) {
                        if(metadataHave[j] != null) {
                            metadataHave[j].toXML(writer, "MetadataTableHaveEntry");
                        }
                    }
                    writer.writeEndElement();
                }
                XMLStreamWriterHelper.toXML(writer, "useMaster", useMaster);
            }
        });
        com.elrotix.soap.client.SOAPResponseStreamReader soapResp = new com.elrotix.soap.client.SOAPResponseStreamReader() {
            public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, java.io.InputStream is) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                int event;
                do {
                    event = reader.next();
                    if(event == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
                        String elName = reader.getLocalName();
                        if (elName.equalsIgnoreCase("metadata")) {
                            GetMetadataEx2ResponseMetadata sampleTypeHolder = new GetMetadataEx2ResponseMetadata();
                            sampleTypeHolder.fromXML(reader);
                            GetMetadataEx2ResponseMetadata ret_ = sampleTypeHolder;
                            metadata.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("dbStamp")) {
                            String ret_ = reader.getElementText();
                            dbStamp.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("locale")) {
                            int ret_ = XMLStreamReaderHelper.intFromXML(reader.getElementText());
                            locale.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("comparisonStyle")) {
                            int ret_ = XMLStreamReaderHelper.intFromXML(reader.getElementText());
                            comparisonStyle.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("mode")) {
                            int ret_ = XMLStreamReaderHelper.intFromXML(reader.getElementText());
                            mode.value = ret_;
                        }
                    }
                } while(event != javax.xml.stream.XMLStreamConstants.END_ELEMENT);
            }
        };
        try {
            executeSOAPRequest(soapReq, soapResp);
        }
        catch (com.elrotix.soap.exceptions.SOAPFault ae) {
            throw ae;
        } catch(Throwable t) {
            throw t;
        }
    }

    /**
     * Submits one UpdatePackage with optional metadataHave. result, dbStamp and metadata come back
     * through holders.
     */
    public void update(final UpdatePackage _package, final MetadataTableHaveEntry[] metadataHave, final UpdateResponseResultHolder result, final javax.xml.rpc.holders.StringHolder dbStamp, final UpdateResponseMetadataHolder metadata) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault
    {
        com.elrotix.soap.client.SOAPRequest soapReq = createSOAPRequest("Update", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
            public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter writer, java.io.OutputStream os) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                // The package argument is written under the element name package. When it is null,
                // the request carries no package element at all.
                if (_package != null) {
                    _package.toXML(writer, "package");
                }
                // metadataHave follows the package element and uses the same omission and
                // null-skipping rules as the other operations.
                if (metadataHave != null && metadataHave.length > 0) {
                    writer.writeStartElement("metadataHave");
                    for(int j = 0; j < metadataHave.length; j++) {
                        if(metadataHave[j] != null) {
                            metadataHave[j].toXML(writer, "MetadataTableHaveEntry");
                        }
                    }
                    writer.writeEndElement();
                }
            }
        });
        com.elrotix.soap.client.SOAPResponseStreamReader soapResp = new com.elrotix.soap.client.SOAPResponseStreamReader() {
            public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, java.io.InputStream is) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                int event;
                do {
                    event = reader.next();
                    if(event == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
                        String elName = reader.getLocalName();
                        // result is parsed by UpdateResponseResult.fromXML, and dbStamp and
                        // metadata follow the usual pattern.
                        if (elName.equalsIgnoreCase("result")) {
                            UpdateResponseResult sampleTypeHolder = new UpdateResponseResult();
                            sampleTypeHolder.fromXML(reader);
                            UpdateResponseResult ret_ = sampleTypeHolder;
                            result.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("dbStamp")) {
                            String ret_ = reader.getElementText();
                            dbStamp.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("metadata")) {
                            UpdateResponseMetadata sampleTypeHolder = new UpdateResponseMetadata();
                            sampleTypeHolder.fromXML(reader);
                            UpdateResponseMetadata ret_ = sampleTypeHolder;
                            metadata.value = ret_;
                        }
                    }
                } while(event != javax.xml.stream.XMLStreamConstants.END_ELEMENT);
            }
        };
        try {
            executeSOAPRequest(soapReq, soapResp);
        }
        catch (com.elrotix.soap.exceptions.SOAPFault ae) {
            throw ae;
        } catch(Throwable t) {
            throw t;
        }
    }

    /**
     * Submits a BulkUpdatePackage. Besides result, dbStamp and metadata, a BooleanHolder receives
     * the BulkUpdateResult flag.
     */
    public void bulkUpdate(final BulkUpdatePackage _package, final MetadataTableHaveEntry[] metadataHave, final javax.xml.rpc.holders.BooleanHolder bulkUpdateResult, final BulkUpdateResponseResultHolder result, final javax.xml.rpc.holders.StringHolder dbStamp, final BulkUpdateResponseMetadataHolder metadata) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault
    {
        com.elrotix.soap.client.SOAPRequest soapReq = createSOAPRequest("BulkUpdate", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
            public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter writer, java.io.OutputStream os) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                // The package is written under the element name package and is omitted when null,
                // just as in update.
                if (_package != null) {
                    _package.toXML(writer, "package");
                }
                if (metadataHave != null && metadataHave.length > 0) {
                    writer.writeStartElement("metadataHave");
                    for(int j = 0; j < metadataHave.length; j++) {
                        if(metadataHave[j] != null) {
                            metadataHave[j].toXML(writer, "MetadataTableHaveEntry");
                        }
                    }
                    writer.writeEndElement();
                }
            }
        });
        com.elrotix.soap.client.SOAPResponseStreamReader soapResp = new com.elrotix.soap.client.SOAPResponseStreamReader() {
            public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, java.io.InputStream is) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                int event;
                do {
                    event = reader.next();
                    if(event == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
                        String elName = reader.getLocalName();
                        // BulkUpdateResult and result are matched against whole names, so
                        // BulkUpdateResult never falls into the result branch. Its text is
                        // converted to a primitive boolean by booleanFromXML.
                        if (elName.equalsIgnoreCase("BulkUpdateResult")) {
                            boolean ret_ = XMLStreamReaderHelper.booleanFromXML(reader.getElementText());
                            bulkUpdateResult.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("result")) {
                            BulkUpdateResponseResult sampleTypeHolder = new BulkUpdateResponseResult();
                            sampleTypeHolder.fromXML(reader);
                            BulkUpdateResponseResult ret_ = sampleTypeHolder;
                            result.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("dbStamp")) {
                            String ret_ = reader.getElementText();
                            dbStamp.value = ret_;
                        }
                        else if (elName.equalsIgnoreCase("metadata")) {
                            BulkUpdateResponseMetadata sampleTypeHolder = new BulkUpdateResponseMetadata();
                            sampleTypeHolder.fromXML(reader);
                            BulkUpdateResponseMetadata ret_ = sampleTypeHolder;
                            metadata.value = ret_;
                        }
                    }
                } while(event != javax.xml.stream.XMLStreamConstants.END_ELEMENT);
            }
        };
        try {
            executeSOAPRequest(soapReq, soapResp);
        }
        catch (com.elrotix.soap.exceptions.SOAPFault ae) {
            throw ae;
        } catch(Throwable t) {
            throw t;
        }
    }

    /**
     * Sends a queryId string and returns the parsed queryPayload element, or null when the reply
     * has no such element.
     */
    public GetStoredQueryResponseQueryPayload getStoredQuery(final String queryId) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault
    {
        com.elrotix.soap.client.SOAPRequest soapReq = createSOAPRequest("GetStoredQuery", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
            public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter writer, java.io.OutputStream os) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                // queryId is sent as a plain string element.
                XMLStreamWriterHelper.toXML(writer, "queryId", queryId);
            }
        });
        final javax.xml.rpc.holders.ObjectHolder ret = new javax.xml.rpc.holders.ObjectHolder();
        com.elrotix.soap.client.SOAPResponseStreamReader soapResp = new com.elrotix.soap.client.SOAPResponseStreamReader() {
            public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, java.io.InputStream is) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                int event;
                do {
                    event = reader.next();
                    if(event == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
                        String elName = reader.getLocalName();
                        // The payload object is created and filled by fromXML, then stored in the
                        // holder that feeds the return value.
                        if (elName.equalsIgnoreCase("queryPayload")) {
                            GetStoredQueryResponseQueryPayload sampleTypeHolder = new GetStoredQueryResponseQueryPayload();
                            sampleTypeHolder.fromXML(reader);
                            GetStoredQueryResponseQueryPayload ret_ = sampleTypeHolder;
                            ret.value = ret_;
                        }
                    }
                } while(event != javax.xml.stream.XMLStreamConstants.END_ELEMENT);
            }
        };
        try {
            executeSOAPRequest(soapReq, soapResp);
        }
        catch (com.elrotix.soap.exceptions.SOAPFault ae) {
            throw ae;
        } catch(Throwable t) {
            throw t;
        }
        // The method returns null if no queryPayload element arrived.
        return (GetStoredQueryResponseQueryPayload) ret.value;
    }

    /**
     * Sends rowVersion as a long and projectId as an int. It returns the parsed queriesPayload, or
     * null when that element is missing.
     */
    public GetStoredQueriesResponseQueriesPayload getStoredQueries(final long rowVersion, final int projectId) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault
    {
        com.elrotix.soap.client.SOAPRequest soapReq = createSOAPRequest("GetStoredQueries", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
            public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter writer, java.io.OutputStream os) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                // rowVersion uses the long overload of toXML and projectId uses the int overload.
                // Both are primitives, so both are always passed to the helper.
                XMLStreamWriterHelper.toXML(writer, "rowVersion", rowVersion);
                XMLStreamWriterHelper.toXML(writer, "projectId", projectId);
            }
        });
        final javax.xml.rpc.holders.ObjectHolder ret = new javax.xml.rpc.holders.ObjectHolder();
        com.elrotix.soap.client.SOAPResponseStreamReader soapResp = new com.elrotix.soap.client.SOAPResponseStreamReader() {
            public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, java.io.InputStream is) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                int event;
                do {
                    event = reader.next();
                    if(event == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
                        String elName = reader.getLocalName();
                        // Only queriesPayload is captured from this reply.
                        if (elName.equalsIgnoreCase("queriesPayload")) {
                            GetStoredQueriesResponseQueriesPayload sampleTypeHolder = new GetStoredQueriesResponseQueriesPayload();
                            sampleTypeHolder.fromXML(reader);
                            GetStoredQueriesResponseQueriesPayload ret_ = sampleTypeHolder;
                            ret.value = ret_;
                        }
                    }
                } while(event != javax.xml.stream.XMLStreamConstants.END_ELEMENT);
            }
        };
        try {
            executeSOAPRequest(soapReq, soapResp);
        }
        catch (com.elrotix.soap.exceptions.SOAPFault ae) {
            throw ae;
        } catch(Throwable t) {
            throw t;
        }
        // The cast matches the single assignment above and yields null when nothing was assigned.
        return (GetStoredQueriesResponseQueriesPayload) ret.value;
    }

    /**
     * Sends one projectURI element and discards the reply. A normal return means the call
     * completed without a fault or transport exception.
     */
    public void syncExternalStructures(final String projectURI) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault
    {
        com.elrotix.soap.client.SOAPRequest soapReq = createSOAPRequest("SyncExternalStructures", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
            public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter writer, java.io.OutputStream os) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                // The element name uses the same capitalization as the parameter, projectURI.
                XMLStreamWriterHelper.toXML(writer, "projectURI", projectURI);
            }
        });
        // As in stampWorkitemCache, this reader only advances the stream and stores nothing.
        com.elrotix.soap.client.SOAPResponseStreamReader soapResp = new com.elrotix.soap.client.SOAPResponseStreamReader() {
            public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, java.io.InputStream is) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                int event;
                do {
                    event = reader.next();
                    if(event == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
                        String elName = reader.getLocalName();
                    }
                } while(event != javax.xml.stream.XMLStreamConstants.END_ELEMENT);
            }
        };
        try {
            executeSOAPRequest(soapReq, soapResp);
        }
        catch (com.elrotix.soap.exceptions.SOAPFault ae) {
            throw ae;
        } catch(Throwable t) {
            throw t;
        }
    }

    /**
     * Same request shape as syncExternalStructures, with a projectURI string and an ignored reply,
     * but under a different operation name.
     */
    public void syncAccessControlLists(final String projectURI) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault
    {
        com.elrotix.soap.client.SOAPRequest soapReq = createSOAPRequest("SyncAccessControlLists", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
            public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter writer, java.io.OutputStream os) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                // projectURI is the only element written for this operation.
                XMLStreamWriterHelper.toXML(writer, "projectURI", projectURI);
            }
        });
        com.elrotix.soap.client.SOAPResponseStreamReader soapResp = new com.elrotix.soap.client.SOAPResponseStreamReader() {
            public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, java.io.InputStream is) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                int event;
                do {
                    event = reader.next();
                    if(event == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
                        String elName = reader.getLocalName();
                    }
                } while(event != javax.xml.stream.XMLStreamConstants.END_ELEMENT);
            }
        };
        try {
            executeSOAPRequest(soapReq, soapResp);
        }
        catch (com.elrotix.soap.exceptions.SOAPFault ae) {
            throw ae;
        } catch(Throwable t) {
            throw t;
        }
    }

    /**
     * Another single-string operation. Note that its element is spelled projectUri, unlike the
     * projectURI of the two sync calls above.
     */
    public void syncBisGroupsAndUsers(final String projectUri) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault
    {
        com.elrotix.soap.client.SOAPRequest soapReq = createSOAPRequest("SyncBisGroupsAndUsers", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
            public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter writer, java.io.OutputStream os) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                // The element name follows this parameter's own casing, projectUri, and is not
                // shared with the sibling operations.
                XMLStreamWriterHelper.toXML(writer, "projectUri", projectUri);
            }
        });
        com.elrotix.soap.client.SOAPResponseStreamReader soapResp = new com.elrotix.soap.client.SOAPResponseStreamReader() {
            public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, java.io.InputStream is) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                int event;
                do {
                    event = reader.next();
                    if(event == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
                        String elName = reader.getLocalName();
                    }
                } while(event != javax.xml.stream.XMLStreamConstants.END_ELEMENT);
            }
        };
        try {
            executeSOAPRequest(soapReq, soapResp);
        }
        catch (com.elrotix.soap.exceptions.SOAPFault ae) {
            throw ae;
        } catch(Throwable t) {
            throw t;
        }
    }

    /**
     * Sends requestIdToCancel as its only element and ignores the reply. Success is signalled only
     * by the absence of an exception.
     */
    public void requestCancel(final String requestIdToCancel) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault
    {
        com.elrotix.soap.client.SOAPRequest soapReq = createSOAPRequest("RequestCancel", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
            public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter writer, java.io.OutputStream os) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                // The identifier is written as a plain string element.
                XMLStreamWriterHelper.toXML(writer, "requestIdToCancel", requestIdToCancel);
            }
        });
        com.elrotix.soap.client.SOAPResponseStreamReader soapResp = new com.elrotix.soap.client.SOAPResponseStreamReader() {
            public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, java.io.InputStream is) throws javax.xml.stream.XMLStreamException, java.io.IOException
            {
                int event;
                do {
                    event = reader.next();
                    if(event == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
                        String elName = reader.getLocalName();
                    }
                } while(event != javax.xml.stream.XMLStreamConstants.END_ELEMENT);
            }
        };
        try {
            executeSOAPRequest(soapReq, soapResp);
        }
        catch (com.elrotix.soap.exceptions.SOAPFault ae) {
            throw ae;
        } catch(Throwable t) {
            throw t;
        }
    }

    /**
     * Loads a class by name for the string-array element type. A ClassNotFoundException is wrapped
     * as the cause of an unchecked NoClassDefFoundError, so the writeSOAPRequest callbacks can use
     * it without declaring a checked exception.
     */
    static java.lang.Class classForName(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            // initCause returns Throwable, so the result is cast back to NoClassDefFoundError
            // before it is thrown. The original ClassNotFoundException stays reachable through
            // getCause.
            throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e);
        }
    }

}
