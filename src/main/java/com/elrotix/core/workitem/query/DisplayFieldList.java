/*
 * Declares an ordered list of displayed fields with no duplicates, reachable by index or by field.
 * Query hands it out, and WorkItemCollection reads its fields for each item.
 */
package com.elrotix.core.workitem.query;

import com.elrotix.core.workitem.fields.FieldDefinition;

/**
 * The fields a query's results show, in order; a field is in the list at most once.
 */
public interface DisplayFieldList {

    /**
     * @throws IllegalArgumentException when the field is null or cannot be queried
     */
    public void add(FieldDefinition fieldDefinition);

    /**
     * Adds the field with this name or reference name.
     */
    public void add(String referenceName);

    public int getSize();

    /**
     * The index runs from 0 to getSize() minus 1.
     */
    public FieldDefinition getField(int index);

    /**
     * @return the index of the field, or -1
     */
    public int indexOf(FieldDefinition fieldDefinition);

    public void clear();
}
