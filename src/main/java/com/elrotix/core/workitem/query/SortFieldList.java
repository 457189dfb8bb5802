/*
 * Declares an ordered list of sort fields, each a field with a SortType, addressed by index or by
 * field. add appends and insert places a field at a position. A field appears at most once: add
 * reports a duplicate by returning false, while insert throws.
 */
package com.elrotix.core.workitem.query;

import com.elrotix.core.workitem.fields.FieldDefinition;

/**
 * The fields a query's results are sorted by, the first deciding first; a field is in the list at
 * most once.
 */
public interface SortFieldList {

    public void clear();

    /**
     * @return false when the field is in the list already
     * @throws IllegalArgumentException when the field is null or cannot be sorted on
     */
    public boolean add(FieldDefinition definition, SortType type);

    /**
     * Adds the field with this name or reference name.
     */
    public boolean add(String fieldName, SortType type);

    /**
     * Returns the pair at index i, from 0 to getSize() minus 1.
     */
    public SortField get(int i);

    /**
     * @return the index of the field, or -1
     */
    public int indexOf(FieldDefinition definition);

    public boolean remove(FieldDefinition definition);

    /**
     * @throws IllegalArgumentException when the field is null, in the list already or cannot be
     *         sorted on
     */
    public void insert(int i, FieldDefinition definition, SortType type);

    public int getSize();
}
