/*
 * Declares indexed access, from 0 to getSize() minus 1, to a query's results; Query.runQuery
 * returns it and fetches items page by page.
 */
package com.elrotix.core.workitem.query;

import com.elrotix.core.workitem.WorkItem;

/**
 * The work items a query found, in the query's order.
 */
public interface WorkItemCollection {

    public int getSize();

    /**
     * The work item at this index, with the display fields of the query (and the fields every work
     * item has) read.
     */
    public WorkItem getWorkItem(int index);
}
