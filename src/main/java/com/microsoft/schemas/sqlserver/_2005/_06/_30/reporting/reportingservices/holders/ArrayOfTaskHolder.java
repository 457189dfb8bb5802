/*
 * JAX-RPC holder wrapping a Task array so a call can replace it for the caller.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.Task;

import javax.xml.rpc.holders.Holder;

public final class ArrayOfTaskHolder implements Holder {

    public Task[] value;

    public ArrayOfTaskHolder() {
    }

    /**
     * Keeps the caller's array, uncopied.
     */
    public ArrayOfTaskHolder(final Task[] value) {
        this.value = value;
    }
}
