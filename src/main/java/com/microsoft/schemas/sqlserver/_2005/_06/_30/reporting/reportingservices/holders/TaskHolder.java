/*
 * Holder for one Task, letting a JAX-RPC operation return it through an argument.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.Task;

import javax.xml.rpc.holders.Holder;

public final class TaskHolder implements Holder {

    public Task value;

    /**
     * Empty form; value stays null.
     */
    public TaskHolder() {
    }

    public TaskHolder(final Task value) {
        this.value = value;
    }
}
