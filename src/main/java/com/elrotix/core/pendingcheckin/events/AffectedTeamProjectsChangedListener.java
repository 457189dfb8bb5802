/*
 * Callback contract for receivers of AffectedTeamProjectsChangedEvent, typed as a standard
 * EventListener.
 */
package com.elrotix.core.pendingcheckin.events;

import java.util.EventListener;

public interface AffectedTeamProjectsChangedListener extends EventListener
{
	void onAffectedTeamProjectsChanged(AffectedTeamProjectsChangedEvent event);
}
