/*
 * In-out wrapper for a ScheduleDefinition under the JAX-RPC Holder convention; the call reads and
 * may reassign value.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.ScheduleDefinition;

import javax.xml.rpc.holders.Holder;

public final class ScheduleDefinitionHolder implements Holder {

    public ScheduleDefinition value;

    /**
     * Leaves value null.
     */
    public ScheduleDefinitionHolder() {
    }

    public ScheduleDefinitionHolder(final ScheduleDefinition value) {
        this.value = value;
    }
}
