/*
 * Holds one work item id, fixed at construction, as the unit that BatchReadParameterCollection
 * gathers.
 */
package com.elrotix.core.workitem.query;

/**
 * A work item to read in a batch, by id.
 */
public class BatchReadParameter {
    private final int id;

    public BatchReadParameter(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
