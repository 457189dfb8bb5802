package unnamed;

import com.elrotix.core.artifact.ArtifactId;
import com.elrotix.core.workitem.node.Node;
import com.elrotix.core.workitem.node.NodeCollection;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Represents a node of a remote classification structure, exposed to
 * consumers in place of the SOAP object.
 *
 * <p>Keeps an internal back reference to the source node object and to the
 *  context used to fetch child nodes.
 */
public class ClassificationNode implements Node {

	/**
	 * The context used to retrieve child nodes if needed.
	 */
	private TfsClientContext provider;

	/**
	 * The source node from which this node was derived.
	 */
	private HierarchyNode node;

	/**
	 * Maintain a reference to the parent for convenience.
	 */
	private ClassificationNode parent;

	/**
	 * Internal node collections. Calling getChildNodes will create the
	 * collection and fetch the child nodes.
	 */
	private NodeRegistry children;

	public ClassificationNode(HierarchyNode node, ClassificationNode parent,
			TfsClientContext provider) {
		this.node = node;
		this.parent = parent;
		this.provider = provider;
	}

	public String toString() {
		return new StringBuffer()
				.append("node: ")
				.append(node.getId())
				.append(" (")
				.append(node.getName())
				.append(")")
				.toString();
	}

	/**
	 * @see com.elrotix.core.workitem.node.Node#getUri()
	 */
	public String getUri() {
		ArtifactId artifactId = null;
		String artifactName = null;
		// Team project nodes get artifact type "TeamProject"; all others get "Node".
		if (isTeamProject()) {
			artifactName = "TeamProject";
		} else {
			artifactName = "Node";
		}

		artifactId = new ArtifactId("Classification", artifactName, node.getToolSpecificId());
		return artifactId.encodeUri();
	}

	/**
	 * Children are fetched once and then cached; later server changes are not seen. Synchronized
	 * so concurrent callers share one collection.
	 */
	public synchronized NodeCollection getChildNodes() {
		if (children == null) {
			HierarchyNode[] childNodes =
				provider.getDescriptor().getHierarchy().getChildren(node.getId());

			// Held in a HashSet, so child order is unspecified.
			Set childSet = new HashSet();
			for (int i = 0; i < childNodes.length; i++) {

				childSet.add(new ClassificationNode(childNodes[i], this,
					provider));
			}

			children = new NodeRegistry(childSet);
		}

		return children;
	}

	public int getId() {
		return node.getId();
	}

	public String getName() {
		return node.getName();
	}

	public Node getParent() {
		/*
		 * If our parent node is the fake TeamProject node, then we want to
		 * return null
		 */
		if (parent != null && parent.hasTeamProjectParent()) {
			return null;
		}

		return parent;
	}

	/*
	 * Returns the distinct path for this node, built from the team project
	 * name and the node names below it. Nodes directly under the team project
	 * (the structure type nodes) and the root are left out.
	 */
	public String getPath() {
		if (isTeamProject()) {
			// no leading separator
			return node.getName();
		}

		// Root, then project P, then structure node Area, then A, then B: for B this yields P, A,
		// B. Area and root are left out.
		ClassificationNode current = this;

		List names = new ArrayList();
		while (!current.isRoot()) {
			if (!current.hasTeamProjectParent()) {
				names.add(0, current.getName());
			}

			current = current.getParentNode();
		}

		return PathUtils.join((String[]) names.toArray(new String[0]), 0);
	}

	public int compareTo(Object arg0) {
		// Case-insensitive by name. A non-Node argument throws ClassCastException.
		return getName().compareToIgnoreCase(((Node) arg0).getName());
	}

	public ClassificationNode findChildByType(int structureType) {
		// Returns the first match in set order. Throws instead of returning null when none
		// matches.
		Iterator iter = getChildNodes().iterator();
		while (iter.hasNext()) {
			ClassificationNode child = (ClassificationNode) iter.next();
			if (child.getStructureType() == structureType) {
				return child;
			}
		}

		throw new IllegalStateException("unable to find any child node of ["
				+ this + "] with structure type [" + structureType + "]");
	}

	/**
	 * Walks a delimited path below this node.
	 *
	 * If matchRoot is true, the first path element must match the name of
	 * this node. When a team project node is passed and matchType is 1 or 2,
	 * the walk continues in the child node of that structure type.
	 *
	 * @return the node at the end of the path, or null if any part is not found
	 */
	public ClassificationNode findByPath(String path, boolean matchRoot,
			int matchType) {

		String[] pathPieces = PathUtils.split(path);
		// An empty path yields null, not this node.
		if (pathPieces.length == 0) {
			return null;
		}

		int startIndex = 0;
		if (matchRoot) {
			// test the first element in the path
			if (!pathPieces[0].equalsIgnoreCase(node.getName())) {
				return null;
			}

			startIndex = 1;
		}

		ClassificationNode currentNode = this;
		for (int i = startIndex; i < pathPieces.length; i++) {

			// At a team project node, types 1 and 2 step into that structure child before the name
			// is matched.
			if (currentNode.isTeamProject()
					&& (matchType == 1
							|| matchType == 2)) {
				currentNode = currentNode.findChildByType(matchType);
			}

			ClassificationNode target =
				currentNode.getChildCollection().getTypedNode(pathPieces[i]);

			if (target == null) {
				return null;
			} else {
				currentNode = target;
			}
		}

		return currentNode;
	}

	public ClassificationNode findNodeById(int id) {
		if (node.getId() == id) {
			return this;
		}

		// Direct children are checked before any deeper search. A miss loads the child collections
		// of the whole subtree.
		Iterator iter = getChildNodes().iterator();
		while (iter.hasNext()) {
			ClassificationNode child = (ClassificationNode) iter.next();
			if (child.node.getId() == id) {
				return child;
			}
		}

		iter = getChildNodes().iterator();
		while (iter.hasNext()) {
			ClassificationNode child = (ClassificationNode) iter.next();
			ClassificationNode found = child.findNodeById(id);
			if (found != null) {
				return found;
			}
		}

		return null;
	}

	public ClassificationNode getProjectNode() {
		if (isTeamProject()) {
			return this;
		} else {
			// Walks up through parents and throws if it reaches the root without finding a
			// project.
			if (isRoot()) {
				throw new IllegalStateException(
						"getProjectNodeParent is illegal for root node");
			}

			return parent.getProjectNode();
		}
	}

	// team project nodes are marked with the kind -42
	private boolean isTeamProject() {
		return node.getNodeKind() == -42;
	}

	private boolean hasTeamProjectParent() {
		return parent != null && parent.isTeamProject();
	}

	private boolean isRoot() {
		return parent == null;
	}

	public int getStructureType() {
		return node.getStructureType();
	}

	public NodeRegistry getChildCollection() {
		return (NodeRegistry) getChildNodes();
	}

	public ClassificationNode getParentNode() {
		return parent;
	}

}
