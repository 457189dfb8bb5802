/*
 * Wraps a reference that a web service call can replace: value is public and not final, so the
 * callee assigns it directly, and the one-argument constructor only presets it, storing the
 * reference as given.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.GetWorkItemResponseWorkItem;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder passing a GetWorkItemResponseWorkItem out of a call through value.
 */
public final class GetWorkItemResponseWorkItemHolder implements Holder {

    public GetWorkItemResponseWorkItem value;

    public GetWorkItemResponseWorkItemHolder() {
    }

    public GetWorkItemResponseWorkItemHolder(final GetWorkItemResponseWorkItem value) {
        this.value = value;
    }
}
