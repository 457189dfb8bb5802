/*
 * Static helper with a private constructor, so it is never instantiated; it turns attribute values
 * into the strings they stand for, such as an end-of-line value into newline characters.
 */
package com.elrotix.core.vc.fileattributes;

/**
 * The values the file attributes may take.
 */
public final class FileAttributeValues {

    private FileAttributeValues() {
    }

    /**
     * The newline of an end-of-line attribute: "lf", "crlf", "cr" or "native" (this system's);
     * null for any other value.
     */
    public static String getEndOfLineStringForAttributeValue(StringPairFileAttribute attribute) {
        String value = attribute.getValue();
        // Matching ignores case, so "CRLF" and "crlf" both give "\r\n"; a null value matches no
        // branch and gives null.
        if ("lf".equalsIgnoreCase(value)) {
            return "\n";
        } else if ("crlf".equalsIgnoreCase(value)) {
            return "\r\n";
        } else if ("cr".equalsIgnoreCase(value)) {
            return "\r";
        } else if ("native".equalsIgnoreCase(value)) {
            // Read on each call, so on a system whose line separator is "\r\n" this returns
            // "\r\n".
            return System.getProperty("line.separator");
        }
        return null;
    }
}
