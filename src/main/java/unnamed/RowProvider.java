/*
 * Declares one operation that takes a start and a count and returns an object array.
 */
package unnamed;

public interface RowProvider {
    Object[] fetchRows(int start, int count);
}
