/*
 * Gives the WIQL nodes shared static helpers. checkCondition turns a false condition into a
 * WiqlSyntaxException. The other helpers quote identifiers and string literals and test whether a
 * value's text reads as a number or as a date.
 */
package unnamed;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Helpers of the WIQL nodes: their checks, and the quoting of names and strings in query text.
 */
public class SqlUtil {

    /**
     * Throws the syntax exception of the message, naming the expression, when the condition is false.
     */
    public static void checkCondition(boolean condition, WiqlError message, WiqlExpression expression) {
        if (!condition)
            throw new WiqlSyntaxException(expression, message);
    }

    /**
     * A name in brackets, as a field name is written: "Assigned To" gives "[Assigned To]".
     */
    public static String bracketIdentifier(String name) {
        return "[" + name + "]";
    }

    /**
     * A string in single quotes, a quote inside doubled: it's gives 'it''s'.
     */
    public static String quoteSqlString(String text) {
        return "'" + text.replace("'", "''") + "'";
    }

    /**
     * True when the text is a number, such as 12, -3 or 1.5.
     */
    public static boolean isSingleValueKind(String text) {
        // The text is trimmed first. "12", " -3 ", "5." and ".5" match, while "1e3", "" and "1,5"
        // do not.
        return text.trim().matches("[-+]?(\\d+(\\.\\d*)?|\\.\\d+)");
    }

    /**
     * True when the text is a date, as DateParser reads it in the locale.
     */
    public static boolean isParsableDate(String text, Locale locale) {
        try {
            // Only whether parsing throws matters: the parsed date is dropped, and the default
            // time zone is used.
            DateParser.parse(text, locale, TimeZone.getDefault());
            return true;
        } catch (DateParser.UnparseableDateException e) {
            return false;
        }
    }
}
