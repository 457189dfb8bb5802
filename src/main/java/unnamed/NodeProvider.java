package unnamed;

/**
 * Provider of tree nodes.
 */
public interface NodeProvider {
    /**
     * Gets the children of the node.
     */
    TreeNode[] getChildren(int depth);

    /**
     * Gets the root node.
     */
    TreeNode getRoot();

    /**
     * Counts children of node.
     */
    int countChildren(int depth);

    /**
     * Gets siblings of the node.
     */
    TreeNode[] getSiblings(int depth);

    /**
     * Gets all of the nodes.
     */
    TreeNode[] getAll();
}
