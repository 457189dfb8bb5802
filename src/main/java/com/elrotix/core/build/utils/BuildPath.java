/*
 * Builds and splits full paths of build group items, of the form \TeamProject\Name, using the
 * backslash separator. combine puts a separator before each part. getTeamProject and getItemName
 * strip leading separators and then split at the first separator that remains.
 */
package com.elrotix.core.build.utils;

/**
 * Full paths of build group items (definitions and agents) have the form \TeamProject\Name.
 */
public class BuildPath {

    public static final char SEPARATOR = '\\';

    /**
     * Example: ("Proj", "Nightly") gives "\Proj\Nightly". A null name gives "\Proj\".
     */
    public static String combine(String teamProject, String name) {
        // The parts are joined as given, so any separators inside them stay.
        return SEPARATOR + (teamProject == null ? "" : teamProject) + SEPARATOR + (name == null ? "" : name);
    }

    /**
     * The first part of a full path: "\Proj\Nightly" gives "Proj". A path without a second
     * separator is all team project, and null gives null.
     */
    public static String getTeamProject(String fullPath) {
        if (fullPath == null) {
            return null;
        }
        String path = trimLeading(fullPath);
        int index = path.indexOf(SEPARATOR);
        return index < 0 ? path : path.substring(0, index);
    }

    /**
     * The rest of a full path after the team project: "\Proj\Nightly" gives "Nightly", and a path
     * with no item part gives "".
     */
    public static String getItemName(String fullPath) {
        if (fullPath == null) {
            return null;
        }
        String path = trimLeading(fullPath);
        int index = path.indexOf(SEPARATOR);
        // Only the first separator splits, so "\Proj\Folder\Nightly" gives "Folder\Nightly".
        return index < 0 ? "" : path.substring(index + 1);
    }

    private static String trimLeading(String path) {
        int i = 0;
        // Removes every leading separator, so "Proj\Nightly" and "\\Proj\Nightly" split the same
        // way. A path made only of separators leaves "", which gives "" for both parts.
        while (i < path.length() && path.charAt(i) == SEPARATOR) {
            i++;
        }
        return path.substring(i);
    }
}
