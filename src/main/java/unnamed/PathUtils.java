/*
 * Joins and splits backslash-separated node paths; split drops empty names, so join(split(p), 0)
 * gives p without leading, trailing or doubled separators.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Node paths: names separated by backslashes, such as "Project\Area\Node".
 */
public class PathUtils {
    private static final char SEPARATOR = '\\';

    /**
     * The names from index start on, joined with the separator.
     */
    public static String join(String[] names, int start) {
        StringBuffer path = new StringBuffer();
        // For example, join({"A","B","C"}, 1) gives "B\C"; a start at or past the end gives an
        // empty string.
        for (int i = start; i < names.length; i++) {
            if (i > start)
                path.append(SEPARATOR);
            path.append(names[i]);
        }
        return path.toString();
    }

    /**
     * The names of a path; empty names, as from a leading or doubled separator, are left out.
     */
    public static String[] split(String path) {
        List names = new ArrayList();
        int start = 0;
        // Running i up to the length itself flushes the last name; "\A\\B\" gives {"A","B"}, and
        // an empty path gives an empty array.
        for (int i = 0; i <= path.length(); i++) {
            if (i == path.length() || path.charAt(i) == SEPARATOR) {
                if (i > start)
                    names.add(path.substring(start, i));
                start = i + 1;
            }
        }
        return (String[]) names.toArray(new String[0]);
    }
}
