/*
 * Lets an update call return this reply part through an argument: it assigns the public value
 * field, the caller reads it afterwards, and value starts null unless one is given to the
 * constructor.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.UpdateResponseMetadata;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder passing an UpdateResponseMetadata out of a call through value.
 */
public final class UpdateResponseMetadataHolder implements Holder {

    public UpdateResponseMetadata value;

    public UpdateResponseMetadataHolder() {
    }

    public UpdateResponseMetadataHolder(final UpdateResponseMetadata value) {
        this.value = value;
    }
}
