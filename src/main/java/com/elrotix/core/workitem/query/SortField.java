/*
 * Pairs a field definition with a sort direction; both references are fixed at construction, and
 * SortFieldList.get hands these pairs out.
 */
package com.elrotix.core.workitem.query;

import com.elrotix.core.workitem.fields.FieldDefinition;

/**
 * A field a query sorts by, and the direction.
 */
public class SortField {
    /**
     * There are no setters: to change a direction, remove the field from the list and insert it
     * again at the same index.
     */
    private final FieldDefinition fieldDefinition;
    private final SortType sortType;

    public SortField(FieldDefinition fieldDefinition, SortType sortType) {
        this.fieldDefinition = fieldDefinition;
        this.sortType = sortType;
    }

    public FieldDefinition getFieldDefinition() {
        return fieldDefinition;
    }

    public SortType getSortType() {
        return sortType;
    }
}
