package unnamed;

/**
 * A column name in an order by clause.  An order by column can optionally be followed by an asc or desc.
 *
 *
 */
public class OrderByField extends Token {
    private Object value;
    private DataType column;
    private SortDirection direction;


    /**
     * Copies start and end from the parsed token so this field carries the token's source
     * location.
     */
    public OrderByField(PlainTextValue sqlQuery) {
        super(NodeKind.OTHER, sqlQuery.getText());
        setStart(sqlQuery.getStart());
        setEnd(sqlQuery.getEnd());
    }

    public OrderByField(String name) {
        super(NodeKind.OTHER, name);


    }

    /**
     * Resolves the referenced field against the context and checks that it exists and has a type.
     */
    public void accept(QueryContext context, FieldValueCondition entry, OrderByField lastField) {
        // With a null context, resolution is skipped and value and column stay null, so getType
        // returns null.
        if (context != null) {
            value = context.findField(getText(), entry.getValue());
            // Checks run in order: an unknown field fails before its type is resolved.
            SqlUtil.checkCondition(value != null, WiqlError.FIELD_NOT_FOUND, this);
            column = context.getFieldType(value);
            SqlUtil.checkCondition(column != DataType.NONE, WiqlError.INVALID_FIELD_TYPE, this);
        }
        // The base accept runs whether or not the field was resolved.
        super.accept(context, entry, lastField);
    }

    /**
     * Returns the bracketed field name and a trailing asc or desc (if applicable).
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(SqlUtil.bracketIdentifier(getText()));
        // A null direction appends nothing, leaving only the bracketed name.
        if (direction == SortDirection.ASCENDING) {
            sb.append(" asc");
        } else if (direction == SortDirection.DESCENDING) {
            sb.append(" desc");
        }
        return sb.toString();
    }

    public boolean isConstant() {
        return false;
    }

    public DataType getType() {
        return column;
    }

    /**
     * Returns the direction in which records will be sorted by this field.
     */
    public SortDirection getDirection() {
        return direction;
    }

    /**
     * Sets the direction in which records are sorted by this field.
     */
    public void setDirection(SortDirection direction) {
        this.direction = direction;
    }

    public Object getValue() {
        return value;
    }
}
