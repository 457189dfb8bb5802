/*
 * Passes a reply part back through an argument: the call assigns the public value field, the
 * caller reads it when the call ends, and value is null until then unless preset through the
 * constructor.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.QueryWorkitemsResponseMetadata;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder passing a QueryWorkitemsResponseMetadata out of a call through value.
 */
public final class QueryWorkitemsResponseMetadataHolder implements Holder {

    public QueryWorkitemsResponseMetadata value;

    public QueryWorkitemsResponseMetadataHolder() {
    }

    public QueryWorkitemsResponseMetadataHolder(final QueryWorkitemsResponseMetadata value) {
        this.value = value;
    }
}
