/*
 * Boxes one BulkUpdateResponseMetadata reference; the no-argument constructor leaves it null, and
 * the other stores the given reference as is.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdateResponseMetadata;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder passing a BulkUpdateResponseMetadata out of a call through value.
 */
public final class BulkUpdateResponseMetadataHolder implements Holder {

    /**
     * Accessed directly, with no accessors or locking, so callers see whatever value was assigned
     * last.
     */
    public BulkUpdateResponseMetadata value;

    public BulkUpdateResponseMetadataHolder() {
    }

    public BulkUpdateResponseMetadataHolder(final BulkUpdateResponseMetadata value) {
        this.value = value;
    }
}
