/*
 * Acts as a ResultSetReader that turns every Hierarchy row into a HierarchyNode, keeping them in
 * the order they were read.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects Hierarchy rows in the order they are read.
 */
public class HierarchyNodeCollector implements ResultSetReader {
    private List nodes = new ArrayList();

    public void readRow(ResultSet rs) throws SQLException {
        nodes.add(HierarchyNode.fromResultSet(rs));
    }

    public HierarchyNode[] getNodes() {
        // Each call returns a new array. The list is never cleared, so a collector reused for a
        // second query also returns the rows of the first.
        return (HierarchyNode[]) nodes.toArray(new HierarchyNode[0]);
    }
}
