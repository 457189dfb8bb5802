package unnamed;

/**
 * Expands constant sets: the members of one or more constants, one level deep and/or two or more
 * levels deep, keeping leaves and/or interior constants.
 */
public interface CursorFactory {
    FieldIndex createCursor(int contextItemId, boolean first, boolean locks, boolean types, boolean firstResultOnly);

    FieldIndex createCursor(int[] initialItems, boolean first, boolean locks, boolean types, boolean firstResultOnly);
}
