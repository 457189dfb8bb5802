/*
 * Interface over a work item's links: links made by LinkFactory are added here and read back as an
 * array, and their descriptions are filled in asynchronously, with the outcome reported through
 * the two callback interfaces.
 */
package com.elrotix.core.workitem.link;

/**
 * The links of a work item. Added links go to the server when the work item is saved.
 */
public interface LinkCollection {

    /**
     * @return false when the work item already has a link to the same target
     */
    public boolean addLink(Link link);

    public Link[] getLinks();

    /**
     * Fills in the descriptions of the links that have none (the titles of related work items and
     * of linked artifacts), in a background thread. Either callback may be null.
     */
    public void updateDescriptions(DescriptionUpdateErrorCallback errorCallback,
            DescriptionUpdateFinishedCallback finishedCallback);
}
