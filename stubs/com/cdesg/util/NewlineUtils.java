// Small stand-in for the outside com.cdesg utility library, written from its callers.
package com.cdesg.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class NewlineUtils {

    private NewlineUtils() {
    }

    /**
     * Rewrites the file in place so that every line ending ("\r\n", "\r" or "\n") becomes the
     * given newline. With a null charset the bytes are read as ISO-8859-1, which keeps every
     * byte unchanged and works for any ASCII-compatible encoding. An unknown charset name throws
     * UnsupportedEncodingException.
     */
    public static void convertFile(final File file, final String charsetName, final String newline)
            throws IOException {
        final Charset charset;
        if (charsetName == null) {
            charset = StandardCharsets.ISO_8859_1;
        } else {
            try {
                charset = Charset.forName(charsetName);
            } catch (final IllegalArgumentException e) {
                throw new java.io.UnsupportedEncodingException(charsetName);
            }
        }
        final String text = new String(Files.readAllBytes(file.toPath()), charset);
        final StringBuffer out = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            final char c = text.charAt(i);
            if (c == '\r') {
                if (i + 1 < text.length() && text.charAt(i + 1) == '\n') {
                    i++;
                }
                out.append(newline);
            } else if (c == '\n') {
                out.append(newline);
            } else {
                out.append(c);
            }
        }
        Files.write(file.toPath(), out.toString().getBytes(charset));
    }
}
