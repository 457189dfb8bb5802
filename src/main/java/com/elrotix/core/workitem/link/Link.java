/*
 * Common part of every link: its server id, its registered type, and a comment and a description
 * that can both be set. LinkCollection.updateDescriptions fills in the descriptions that are
 * missing.
 */
package com.elrotix.core.workitem.link;

/**
 * A link of a work item: to another work item ({@link RelatedLink}), to an artifact of another
 * tool ({@link ExternalLink}) or to a location ({@link Hyperlink}).
 */
public interface Link {

    /** The id the server gave the link, or -1 while it is not saved. */
    public int getLinkId();

    public RegisteredLinkType getLinkType();

    public String getComment();

    public void setComment(String comment);

    /** What the link points to, in words (a work item's title, an artifact's title). */
    public String getDescription();

    public void setDescription(String description);

    public boolean isDescriptionSet();
}
