/*
 * Declares the operations of a work item tracking SOAP service as a remote Java interface: reading
 * the service version, fetching, querying and paging work items, reading metadata, applying
 * updates, fetching stored queries, and triggering syncs and cancellation. An operation with one
 * output returns it directly. An operation with several outputs returns void and writes each
 * output into a javax.xml.rpc holder that the caller creates before the call and reads afterwards.
 * Every method can fail with TransportException or SOAPFault, and many calls send a metadataHave
 * array and get metadata and a dbStamp back.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03;

import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;

/**
 * Extending java.rmi.Remote marks this as a remote interface, yet its methods declare
 * TransportException and SOAPFault rather than RemoteException.
 */
public interface ClientServiceSoap extends java.rmi.Remote {
    public java.lang.String getWorkitemTrackingVersion() throws TransportException, SOAPFault;
    public void stampWorkitemCache() throws TransportException, SOAPFault;
    public java.lang.String[] getReferencingWorkitemUris(java.lang.String projectUri) throws TransportException, SOAPFault;
    /**
     * Returns nothing: the work item, a dbStamp string and metadata arrive in the three holders,
     * while asOfDate is only an input.
     */
    public void getWorkItem(int id, int revision, int asOfRevision, java.util.Calendar asOfDate, boolean useMaster, com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.MetadataTableHaveEntry[] metadataHave, com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.GetWorkItemResponseWorkItemHolder workItem, javax.xml.rpc.holders.StringHolder dbStamp, com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.GetWorkItemResponseMetadataHolder metadata) throws TransportException, SOAPFault;
    /**
     * Unlike getWorkItem, asOfDate is an output here: the CalendarHolder is filled together with
     * the result ids, dbStamp and metadata.
     */
    public void queryWorkitems(com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.QueryWorkitemsPsQuery query, com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.QuerySortOrderEntry[] sortOrder, boolean useMaster, com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.MetadataTableHaveEntry[] metadataHave, com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.QueryWorkitemsResponseResultIdsHolder resultIds, javax.xml.rpc.holders.CalendarHolder asOfDate, javax.xml.rpc.holders.StringHolder dbStamp, com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.QueryWorkitemsResponseMetadataHolder metadata) throws TransportException, SOAPFault;
    /**
     * Takes ids, field names and page sizes as separate arrays, with asOfDate as an input, and
     * writes the page items and metadata into the two holders.
     */
    public void pageWorkitemsByIds(int[] ids, java.lang.String[] fields, int[] pageSizes, java.util.Calendar asOfDate, boolean useMaster, com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.MetadataTableHaveEntry[] metadataHave, com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.PageWorkitemsByIdsResponseItemsHolder items, com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.PageWorkitemsByIdsResponseMetadataHolder metadata) throws TransportException, SOAPFault;
    /**
     * Addresses items by IdRevisionPair instead of plain ids, sends no metadataHave and gets no
     * metadata back; the as-of time comes back in resultAsOfTime.
     */
    public void pageWorkitemsByIdRevs(com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.IdRevisionPair[] idRevPairs, java.lang.String[] fields, int[] pageSizes, java.util.Calendar asOfDate, boolean useMaster, javax.xml.rpc.holders.CalendarHolder resultAsOfTime, com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.PageWorkitemsByIdRevsResponseItemsHolder items) throws TransportException, SOAPFault;
    /**
     * Returns its items directly and takes only a displayName, ids and fields, with no useMaster,
     * asOfDate or metadata arguments.
     */
    public com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.PageItemsOnBehalfOfResponseItems pageItemsOnBehalfOf(java.lang.String displayName, int[] ids, java.lang.String[] fields) throws TransportException, SOAPFault;
    /**
     * The count is delivered through the itemCount IntHolder, alongside asOfDate, dbStamp and
     * metadata.
     */
    public void queryWorkitemCount(com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.QueryWorkitemCountPsQuery query, boolean useMaster, com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.MetadataTableHaveEntry[] metadataHave, javax.xml.rpc.holders.IntHolder itemCount, javax.xml.rpc.holders.CalendarHolder asOfDate, javax.xml.rpc.holders.StringHolder dbStamp, com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.QueryWorkitemCountResponseMetadataHolder metadata) throws TransportException, SOAPFault;
    /**
     * This displayName variant returns the count as a plain int and exchanges no metadata.
     */
    public int queryWorkitemCountOnBehalfOf(java.lang.String displayName, com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.QueryWorkitemCountOnBehalfOfQuery query) throws TransportException, SOAPFault;
    /**
     * The three metadata calls take the same inputs but differ in outputs: this one fills locale
     * and has no group identifier.
     */
    public void getMetadata(com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.MetadataTableHaveEntry[] metadataHave, boolean isNotifyMode, com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.GetMetadataResponseMetadataHolder metadata, javax.xml.rpc.holders.StringHolder dbStamp, javax.xml.rpc.holders.IntHolder versionTimeStamp, javax.xml.rpc.holders.IntHolder parentVersion, javax.xml.rpc.holders.StringHolder locale) throws TransportException, SOAPFault;
    /**
     * Adds a groupIdentifier output, typed as a StringHolder, to the outputs of getMetadata.
     */
    public void getMetadataEx(com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.MetadataTableHaveEntry[] metadataHave, boolean isNotifyMode, com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.GetMetadataExResponseMetadataHolder metadata, javax.xml.rpc.holders.StringHolder dbStamp, javax.xml.rpc.holders.IntHolder versionTimeStamp, javax.xml.rpc.holders.IntHolder parentVersion, javax.xml.rpc.holders.StringHolder locale, javax.xml.rpc.holders.StringHolder groupIdentifier) throws TransportException, SOAPFault;
    /**
     * Drops the locale output and types groupIdentifier as an IntHolder rather than a
     * StringHolder, so a caller of getMetadataEx cannot switch to this call without changing its
     * holder types.
     */
    public void getMetadataEx2(com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.MetadataTableHaveEntry[] metadataHave, boolean isNotifyMode, com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.GetMetadataEx2ResponseMetadataHolder metadata, javax.xml.rpc.holders.StringHolder dbStamp, javax.xml.rpc.holders.IntHolder versionTimeStamp, javax.xml.rpc.holders.IntHolder parentVersion, javax.xml.rpc.holders.IntHolder groupIdentifier) throws TransportException, SOAPFault;
    /**
     * Sends one UpdatePackage; the outcome, dbStamp and metadata come back in holders.
     */
    public void update(com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.UpdatePackage updatePackage, com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.MetadataTableHaveEntry[] metadataHave, com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.UpdateResponseResultHolder result, javax.xml.rpc.holders.StringHolder dbStamp, com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.UpdateResponseMetadataHolder metadata) throws TransportException, SOAPFault;
    /**
     * isError is reported through its own BooleanHolder, apart from the result holder and from any
     * thrown SOAPFault.
     */
    public void bulkUpdate(com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdatePackage bulkUpdatePackage, com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.MetadataTableHaveEntry[] metadataHave, javax.xml.rpc.holders.BooleanHolder isError, com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.BulkUpdateResponseResultHolder result, javax.xml.rpc.holders.StringHolder dbStamp, com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.BulkUpdateResponseMetadataHolder metadata) throws TransportException, SOAPFault;
    /**
     * Both stored-query calls return their payload objects directly rather than through holders.
     */
    public com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.GetStoredQueryResponseQueryPayload getStoredQuery(java.lang.String projectName) throws TransportException, SOAPFault;
    public com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.GetStoredQueriesResponseQueriesPayload getStoredQueries(long lastChangeTimestamp, int includeExtInfo) throws TransportException, SOAPFault;
    /**
     * The sync operations return nothing, so a call has succeeded only when no exception is
     * thrown.
     */
    public void syncExternalStructures(java.lang.String projectUri) throws TransportException, SOAPFault;
    public void syncAccessControlLists(java.lang.String projectName) throws TransportException, SOAPFault;
    public void syncBisGroupsAndUsers(java.lang.String dbStamp) throws TransportException, SOAPFault;
    /**
     * clientRequestId names the request to cancel; no result comes back.
     */
    public void requestCancel(java.lang.String clientRequestId) throws TransportException, SOAPFault;
}
