package com.elrotix.core.workitem;

/**
 * A class for defining constants relating to {@link com.elrotix.core.workitem.WorkItem}s.
 */
public abstract class WorkItemConstants {
	/** Holds the date format to use for work item history. */
	public static final String HISTORY_DATE_FORMAT = "MM/dd/yy hh:mm:ss a";
	
	/** Holds the name of the query that holds the current user's work items. */
	public static final String MY_WORK_ITEMS_QUERY_NAME = "My Work Items";
}
