/*
 * Resolves AUTOMATICALLY_DETECT into a concrete code page by reading up to SAMPLE bytes of the
 * file; any other encoding passes through without opening the file. Byte order marks are tested
 * first, then any zero byte, and last the platform default charset is mapped to a code page.
 */
package com.elrotix.core.util;

import com.elrotix.core.VersionControlException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Works out the encoding of a file from its first bytes: a byte order mark names a Unicode
 * encoding, a zero byte means binary, and anything else is text in this platform's encoding.
 */
public final class FileEncodingDetector {

    private static final int SAMPLE = 8192;

    private FileEncodingDetector() {
    }

    /**
     * Returns the given encoding unless it is AUTOMATICALLY_DETECT.
     */
    public static FileEncoding detectEncoding(String path, FileEncoding encoding) {
        if (!FileEncoding.AUTOMATICALLY_DETECT.equals(encoding)) {
            return encoding;
        }
        byte[] b = new byte[SAMPLE];
        int n = 0;
        try {
            InputStream in = new FileInputStream(path);
            try {
                int r;
                // read may return fewer bytes than asked, so it loops until the buffer is full or
                // the file ends; an empty file leaves n at 0 and ends with the default code page.
                while (n < SAMPLE && (r = in.read(b, n, SAMPLE - n)) > 0) {
                    n += r;
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // Open or read failures become VersionControlException, after the finally block closes
            // the stream.
            throw new VersionControlException(e);
        }
        // The four-byte marks are tested before the two-byte ones because the UTF-32 little-endian
        // mark begins with FF FE, the UTF-16 little-endian mark; the other order would misreport
        // such files.
        if (n >= 4 && b[0] == 0 && b[1] == 0 && (b[2] & 0xFF) == 0xFE && (b[3] & 0xFF) == 0xFF) {
            return new FileEncoding(12001); // UTF-32 big endian
        }
        if (n >= 4 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xFE && b[2] == 0 && b[3] == 0) {
            return new FileEncoding(12000); // UTF-32 little endian
        }
        if (n >= 3 && (b[0] & 0xFF) == 0xEF && (b[1] & 0xFF) == 0xBB && (b[2] & 0xFF) == 0xBF) {
            return new FileEncoding(65001); // UTF-8
        }
        if (n >= 2 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xFE) {
            return new FileEncoding(1200); // UTF-16 little endian
        }
        if (n >= 2 && (b[0] & 0xFF) == 0xFE && (b[1] & 0xFF) == 0xFF) {
            return new FileEncoding(1201); // UTF-16 big endian
        }
        // Only the bytes read are scanned, so a zero byte after the first SAMPLE bytes is not
        // seen.
        for (int i = 0; i < n; i++) {
            if (b[i] == 0) {
                return FileEncoding.BINARY;
            }
        }
        return new FileEncoding(defaultCodePage());
    }

    private static int defaultCodePage() {
        String name = Charset.defaultCharset().name();
        if (name.equalsIgnoreCase("UTF-8")) {
            return 65001;
        }
        if (name.equalsIgnoreCase("ISO-8859-1")) {
            return 28591;
        }
        if (name.equalsIgnoreCase("US-ASCII")) {
            return 20127;
        }
        // For example, windows-1251 yields 1251; names matching none of these checks yield 1252.
        if (name.toLowerCase().startsWith("windows-")) {
            return Integer.parseInt(name.substring("windows-".length()));
        }
        return 1252;
    }
}
