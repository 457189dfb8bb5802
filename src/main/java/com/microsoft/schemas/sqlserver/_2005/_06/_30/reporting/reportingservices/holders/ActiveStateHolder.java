/*
 * Box for one ActiveState under the JAX-RPC Holder convention, letting a call return a value
 * through its argument.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.ActiveState;

import javax.xml.rpc.holders.Holder;

public final class ActiveStateHolder implements Holder {

    public ActiveState value;

    /**
     * Leaves value null until assigned.
     */
    public ActiveStateHolder() {
    }

    public ActiveStateHolder(final ActiveState value) {
        this.value = value;
    }
}
