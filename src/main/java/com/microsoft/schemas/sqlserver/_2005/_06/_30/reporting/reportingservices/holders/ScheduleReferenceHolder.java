/*
 * Wraps a ScheduleReference in the JAX-RPC Holder form so a call can pass one back through its
 * parameter.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.ScheduleReference;

import javax.xml.rpc.holders.Holder;

public final class ScheduleReferenceHolder implements Holder {

    public ScheduleReference value;

    /**
     * value is null until assigned.
     */
    public ScheduleReferenceHolder() {
    }

    public ScheduleReferenceHolder(final ScheduleReference value) {
        this.value = value;
    }
}
