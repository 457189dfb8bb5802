/*
 * Answers the lookups a WIQL query needs while it is checked: tables, fields, variables, and the
 * data types they compare as. The only table is WorkItem, which resolves to the client's project
 * cache; findField then searches that collection by name. The variable values are fixed when the
 * binder is built, so @today stays midnight of the day the binder was made for as long as the
 * binder lives. Order by binding does nothing and returns the node unchanged.
 */
package unnamed;

import com.elrotix.core.workitem.fields.FieldDefinition;
import com.elrotix.core.workitem.fields.FieldDefinitionCollection;
import com.elrotix.core.workitem.fields.WITFieldType;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Binds a WIQL query to the work item store: the table WorkItem is the fields of the server, a
 * field is found by name or reference name, and the variables are @me (the display name of the
 * current user) and @today (today's midnight), by name without "@" and ignoring case. Nodes are
 * neither replaced nor recorded.
 */
public class WiqlBinder implements QueryContext {

    private TfsClientContext context;
    private Map parameters = new HashMap();

    public WiqlBinder(TfsClientContext context) {
        this.context = context;
        // The default calendar is used, so the value is local midnight in the default time zone.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        this.parameters.put("me", context.getCurrentUserDisplayName());
        this.parameters.put("today", today.getTime());
    }

    /**
     * The field of the table with this name, or null.
     */
    public Object findField(String name, Object table) {
        return ((FieldDefinitionCollection) table).getFieldDefinition(name);
    }

    /**
     * The table with this name: the fields of the server for WorkItem, else null.
     */
    public Object findTable(String name) {
        return "WorkItem".equalsIgnoreCase(name) ? context.getProjectCache() : null;
    }

    public Object getParameter(String name) {
        // Lowercasing with the English locale keeps the lookup independent of the default locale:
        // "Me" and "ME" both find "me".
        return parameters.get(name.toLowerCase(Locale.ENGLISH));
    }

    /**
     * The type a field compares as.
     */
    public DataType getFieldType(Object field) {
        WITFieldType type = ((FieldDefinition) field).getType();
        if (type == WITFieldType.INTEGER || type == WITFieldType.DOUBLE)
            return DataType.NUMBER;
        if (type == WITFieldType.DATETIME)
            return DataType.DATE;
        // Every other field type, not only string types, compares as STRING.
        return DataType.STRING;
    }

    /**
     * The type of a variable's value.
     */
    public DataType getValueType(Object value) {
        if (value instanceof String)
            return DataType.STRING;
        if (value instanceof Number)
            return DataType.NUMBER;
        if (value instanceof Date)
            return DataType.DATE;
        // Any other class, such as a Boolean, gives UNKNOWN.
        return DataType.UNKNOWN;
    }

    public WiqlExpression bindOrder(WiqlExpression expression, FieldValueCondition table, OrderByField field) {
        return expression;
    }

    public void unbindOrder(WiqlExpression expression, FieldValueCondition table, OrderByField field) {
    }

    public Locale getLocale() {
        return Locale.getDefault();
    }
}
