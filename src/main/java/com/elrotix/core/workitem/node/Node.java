/*
 * Declares the read side of one classification node: its id, name, path and URI, with links up to
 * its parent and down to its children, which together form a tree.
 */
package com.elrotix.core.workitem.node;

/**
 * A node of a project's area or iteration structure. Nodes sort by name.
 */
public interface Node extends Comparable {
    int getId();

    String getName();

    /**
     * The path from the project name down to this node, separated by backslashes.
     */
    String getPath();

    /**
     * The artifact URI the classification service knows the node by.
     */
    String getUri();

    /**
     * The parent node, or null for a node at the top of its structure.
     */
    Node getParent();

    /**
     * The children come back as a NodeCollection, which keeps them sorted by name.
     */
    NodeCollection getChildNodes();
}
