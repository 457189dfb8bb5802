/*
 * Exception for a malformed artifact id. Its message puts the tool, artifact type and
 * tool-specific id each in square brackets, so an empty value still shows as [].
 */
package com.elrotix.core.artifact;

import com.elrotix.core.exceptions.ElrotixCoreException;

public class MalformedArtifactIdException extends ElrotixCoreException {
    public MalformedArtifactIdException(ArtifactId artifactId) {
        super("Malformed artifact id: " +
            "tool=[" + artifactId.getTool() + "] " +
            "artifactType=[" + artifactId.getArtifactType() + "] " +
            "toolSpecificId=[" + artifactId.getToolSpecificId() + "]");
    }
}
