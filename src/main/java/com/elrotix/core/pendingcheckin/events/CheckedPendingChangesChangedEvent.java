/*
 * Event signalling a change in checked pending changes; it carries only its source and no payload.
 */
package com.elrotix.core.pendingcheckin.events;

import com.elrotix.core.vc.events.EventBase;
import com.elrotix.core.vc.events.EventSource;

public class CheckedPendingChangesChangedEvent extends EventBase
{
	public CheckedPendingChangesChangedEvent(EventSource eventSource) {
		super(eventSource);
	}
}
