package com.elrotix.core.workitem;

/**
 * A class for defining constants relating to {@link com.elrotix.core.workitem.WorkItem}s' actions.
 */
public class WorkItemActions {
	/** For indicating a check-in for a {@link com.elrotix.core.workitem.WorkItem}. */
	public static final String VS_CHECKIN = "Microsoft.VSTS.Actions.Checkin";
}
