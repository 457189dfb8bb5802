/*
 * JAX-RPC holder for a single Policy, passed to a call that may replace value.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.Policy;

import javax.xml.rpc.holders.Holder;

public final class PolicyHolder implements Holder {

    public Policy value;

    /**
     * value begins as null.
     */
    public PolicyHolder() {
    }

    public PolicyHolder(final Policy value) {
        this.value = value;
    }
}
