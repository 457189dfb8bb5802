package unnamed;

/**
 * Enumeration used in the destination state tracking mechanism.  Identifies what caused
 * a state change.
 */
public class ChangeSource {
    private String name;

    /**
     * Instance representing an explicit user defined change.
     */
    public static final ChangeSource USER = new ChangeSource("USER");
    /**
     * The state change happened as a result of rule evaluation.
     */
    public static final ChangeSource RULE = new ChangeSource("RULE");
    /**
     * The state change happened as a result of server validation.
     */
    public static final ChangeSource SERVER = new ChangeSource("SERVER");
    /**
     * The state change is representing an initial state.
     */
    public static final ChangeSource NEW = new ChangeSource("NEW");
    /**
     * A separate instance from NEW with the same name. Reference comparison tells them apart,
     * while toString does not.
     */
    public static final ChangeSource NEW_ALT = new ChangeSource("NEW");

    /**
     * Constructor.
     * @param name the name
     */
    private ChangeSource(String name) {
        this.name = name;
    }

    /**
     * Returns the name of the source.
     * @return a string representing the source
     */
    public String toString() {
        return this.name;
    }
}
