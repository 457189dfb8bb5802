/*
 * Event announcing a changed set of team projects; it holds the new project names as a non-null
 * array along with the source passed to EventBase.
 */
package com.elrotix.core.pendingcheckin.events;

import com.cdesg.util.Check;
import com.elrotix.core.vc.events.EventBase;
import com.elrotix.core.vc.events.EventSource;

public class AffectedTeamProjectsChangedEvent extends EventBase
{
	private final String[] newTeamProjects;

	public AffectedTeamProjectsChangedEvent(EventSource eventSource, String[] newTeamProjects) {
		super(eventSource);
		Check.notNull(newTeamProjects, "newTeamProjects");

		// The array is stored and later returned by reference, so the event and its creator share
		// it.
		this.newTeamProjects = newTeamProjects;
	}

	public String[] getNewTeamProjects() {
		return newTeamProjects;
	}
}
