/*
 * Holds one row of field definitions, read by column position from a result set. It has no
 * setters, so its values are fixed once fromResultSet returns.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * One row of the Fields table: id, type code, name and reference name.
 */
public class FormElement {
    private int id;
    private int type;
    private String name;
    private String referenceName;

    /**
     * Reads FldID, Type, Name and ReferenceName, in that order.
     */
    public static FormElement fromResultSet(ResultSet rs) throws SQLException {
        FormElement element = new FormElement();
        // Columns are read by index, so the select must list FldID, Type, Name and ReferenceName
        // in exactly this order.
        element.id = rs.getInt(1);
        element.type = rs.getInt(2);
        element.name = rs.getString(3);
        element.referenceName = rs.getString(4);
        return element;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getReferenceName() {
        return referenceName;
    }
}
