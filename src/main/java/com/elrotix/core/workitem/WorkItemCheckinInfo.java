/*
 * Pairs a work item with the action a check-in takes on it and turns the pair into the
 * notification sent to the server.
 */
package com.elrotix.core.workitem;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinNotificationWorkItemInfo;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinWorkItemAction;

/**
 * A work item to be associated with, or resolved by, a check-in.
 */
public class WorkItemCheckinInfo {
    private WorkItem workItem;
    private CheckinWorkItemAction action;

    public WorkItemCheckinInfo(WorkItem workItem, CheckinWorkItemAction action) {
        this.workItem = workItem;
        this.action = action;
    }

    public WorkItem getWorkItem() {
        return workItem;
    }

    public CheckinWorkItemAction getAction() {
        return action;
    }

    /**
     * What the check-in tells the server about the work item.
     */
    public CheckinNotificationWorkItemInfo getNotification() {
        // Built anew on each call from the work item's current id, read through its fields, and
        // the stored action; a null work item throws NullPointerException here.
        return new CheckinNotificationWorkItemInfo(workItem.getFields().getId(), action);
    }
}
