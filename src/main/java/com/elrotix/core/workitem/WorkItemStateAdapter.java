package com.elrotix.core.workitem;

/**
 * Provides a default implementation of {@link com.elrotix.core.workitem.WorkItemStateListener} that does nothing.
 * 
 */
public class WorkItemStateAdapter implements WorkItemStateListener {
	/**
	 * Every callback is a no-op, so subclasses override only the events they need.
	 */
	public void dirtyStateChanged(boolean b, WorkItem aWorkItem) {}

	public void saved(WorkItem aWorkItem) {}

	public void validStateChanged(boolean b, WorkItem aWorkItem) {}

	public void synchedToLatest(WorkItem aWorkItem) {}
}
