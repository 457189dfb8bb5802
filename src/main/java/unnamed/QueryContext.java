package unnamed;

import java.util.Locale;

/**
 * QueryContext is the context for binding resolved
 * objects (table, field) to a query expression
 * and to store temporary variables.
 */
public interface QueryContext {

    /**
     * Find a field of a table.
     *
     * @param name  is the name of the field.
     * @param table is the table.
     * @return the field, or null.
     */
    public Object findField(String name, Object table);

    /**
     * Find a table.
     *
     * @param name is the name of the table.
     * @return the table, or null.
     */
    public Object findTable(String name);

    /**
     * Get parameter.
     * Method use to get parameter from external query environment.
     *
     * @param name is the name of parameter.
     * @return object is the mapped object.
     */
    public Object getParameter(String name);

    /**
     * Get the type of a field.
     *
     * @param field is the field, as findField returns it.
     * @return the type its values compare as
     */
    public DataType getFieldType(Object field);

    /**
     * Get the type of a value.
     *
     * @param value is the value, such as a parameter's.
     * @return the type of the value
     */
    public DataType getValueType(Object value);

    /**
     * Bind an ordering field of a table to an expression.
     *
     * @param expression is the expression to bind.
     * @param table is the table.
     * @param field is the ordering field.
     * @return the resulting expression.
     * @see #unbindOrder
     */
    public WiqlExpression bindOrder(WiqlExpression expression, FieldValueCondition table, OrderByField field);

    /**
     * Unbind an ordering field of a table from an expression.
     *
     * @param expression is the expression to unbind.
     * @param table is the table.
     * @param field is the ordering field.
     * @see #bindOrder
     */
    public void unbindOrder(WiqlExpression expression, FieldValueCondition table, OrderByField field);

    /**
     * Get locale of the context.
     *
     * @return locale to be used.
     */
    public Locale getLocale();
}
