/*
 * Box for a result returned through an argument rather than the return value; the callee writes
 * the public value field, and the caller reads it afterwards, finding null when nothing was
 * assigned or preset.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.QueryWorkitemsResponseResultIds;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder passing a QueryWorkitemsResponseResultIds out of a call through value.
 */
public final class QueryWorkitemsResponseResultIdsHolder implements Holder {

    public QueryWorkitemsResponseResultIds value;

    public QueryWorkitemsResponseResultIdsHolder() {
    }

    public QueryWorkitemsResponseResultIdsHolder(final QueryWorkitemsResponseResultIds value) {
        this.value = value;
    }
}
