/*
 * Finds a work item's external URL by getting the linking client from the connection and passing
 * it the work item's URI.
 */
package com.elrotix.core.artifact;

import com.elrotix.core.LinkingClient;
import com.elrotix.core.TFSConnection;
import com.elrotix.core.workitem.WorkItem;

public class LinkingFacade {
    public static String getExternalUrl(WorkItem workItem, TFSConnection conn) {
        LinkingClient linkingClient = (LinkingClient) conn.getClient(LinkingClient.class);
        return linkingClient.getArtifactURLExternal(workItem.getUri());
    }
}
