/*
 * Holder for a DataSetDefinition, letting a JAX-RPC operation use one argument for both input and
 * output of that value.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.DataSetDefinition;

import javax.xml.rpc.holders.Holder;

public final class DataSetDefinitionHolder implements Holder {

    public DataSetDefinition value;

    /**
     * value stays null.
     */
    public DataSetDefinitionHolder() {
    }

    public DataSetDefinitionHolder(final DataSetDefinition value) {
        this.value = value;
    }
}
