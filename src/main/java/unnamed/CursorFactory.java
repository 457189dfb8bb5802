/*
 * Builds a FieldIndex over the constants below one root or several roots, with four flags that
 * choose which depths and which kinds of constant are kept.
 */
package unnamed;

/**
 * Expands constant sets: the members of one or more constants, one level deep and/or two or more
 * levels deep, keeping leaves and/or interior constants.
 */
public interface CursorFactory {
    FieldIndex createCursor(int root, boolean oneLevel, boolean twoPlus, boolean leaf, boolean interior);

    FieldIndex createCursor(int[] roots, boolean oneLevel, boolean twoPlus, boolean leaf, boolean interior);
}
