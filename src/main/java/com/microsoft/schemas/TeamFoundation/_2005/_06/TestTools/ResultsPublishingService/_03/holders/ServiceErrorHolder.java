/*
 * Holds one ServiceError in a public field so a JAX-RPC style out or in-out parameter can pass
 * that error back to the caller.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.TestTools.ResultsPublishingService._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.TestTools.ResultsPublishingService._03.ServiceError;

import javax.xml.rpc.holders.Holder;

public final class ServiceErrorHolder implements Holder {
    public ServiceError value;

    public ServiceErrorHolder() {
    }

    public ServiceErrorHolder(ServiceError value) {
        this.value = value;
    }
}
