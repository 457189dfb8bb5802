/*
 * Callback contract for receivers of CheckedPendingChangesChangedEvent, typed as a standard
 * EventListener.
 */
package com.elrotix.core.pendingcheckin.events;

import java.util.EventListener;

public interface CheckedPendingChangesChangedListener extends EventListener
{
	void onCheckedPendingChangesChanged(CheckedPendingChangesChangedEvent event);
}
