/*
 * Copies the Changeset on the way in and again on each read, so neither the caller's object nor a
 * returned one is the instance this wrapper holds.
 */
package com.elrotix.core.vc.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Changeset;

/**
 * A Changeset passed to or retrieved from the web services.
 */
public final class AChangeset {

	private final Changeset changeset;

	public AChangeset(Changeset changeset) {
		this.changeset = copy(changeset);
	}

	/**
	 * Gets a copy of the wrapped Changeset.
	 */
	public synchronized Changeset getChangeset() {
		return copy(changeset);
	}

	private static Changeset copy(Changeset c) {
		return new Changeset(c.getChanges(), c.getComment(), c.getCheckinNote(), c.getPolicyOverride(), c.getCmtr(), c.getDate(),
				c.getCset(), c.getOwner());
	}
}
