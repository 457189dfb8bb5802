/*
 * Public mutable field in a final class, used so a call can return this reply part through an
 * argument: the callee sets value and the caller reads it, with null as the starting value unless
 * one is supplied.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.QueryWorkitemCountResponseMetadata;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder passing a QueryWorkitemCountResponseMetadata out of a call through value.
 */
public final class QueryWorkitemCountResponseMetadataHolder implements Holder {

    public QueryWorkitemCountResponseMetadata value;

    public QueryWorkitemCountResponseMetadataHolder() {
    }

    public QueryWorkitemCountResponseMetadataHolder(final QueryWorkitemCountResponseMetadata value) {
        this.value = value;
    }
}
