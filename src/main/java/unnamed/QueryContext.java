package unnamed;

import java.util.Locale;

/**
 * QueryContext is the context for binding resolved
 * objects (table, field) to a query expression
 * and to store temporary variables.
 */
public interface QueryContext {

    /**
     * Set local variable.
     *
     * @param name   is the name of variable.
     * @param object is the mapped object.
     * @return an object as returned by the implementation.
     */
    public Object setVariable(String name, Object object);

    /**
     * Get local variable.
     *
     * @param name is the name of variable.
     * @return object is the mapped object.
     */
    public Object getVariable(String name);

    /**
     * Get parameter.
     * Method use to get parameter from external query environment.
     *
     * @param name is the name of parameter.
     * @return object is the mapped object.
     */
    public Object getParameter(String name);

    /**
     * Resolve a table.
     *
     * @param obj is the table to resolve.
     * @return value type of object
     */
    public DataType resolveTable(Object obj);

    /**
     * Resolve a field.
     *
     * @param obj is the field to resolve.
     * @return value type of object
     */
    public DataType resolveField(Object obj);

    /**
     * Bind an ordering field of a table to an expression.
     *
     * @param arrow  is the expression to bind.
     * @param direct is the table.
     * @param oldOrd is the ordering field.
     * @return the resulting expression.
     * @see #unbindOrder
     */
    public WiqlExpression bindOrder(WiqlExpression arrow, FieldValueCondition direct, OrderByField oldOrd);

    /**
     * Unbind an ordering field of a table from an expression.
     *
     * @param arrow  is the expression to unbind.
     * @param direct is the table.
     * @param oldOrd is the ordering field.
     * @see #bindOrder
     */
    public void unbindOrder(WiqlExpression arrow, FieldValueCondition direct, OrderByField oldOrd);

    /**
     * Get locale of the context.
     *
     * @return locale to be used.
     */
    public Locale getLocale();
}
