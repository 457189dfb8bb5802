/*
 * Helpers for "$/"-rooted server paths: equality, containment, splitting into folder and file
 * parts, mapping to a local path, and top-down or bottom-up ordering. Every method first passes
 * its paths through trim, which drops one trailing separator except on the root, so "$/a" and
 * "$/a/" are treated alike. All comparisons ignore case. Methods other than isServerPath, equals
 * and isChild need non-null paths, because trim calls length on them.
 */
package com.elrotix.core.vc;

/**
 * Static helpers for server paths ("$/Project/folder/file"). Server paths use '/' and compare
 * without regard to case.
 */
public final class ServerPath {

	private static final String ROOT = "$/";

	private static final char SEPARATOR = '/';

	private ServerPath() {
	}

	/**
	 * "$" alone also counts as a server path, although ROOT is "$/".
	 */
	public static boolean isServerPath(String path) {
		return path != null && (path.startsWith(ROOT) || path.equals("$"));
	}

	/**
	 * Compares ignoring case and a trailing separator; two nulls are equal.
	 */
	public static boolean equals(String path1, String path2) {
		if (path1 == null || path2 == null) {
			// True only when both are null.
			return path1 == path2;
		}
		return trim(path1).equalsIgnoreCase(trim(path2));
	}

	/**
	 * True when child is parent itself or lies below it.
	 */
	public static boolean isChild(String parent, String child) {
		if (parent == null || child == null) {
			return false;
		}
		String p = trim(parent);
		String c = trim(child);
		// A path counts as its own child.
		if (c.equalsIgnoreCase(p)) {
			return true;
		}
		// Appending the separator keeps "$/ab" from counting as a child of "$/a"; the root "$/"
		// already ends with one.
		String prefix = p.endsWith("/") ? p : p + SEPARATOR;
		return c.length() > prefix.length() && c.regionMatches(true, 0, prefix, 0, prefix.length());
	}

	/**
	 * The last element of the path: "$/a/b.txt" gives "b.txt".
	 */
	public static String getFilePart(String path) {
		String p = trim(path);
		// With no separator, lastIndexOf gives -1 and the whole path is returned; the root "$/"
		// gives an empty string.
		return p.substring(p.lastIndexOf(SEPARATOR) + 1);
	}

	/**
	 * The path without its last element: "$/a/b.txt" gives "$/a", "$/a" gives "$/".
	 */
	public static String getDirectoryPart(String path) {
		String p = trim(path);
		int index = p.lastIndexOf(SEPARATOR);
		// Index 1 is the slash of "$/", and -1 means there is no slash, as for "$"; both map to
		// the root.
		if (index <= 1) {
			return ROOT;
		}
		return p.substring(0, index);
	}

	/**
	 * The local path of serverPath under a mapping of serverRoot to localRoot.
	 */
	public static String makeLocal(String serverPath, String serverRoot, String localRoot) {
		// The server root is removed by its length only, so serverPath must lie under serverRoot;
		// Math.min keeps substring in range when the root is longer. Example: "$/p/src/a.txt"
		// under "$/p" leaves "/src/a.txt".
		String relative = trim(serverPath).substring(Math.min(trim(serverRoot).length(), trim(serverPath).length()));
		// Strips the leading separators, so "/src/a.txt" becomes "src/a.txt", which is then joined
		// to localRoot with the platform separator.
		while (relative.startsWith("/")) {
			relative = relative.substring(1);
		}
		// A serverPath equal to serverRoot maps to localRoot itself.
		if (relative.length() == 0) {
			return localRoot;
		}
		String local = localRoot.endsWith(java.io.File.separator) ? localRoot : localRoot + java.io.File.separator;
		return local + relative.replace(SEPARATOR, java.io.File.separatorChar);
	}

	/**
	 * Orders parents before their children, element by element, ignoring case.
	 */
	public static int compareTopDown(String path1, String path2) {
		// "$/a" splits to ["$","a"] and "$/a/b" to ["$","a","b"]; the shared elements match, so
		// the shorter parent path sorts first.
		String[] a = trim(path1).split("/");
		String[] b = trim(path2).split("/");
		for (int i = 0; i < a.length && i < b.length; i++) {
			int result = a[i].compareToIgnoreCase(b[i]);
			if (result != 0) {
				return result;
			}
		}
		return a.length - b.length;
	}

	/**
	 * The reverse of compareTopDown: children come before their parents.
	 */
	public static int compareBottomUp(String path1, String path2) {
		return -compareTopDown(path1, path2);
	}

	private static String trim(String path) {
		// Only one trailing '/' is removed: "$/a/" becomes "$/a", while "$/" stays as it is.
		if (path.length() > ROOT.length() && path.endsWith("/")) {
			return path.substring(0, path.length() - 1);
		}
		return path;
	}
}
