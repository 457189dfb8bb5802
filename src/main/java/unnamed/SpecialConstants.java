/*
 * Reserves negative constant ids as rule placeholders and lets callers tell them from Constants
 * table ids with isSpecial.
 */
package unnamed;

/**
 * Constant ids from -10000 down are placeholders in rules, not values of the Constants table.
 */
public class SpecialConstants {
    /** No value. */
    public static final int EMPTY = -10000;
    /** The value the field had before (its original value). */
    public static final int OLD_VALUE = -10001;
    /** The current user's display name. */
    public static final int CURRENT_USER = -10002;
    /** The server's time when the work item is saved. */
    public static final int SERVER_DATE_TIME = -10003;
    /** The user who saves the work item, as the server knows them. */
    public static final int SERVER_CURRENT_USER = -10004;

    /**
     * Any id at or below -10000 counts, not only the five named ones: -10003 gives true, and -9999
     * gives false.
     */
    public static boolean isSpecial(int constId) {
        return constId <= -10000;
    }
}
