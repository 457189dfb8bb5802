/*
 * Holds one row of the Hierarchy table, read by position through fromResultSet and read-only
 * afterwards. Callers tell team projects from area and iteration nodes by its node kind and
 * structure type.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * One row of the Hierarchy table: a team project, a structure root or an area or iteration node.
 */
public class HierarchyNode {
    private int id;
    private int nodeKind;
    private int structureType;
    private String name;
    private String toolSpecificId;

    /**
     * Reads a row of AreaID, ParentID, TypeID, StructureType, Name and GUID; ParentID is not kept.
     */
    public static HierarchyNode fromResultSet(ResultSet rs) throws SQLException {
        HierarchyNode node = new HierarchyNode();
        // Column 2 (ParentID) is skipped, but the select must still put it second so that the
        // later columns line up.
        node.id = rs.getInt(1);
        node.nodeKind = rs.getInt(3);
        node.structureType = rs.getInt(4);
        node.name = rs.getString(5);
        node.toolSpecificId = rs.getString(6);
        return node;
    }

    public int getId() {
        return id;
    }

    /**
     * The TypeID: -42 marks a team project.
     */
    public int getNodeKind() {
        return nodeKind;
    }

    /**
     * 1 for the area structure, 2 for the iteration structure.
     */
    public int getStructureType() {
        return structureType;
    }

    public String getName() {
        return name;
    }

    /**
     * The GUID the classification service knows the node by.
     */
    public String getToolSpecificId() {
        return toolSpecificId;
    }
}
