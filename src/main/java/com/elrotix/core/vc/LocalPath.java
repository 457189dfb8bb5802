/*
 * Offers static helpers for local paths: normalizing them, converting between this system's form
 * and the server's Windows form, and comparing or ordering them. WINDOWS is derived from the
 * separator character and decides both case-insensitive comparison and whether conversion is a
 * no-op. Most helpers first pass paths through trim, which drops one trailing separator but keeps
 * a root such as "/" or "C:\".
 */
package com.elrotix.core.vc;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Static helpers for local paths. The server stores local paths in its own (Windows) form; on
 * other systems an absolute path "/a/b" travels as "U:\a\b". All conversions pass null through.
 */
public final class LocalPath {

	private static final boolean WINDOWS = File.separatorChar == '\\';

	private static final String DRIVE = "U:";

	private LocalPath() {
	}

	/**
	 * The absolute, normalized form of a path, without a trailing separator.
	 */
	public static String canonicalize(String path) {
		if (path == null) {
			return null;
		}
		String absolute = new File(path).getAbsolutePath();
		String sep = File.separator;
		// the root ("/" or "C:\") stays, the elements after it lose "." and ".."
		int rootLength = absolute.indexOf(sep) + 1;
		LinkedList<String> parts = new LinkedList<String>();
		// Example on Unix: "/a/./b/../c/" splits after the root "/" into a, ., b, .., c; the loop
		// keeps a and c, giving "/a/c".
		String[] elements = absolute.substring(rootLength).split(WINDOWS ? "\\\\" : "/");
		for (int i = 0; i < elements.length; i++) {
			if (elements[i].length() == 0 || elements[i].equals(".")) {
				continue;
			}
			if (elements[i].equals("..")) {
				// A ".." above the root is dropped, so "/.." canonicalizes to "/".
				if (!parts.isEmpty()) {
					parts.removeLast();
				}
				continue;
			}
			parts.add(elements[i]);
		}
		StringBuffer result = new StringBuffer(absolute.substring(0, rootLength));
		for (Iterator<String> it = parts.iterator(); it.hasNext();) {
			result.append(it.next());
			if (it.hasNext()) {
				result.append(sep);
			}
		}
		return result.toString();
	}

	public static String nativeToTFS(String path) {
		// On Windows, paths already have the server's form and pass through unchanged.
		if (path == null || WINDOWS) {
			return path;
		}
		if (path.startsWith("/")) {
			return DRIVE + path.replace('/', '\\');
		}
		return path.replace('/', '\\');
	}

	public static String tfsToNative(String path) {
		if (path == null || WINDOWS) {
			return path;
		}
		// The drive prefix is matched ignoring case, so "u:\a\b" also becomes "/a/b"; any other
		// drive keeps its prefix, so "C:\a" becomes "C:/a".
		if (path.regionMatches(true, 0, DRIVE + "\\", 0, DRIVE.length() + 1)) {
			path = path.substring(DRIVE.length());
		}
		return path.replace('\\', '/');
	}

	/**
	 * Compares ignoring a trailing separator, and ignoring case on Windows; two nulls are equal.
	 */
	public static boolean equals(String path1, String path2) {
		if (path1 == null || path2 == null) {
			// With one path null, the result is true only when both are null.
			return path1 == path2;
		}
		path1 = trim(path1);
		path2 = trim(path2);
		return WINDOWS ? path1.equalsIgnoreCase(path2) : path1.equals(path2);
	}

	/**
	 * True when child is parent itself or lies below it.
	 */
	public static boolean isChild(String parent, String child) {
		if (parent == null || child == null) {
			return false;
		}
		if (equals(parent, child)) {
			return true;
		}
		String prefix = trim(parent);
		if (!prefix.endsWith(File.separator)) {
			prefix = prefix + File.separator;
		}
		// The prefix ends in a separator, so "/ab" is not a child of "/a"; on Windows, case is
		// ignored.
		return child.length() > prefix.length() && child.regionMatches(WINDOWS, 0, prefix, 0, prefix.length());
	}

	/**
	 * The last element of the path.
	 */
	public static String getFilePart(String path) {
		String p = trim(path);
		// With no separator in the path, lastIndexOf returns -1, and the whole path is returned.
		return p.substring(p.lastIndexOf(File.separatorChar) + 1);
	}

	/**
	 * The server path of localPath under a mapping of localRoot to serverRoot.
	 */
	public static String makeServer(String localPath, String localRoot, String serverRoot) {
		// Assumes localPath lies under localRoot, because the root's length is simply cut off.
		// Example: "/w/src/a.c" under "/w" mapped to "$/P" gives "$/P/src/a.c".
		String relative = trim(localPath).substring(Math.min(trim(localRoot).length(), trim(localPath).length()));
		while (relative.startsWith(File.separator)) {
			relative = relative.substring(1);
		}
		if (relative.length() == 0) {
			return serverRoot;
		}
		return (serverRoot.endsWith("/") ? serverRoot : serverRoot + "/") + relative.replace(File.separatorChar, '/');
	}

	/**
	 * Orders parents before their children, element by element.
	 */
	public static int compareTopDown(String path1, String path2) {
		String sep = WINDOWS ? "\\\\" : "/";
		String[] a = trim(path1).split(sep);
		String[] b = trim(path2).split(sep);
		for (int i = 0; i < a.length && i < b.length; i++) {
			// Compares element by element, so "/a/b" sorts before "/a-x", although '-' sorts
			// before '/' as a character.
			int result = WINDOWS ? a[i].compareToIgnoreCase(b[i]) : a[i].compareTo(b[i]);
			if (result != 0) {
				return result;
			}
		}
		// When one path's elements are a prefix of the other's, the shorter path, the parent,
		// comes first.
		return a.length - b.length;
	}

	/**
	 * The reverse of compareTopDown: children come before their parents.
	 */
	public static int compareBottomUp(String path1, String path2) {
		return -compareTopDown(path1, path2);
	}

	private static String trim(String path) {
		// Keeps "/" and "C:\" whole and removes only one trailing separator, so "a//" becomes
		// "a/".
		if (path.length() > 1 && path.endsWith(File.separator) && !path.endsWith(":" + File.separator)) {
			return path.substring(0, path.length() - 1);
		}
		return path;
	}
}
