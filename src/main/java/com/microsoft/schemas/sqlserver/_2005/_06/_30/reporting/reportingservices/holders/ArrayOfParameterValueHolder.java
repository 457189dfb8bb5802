/*
 * JAX-RPC holder letting a call hand back a ParameterValue array through its argument.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.ParameterValue;

import javax.xml.rpc.holders.Holder;

public final class ArrayOfParameterValueHolder implements Holder {

    public ParameterValue[] value;

    public ArrayOfParameterValueHolder() {
    }

    /**
     * Stores the array reference itself; it is not copied.
     */
    public ArrayOfParameterValueHolder(final ParameterValue[] value) {
        this.value = value;
    }
}
