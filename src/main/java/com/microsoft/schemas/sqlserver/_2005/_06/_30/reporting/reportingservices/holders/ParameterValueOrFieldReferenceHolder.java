/*
 * Holder for one ParameterValueOrFieldReference, following the JAX-RPC pattern of a public value
 * field used for in-out parameters.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.ParameterValueOrFieldReference;

import javax.xml.rpc.holders.Holder;

public final class ParameterValueOrFieldReferenceHolder implements Holder {

    /**
     * Null until set by either side.
     */
    public ParameterValueOrFieldReference value;

    public ParameterValueOrFieldReferenceHolder() {
    }

    public ParameterValueOrFieldReferenceHolder(final ParameterValueOrFieldReference value) {
        this.value = value;
    }
}
