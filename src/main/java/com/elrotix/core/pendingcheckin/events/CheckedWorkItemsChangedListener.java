/*
 * Listener contract for CheckedWorkItemsChangedEvent; its single callback receives the event
 * object.
 */
package com.elrotix.core.pendingcheckin.events;

import java.util.EventListener;

public interface CheckedWorkItemsChangedListener extends EventListener
{
	void onCheckedWorkItemsChangesChanged(CheckedWorkItemsChangedEvent event);
}
