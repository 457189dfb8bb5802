/*
 * Shared slot between caller and callee: the caller keeps the holder, the call assigns value, and
 * the caller reads the result from the same object afterwards; value begins null unless one is
 * passed to the constructor.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.PageWorkitemsByIdsResponseItems;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder passing a PageWorkitemsByIdsResponseItems out of a call through value.
 */
public final class PageWorkitemsByIdsResponseItemsHolder implements Holder {

    public PageWorkitemsByIdsResponseItems value;

    public PageWorkitemsByIdsResponseItemsHolder() {
    }

    public PageWorkitemsByIdsResponseItemsHolder(final PageWorkitemsByIdsResponseItems value) {
        this.value = value;
    }
}
