/*
 * JAX-RPC holder giving a ScheduleExpiration an in-out slot: the caller hands over the holder and
 * reads value when the call returns.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.ScheduleExpiration;

import javax.xml.rpc.holders.Holder;

public final class ScheduleExpirationHolder implements Holder {

    public ScheduleExpiration value;

    public ScheduleExpirationHolder() {
    }

    public ScheduleExpirationHolder(final ScheduleExpiration value) {
        this.value = value;
    }
}
