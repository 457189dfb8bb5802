package com.elrotix.core.vc.conflicts.resolutions;

import com.cdesg.util.Check;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Resolution;
import com.elrotix.core.vc.conflicts.ConflictDescription;
import com.elrotix.core.vc.soapextensions.AConflict;
import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Resolves a conflict by applying one fixed Resolution value through the workspace.
 */
public class CoreConflictResolution extends ConflictResolution {

	private Resolution resolution;

	/**
	 * Construct a new CoreConflictResolution using the given Resolution value.
	 */
	public CoreConflictResolution(
			ConflictDescription conflictDescription,
			String description,
			Resolution resolution
	) {
		super(conflictDescription, description);

		// The resolution must be non-null. Copies made by newForConflictDescription reuse the same
		// value.
		Check.notNull(resolution);
		this.resolution = resolution;
	}


	/**
	 * Constructs a copy of the conflict resolution using the given ConflictDescription.
	 */
	public ConflictResolution newForConflictDescription(
			ConflictDescription conflictDescription
	) {
		return new CoreConflictResolution(
				conflictDescription,
				getDescription(),
				resolution
		);
	}

	/**
	 * Callback for work to be performed in resolving the conflict.
	 */
    public ConflictResolutionStatus work() {
		ConflictDescription conflictDescription = getConflictDescription();
		AWorkspace ws = conflictDescription.getWorkspace();
		AConflict conflict = conflictDescription.getConflict();

		conflict.setResolution(resolution);
		ws.resolveConflict(conflict);
		if (conflict.isResolved())
			return ConflictResolutionStatus.Success;
		else {
			// An error message is set only for conflicting content lines. Other failures return
			// Failed with no message set here.
			if (conflict.getContentMergeSummary() != null 
					&& conflict.getContentMergeSummary()
							.getTotalConflictingLines() > 0
			) {
				setErrorMessage("conflicting content changes");
			}

			// Resets the conflict's resolution to None so a failed attempt does not leave the
			// chosen value on the conflict.
			conflict.setResolution(Resolution.None);
			return ConflictResolutionStatus.Failed;
		}
    }

	/**
	 * Return the Resolution value used by the resolution.
	 */
	public Resolution getResolution() {
		return resolution;
	}
}
