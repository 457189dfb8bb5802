/*
 * Keeps batch read parameters in an ArrayList in the order they were added; callers add them, then
 * walk the indexes from 0 to getSize() minus 1.
 */
package com.elrotix.core.workitem.query;

import java.util.ArrayList;
import java.util.List;

/**
 * The work items a query reads in one batch, in order.
 */
public class BatchReadParameterCollection {
    private final List parameters = new ArrayList();

    public void add(BatchReadParameter parameter) {
        parameters.add(parameter);
    }

    public int getSize() {
        return parameters.size();
    }

    /**
     * Outside that range the ArrayList throws IndexOutOfBoundsException.
     */
    public BatchReadParameter getParameter(int index) {
        return (BatchReadParameter) parameters.get(index);
    }
}
