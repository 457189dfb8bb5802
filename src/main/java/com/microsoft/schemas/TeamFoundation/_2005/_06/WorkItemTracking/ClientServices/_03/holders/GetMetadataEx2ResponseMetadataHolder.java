/*
 * Boxes one GetMetadataEx2ResponseMetadata reference; the no-argument constructor leaves it null,
 * and the other keeps the given reference as is.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.GetMetadataEx2ResponseMetadata;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder passing a GetMetadataEx2ResponseMetadata out of a call through value.
 */
public final class GetMetadataEx2ResponseMetadataHolder implements Holder {

    /**
     * Read and written directly, with no accessors or synchronization, so callers see the last
     * value assigned.
     */
    public GetMetadataEx2ResponseMetadata value;

    public GetMetadataEx2ResponseMetadataHolder() {
    }

    public GetMetadataEx2ResponseMetadataHolder(final GetMetadataEx2ResponseMetadata value) {
        this.value = value;
    }
}
