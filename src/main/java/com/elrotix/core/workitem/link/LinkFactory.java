/*
 * Static factory methods that build the two kinds of new link, one from a target work item and one
 * from an artifact id.
 */
package com.elrotix.core.workitem.link;

import com.elrotix.core.artifact.ArtifactId;
import com.elrotix.core.workitem.WorkItem;

import unnamed.ExternalWorkItemLink;
import unnamed.RelatedWorkItemLink;

/**
 * Creates new links, to be added to a work item's {@link LinkCollection}.
 */
public class LinkFactory {

    /**
     * A link to the given (saved) work item.
     */
    public static RelatedLink newRelatedLink(WorkItem target, String comment) {
        // Only the id read from the target's fields is passed on, not the WorkItem object.
        return new RelatedWorkItemLink(target.getFields().getId(), comment, true);
    }

    /**
     * A link of the given type to an artifact, such as a changeset.
     */
    public static ExternalLink newExternalLink(RegisteredLinkType linkType, ArtifactId artifactId, String comment) {
        // The artifact id is passed on as the URI string from encodeUri.
        return new ExternalWorkItemLink(linkType, artifactId.encodeUri(), comment, -1, true);
    }
}
