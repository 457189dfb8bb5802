/*
 * Mutable box through which a call passes a String array back out; the caller reads the public
 * value field after the call.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder for a String array parameter; the call may replace value entirely.
 */
public final class ArrayOfStringHolder implements Holder {

    public String[] value;

    public ArrayOfStringHolder() {
    }

    public ArrayOfStringHolder(final String[] value) {
        this.value = value;
    }
}
