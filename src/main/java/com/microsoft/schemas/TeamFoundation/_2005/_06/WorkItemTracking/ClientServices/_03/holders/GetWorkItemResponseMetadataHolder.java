/*
 * Lets a call hand back a result besides its return value: whatever the callee writes into the
 * public value field is visible to the caller, and value is null unless given to the constructor.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.GetWorkItemResponseMetadata;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder passing a GetWorkItemResponseMetadata out of a call through value.
 */
public final class GetWorkItemResponseMetadataHolder implements Holder {

    public GetWorkItemResponseMetadata value;

    public GetWorkItemResponseMetadataHolder() {
    }

    public GetWorkItemResponseMetadataHolder(final GetWorkItemResponseMetadata value) {
        this.value = value;
    }
}
