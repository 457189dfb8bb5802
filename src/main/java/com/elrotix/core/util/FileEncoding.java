/*
 * Value type wrapping a code page number, with two negative constants, one for binary content and
 * one asking for detection; equality and hash code depend only on the number.
 */
package com.elrotix.core.util;

/**
 * The encoding of a file as the server knows it: a Windows code page number. Negative values
 * are not encodings but instructions: AUTOMATICALLY_DETECT asks for the encoding to be read from
 * the file's content.
 */
public final class FileEncoding {

    public static final FileEncoding BINARY = new FileEncoding(-1);
    public static final FileEncoding AUTOMATICALLY_DETECT = new FileEncoding(-3);

    private final int codePage;

    public FileEncoding(int codePage) {
        this.codePage = codePage;
    }

    public int getCodePage() {
        return codePage;
    }

    public boolean equals(Object obj) {
        // So new FileEncoding(-3) equals AUTOMATICALLY_DETECT, which the detector's first check
        // depends on.
        return obj instanceof FileEncoding && ((FileEncoding) obj).codePage == codePage;
    }

    public int hashCode() {
        return codePage;
    }
}
