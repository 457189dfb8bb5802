/*
 * Gives an ExecutionSettingEnum an in-out slot for JAX-RPC calls: the caller passes the holder and
 * reads value afterwards.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.ExecutionSettingEnum;

import javax.xml.rpc.holders.Holder;

public final class ExecutionSettingEnumHolder implements Holder {

    public ExecutionSettingEnum value;

    /**
     * Starts with value null.
     */
    public ExecutionSettingEnumHolder() {
    }

    public ExecutionSettingEnumHolder(final ExecutionSettingEnum value) {
        this.value = value;
    }
}
