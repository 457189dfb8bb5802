/*
 * Declares one editable condition clause as four strings: logical operator, field name, operator
 * and value. Each has a getter and a setter, and java.beans listeners let a view follow every
 * edit.
 */
package com.elrotix.core.workitem.query.qe;

import java.beans.PropertyChangeListener;

/**
 * A row of the query editor: one clause of a query's condition. Listeners hear of each change by
 * the property names logicalOperator, fieldName, operator and value.
 */
public interface QEQueryRow {

    /**
     * "And" or "Or", joining this row to the one before.
     */
    public String getLogicalOperator();

    public String getFieldName();

    public String getOperator();

    public String getValue();

    public void setLogicalOperator(String logicalOperator);

    public void setFieldName(String fieldName);

    public void setOperator(String operator);

    public void setValue(String value);

    /**
     * Listeners receive PropertyChangeEvents named after the property that changed.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener);

    public void removePropertyChangeListener(PropertyChangeListener listener);
}
