/*
 * Builds the text of a link to a work item from its id and title field, as one static helper that
 * keeps no state.
 */
package com.elrotix.core.workitem.link;

import com.elrotix.core.workitem.WorkItem;

/**
 * Helpers for links.
 */
public class WorkItemLinkUtils {

    /**
     * The description of a link to the work item: its id and title, as in "42: Crash on save".
     * Only System.Id and System.Title are read.
     */
    public static String buildDescriptionFromWorkItem(WorkItem workItem) {
        return workItem.getFields().getId() + ": " + workItem.getFields().getField("System.Title").getValue();
    }
}
