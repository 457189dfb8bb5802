/*
 * Holder under the JAX-RPC convention for a ParameterValueOrFieldReference array, read and
 * replaced by callers through the public value field.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.ParameterValueOrFieldReference;

import javax.xml.rpc.holders.Holder;

public final class ArrayOfParameterValueOrFieldReferenceHolder implements Holder {

    public ParameterValueOrFieldReference[] value;

    public ArrayOfParameterValueOrFieldReferenceHolder() {
    }

    /**
     * Stores the reference, not a copy.
     */
    public ArrayOfParameterValueOrFieldReferenceHolder(final ParameterValueOrFieldReference[] value) {
        this.value = value;
    }
}
