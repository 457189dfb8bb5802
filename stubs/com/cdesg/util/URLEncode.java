// Small stand-in for the outside com.cdesg utility library, written from its callers.
package com.cdesg.util;

import java.nio.charset.StandardCharsets;

public final class URLEncode {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private URLEncode() {
    }

    /**
     * Percent-encodes one URL path segment: the UTF-8 bytes of every character other than
     * letters, digits and "-._~" become %XX (so a space is %20 and "/" is %2F).
     */
    public static String encode(final String segment) {
        final byte[] bytes = segment.getBytes(StandardCharsets.UTF_8);
        final StringBuffer buffer = new StringBuffer(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            final int b = bytes[i] & 0xff;
            if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9') || b == '-'
                    || b == '.' || b == '_' || b == '~') {
                buffer.append((char) b);
            } else {
                buffer.append('%').append(HEX[b >> 4]).append(HEX[b & 0xf]);
            }
        }
        return buffer.toString();
    }
}
