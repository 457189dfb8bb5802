/*
 * Carries a Policy array in and out of a JAX-RPC call through its public value field.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.Policy;

import javax.xml.rpc.holders.Holder;

public final class ArrayOfPolicyHolder implements Holder {

    public Policy[] value;

    /**
     * value starts null here.
     */
    public ArrayOfPolicyHolder() {
    }

    public ArrayOfPolicyHolder(final Policy[] value) {
        this.value = value;
    }
}
