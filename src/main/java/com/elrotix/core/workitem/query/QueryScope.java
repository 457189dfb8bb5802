/*
 * Type-safe enumeration with two shared instances behind a private constructor, so instances can
 * be compared by identity; toString gives the scope's name.
 */
package com.elrotix.core.workitem.query;

/**
 * Who sees a stored query: everybody in its project, or only its owner.
 */
public class QueryScope {
    public static final QueryScope PUBLIC = new QueryScope("Public");
    public static final QueryScope PRIVATE = new QueryScope("Private");

    private final String name;

    private QueryScope(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
