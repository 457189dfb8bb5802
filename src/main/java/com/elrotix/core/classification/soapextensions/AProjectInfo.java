/*
 * Wraps a ProjectInfo SOAP object for read-only access to its name and URI, and derives a short
 * identifier from the URI that toString uses for log text.
 */
package com.elrotix.core.classification.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo;

/**
 * Wrapper around the <code>ProjectInfo</code> SOAP object.
 */
public class AProjectInfo {
    private ProjectInfo projectInfo;

    public AProjectInfo(ProjectInfo projectInfo) {
        this.projectInfo = projectInfo;
    }

    public String getName() {
        return projectInfo.getName();
    }

    public String getUri() {
        return projectInfo.getUri();
    }

    public String getGUID() {
        // Takes the text after the last '/', so "a/b/c" gives "c"; a URI with no '/' makes
        // lastIndexOf return -1 and the whole URI comes back, and a null URI throws
        // NullPointerException.
        String uri = projectInfo.getUri();
        return uri.substring(uri.lastIndexOf('/') + 1);
    }

    /**
     * @return a string referencing this object. Useful for logging messages.
     */
    public String toString() {
        return new StringBuffer()
                .append("project \"")
                .append(getName())
                .append("\" (")
                .append(getGUID())
                .append(")")
                .toString();
    }
}
