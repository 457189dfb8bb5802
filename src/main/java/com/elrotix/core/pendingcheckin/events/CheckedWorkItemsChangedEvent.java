/*
 * Payload-free event signalling that the checked work items changed; only the source is recorded.
 */
package com.elrotix.core.pendingcheckin.events;

import com.elrotix.core.vc.events.EventBase;
import com.elrotix.core.vc.events.EventSource;

public class CheckedWorkItemsChangedEvent extends EventBase
{
	public CheckedWorkItemsChangedEvent(EventSource eventSource) {
		super(eventSource);
	}
}
