/*
 * Declares lookup by name, membership, array and iterator access over a set of nodes, such as one
 * node's children or a project's root nodes.
 */
package com.elrotix.core.workitem.node;

import java.util.Iterator;

/**
 * A read only collection of nodes, sorted by name.
 */
public interface NodeCollection {
    boolean contains(Node node);

    /**
     * The node with this name in any case, or null.
     */
    Node getByName(String name);

    Node[] getNodes();

    int getSize();

    Iterator iterator();
}
