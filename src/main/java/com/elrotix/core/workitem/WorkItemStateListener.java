package com.elrotix.core.workitem;

/**
 * Defines common methods for classes that wish to observe the state of {@link com.elrotix.core.workitem.WorkItem}s.
 * @see com.elrotix.core.workitem.WorkItemStateAdapter
 */
public interface WorkItemStateListener {
	/**
	 * Called when a {@link com.elrotix.core.workitem.WorkItem}'s dirty state has changed.
	 * @param isDirty indicates whether the {@link WorkItem} is dirty
	 * @param aWorkItem indicates the {@link WorkItem} whose dirty state has changed
	 */
	public void dirtyStateChanged(boolean isDirty, WorkItem aWorkItem);

	/** Called when a {@link com.elrotix.core.workitem.WorkItem} is saved. */
	public void saved(WorkItem aWorkItem);

	/**
	 * Called when a {@link com.elrotix.core.workitem.WorkItem}'s valid state has changed.
	 * @param isValid indicates whether the {@link WorkItem} is valid
	 * @param aWorkItem indicates the {@link WorkItem} whose valid state has changed
	 */
	public void validStateChanged(boolean isValid, WorkItem aWorkItem);

	/** Called when a {@link com.elrotix.core.workitem.WorkItem} has been synched to the latest version. */
	public void synchedToLatest(WorkItem aWorkItem);
}
