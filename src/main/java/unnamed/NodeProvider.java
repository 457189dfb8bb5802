package unnamed;

/**
 * Provider of tree nodes.
 */
public interface NodeProvider {
    /**
     * Gets the children of the node.
     */
    HierarchyNode[] getChildren(int parentId);

    /**
     * Gets the root node.
     */
    HierarchyNode getRoot();

    /**
     * Gets the parent id of the node.
     */
    int getParentId(int areaId);

    /**
     * Gets the nodes of the type.
     */
    HierarchyNode[] getNodesOfType(int typeId);

    /**
     * Gets all of the nodes.
     */
    HierarchyNode[] getAll();
}
