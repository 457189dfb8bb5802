/*
 * Mutable box for an out parameter: the called operation stores its result in the public value
 * field, and the caller reads that field once the call returns; built without an argument, value
 * starts as null.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.GetMetadataExResponseMetadata;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder passing a GetMetadataExResponseMetadata out of a call through value.
 */
public final class GetMetadataExResponseMetadataHolder implements Holder {

    public GetMetadataExResponseMetadata value;

    public GetMetadataExResponseMetadataHolder() {
    }

    public GetMetadataExResponseMetadataHolder(final GetMetadataExResponseMetadata value) {
        this.value = value;
    }
}
