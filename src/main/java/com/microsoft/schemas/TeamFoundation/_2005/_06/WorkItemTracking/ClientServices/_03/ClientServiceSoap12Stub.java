/*
 * Client-side proxy for a work item tracking web service, where each public method carries out one
 * remote operation. It calls createSOAPRequest with the operation name and an anonymous writer
 * that emits the arguments as child elements. It then calls executeSOAPRequest with an anonymous
 * reader that scans the response. Results come back either as a return value, carried out of the
 * reader callback through an ObjectHolder, or through caller-supplied holders whose value fields
 * the reader fills. Every method catches any Throwable and hands it to rethrow, so callers receive
 * the original exception unchanged. The only shared state is the lazily loaded stringClass, used
 * when writing string arrays.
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

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;

public class ClientServiceSoap12Stub extends com.elrotix.soap.client.Stub12 implements ClientServiceSoap {

    /**
     * Hands the endpoint URL and port name straight to the base stub, which owns the transport;
     * this class keeps no per-instance fields of its own.
     */
    public ClientServiceSoap12Stub(java.net.URL url, javax.xml.namespace.QName portName) {
        super(url, portName);
    }

    /**
     * Variant that takes a caller-supplied Apache Commons HttpClient, so a client already set up
     * with credentials, proxy or timeouts can be reused instead of whatever the base stub would
     * create.
     */
    public ClientServiceSoap12Stub(org.apache.commons.httpclient.HttpClient client, java.net.URL url, javax.xml.namespace.QName portName) {
        super(client, url, portName);
    }

    /**
     * Returns the text of the GetWorkitemTrackingVersionResult element, or null if no such element
     * is seen before the reader loop stops.
     */
    public String getWorkitemTrackingVersion() throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {

        // The try spans both request creation and execution, so failures raised inside the writer
        // or reader callbacks also pass through rethrow.
        try {

            // A null writer means the request carries only the operation element, with no argument
            // children.
            com.elrotix.soap.client.SOAPRequest request = createSOAPRequest("GetWorkitemTrackingVersion", null);

            // The anonymous reader cannot assign a local variable of this method, so the result
            // travels out through this final holder; it stays null unless the matching element is
            // found.
            final javax.xml.rpc.holders.ObjectHolder _ret = new javax.xml.rpc.holders.ObjectHolder();

            // The reader runs during this call, and _ret is read only after it returns, so the
            // holder is complete by the time the method returns.
            executeSOAPRequest(request, new com.elrotix.soap.client.SOAPResponseStreamReader() {
 public void readSOAPResponse( javax.xml.stream.XMLStreamReader reader, java.io.InputStream stream) throws XMLStreamException, IOException {
 // Scan rule shared by every reader in this class: each step advances with next(), matches start
 // tags by local name ignoring case and namespace, and stops at the first end tag the loop itself
 // sees. getElementText leaves the reader on the element's own end tag, and the next call to
 // next() moves past it, so a matched text element does not end the loop. An unmatched element
 // with content yields its own end tag here and ends the scan, so later elements go unread.
 while (true) {
 int next = reader.next();
 if (next == XMLStreamConstants.START_ELEMENT) {
 if (reader.getLocalName().equalsIgnoreCase("GetWorkitemTrackingVersionResult")) {
 // Raw element text is kept as is; an empty element yields an empty string, not null.
 _ret.value = reader.getElementText();
 }
 }
 if (next == XMLStreamConstants.END_ELEMENT) {
 break;
 }
 }
 }});

            // Only String values are ever stored in this holder, so the cast succeeds; a missing
            // element returns null.
            return (java.lang.String)_ret.value;

        } catch (Throwable t){

            // rethrow never returns normally; the throw keyword only tells the compiler that this
            // path ends the method.
            throw rethrow(t);

        }

    }

    /**
     * Sends the bare operation and reads nothing back, so success shows only as the absence of an
     * exception.
     */
    public void stampWorkitemCache() throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {

        try {

            com.elrotix.soap.client.SOAPRequest request = createSOAPRequest("StampWorkitemCache", null);

            executeSOAPRequest(request, new com.elrotix.soap.client.SOAPResponseStreamReader() {
 public void readSOAPResponse( javax.xml.stream.XMLStreamReader reader, java.io.InputStream stream) throws XMLStreamException, IOException {
 // No element is captured here; the loop only consumes response events up to the first end tag
 // before the method returns.
 while (true) {
 int next = reader.next();
 if (next == XMLStreamConstants.START_ELEMENT) {
 reader.getLocalName();
 }
 if (next == XMLStreamConstants.END_ELEMENT) {
 break;
 }
 }
 }});

        } catch (Throwable t){

            throw rethrow(t);

        }

    }

    /**
     * Returns the string children of GetReferencingWorkitemUrisResult as an array: null when that
     * element is absent, and an empty array when it is present but has no children.
     */
    public String[] getReferencingWorkitemUris(final java.lang.String artifactUri) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {

        try {

            // The writer is an anonymous class, so the argument it writes must be a final
            // parameter captured when the writer is built; when the writer actually runs is up to
            // the base stub.
            com.elrotix.soap.client.SOAPRequest request = createSOAPRequest("GetReferencingWorkitemUris", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
 public void writeSOAPRequest( javax.xml.stream.XMLStreamWriter _writer, java.io.OutputStream stream ) throws XMLStreamException, IOException {

 XMLStreamWriterHelper.toXML(_writer, "artifactUri", artifactUri);

 }});

            final javax.xml.rpc.holders.ObjectHolder _ret = new javax.xml.rpc.holders.ObjectHolder();

            executeSOAPRequest(request, new com.elrotix.soap.client.SOAPResponseStreamReader() {
 public void readSOAPResponse( javax.xml.stream.XMLStreamReader reader, java.io.InputStream stream) throws XMLStreamException, IOException {
 while (true) {
 int next = reader.next();
 if (next == XMLStreamConstants.START_ELEMENT) {
 if (reader.getLocalName().equalsIgnoreCase("GetReferencingWorkitemUrisResult")) {
 // Each matching Result element starts a fresh list, so if the element appeared twice only the
 // values of the last one would be returned.
 ArrayList list = new ArrayList();
 while (true) {
 // nextTag skips whitespace and comments but throws an XMLStreamException on other text. The
 // result must therefore hold only child elements. For example, three children with texts a, b and
 // c give the array {"a","b","c"} in document order.
 int nextTag = reader.nextTag();
 if (nextTag == XMLStreamConstants.START_ELEMENT) {
 reader.getLocalName();
 // getElementText leaves the reader on the child's end tag, so the next nextTag lands on the
 // following sibling's start tag or on the Result element's own end tag. Children must contain
 // text only, because getElementText fails on nested elements.
 list.add (XMLStreamReaderHelper.stringFromXML(reader.getElementText()));
 }
 if (nextTag == XMLStreamConstants.END_ELEMENT) {
 // The Result element's end tag ends the inner loop; the outer loop then calls next(), so this end
 // tag never reaches the outer break check.
 break;
 }
 }
 // Passing a typed empty array makes toArray return a String[] rather than an Object[], which the
 // later cast to String[] requires.
 _ret.value = (String[])list.toArray(new String[0]);
 }
 }
 if (next == XMLStreamConstants.END_ELEMENT) {
 break;
 }
 }
 }});

            // A null holder value passes through the cast unchanged, so a missing Result element
            // returns null.
            return (String[])_ret.value;

        } catch (Throwable t){

            throw rethrow(t);

        }

    }

    /**
     * Fetches one work item. The workItem, dbStamp and metadata holders are set only for elements
     * present in the response, so a holder whose element is absent keeps whatever value the caller
     * put in it.
     */
    public void getWorkItem(final int workItemId,
                            final int revisionId,
                            final int minimumRevisionId,
                            final java.util.Calendar asOfDate,
                            final boolean useMaster,
                            final MetadataTableHaveEntry[] metadataHave,
                            final GetWorkItemResponseWorkItemHolder workItem,
                            final javax.xml.rpc.holders.StringHolder dbStamp,
                            final GetWorkItemResponseMetadataHolder metadata) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {

        try {

            com.elrotix.soap.client.SOAPRequest request = createSOAPRequest("GetWorkItem", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
 public void writeSOAPRequest( javax.xml.stream.XMLStreamWriter _writer, java.io.OutputStream stream ) throws XMLStreamException, IOException {

 // Arguments are written in parameter order, which fixes the child-element order of the request.
 // The int and boolean arguments are always written; how a null asOfDate is written is up to the
 // helper.
 XMLStreamWriterHelper.toXML(_writer, "workItemId", workItemId);

 XMLStreamWriterHelper.toXML(_writer, "revisionId", revisionId);

 XMLStreamWriterHelper.toXML(_writer, "minimumRevisionId", minimumRevisionId);

 XMLStreamWriterHelper.toXML(_writer, "asOfDate", asOfDate);

 XMLStreamWriterHelper.toXML(_writer, "useMaster", useMaster);

 // The metadataHave wrapper is left out entirely when the array is null or empty, so the server
 // then receives no element at all rather than an empty one.
 if(metadataHave != null && metadataHave.length > 0) {

    _writer.writeStartElement("metadataHave");

     for (int i = 0; i < metadataHave.length; i++) {

         // Null slots are skipped silently; for example, an array of length 3 with one null entry
         // produces two MetadataTableHaveEntry children.
         if (metadataHave[i] != null) {metadataHave[i].toXML(_writer, "MetadataTableHaveEntry");}

     }

    _writer.writeEndElement();

 }

 }});

            executeSOAPRequest(request, new com.elrotix.soap.client.SOAPResponseStreamReader() {
 public void readSOAPResponse( javax.xml.stream.XMLStreamReader reader, java.io.InputStream stream) throws XMLStreamException, IOException {
 while (true) {
 int next = reader.next();
 if (next == XMLStreamConstants.START_ELEMENT) {
 String localName = reader.getLocalName();
 // Compound results are parsed by their own fromXML, which takes over the reader at the element's
 // start tag. Where it leaves the reader decides whether the following next() lands inside or
 // after that element.
 if (localName.equalsIgnoreCase("workItem")) {
 // A new object is built for each match and stored in the caller's holder, so no instance is
 // reused between calls.
 GetWorkItemResponseWorkItem item =  new GetWorkItemResponseWorkItem();
 item.fromXML(reader);
 workItem.value= item;
 }else if (localName.equalsIgnoreCase("dbStamp")) {
 dbStamp.value= reader.getElementText();
 }else if (localName.equalsIgnoreCase("metadata")) {
 GetWorkItemResponseMetadata responseMetadata =  new GetWorkItemResponseMetadata();
 responseMetadata.fromXML(reader);
 metadata.value= responseMetadata;
 }
 }
 if (next == XMLStreamConstants.END_ELEMENT) {
 break;
 }
 }
 }});

        } catch (Throwable t){

            throw rethrow(t);

        }

    }

    /**
     * Runs a query and returns the matching ids plus asOfDate, dbStamp and metadata through
     * holders. Here asOfDate is an output filled from the response, whereas getWorkItem sends it
     * as an input.
     */
    public void queryWorkitems(final QueryWorkitemsPsQuery psQuery,
                               final QuerySortOrderEntry[] sort,
                               final boolean useMaster,
                               final MetadataTableHaveEntry[] metadataHave,
                               final QueryWorkitemsResponseResultIdsHolder resultIds,
                               final javax.xml.rpc.holders.CalendarHolder asOfDate,
                               final javax.xml.rpc.holders.StringHolder dbStamp,
                               final QueryWorkitemsResponseMetadataHolder metadata) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {

        try {

            com.elrotix.soap.client.SOAPRequest request = createSOAPRequest("QueryWorkitems", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
 public void writeSOAPRequest( javax.xml.stream.XMLStreamWriter _writer, java.io.OutputStream stream ) throws XMLStreamException, IOException {

 // A null psQuery is left out of the request rather than written as an empty element.
 if(psQuery != null) {psQuery.toXML(_writer, "psQuery");}

 // Sort entries follow the same wrapper rule as metadataHave: no sort element when the array is
 // null or empty, null entries skipped, and each entry written as a QuerySortOrderEntry child.
 if(sort != null && sort.length > 0) {

    _writer.writeStartElement("sort");

     for (int i = 0; i < sort.length; i++) {

         if (sort[i] != null) {sort[i].toXML(_writer, "QuerySortOrderEntry");}

     }

    _writer.writeEndElement();

 }

 XMLStreamWriterHelper.toXML(_writer, "useMaster", useMaster);

 if(metadataHave != null && metadataHave.length > 0) {

    _writer.writeStartElement("metadataHave");

     for (int i = 0; i < metadataHave.length; i++) {

         if (metadataHave[i] != null) {metadataHave[i].toXML(_writer, "MetadataTableHaveEntry");}

     }

    _writer.writeEndElement();

 }

 }});

            // Same scan rule as the other readers; each of the four names maps to exactly one
            // holder, and a response may fill any subset of them.
            executeSOAPRequest(request, new com.elrotix.soap.client.SOAPResponseStreamReader() {
 public void readSOAPResponse( javax.xml.stream.XMLStreamReader reader, java.io.InputStream stream) throws XMLStreamException, IOException {
 while (true) {
 int next = reader.next();
 if (next == XMLStreamConstants.START_ELEMENT) {
 String localName = reader.getLocalName();
 if (localName.equalsIgnoreCase("resultIds")) {
 QueryWorkitemsResponseResultIds responseResultIds =  new QueryWorkitemsResponseResultIds();
 responseResultIds.fromXML(reader);
 resultIds.value= responseResultIds;
 }else if (localName.equalsIgnoreCase("asOfDate")) {
 // calendarFromXML turns the element text into a Calendar. Its handling of empty or malformed text
 // belongs to the helper, and any exception it throws reaches the caller unchanged through
 // rethrow.
 asOfDate.value= XMLStreamReaderHelper.calendarFromXML(reader.getElementText());
 }else if (localName.equalsIgnoreCase("dbStamp")) {
 dbStamp.value= reader.getElementText();
 }else if (localName.equalsIgnoreCase("metadata")) {
 QueryWorkitemsResponseMetadata responseMetadata =  new QueryWorkitemsResponseMetadata();
 responseMetadata.fromXML(reader);
 metadata.value= responseMetadata;
 }
 }
 if (next == XMLStreamConstants.END_ELEMENT) {
 break;
 }
 }
 }});

        } catch (Throwable t){

            throw rethrow(t);

        }

    }

    /**
     * Fetches the listed columns for the given work item ids, returning the items and metadata
     * through their holders.
     */
    public void pageWorkitemsByIds(final int[] ids,
                                   final java.lang.String[] columns,
                                   final int[] longTextColumns,
                                   final java.util.Calendar asOfDate,
                                   final boolean useMaster,
                                   final MetadataTableHaveEntry[] metadataHave,
                                   final PageWorkitemsByIdsResponseItemsHolder items,
                                   final PageWorkitemsByIdsResponseMetadataHolder metadata) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {

        try {

            com.elrotix.soap.client.SOAPRequest request = createSOAPRequest("PageWorkitemsByIds", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
 public void writeSOAPRequest( javax.xml.stream.XMLStreamWriter _writer, java.io.OutputStream stream ) throws XMLStreamException, IOException {

 // Primitive int arrays go through baseArrayToXML with Integer.TYPE as the element type, so ids
 // and longTextColumns are written as lists of int values under their wrapper names.
 XMLStreamWriterHelper.baseArrayToXML(_writer, "ids", Integer.TYPE, ids);

 // The String class object is loaded by name on first use and cached in the static stringClass;
 // later calls reuse the cached value.
 XMLStreamWriterHelper.baseArrayToXML(_writer, "columns", (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass, columns);

 XMLStreamWriterHelper.baseArrayToXML(_writer, "longTextColumns", Integer.TYPE, longTextColumns);

 XMLStreamWriterHelper.toXML(_writer, "asOfDate", asOfDate);

 XMLStreamWriterHelper.toXML(_writer, "useMaster", useMaster);

 if(metadataHave != null && metadataHave.length > 0) {

    _writer.writeStartElement("metadataHave");

     for (int i = 0; i < metadataHave.length; i++) {

         if (metadataHave[i] != null) {metadataHave[i].toXML(_writer, "MetadataTableHaveEntry");}

     }

    _writer.writeEndElement();

 }

 }});

            // Both outputs here are compound and parsed by their own fromXML; a response carrying
            // only one of them leaves the other holder untouched.
            executeSOAPRequest(request, new com.elrotix.soap.client.SOAPResponseStreamReader() {
 public void readSOAPResponse( javax.xml.stream.XMLStreamReader reader, java.io.InputStream stream) throws XMLStreamException, IOException {
 while (true) {
 int next = reader.next();
 if (next == XMLStreamConstants.START_ELEMENT) {
 String localName = reader.getLocalName();
 if (localName.equalsIgnoreCase("items")) {
 PageWorkitemsByIdsResponseItems responseItems =  new PageWorkitemsByIdsResponseItems();
 responseItems.fromXML(reader);
 items.value= responseItems;
 }else if (localName.equalsIgnoreCase("metadata")) {
 PageWorkitemsByIdsResponseMetadata responseMetadata =  new PageWorkitemsByIdsResponseMetadata();
 responseMetadata.fromXML(reader);
 metadata.value= responseMetadata;
 }
 }
 if (next == XMLStreamConstants.END_ELEMENT) {
 break;
 }
 }
 }});

        } catch (Throwable t){

            throw rethrow(t);

        }

    }

    /**
     * Like pageWorkitemsByIds but keyed by id and revision pairs. It sends no metadataHave and
     * receives a pageDate together with the items instead of metadata.
     */
    public void pageWorkitemsByIdRevs(final IdRevisionPair[] pairs,
                                      final java.lang.String[] columns,
                                      final int[] longTextColumns,
                                      final java.util.Calendar asOfDate,
                                      final boolean useMaster,
                                      final javax.xml.rpc.holders.CalendarHolder pageDate,
                                      final PageWorkitemsByIdRevsResponseItemsHolder items) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {

        try {

            com.elrotix.soap.client.SOAPRequest request = createSOAPRequest("PageWorkitemsByIdRevs", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
 public void writeSOAPRequest( javax.xml.stream.XMLStreamWriter _writer, java.io.OutputStream stream ) throws XMLStreamException, IOException {

 // Pairs follow the same wrapper rule: omitted when the array is null or empty, null entries
 // skipped, and each entry written as an IdRevisionPair child.
 if(pairs != null && pairs.length > 0) {

    _writer.writeStartElement("pairs");

     for (int i = 0; i < pairs.length; i++) {

         if (pairs[i] != null) {pairs[i].toXML(_writer, "IdRevisionPair");}

     }

    _writer.writeEndElement();

 }

 XMLStreamWriterHelper.baseArrayToXML(_writer, "columns", (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass, columns);

 XMLStreamWriterHelper.baseArrayToXML(_writer, "longTextColumns", Integer.TYPE, longTextColumns);

 XMLStreamWriterHelper.toXML(_writer, "asOfDate", asOfDate);

 XMLStreamWriterHelper.toXML(_writer, "useMaster", useMaster);

 }});

            // pageDate is read as text and converted to a Calendar, while items is parsed by its
            // own fromXML; each holder is set only when its element appears.
            executeSOAPRequest(request, new com.elrotix.soap.client.SOAPResponseStreamReader() {
 public void readSOAPResponse( javax.xml.stream.XMLStreamReader reader, java.io.InputStream stream) throws XMLStreamException, IOException {
 while (true) {
 int next = reader.next();
 if (next == XMLStreamConstants.START_ELEMENT) {
 String localName = reader.getLocalName();
 if (localName.equalsIgnoreCase("pageDate")) {
 pageDate.value= XMLStreamReaderHelper.calendarFromXML(reader.getElementText());
 }else if (localName.equalsIgnoreCase("items")) {
 PageWorkitemsByIdRevsResponseItems responseItems =  new PageWorkitemsByIdRevsResponseItems();
 responseItems.fromXML(reader);
 items.value= responseItems;
 }
 }
 if (next == XMLStreamConstants.END_ELEMENT) {
 break;
 }
 }
 }});

        } catch (Throwable t){

            throw rethrow(t);

        }

    }

    /**
     * Returns the parsed items element for the given user name, ids and columns, or null when the
     * response has no items element.
     */
    public com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.PageItemsOnBehalfOfResponseItems pageItemsOnBehalfOf(final java.lang.String userName,
                                                                                                                                                   final int[] ids,
                                                                                                                                                   final java.lang.String[] columns) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {

        try {

            com.elrotix.soap.client.SOAPRequest request = createSOAPRequest("PageItemsOnBehalfOf", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
 public void writeSOAPRequest( javax.xml.stream.XMLStreamWriter _writer, java.io.OutputStream stream ) throws XMLStreamException, IOException {

 // userName is written first, then the two arrays, so the request's element order mirrors the
 // parameter list.
 XMLStreamWriterHelper.toXML(_writer, "userName", userName);

 XMLStreamWriterHelper.baseArrayToXML(_writer, "ids", Integer.TYPE, ids);

 XMLStreamWriterHelper.baseArrayToXML(_writer, "columns", (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass, columns);

 }});

            // The holder is created only after the request is built, because only the reader below
            // needs it.
            final javax.xml.rpc.holders.ObjectHolder _ret = new javax.xml.rpc.holders.ObjectHolder();

            executeSOAPRequest(request, new com.elrotix.soap.client.SOAPResponseStreamReader() {
 public void readSOAPResponse( javax.xml.stream.XMLStreamReader reader, java.io.InputStream stream) throws XMLStreamException, IOException {
 while (true) {
 int next = reader.next();
 if (next == XMLStreamConstants.START_ELEMENT) {
 if (reader.getLocalName().equalsIgnoreCase("items")) {
 PageItemsOnBehalfOfResponseItems responseItems =  new PageItemsOnBehalfOfResponseItems();
 responseItems.fromXML(reader);
 _ret.value =responseItems;
 }
 }
 if (next == XMLStreamConstants.END_ELEMENT) {
 break;
 }
 }
 }});

            return (com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.PageItemsOnBehalfOfResponseItems)_ret.value;

        } catch (Throwable t){

            throw rethrow(t);

        }

    }

    /**
     * Counts the items a query would match, returning count, asOfDate, dbStamp and metadata
     * through holders. If the response has no count element, the IntHolder keeps its prior value,
     * which is 0 when it was built with its no-argument constructor.
     */
    public void queryWorkitemCount(final QueryWorkitemCountPsQuery psQuery,
                                   final boolean useMaster,
                                   final MetadataTableHaveEntry[] metadataHave,
                                   final javax.xml.rpc.holders.IntHolder count,
                                   final javax.xml.rpc.holders.CalendarHolder asOfDate,
                                   final javax.xml.rpc.holders.StringHolder dbStamp,
                                   final QueryWorkitemCountResponseMetadataHolder metadata) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {

        try {

            com.elrotix.soap.client.SOAPRequest request = createSOAPRequest("QueryWorkitemCount", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
 public void writeSOAPRequest( javax.xml.stream.XMLStreamWriter _writer, java.io.OutputStream stream ) throws XMLStreamException, IOException {

 if(psQuery != null) {psQuery.toXML(_writer, "psQuery");}

 XMLStreamWriterHelper.toXML(_writer, "useMaster", useMaster);

 if(metadataHave != null && metadataHave.length > 0) {

    _writer.writeStartElement("metadataHave");

     for (int i = 0; i < metadataHave.length; i++) {

         if (metadataHave[i] != null) {metadataHave[i].toXML(_writer, "MetadataTableHaveEntry");}

     }

    _writer.writeEndElement();

 }

 }});

            executeSOAPRequest(request, new com.elrotix.soap.client.SOAPResponseStreamReader() {
 public void readSOAPResponse( javax.xml.stream.XMLStreamReader reader, java.io.InputStream stream) throws XMLStreamException, IOException {
 while (true) {
 int next = reader.next();
 if (next == XMLStreamConstants.START_ELEMENT) {
 String localName = reader.getLocalName();
 if (localName.equalsIgnoreCase("count")) {
 // intFromXML parses the element text into an int; for example, the text 42 sets count.value to
 // 42.
 count.value= XMLStreamReaderHelper.intFromXML(reader.getElementText());
 }else if (localName.equalsIgnoreCase("asOfDate")) {
 asOfDate.value= XMLStreamReaderHelper.calendarFromXML(reader.getElementText());
 }else if (localName.equalsIgnoreCase("dbStamp")) {
 dbStamp.value= reader.getElementText();
 }else if (localName.equalsIgnoreCase("metadata")) {
 QueryWorkitemCountResponseMetadata responseMetadata =  new QueryWorkitemCountResponseMetadata();
 responseMetadata.fromXML(reader);
 metadata.value= responseMetadata;
 }
 }
 if (next == XMLStreamConstants.END_ELEMENT) {
 break;
 }
 }
 }});

        } catch (Throwable t){

            throw rethrow(t);

        }

    }

    /**
     * Returns the count element as an int for the given user name and query.
     */
    public int queryWorkitemCountOnBehalfOf(final java.lang.String userName,
                                            final QueryWorkitemCountOnBehalfOfQuery query) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {

        try {

            com.elrotix.soap.client.SOAPRequest request = createSOAPRequest("QueryWorkitemCountOnBehalfOf", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
 public void writeSOAPRequest( javax.xml.stream.XMLStreamWriter _writer, java.io.OutputStream stream ) throws XMLStreamException, IOException {

 XMLStreamWriterHelper.toXML(_writer, "userName", userName);

 if(query != null) {query.toXML(_writer, "query");}

 }});

            final javax.xml.rpc.holders.ObjectHolder _ret = new javax.xml.rpc.holders.ObjectHolder();

            executeSOAPRequest(request, new com.elrotix.soap.client.SOAPResponseStreamReader() {
 public void readSOAPResponse( javax.xml.stream.XMLStreamReader reader, java.io.InputStream stream) throws XMLStreamException, IOException {
 while (true) {
 int next = reader.next();
 if (next == XMLStreamConstants.START_ELEMENT) {
 if (reader.getLocalName().equalsIgnoreCase("count")) {
 // The int is boxed into an Integer so it can pass through the Object-typed holder back to the
 // enclosing method.
 _ret.value = new java.lang.Integer(XMLStreamReaderHelper.intFromXML(reader.getElementText()));
 }
 }
 if (next == XMLStreamConstants.END_ELEMENT) {
 break;
 }
 }
 }});

            // The return unboxes the Integer. If no count element arrived, the holder is still
            // null, so unboxing throws a NullPointerException, which the catch block passes on
            // unchanged.
            return (java.lang.Integer)_ret.value;

        } catch (Throwable t){

            throw rethrow(t);

        }

    }

    /**
     * Fetches metadata tables and session details; each of the five holders is set only when its
     * element appears in the response.
     */
    public void getMetadata(final MetadataTableHaveEntry[] metadataHave,
                            final boolean useMaster,
                            final GetMetadataResponseMetadataHolder metadata,
                            final javax.xml.rpc.holders.StringHolder dbStamp,
                            final javax.xml.rpc.holders.IntHolder locale,
                            final javax.xml.rpc.holders.IntHolder comparisonStyle,
                            final javax.xml.rpc.holders.StringHolder callerIdentity) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {

        try {

            com.elrotix.soap.client.SOAPRequest request = createSOAPRequest("GetMetadata", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
 public void writeSOAPRequest( javax.xml.stream.XMLStreamWriter _writer, java.io.OutputStream stream ) throws XMLStreamException, IOException {

 // In the metadata operations, metadataHave is written before useMaster, the reverse of the query
 // operations, so each operation keeps its own argument order as written.
 if(metadataHave != null && metadataHave.length > 0) {

    _writer.writeStartElement("metadataHave");

     for (int i = 0; i < metadataHave.length; i++) {

         if (metadataHave[i] != null) {metadataHave[i].toXML(_writer, "MetadataTableHaveEntry");}

     }

    _writer.writeEndElement();

 }

 XMLStreamWriterHelper.toXML(_writer, "useMaster", useMaster);

 }});

            executeSOAPRequest(request, new com.elrotix.soap.client.SOAPResponseStreamReader() {
 public void readSOAPResponse( javax.xml.stream.XMLStreamReader reader, java.io.InputStream stream) throws XMLStreamException, IOException {
 while (true) {
 int next = reader.next();
 if (next == XMLStreamConstants.START_ELEMENT) {
 String localName = reader.getLocalName();
 if (localName.equalsIgnoreCase("metadata")) {
 GetMetadataResponseMetadata responseMetadata =  new GetMetadataResponseMetadata();
 responseMetadata.fromXML(reader);
 metadata.value= responseMetadata;
 }else if (localName.equalsIgnoreCase("dbStamp")) {
 dbStamp.value= reader.getElementText();
 }else if (localName.equalsIgnoreCase("locale")) {
 // locale and comparisonStyle are both parsed from text into ints with intFromXML.
 locale.value= XMLStreamReaderHelper.intFromXML(reader.getElementText());
 }else if (localName.equalsIgnoreCase("comparisonStyle")) {
 comparisonStyle.value= XMLStreamReaderHelper.intFromXML(reader.getElementText());
 }else if (localName.equalsIgnoreCase("callerIdentity")) {
 callerIdentity.value= reader.getElementText();
 }
 }
 if (next == XMLStreamConstants.END_ELEMENT) {
 break;
 }
 }
 }});

        } catch (Throwable t){

            throw rethrow(t);

        }

    }

    /**
     * Same exchange as getMetadata, with one more output, callerIdentitySid, read as raw text.
     */
    public void getMetadataEx(final MetadataTableHaveEntry[] metadataHave,
                              final boolean useMaster,
                              final GetMetadataExResponseMetadataHolder metadata,
                              final javax.xml.rpc.holders.StringHolder dbStamp,
                              final javax.xml.rpc.holders.IntHolder locale,
                              final javax.xml.rpc.holders.IntHolder comparisonStyle,
                              final javax.xml.rpc.holders.StringHolder callerIdentity,
                              final javax.xml.rpc.holders.StringHolder callerIdentitySid) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {

        try {

            com.elrotix.soap.client.SOAPRequest request = createSOAPRequest("GetMetadataEx", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
 public void writeSOAPRequest( javax.xml.stream.XMLStreamWriter _writer, java.io.OutputStream stream ) throws XMLStreamException, IOException {

 if(metadataHave != null && metadataHave.length > 0) {

    _writer.writeStartElement("metadataHave");

     for (int i = 0; i < metadataHave.length; i++) {

         if (metadataHave[i] != null) {metadataHave[i].toXML(_writer, "MetadataTableHaveEntry");}

     }

    _writer.writeEndElement();

 }

 XMLStreamWriterHelper.toXML(_writer, "useMaster", useMaster);

 }});

            executeSOAPRequest(request, new com.elrotix.soap.client.SOAPResponseStreamReader() {
 public void readSOAPResponse( javax.xml.stream.XMLStreamReader reader, java.io.InputStream stream) throws XMLStreamException, IOException {
 while (true) {
 int next = reader.next();
 if (next == XMLStreamConstants.START_ELEMENT) {
 String localName = reader.getLocalName();
 // equalsIgnoreCase compares whole names, so callerIdentity never matches the callerIdentitySid
 // element and each holder gets only its own value.
 if (localName.equalsIgnoreCase("metadata")) {
 GetMetadataExResponseMetadata responseMetadata =  new GetMetadataExResponseMetadata();
 responseMetadata.fromXML(reader);
 metadata.value= responseMetadata;
 }else if (localName.equalsIgnoreCase("dbStamp")) {
 dbStamp.value= reader.getElementText();
 }else if (localName.equalsIgnoreCase("locale")) {
 locale.value= XMLStreamReaderHelper.intFromXML(reader.getElementText());
 }else if (localName.equalsIgnoreCase("comparisonStyle")) {
 comparisonStyle.value= XMLStreamReaderHelper.intFromXML(reader.getElementText());
 }else if (localName.equalsIgnoreCase("callerIdentity")) {
 callerIdentity.value= reader.getElementText();
 }else if (localName.equalsIgnoreCase("callerIdentitySid")) {
 callerIdentitySid.value= reader.getElementText();
 }
 }
 if (next == XMLStreamConstants.END_ELEMENT) {
 break;
 }
 }
 }});

        } catch (Throwable t){

            throw rethrow(t);

        }

    }

    /**
     * Same request as getMetadata; the response drops callerIdentity and adds an int mode.
     */
    public void getMetadataEx2(final MetadataTableHaveEntry[] metadataHave,
                               final boolean useMaster,
                               final GetMetadataEx2ResponseMetadataHolder metadata,
                               final javax.xml.rpc.holders.StringHolder dbStamp,
                               final javax.xml.rpc.holders.IntHolder locale,
                               final javax.xml.rpc.holders.IntHolder comparisonStyle,
                               final javax.xml.rpc.holders.IntHolder mode) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {

        try {

            com.elrotix.soap.client.SOAPRequest request = createSOAPRequest("GetMetadataEx2", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
 public void writeSOAPRequest( javax.xml.stream.XMLStreamWriter _writer, java.io.OutputStream stream ) throws XMLStreamException, IOException {

 if(metadataHave != null && metadataHave.length > 0) {

    _writer.writeStartElement("metadataHave");

     for (int i = 0; i < metadataHave.length; i++) {

         if (metadataHave[i] != null) {metadataHave[i].toXML(_writer, "MetadataTableHaveEntry");}

     }

    _writer.writeEndElement();

 }

 XMLStreamWriterHelper.toXML(_writer, "useMaster", useMaster);

 }});

            executeSOAPRequest(request, new com.elrotix.soap.client.SOAPResponseStreamReader() {
 public void readSOAPResponse( javax.xml.stream.XMLStreamReader reader, java.io.InputStream stream) throws XMLStreamException, IOException {
 while (true) {
 int next = reader.next();
 if (next == XMLStreamConstants.START_ELEMENT) {
 String localName = reader.getLocalName();
 if (localName.equalsIgnoreCase("metadata")) {
 GetMetadataEx2ResponseMetadata responseMetadata =  new GetMetadataEx2ResponseMetadata();
 responseMetadata.fromXML(reader);
 metadata.value= responseMetadata;
 }else if (localName.equalsIgnoreCase("dbStamp")) {
 dbStamp.value= reader.getElementText();
 }else if (localName.equalsIgnoreCase("locale")) {
 locale.value= XMLStreamReaderHelper.intFromXML(reader.getElementText());
 }else if (localName.equalsIgnoreCase("comparisonStyle")) {
 comparisonStyle.value= XMLStreamReaderHelper.intFromXML(reader.getElementText());
 }else if (localName.equalsIgnoreCase("mode")) {
 mode.value= XMLStreamReaderHelper.intFromXML(reader.getElementText());
 }
 }
 if (next == XMLStreamConstants.END_ELEMENT) {
 break;
 }
 }
 }});

        } catch (Throwable t){

            throw rethrow(t);

        }

    }

    /**
     * Submits an update package. The parameter is named _package because package is a Java
     * keyword, but it is written as a package element.
     */
    public void update(final UpdatePackage _package,
                       final MetadataTableHaveEntry[] metadataHave,
                       final UpdateResponseResultHolder result,
                       final javax.xml.rpc.holders.StringHolder dbStamp,
                       final UpdateResponseMetadataHolder metadata) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {

        try {

            com.elrotix.soap.client.SOAPRequest request = createSOAPRequest("Update", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
 public void writeSOAPRequest( javax.xml.stream.XMLStreamWriter _writer, java.io.OutputStream stream ) throws XMLStreamException, IOException {

 // A null package produces a request with no package element at all; only metadataHave is sent,
 // and only if it is non-empty.
 if(_package != null) {_package.toXML(_writer, "package");}

 if(metadataHave != null && metadataHave.length > 0) {

    _writer.writeStartElement("metadataHave");

     for (int i = 0; i < metadataHave.length; i++) {

         if (metadataHave[i] != null) {metadataHave[i].toXML(_writer, "MetadataTableHaveEntry");}

     }

    _writer.writeEndElement();

 }

 }});

            executeSOAPRequest(request, new com.elrotix.soap.client.SOAPResponseStreamReader() {
 public void readSOAPResponse( javax.xml.stream.XMLStreamReader reader, java.io.InputStream stream) throws XMLStreamException, IOException {
 while (true) {
 int next = reader.next();
 if (next == XMLStreamConstants.START_ELEMENT) {
 String localName = reader.getLocalName();
 // The result, dbStamp and metadata holders are each filled independently as their elements
 // arrive.
 if (localName.equalsIgnoreCase("result")) {
 UpdateResponseResult updateResult =  new UpdateResponseResult();
 updateResult.fromXML(reader);
 result.value= updateResult;
 }else if (localName.equalsIgnoreCase("dbStamp")) {
 dbStamp.value= reader.getElementText();
 }else if (localName.equalsIgnoreCase("metadata")) {
 UpdateResponseMetadata responseMetadata =  new UpdateResponseMetadata();
 responseMetadata.fromXML(reader);
 metadata.value= responseMetadata;
 }
 }
 if (next == XMLStreamConstants.END_ELEMENT) {
 break;
 }
 }
 }});

        } catch (Throwable t){

            throw rethrow(t);

        }

    }

    /**
     * Like update but for a bulk package, with an extra boolean output read from a
     * BulkUpdateResult element.
     */
    public void bulkUpdate(final BulkUpdatePackage _package,
                           final MetadataTableHaveEntry[] metadataHave,
                           final javax.xml.rpc.holders.BooleanHolder bulkUpdateResult,
                           final BulkUpdateResponseResultHolder result,
                           final javax.xml.rpc.holders.StringHolder dbStamp,
                           final BulkUpdateResponseMetadataHolder metadata) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {

        try {

            com.elrotix.soap.client.SOAPRequest request = createSOAPRequest("BulkUpdate", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
 public void writeSOAPRequest( javax.xml.stream.XMLStreamWriter _writer, java.io.OutputStream stream ) throws XMLStreamException, IOException {

 if(_package != null) {_package.toXML(_writer, "package");}

 if(metadataHave != null && metadataHave.length > 0) {

    _writer.writeStartElement("metadataHave");

     for (int i = 0; i < metadataHave.length; i++) {

         if (metadataHave[i] != null) {metadataHave[i].toXML(_writer, "MetadataTableHaveEntry");}

     }

    _writer.writeEndElement();

 }

 }});

            executeSOAPRequest(request, new com.elrotix.soap.client.SOAPResponseStreamReader() {
 public void readSOAPResponse( javax.xml.stream.XMLStreamReader reader, java.io.InputStream stream) throws XMLStreamException, IOException {
 while (true) {
 int next = reader.next();
 if (next == XMLStreamConstants.START_ELEMENT) {
 String localName = reader.getLocalName();
 // BulkUpdateResult and result differ as whole names, so case-insensitive matching keeps them
 // apart; booleanFromXML turns the element text into the value stored in bulkUpdateResult.
 if (localName.equalsIgnoreCase("BulkUpdateResult")) {
 bulkUpdateResult.value= XMLStreamReaderHelper.booleanFromXML(reader.getElementText());
 }else if (localName.equalsIgnoreCase("result")) {
 BulkUpdateResponseResult bulkResult =  new BulkUpdateResponseResult();
 bulkResult.fromXML(reader);
 result.value= bulkResult;
 }else if (localName.equalsIgnoreCase("dbStamp")) {
 dbStamp.value= reader.getElementText();
 }else if (localName.equalsIgnoreCase("metadata")) {
 BulkUpdateResponseMetadata responseMetadata =  new BulkUpdateResponseMetadata();
 responseMetadata.fromXML(reader);
 metadata.value= responseMetadata;
 }
 }
 if (next == XMLStreamConstants.END_ELEMENT) {
 break;
 }
 }
 }});

        } catch (Throwable t){

            throw rethrow(t);

        }

    }

    /**
     * Returns the parsed queryPayload element for the given query id, or null when the response
     * has none.
     */
    public com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.GetStoredQueryResponseQueryPayload getStoredQuery(final java.lang.String queryId) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {

        try {

            com.elrotix.soap.client.SOAPRequest request = createSOAPRequest("GetStoredQuery", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
 public void writeSOAPRequest( javax.xml.stream.XMLStreamWriter _writer, java.io.OutputStream stream ) throws XMLStreamException, IOException {

 XMLStreamWriterHelper.toXML(_writer, "queryId", queryId);

 }});

            final javax.xml.rpc.holders.ObjectHolder _ret = new javax.xml.rpc.holders.ObjectHolder();

            executeSOAPRequest(request, new com.elrotix.soap.client.SOAPResponseStreamReader() {
 public void readSOAPResponse( javax.xml.stream.XMLStreamReader reader, java.io.InputStream stream) throws XMLStreamException, IOException {
 while (true) {
 int next = reader.next();
 if (next == XMLStreamConstants.START_ELEMENT) {
 if (reader.getLocalName().equalsIgnoreCase("queryPayload")) {
 GetStoredQueryResponseQueryPayload payload =  new GetStoredQueryResponseQueryPayload();
 payload.fromXML(reader);
 _ret.value =payload;
 }
 }
 if (next == XMLStreamConstants.END_ELEMENT) {
 break;
 }
 }
 }});

            return (com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.GetStoredQueryResponseQueryPayload)_ret.value;

        } catch (Throwable t){

            throw rethrow(t);

        }

    }

    /**
     * Returns the parsed queriesPayload element for the given row version and project id, or null
     * when the response has none.
     */
    public com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.GetStoredQueriesResponseQueriesPayload getStoredQueries(final long rowVersion,
                                                                                                                                                      final int projectId) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {

        try {

            com.elrotix.soap.client.SOAPRequest request = createSOAPRequest("GetStoredQueries", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
 public void writeSOAPRequest( javax.xml.stream.XMLStreamWriter _writer, java.io.OutputStream stream ) throws XMLStreamException, IOException {

 // Both arguments are primitives, so both elements are always written, rowVersion first.
 XMLStreamWriterHelper.toXML(_writer, "rowVersion", rowVersion);

 XMLStreamWriterHelper.toXML(_writer, "projectId", projectId);

 }});

            final javax.xml.rpc.holders.ObjectHolder _ret = new javax.xml.rpc.holders.ObjectHolder();

            executeSOAPRequest(request, new com.elrotix.soap.client.SOAPResponseStreamReader() {
 public void readSOAPResponse( javax.xml.stream.XMLStreamReader reader, java.io.InputStream stream) throws XMLStreamException, IOException {
 while (true) {
 int next = reader.next();
 if (next == XMLStreamConstants.START_ELEMENT) {
 if (reader.getLocalName().equalsIgnoreCase("queriesPayload")) {
 GetStoredQueriesResponseQueriesPayload payload =  new GetStoredQueriesResponseQueriesPayload();
 payload.fromXML(reader);
 _ret.value =payload;
 }
 }
 if (next == XMLStreamConstants.END_ELEMENT) {
 break;
 }
 }
 }});

            return (com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.GetStoredQueriesResponseQueriesPayload)_ret.value;

        } catch (Throwable t){

            throw rethrow(t);

        }

    }

    /**
     * Sends the project URI and expects no output. Like the other void operations without holders,
     * it only drains the response up to the first end tag.
     */
    public void syncExternalStructures(final java.lang.String projectURI) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {

        try {

            com.elrotix.soap.client.SOAPRequest request = createSOAPRequest("SyncExternalStructures", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
 public void writeSOAPRequest( javax.xml.stream.XMLStreamWriter _writer, java.io.OutputStream stream ) throws XMLStreamException, IOException {

 XMLStreamWriterHelper.toXML(_writer, "projectURI", projectURI);

 }});

            executeSOAPRequest(request, new com.elrotix.soap.client.SOAPResponseStreamReader() {
 public void readSOAPResponse( javax.xml.stream.XMLStreamReader reader, java.io.InputStream stream) throws XMLStreamException, IOException {
 while (true) {
 int next = reader.next();
 if (next == XMLStreamConstants.START_ELEMENT) {
 reader.getLocalName();
 }
 if (next == XMLStreamConstants.END_ELEMENT) {
 break;
 }
 }
 }});

        } catch (Throwable t){

            throw rethrow(t);

        }

    }

    /**
     * Same shape as syncExternalStructures, under its own operation name and with the same
     * projectURI element name.
     */
    public void syncAccessControlLists(final java.lang.String projectURI) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {

        try {

            com.elrotix.soap.client.SOAPRequest request = createSOAPRequest("SyncAccessControlLists", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
 public void writeSOAPRequest( javax.xml.stream.XMLStreamWriter _writer, java.io.OutputStream stream ) throws XMLStreamException, IOException {

 XMLStreamWriterHelper.toXML(_writer, "projectURI", projectURI);

 }});

            executeSOAPRequest(request, new com.elrotix.soap.client.SOAPResponseStreamReader() {
 public void readSOAPResponse( javax.xml.stream.XMLStreamReader reader, java.io.InputStream stream) throws XMLStreamException, IOException {
 while (true) {
 int next = reader.next();
 if (next == XMLStreamConstants.START_ELEMENT) {
 reader.getLocalName();
 }
 if (next == XMLStreamConstants.END_ELEMENT) {
 break;
 }
 }
 }});

        } catch (Throwable t){

            throw rethrow(t);

        }

    }

    /**
     * Same shape again, but the element is spelled projectUri; element names are emitted verbatim,
     * so the spelling must stay as written.
     */
    public void syncBisGroupsAndUsers(final java.lang.String projectUri) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {

        try {

            com.elrotix.soap.client.SOAPRequest request = createSOAPRequest("SyncBisGroupsAndUsers", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
 public void writeSOAPRequest( javax.xml.stream.XMLStreamWriter _writer, java.io.OutputStream stream ) throws XMLStreamException, IOException {

 XMLStreamWriterHelper.toXML(_writer, "projectUri", projectUri);

 }});

            executeSOAPRequest(request, new com.elrotix.soap.client.SOAPResponseStreamReader() {
 public void readSOAPResponse( javax.xml.stream.XMLStreamReader reader, java.io.InputStream stream) throws XMLStreamException, IOException {
 while (true) {
 int next = reader.next();
 if (next == XMLStreamConstants.START_ELEMENT) {
 reader.getLocalName();
 }
 if (next == XMLStreamConstants.END_ELEMENT) {
 break;
 }
 }
 }});

        } catch (Throwable t){

            throw rethrow(t);

        }

    }

    /**
     * Sends the id of the request to cancel and reads nothing back, returning normally once the
     * response has been drained.
     */
    public void requestCancel(final java.lang.String requestIdToCancel) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault {

        try {

            com.elrotix.soap.client.SOAPRequest request = createSOAPRequest("RequestCancel", new com.elrotix.soap.client.SOAPRequestStreamWriter() {
 public void writeSOAPRequest( javax.xml.stream.XMLStreamWriter _writer, java.io.OutputStream stream ) throws XMLStreamException, IOException {

 XMLStreamWriterHelper.toXML(_writer, "requestIdToCancel", requestIdToCancel);

 }});

            executeSOAPRequest(request, new com.elrotix.soap.client.SOAPResponseStreamReader() {
 public void readSOAPResponse( javax.xml.stream.XMLStreamReader reader, java.io.InputStream stream) throws XMLStreamException, IOException {
 while (true) {
 int next = reader.next();
 if (next == XMLStreamConstants.START_ELEMENT) {
 reader.getLocalName();
 }
 if (next == XMLStreamConstants.END_ELEMENT) {
 break;
 }
 }
 }});

        } catch (Throwable t){

            throw rethrow(t);

        }

    }

    // Rethrows any throwable unchanged, bypassing checked-exception declarations.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {

        // The cast to T is unchecked and erased at run time, so no ClassCastException occurs and
        // the original throwable, checked or not, propagates with its own type and stack trace.
        throw (T) th;

    }

    /**
     * Shared by all instances; it stays null until the first string array is written, after which
     * the loaded Class is reused.
     */
    static Class stringClass;

    /**
     * Loads a class by name; in this class it is called only with java.lang.String.
     */
    static Class classForName(final String classForName){

        Class loaded;

        try {

            loaded = Class.forName(classForName);

        }
        catch (ClassNotFoundException e) {

            // A missing class becomes an unchecked NoClassDefFoundError with the original
            // ClassNotFoundException as its cause, so callers need not declare a checked
            // exception.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);

        }

        return loaded;

    }

}
