package unnamed;

/**
 * Provider of tree nodes.
 */
public interface NodeProvider {
    /**
     * Gets the children of the node.
     */
    HierarchyNode[] getChildren(int depth);

    /**
     * Gets the root node.
     */
    HierarchyNode getRoot();

    /**
     * Counts children of node.
     */
    int countChildren(int depth);

    /**
     * Gets siblings of the node.
     */
    HierarchyNode[] getSiblings(int depth);

    /**
     * Gets all of the nodes.
     */
    HierarchyNode[] getAll();
}
