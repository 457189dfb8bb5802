package unnamed;

/**
 * Resolves a string from an integer offset.
 */
public interface StringIndexLookup {
    /**
     * Returns the string for the given offset. The valid range of offsets is left to the
     * implementation.
     */
    public String lookup(int offset);
}
