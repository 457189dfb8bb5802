/*
 * Presents a project through its classification node: the id, name and uri come straight from the
 * node, and the area and iteration roots are children of it found by type. The work item type
 * registry is built on first request and then reused.
 */
package unnamed;

import com.elrotix.core.workitem.node.NodeCollection;
import com.elrotix.core.workitem.project.Project;
import com.elrotix.core.workitem.wittype.WorkItemTypeCollection;

/**
 * A team project over its node of the classification tree. Projects sort by name, ignoring case.
 */
public class ProjectImpl implements Project {
    private ClassificationNode node;
    private TfsClientContext context;
    private WorkItemTypeRegistry types;

    public ProjectImpl(ClassificationNode node, TfsClientContext context) {
        this.node = node;
        this.context = context;
    }

    public int getId() {
        return node.getId();
    }

    public String getName() {
        return node.getName();
    }

    public String getUri() {
        return node.getUri();
    }

    public synchronized WorkItemTypeCollection getWorkItemTypes() {
        // Synchronized, so concurrent first calls build a single registry that all later calls
        // share.
        if (types == null)
            types = new WorkItemTypeRegistry(this, context);
        return types;
    }

    public NodeCollection getAreaRootNodes() {
        return getStructureRoot().getChildNodes();
    }

    public NodeCollection getIterationRootNodes() {
        return node.findChildByType(2).getChildNodes();
    }

    public ClassificationNode getProjectNode() {
        return node;
    }

    /**
     * The root of the project's area structure.
     */
    public ClassificationNode getStructureRoot() {
        return node.findChildByType(1);
    }

    /**
     * Throws ClassCastException when o is not a Project.
     */
    public int compareTo(Object o) {
        // Case is ignored, so "alpha" sorts before "Beta" and "ABC" compares equal to "abc".
        return getName().compareToIgnoreCase(((Project) o).getName());
    }
}
