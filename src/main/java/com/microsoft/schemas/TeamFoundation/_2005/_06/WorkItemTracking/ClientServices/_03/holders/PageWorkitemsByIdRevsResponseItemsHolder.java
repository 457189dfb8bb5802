/*
 * Box the caller creates and passes into a paging call, which fills it through the public value
 * field; the caller then reads value, which is still null if nothing was assigned and no initial
 * value was given.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.PageWorkitemsByIdRevsResponseItems;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder passing a PageWorkitemsByIdRevsResponseItems out of a call through value.
 */
public final class PageWorkitemsByIdRevsResponseItemsHolder implements Holder {

    public PageWorkitemsByIdRevsResponseItems value;

    public PageWorkitemsByIdRevsResponseItemsHolder() {
    }

    public PageWorkitemsByIdRevsResponseItemsHolder(final PageWorkitemsByIdRevsResponseItems value) {
        this.value = value;
    }
}
