/*
 * JAX-RPC holder for a TimeExpiration, kept in a public field that a call may read and overwrite.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.TimeExpiration;

import javax.xml.rpc.holders.Holder;

public final class TimeExpirationHolder implements Holder {

    public TimeExpiration value;

    /**
     * Constructs with value null.
     */
    public TimeExpirationHolder() {
    }

    public TimeExpirationHolder(final TimeExpiration value) {
        this.value = value;
    }
}
