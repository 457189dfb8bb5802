/*
 * Type-safe enumeration of the two sort directions as shared instances behind a private
 * constructor, compared by identity; toString gives the name.
 */
package com.elrotix.core.workitem.query;

/**
 * The direction a query sorts a field in.
 */
public class SortType {
    public static final SortType ASCENDING = new SortType("Ascending");
    public static final SortType DESCENDING = new SortType("Descending");

    private final String name;

    private SortType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
