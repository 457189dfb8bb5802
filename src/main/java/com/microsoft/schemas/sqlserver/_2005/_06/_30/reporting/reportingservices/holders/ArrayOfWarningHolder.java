/*
 * Mutable box through which a call passes a Warning array back out; the no-argument constructor
 * leaves value null until the call sets it.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.Warning;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder for a Warning array parameter; the call may replace value entirely.
 */
public final class ArrayOfWarningHolder implements Holder {

    public Warning[] value;

    public ArrayOfWarningHolder() {
    }

    public ArrayOfWarningHolder(final Warning[] value) {
        this.value = value;
    }
}
