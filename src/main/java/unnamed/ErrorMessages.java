/*
 * Builds the error texts of rules from the error code, the rule's id and the rule's target field.
 */
package unnamed;

/**
 * Texts of the errors a rule raises.
 */
public class ErrorMessages {

    /**
     * "error <code> in rule <id> on field <then field> (<source>)".
     */
    public static String format(int errorCode, FieldRecord rule, String problemSource) {
        // For example, code 5 for rule 12 on field 7 with source x gives "error 5 in rule 12 on
        // field 7 (x)".
        return "error " + errorCode + " in rule " + rule.getId() + " on field " + rule.getThenFieldId() + " ("
                + problemSource + ")";
    }
}
