/*
 * Defines a closed set of WIQL error values, each carrying its message text;
 * SqlUtil.checkCondition passes them to WiqlSyntaxException. The constructor is private, so the
 * constants here are the only instances and callers can compare them with ==. Errors found while
 * parsing come first, followed by those found while checking a parsed query against the
 * QueryContext. toString and getMessageText return the same text, so an error joined into a string
 * reads as its message.
 */
package unnamed;

/**
 * The errors of a WIQL query: those of the parser, then those of checking a parsed query against
 * the context. Each carries its text.
 */
public class WiqlError {
    // parser
    public static final WiqlError MISSING_SELECT = new WiqlError("Expecting \"select\".");
    public static final WiqlError MISSING_FIELD = new WiqlError("Expecting a field name.");
    public static final WiqlError MISSING_TABLE = new WiqlError("Expecting a table name.");
    public static final WiqlError MISSING_BY = new WiqlError("Expecting \"by\".");
    public static final WiqlError MISSING_OPERATOR = new WiqlError("Expecting an operator.");
    public static final WiqlError MISSING_VALUE = new WiqlError("Expecting a value.");
    public static final WiqlError MISSING_PARENTHESIS = new WiqlError("Expecting a parenthesis.");
    public static final WiqlError MISSING_LIST_END = new WiqlError("Expecting \")\" or \",\" in the list.");
    /**
     * Each of these clauses may appear only once per query, and a second from, where, group by,
     * order by or asof clause has its own error.
     */
    public static final WiqlError DUPLICATE_FROM = new WiqlError("The query has more than one from clause.");
    public static final WiqlError DUPLICATE_WHERE = new WiqlError("The query has more than one where clause.");
    public static final WiqlError DUPLICATE_GROUP_BY = new WiqlError("The query has more than one group by clause.");
    public static final WiqlError DUPLICATE_ORDER_BY = new WiqlError("The query has more than one order by clause.");
    public static final WiqlError DUPLICATE_ASOF = new WiqlError("The query has more than one asof clause.");
    public static final WiqlError UNEXPECTED_TOKEN = new WiqlError("Unexpected text.");

    // checks against the context
    public static final WiqlError FROM_REQUIRED = new WiqlError("The query has no from clause.");
    public static final WiqlError FROM_NOT_TABLE = new WiqlError("The from clause does not name a table.");
    public static final WiqlError UNKNOWN_VARIABLE = new WiqlError("The table does not exist.");
    public static final WiqlError INVALID_COLUMN_TYPE = new WiqlError("The column list is not valid.");
    public static final WiqlError FIELD_NOT_FOUND = new WiqlError("The field does not exist.");
    public static final WiqlError INVALID_FIELD_TYPE = new WiqlError("The field cannot be used in a query.");
    public static final WiqlError INVALID_FIELD_NAME = new WiqlError("The field name is not valid.");
    public static final WiqlError CONDITION_NOT_BOOLEAN = new WiqlError("The where clause is not a condition.");
    public static final WiqlError OPERAND_NOT_BOOLEAN = new WiqlError("The operand of not or ever is not a condition.");
    public static final WiqlError OR_OPERAND_NOT_CONDITION = new WiqlError("An operand of and or or is not a condition.");
    /**
     * The right side of a condition must be a constant, not a field or any other expression.
     */
    public static final WiqlError VALUE_NOT_CONSTANT = new WiqlError("The value of a condition must be a constant.");
    public static final WiqlError TYPE_MISMATCH = new WiqlError("The value does not match the type of the field.");
    public static final WiqlError INVALID_OPERAND_TYPE = new WiqlError("The operator takes only a string field.");
    public static final WiqlError INVALID_OPERAND = new WiqlError("The operands of + and - must be constants.");
    public static final WiqlError UNDEFINED_PARAMETER = new WiqlError("The variable is not defined.");
    public static final WiqlError UNKNOWN_PARAMETER_TYPE = new WiqlError("The variable has a value of no known type.");
    public static final WiqlError REQUIRED_FIELD_NOT_SUPPORTED = new WiqlError("The values of the list have no known type.");
    public static final WiqlError ASOF_NOT_DATE = new WiqlError("The asof clause does not give a date.");

    /**
     * The text is final and set once, so an error constant never changes its message.
     */
    private final String text;

    private WiqlError(String text) {
        this.text = text;
    }

    public String getMessageText() {
        return text;
    }

    public String toString() {
        return text;
    }
}
