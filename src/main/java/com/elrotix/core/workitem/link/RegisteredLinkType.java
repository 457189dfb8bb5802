/*
 * Each registered link type is known here by its name alone.
 */
package com.elrotix.core.workitem.link;

/**
 * A link type that the server registers for work items, such as "Fixed in Changeset".
 */
public interface RegisteredLinkType {
    String getName();
}
