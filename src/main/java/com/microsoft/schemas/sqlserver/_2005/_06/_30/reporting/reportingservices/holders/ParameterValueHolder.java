/*
 * Single-slot JAX-RPC holder for a ParameterValue; the callee may overwrite value for the caller
 * to read.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.ParameterValue;

import javax.xml.rpc.holders.Holder;

public final class ParameterValueHolder implements Holder {

    public ParameterValue value;

    /**
     * The no-argument form leaves value null.
     */
    public ParameterValueHolder() {
    }

    public ParameterValueHolder(final ParameterValue value) {
        this.value = value;
    }
}
