/*
 * Carries one reply part across a call by reference: the callee assigns value and the caller reads
 * it afterwards, and after the no-argument constructor value stays null until something assigns
 * it.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.GetMetadataResponseMetadata;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder passing a GetMetadataResponseMetadata out of a call through value.
 */
public final class GetMetadataResponseMetadataHolder implements Holder {

    public GetMetadataResponseMetadata value;

    public GetMetadataResponseMetadataHolder() {
    }

    public GetMetadataResponseMetadataHolder(final GetMetadataResponseMetadata value) {
        this.value = value;
    }
}
