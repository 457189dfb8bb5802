/*
 * Holds the field nodes of one clause as children, checks them, and hands them back by position as
 * OrderByField.
 */
package unnamed;

/**
 * The fields of a select, group by or order by clause; the kind tells which.
 */
public class ColumnList extends ItemList {

    public ColumnList(NodeKind kind) {
        super(kind);
    }

    /**
     * Each field is resolved in the table of the query.
     */
    public void accept(QueryContext ctx, FieldValueCondition table, OrderByField ob) {
        // The children are checked first, then the list's own check in ItemList runs.
        acceptChildren(ctx, table, ob);
        super.accept(ctx, table, ob);
    }

    public OrderByField getField(int index) {
        // Throws ClassCastException if the child at that index is not an OrderByField.
        return (OrderByField) getChild(index);
    }

    public FieldKind getOperator() {
        return FieldKind.REQUIRED;
    }
}
