/*
 * Wraps one DataRetrievalPlan so that, under the JAX-RPC Holder convention, a call can set it and
 * the caller reads it afterwards.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.DataRetrievalPlan;

import javax.xml.rpc.holders.Holder;

public final class DataRetrievalPlanHolder implements Holder {

    /**
     * Null until set.
     */
    public DataRetrievalPlan value;

    public DataRetrievalPlanHolder() {
    }

    public DataRetrievalPlanHolder(final DataRetrievalPlan value) {
        this.value = value;
    }
}
