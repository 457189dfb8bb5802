/*
 * Parses one line of an attributes file into a file name pattern and a map of attribute values,
 * then answers whether a file name matches that pattern and what value a named attribute has.
 * parse is the only way to build an entry, and it fills the map before returning it. matches and
 * getStringPairFileAttribute only read the entry afterwards.
 */
package com.elrotix.core.vc.fileattributes;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One line of an attributes file: the file name pattern it applies to and its attributes.
 */
public final class FileAttributesEntry {

    private final String filenamePattern;
    /**
     * Keys are lower-cased names, so lookups ignore case; the linked map keeps the line's order,
     * and a repeated name keeps its first position but its last value.
     */
    private final Map<String, StringPairFileAttribute> attributes = new LinkedHashMap<String, StringPairFileAttribute>();

    /**
     * Reads a line "pattern: name=value, name=value"; returns null for a line without a colon.
     */
    public static FileAttributesEntry parse(String line) {
        int colon = line.indexOf(':');
        if (colon < 0) {
            return null;
        }
        FileAttributesEntry entry = new FileAttributesEntry(line.substring(0, colon).trim());
        // For "*.txt: eol=lf, Binary = no" the pattern is "*.txt" and the pairs are " eol=lf" and
        // " Binary = no".
        String[] pairs = line.substring(colon + 1).split(",");
        for (int i = 0; i < pairs.length; i++) {
            int equals = pairs[i].indexOf('=');
            // A pair without '=' or starting with '=' has no name and is skipped, so a lone "eol"
            // adds nothing.
            if (equals > 0) {
                String name = pairs[i].substring(0, equals).trim();
                // Only the name is lower-cased; the value keeps its case, and FileAttributeValues
                // compares it ignoring case.
                entry.attributes.put(name.toLowerCase(), new StringPairFileAttribute(pairs[i].substring(equals + 1).trim()));
            }
        }
        return entry;
    }

    private FileAttributesEntry(String filenamePattern) {
        this.filenamePattern = filenamePattern;
    }

    /**
     * True when the file name matches the pattern, where '*' stands for any run of characters and
     * '?' for one.
     */
    public boolean matches(String fileName) {
        // The regex is rebuilt on every call. Each literal character is quoted, so '.' or '+' in
        // the pattern matches only itself: "a?.c*" becomes a, any one character, a literal dot, c,
        // then any run.
        StringBuffer regex = new StringBuffer();
        for (int i = 0; i < filenamePattern.length(); i++) {
            char c = filenamePattern.charAt(i);
            if (c == '*') {
                regex.append(".*");
            } else if (c == '?') {
                regex.append('.');
            } else {
                regex.append(java.util.regex.Pattern.quote(String.valueOf(c)));
            }
        }
        // String.matches needs the whole name to match, so "*.txt" matches "notes.txt" but not
        // "notes.txt.bak".
        return fileName.matches(regex.toString());
    }

    /**
     * The attribute of that name (ignoring case), or null.
     */
    public StringPairFileAttribute getStringPairFileAttribute(String name) {
        return attributes.get(name.toLowerCase());
    }
}
