/*
 * Out-parameter wrapper whose public value field the called operation overwrites with its reply
 * part; the caller reads the field after the call, and without a constructor argument it starts as
 * null.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.PageWorkitemsByIdsResponseMetadata;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder passing a PageWorkitemsByIdsResponseMetadata out of a call through value.
 */
public final class PageWorkitemsByIdsResponseMetadataHolder implements Holder {

    public PageWorkitemsByIdsResponseMetadata value;

    public PageWorkitemsByIdsResponseMetadataHolder() {
    }

    public PageWorkitemsByIdsResponseMetadataHolder(final PageWorkitemsByIdsResponseMetadata value) {
        this.value = value;
    }
}
