package unnamed;

/**
 * Decides whether a value matches.
 */
public interface StringMatcher {
  /**
   * @param value the value to match
   * @return true on match, false otherwise
   */
  boolean matches(String value);
}
