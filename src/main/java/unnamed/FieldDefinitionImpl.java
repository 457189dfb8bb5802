/*
 * Wraps one Fields row as a FieldDefinition. The row's integer type code drives getType, and
 * getType in turn drives isSortable and getSystemType. The field id decides which fields are
 * computed and which are editable. Allowed values and the converter are built fresh on each call
 * from the id, the type code and the context.
 */
package unnamed;

import com.elrotix.core.workitem.fields.AllowedValuesCollection;
import com.elrotix.core.workitem.fields.FieldDefinition;
import com.elrotix.core.workitem.fields.WITFieldType;

import java.util.Date;

/**
 * A field of the Fields table. Its type code holds the kind of value; the codes are those that
 * ValueTypeFactory and AllowedValueList know. Definitions sort by name, ignoring case.
 */
public class FieldDefinitionImpl implements FieldDefinition {
    private FormElement row;
    private TfsClientContext context;

    public FieldDefinitionImpl(FormElement row, TfsClientContext context) {
        this.row = row;
        this.context = context;
    }

    public int getId() {
        return row.getId();
    }

    public String getName() {
        return row.getName();
    }

    public String getReferenceName() {
        return row.getReferenceName();
    }

    public WITFieldType getType() {
        // Codes that are not listed fall to STRING; 32 and 288 both give INTEGER.
        switch (row.getType()) {
        case 32:
        case 288:
            return WITFieldType.INTEGER;
        case 48:
            return WITFieldType.DATETIME;
        case 64:
            return WITFieldType.PLAINTEXT;
        case 320:
            return WITFieldType.HTML;
        case 576:
            return WITFieldType.HISTORY;
        case 160:
            return WITFieldType.TREEPATH;
        case 240:
            return WITFieldType.DOUBLE;
        default:
            return WITFieldType.STRING;
        }
    }

    /**
     * Every field of the store can be used in a query.
     */
    public boolean isQueryable() {
        return true;
    }

    /**
     * Long texts cannot be sorted on.
     */
    public boolean isSortable() {
        WITFieldType type = getType();
        return type != WITFieldType.PLAINTEXT && type != WITFieldType.HTML && type != WITFieldType.HISTORY;
    }

    /**
     * The values the rules allow, or null when they allow any value.
     */
    public AllowedValuesCollection getAllowedValues() {
        // A new resolver is built on every call, and nothing is cached in this class.
        String[] values = new AllowedValuesResolver(getId(), row.getType(), context).getAllowedValues();
        // An empty array is treated like no array, so a field whose rules name no values reports
        // null rather than an empty collection.
        if (values == null || values.length == 0)
            return null;
        return new AllowedValueList(values, row.getType());
    }

    /**
     * The fields the client derives from another field (see WorkItemFields): the project, node
     * name and area path from the area id, the iteration path from the iteration id, and -1 from
     * -6.
     */
    public boolean isComputed() {
        return getSourceFieldId() != 0;
    }

    /**
     * The id of the field a computed field is derived from, or 0 for a field that is not computed.
     */
    public int getSourceFieldId() {
        // For example, -12 gives -2 and -105 gives -104; the three ids -7, -12 and -42 share the
        // source -2.
        switch (getId()) {
        case -7:
        case -12:
        case -42:
            return -2;
        case -105:
            return -104;
        case -1:
            return -6;
        default:
            return 0;
        }
    }

    /**
     * A field whose value the client derives from another field (the computed fields): a work item
     * gets it only when it holds the field it comes from.
     */
    public boolean isDenormalized() {
        return isComputed();
    }

    /**
     * Revisions hold every field but the long texts, whose changes the server keeps apart.
     */
    public boolean isRevisionField() {
        // The mask keeps the second hex digit of the code. 64 (0x40), 320 (0x140) and 576 (0x240)
        // all give 0x40, which are the PLAINTEXT, HTML and HISTORY codes of getType, so those are
        // not revision fields, while 32 (0x20) is.
        return (row.getType() & 0xf0) != 0x40;
    }

    /**
     * Whether a user may set the field: not the computed fields, nor those the server or the save
     * keeps (id, revision, the change and creation stamps, the type, the link and attachment
     * counts).
     */
    public boolean isEditable() {
        // The listed ids are never editable. Any other id is editable unless it is computed, so -1
        // (derived from -6) falls to default and still returns false.
        switch (getId()) {
        case -3:
        case 8:
        case -4:
        case -5:
        case 9:
        case -6:
        case 25:
        case -31:
        case -32:
        case -57:
        case 75:
            return false;
        default:
            return !isComputed();
        }
    }

    public Converter getConverter() {
        // The converter is chosen by the raw type code, not by getType, so 32 and 288 may get
        // different converters.
        return ValueTypeFactory.typeForCode(row.getType());
    }

    public Class getSystemType() {
        WITFieldType type = getType();
        if (type == WITFieldType.INTEGER)
            return Integer.class;
        if (type == WITFieldType.DATETIME)
            return Date.class;
        if (type == WITFieldType.DOUBLE)
            return Double.class;
        // TREEPATH, PLAINTEXT, HTML, HISTORY and STRING all map to String.
        return String.class;
    }

    /**
     * Throws ClassCastException when o is not a FieldDefinition.
     */
    public int compareTo(Object o) {
        // Names that differ only in case compare equal, so "Title" and "title" give 0.
        return getName().compareToIgnoreCase(((FieldDefinition) o).getName());
    }

    public String toString() {
        return getReferenceName();
    }
}
