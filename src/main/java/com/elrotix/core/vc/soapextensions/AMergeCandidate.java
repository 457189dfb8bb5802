/*
 * Wraps a SOAP MergeCandidate, which pairs a changeset with a partial-merge flag. The wrapped
 * object is held by reference: the constructor stores it and getMergeCandidate returns that same
 * object. Changes made through the setters are therefore seen by anyone holding it.
 */
package com.elrotix.core.vc.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Changeset;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.MergeCandidate;

public class AMergeCandidate {
	
	private MergeCandidate candidate;

	public AMergeCandidate(MergeCandidate candidate) {
		this.candidate = candidate;
	}

	public AMergeCandidate() {
		candidate = new MergeCandidate();
	}
	
	public AChangeset getChangeset() {
		// Builds a new AChangeset wrapper on each call around the stored changeset.
		return new AChangeset(candidate.getChangeset());
	}
	
	public void setChangeset(AChangeset changeset) {
		// Unwraps the AChangeset so that only the raw SOAP changeset is stored.
		candidate.setChangeset(changeset.getChangeset());
	}
	
	public void setChangeset(Changeset changeset) {
		candidate.setChangeset(changeset);
	}
	
	public boolean isPartial() {
		return candidate.isPart();
	}

	public void setPartial(boolean isPart) {
		candidate.setPart(isPart);
	}
	
	public MergeCandidate getMergeCandidate() {
		return candidate;
	}
	
}
