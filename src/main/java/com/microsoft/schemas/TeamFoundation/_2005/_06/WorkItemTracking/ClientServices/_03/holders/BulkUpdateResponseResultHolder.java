/*
 * Boxes one BulkUpdateResponseResult reference; the no-argument constructor leaves it null, and
 * the other stores the given reference unchanged.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdateResponseResult;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder passing a BulkUpdateResponseResult out of a call through value.
 */
public final class BulkUpdateResponseResultHolder implements Holder {

    /**
     * A plain public field with no accessors or locking; the last value assigned is what the
     * caller reads.
     */
    public BulkUpdateResponseResult value;

    public BulkUpdateResponseResultHolder() {
    }

    public BulkUpdateResponseResultHolder(final BulkUpdateResponseResult value) {
        this.value = value;
    }
}
