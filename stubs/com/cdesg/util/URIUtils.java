// Small stand-in for the outside com.cdesg utility library, written from its callers.
package com.cdesg.util;

import java.net.URI;
import java.net.URISyntaxException;

public final class URIUtils {

    private URIUtils() {
    }

    /** The same URI with "/" added to its path when the path does not already end with one. */
    public static URI ensurePathHasTrailingSlash(final URI uri) {
        final String path = uri.getRawPath();
        if (uri.isOpaque() || (path != null && path.endsWith("/"))) {
            return uri;
        }
        final StringBuffer buffer = new StringBuffer();
        if (uri.getScheme() != null) {
            buffer.append(uri.getScheme()).append(':');
        }
        if (uri.getRawAuthority() != null) {
            buffer.append("//").append(uri.getRawAuthority());
        }
        buffer.append(path == null ? "" : path).append('/');
        if (uri.getRawQuery() != null) {
            buffer.append('?').append(uri.getRawQuery());
        }
        if (uri.getRawFragment() != null) {
            buffer.append('#').append(uri.getRawFragment());
        }
        return URI.create(buffer.toString());
    }

    /**
     * Resolves a relative reference against a base URI. When the reference is not a legal URI
     * as it stands (for example it holds spaces), it is taken as a path and percent-encoded.
     */
    public static URI resolve(final URI base, final String relative) throws URISyntaxException {
        URI reference;
        try {
            reference = new URI(relative);
        } catch (final URISyntaxException e) {
            reference = new URI(null, null, relative, null);
        }
        return base.resolve(reference);
    }

    /**
     * The host of the URI, or null. Also works for host names that java.net.URI does not accept
     * as server names (for example with an underscore), by reading the authority.
     */
    public static String safeGetHost(final URI uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getHost() != null) {
            return uri.getHost();
        }
        String authority = uri.getAuthority();
        if (authority == null) {
            return null;
        }
        final int at = authority.lastIndexOf('@');
        if (at >= 0) {
            authority = authority.substring(at + 1);
        }
        if (authority.startsWith("[")) {
            final int end = authority.indexOf(']');
            return end > 0 ? authority.substring(0, end + 1) : authority;
        }
        final int colon = authority.indexOf(':');
        if (colon >= 0) {
            authority = authority.substring(0, colon);
        }
        return authority.length() > 0 ? authority : null;
    }
}
