/*
 * Holds the three parts of an artifact id and converts between them and vstfs URIs. The string
 * constructor parses and percent-decodes a URI, then applies the same part rules that encodeUri
 * checks before it builds one. An id parsed from a URI therefore always passes that check. The
 * three-part constructor accepts any values, and bad parts surface only when encodeUri is called.
 */
package com.elrotix.core.artifact;

import com.cdesg.util.URLEncode;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;

/**
 * Names an artifact of a tool, as the URI vstfs:///Tool/ArtifactType/ToolSpecificId. The tool
 * specific id is percent-encoded in the URI.
 */
public class ArtifactId {
    private static final String VSTFS_SCHEME = "vstfs";

    private final String tool;
    private final String artifactType;
    private final String toolSpecificId;

    public ArtifactId(String tool, String artifactType, String toolSpecificId) {
        this.tool = tool;
        this.artifactType = artifactType;
        this.toolSpecificId = toolSpecificId;
    }

    /**
     * Decodes a vstfs URI; throws MalformedURIException when it has another form.
     */
    public ArtifactId(String uri) {
        if (uri == null) {
            throw new MalformedURIException("Malformed artifact URI: null");
        }
        String[] parts;
        try {
            URI parsed = new URI(uri);
            String path = parsed.getRawPath();
            if (!VSTFS_SCHEME.equalsIgnoreCase(parsed.getScheme()) || parsed.getRawAuthority() != null
                || path == null || !path.startsWith("/")) {
                throw new MalformedURIException("Malformed artifact URI: " + uri);
            }
            parts = path.substring(1).split("/", 3);
            if (parts.length != 3) {
                throw new MalformedURIException("Malformed artifact URI: " + uri);
            }
            // Parts come from the raw path and are decoded one by one, so an encoded slash inside
            // a part is not taken for a separator.
            for (int i = 0; i < parts.length; i++) {
                // '+' stays itself; only %XX escapes are decoded.
                parts[i] = URLDecoder.decode(parts[i].replace("+", "%2B"), "UTF-8");
            }
        } catch (URISyntaxException e) {
            throw new MalformedURIException("Malformed artifact URI: " + uri);
        } catch (IllegalArgumentException e) {
            throw new MalformedURIException("Malformed artifact URI: " + uri);
        } catch (UnsupportedEncodingException e) {
            throw new MalformedURIException(e.getMessage());
        }
        this.tool = parts[0];
        this.artifactType = parts[1];
        this.toolSpecificId = parts[2];
        // Validity is checked on the decoded parts, so a tool or type that decodes to contain a
        // slash, or a part that decodes to leading or trailing blanks, is still refused.
        if (!isValid()) {
            throw new MalformedURIException("Malformed artifact URI: " + uri);
        }
    }

    public String getTool() {
        return tool;
    }

    public String getArtifactType() {
        return artifactType;
    }

    public String getToolSpecificId() {
        return toolSpecificId;
    }

    /**
     * Throws MalformedArtifactIdException when a part is missing or does not fit in the URI.
     */
    public String encodeUri() {
        if (!isValid()) {
            throw new MalformedArtifactIdException(this);
        }
        // Only the tool-specific id is encoded; tool and type go in as they are, which isValid
        // allows because they hold no slash.
        return VSTFS_SCHEME + ":///" + tool + "/" + artifactType + "/" + URLEncode.encode(toolSpecificId);
    }

    /**
     * Every part is set, neither empty nor padded with blanks, and tool and type hold no '/'.
     */
    private boolean isValid() {
        return isPart(tool) && tool.indexOf('/') < 0
            && isPart(artifactType) && artifactType.indexOf('/') < 0
            && isPart(toolSpecificId);
    }

    /**
     * True for a non-null, non-empty string that trim would leave unchanged.
     */
    private static boolean isPart(String s) {
        return s != null && s.length() > 0 && s.trim().equals(s);
    }
}
