/*
 * Declares a query as two editable lists, display fields and sort fields, which are filled in
 * before runQuery sends the query to the server.
 */
package com.elrotix.core.workitem.query;

/**
 * A work item query: the fields its results show, the order they come in, and running it.
 */
public interface Query {

    public DisplayFieldList getDisplayFieldList();

    public SortFieldList getSortFieldList();

    /**
     * Runs the query on the server.
     *
     * @return the work items found, read page by page as they are asked for
     */
    public WorkItemCollection runQuery();
}
