/*
 * Wraps a web service Shelveset, copying it in the constructor and in getShelveset; getName and
 * getOwner read the wrapper's own copy directly, under its lock.
 */
package com.elrotix.core.vc.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Shelveset;

/**
 * A Shelveset passed to or retrieved from the web services.
 */
public final class AShelveset {

	private final Shelveset shelveset;

	public AShelveset(Shelveset shelveset) {
		this.shelveset = copy(shelveset);
	}

	/**
	 * Gets a copy of the wrapped Shelveset.
	 */
	public synchronized Shelveset getShelveset() {
		return copy(shelveset);
	}

	public synchronized String getName() {
		return shelveset.getName();
	}

	public synchronized String getOwner() {
		return shelveset.getOwner();
	}

	/**
	 * Rebuilds the Shelveset from its eight fields; a null argument throws NullPointerException.
	 */
	private static Shelveset copy(Shelveset s) {
		return new Shelveset(s.getComment(), s.getPolicyOverrideComment(), s.getCheckinNote(), s.getLinks(), s.getDate(),
				s.getName(), s.getOwner(), s.isCe());
	}
}
