/*
 * JAX-RPC holder for one ExtensionSettings object, exposing it as a public field that a call may
 * overwrite.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.ExtensionSettings;

import javax.xml.rpc.holders.Holder;

public final class ExtensionSettingsHolder implements Holder {

    public ExtensionSettings value;

    /**
     * Creates an empty holder; value is null.
     */
    public ExtensionSettingsHolder() {
    }

    public ExtensionSettingsHolder(final ExtensionSettings value) {
        this.value = value;
    }
}
