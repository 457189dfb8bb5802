/*
 * The caller keeps this holder, the update call assigns its public value field, and the caller
 * reads the result from it afterwards; value is null until assigned or preset through the
 * constructor.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.UpdateResponseResult;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder passing an UpdateResponseResult out of a call through value.
 */
public final class UpdateResponseResultHolder implements Holder {

    public UpdateResponseResult value;

    public UpdateResponseResultHolder() {
    }

    public UpdateResponseResultHolder(final UpdateResponseResult value) {
        this.value = value;
    }
}
