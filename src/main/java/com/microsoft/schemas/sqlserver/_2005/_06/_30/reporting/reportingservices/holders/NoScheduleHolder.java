/*
 * Lets a NoSchedule value travel both ways through a JAX-RPC call by sitting in a public, mutable
 * field.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.NoSchedule;

import javax.xml.rpc.holders.Holder;

public final class NoScheduleHolder implements Holder {

    public NoSchedule value;

    /**
     * Empty holder, value null.
     */
    public NoScheduleHolder() {
    }

    public NoScheduleHolder(final NoSchedule value) {
        this.value = value;
    }
}
