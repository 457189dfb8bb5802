/*
 * Rules for normalizing, displaying and checking strings, and for supported names.
 */
package unnamed;

public interface StringRules {
    String normalize(String string);
    String toDisplay(String string);
    boolean isValid(String string);
    boolean isEmpty(String string);
    boolean isSupported(String name);
}
