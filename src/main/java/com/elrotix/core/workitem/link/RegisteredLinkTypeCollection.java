/*
 * Read-only view of link types, walked by index up to getCount or looked up by exact name.
 */
package com.elrotix.core.workitem.link;

/**
 * The registered link types, in the order the server lists them.
 */
public interface RegisteredLinkTypeCollection {
    boolean contains(RegisteredLinkType linkType);

    int getCount();

    RegisteredLinkType getLinkType(int index);

    /**
     * The link type with exactly this name, or null.
     */
    RegisteredLinkType getLinkType(String name);
}
