/*
 * A link whose target is given both as a URI string and as an ArtifactId.
 */
package com.elrotix.core.workitem.link;

import com.elrotix.core.artifact.ArtifactId;

/**
 * A link to an artifact of another tool, such as a changeset.
 */
public interface ExternalLink extends Link {

    public String getUri();

    public ArtifactId getArtifactId();
}
