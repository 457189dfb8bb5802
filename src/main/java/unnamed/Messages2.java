package unnamed;

/**
 * The errors of a WIQL query: those of the parser, then those of checking a parsed query against
 * the context. Each carries its text.
 */
public class Messages2 {
    // parser
    public static final Messages2 MISSING_SELECT = new Messages2("Expecting \"select\".");
    public static final Messages2 MISSING_FIELD = new Messages2("Expecting a field name.");
    public static final Messages2 MISSING_TABLE = new Messages2("Expecting a table name.");
    public static final Messages2 MISSING_BY = new Messages2("Expecting \"by\".");
    public static final Messages2 MISSING_OPERATOR = new Messages2("Expecting an operator.");
    public static final Messages2 MISSING_VALUE = new Messages2("Expecting a value.");
    public static final Messages2 MISSING_PARENTHESIS = new Messages2("Expecting a parenthesis.");
    public static final Messages2 MISSING_LIST_END = new Messages2("Expecting \")\" or \",\" in the list.");
    public static final Messages2 DUPLICATE_FROM = new Messages2("The query has more than one from clause.");
    public static final Messages2 DUPLICATE_WHERE = new Messages2("The query has more than one where clause.");
    public static final Messages2 DUPLICATE_GROUP_BY = new Messages2("The query has more than one group by clause.");
    public static final Messages2 DUPLICATE_ORDER_BY = new Messages2("The query has more than one order by clause.");
    public static final Messages2 DUPLICATE_ASOF = new Messages2("The query has more than one asof clause.");
    public static final Messages2 UNEXPECTED_TOKEN = new Messages2("Unexpected text.");

    // checks against the context
    public static final Messages2 FROM_REQUIRED = new Messages2("The query has no from clause.");
    public static final Messages2 FROM_NOT_TABLE = new Messages2("The from clause does not name a table.");
    public static final Messages2 UNKNOWN_VARIABLE = new Messages2("The table does not exist.");
    public static final Messages2 INVALID_COLUMN_TYPE = new Messages2("The column list is not valid.");
    public static final Messages2 FIELD_NOT_FOUND = new Messages2("The field does not exist.");
    public static final Messages2 INVALID_FIELD_TYPE = new Messages2("The field cannot be used in a query.");
    public static final Messages2 INVALID_FIELD_NAME = new Messages2("The field name is not valid.");
    public static final Messages2 CONDITION_NOT_BOOLEAN = new Messages2("The where clause is not a condition.");
    public static final Messages2 OPERAND_NOT_BOOLEAN = new Messages2("The operand of not or ever is not a condition.");
    public static final Messages2 OR_OPERAND_NOT_CONDITION = new Messages2("An operand of and or or is not a condition.");
    public static final Messages2 VALUE_NOT_CONSTANT = new Messages2("The value of a condition must be a constant.");
    public static final Messages2 TYPE_MISMATCH = new Messages2("The value does not match the type of the field.");
    public static final Messages2 INVALID_OPERAND_TYPE = new Messages2("The operator takes only a string field.");
    public static final Messages2 INVALID_OPERAND = new Messages2("The operands of + and - must be constants.");
    public static final Messages2 UNDEFINED_PARAMETER = new Messages2("The variable is not defined.");
    public static final Messages2 UNKNOWN_PARAMETER_TYPE = new Messages2("The variable has a value of no known type.");
    public static final Messages2 REQUIRED_FIELD_NOT_SUPPORTED = new Messages2("The values of the list have no known type.");
    public static final Messages2 ASOF_NOT_DATE = new Messages2("The asof clause does not give a date.");

    private final String text;

    private Messages2(String text) {
        this.text = text;
    }

    public String getMessageText() {
        return text;
    }

    public String toString() {
        return text;
    }
}
