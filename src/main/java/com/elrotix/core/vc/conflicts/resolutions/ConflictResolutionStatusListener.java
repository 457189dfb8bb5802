package com.elrotix.core.vc.conflicts.resolutions;

/**
 * Receives status changes of a ConflictResolution, with the resolution and its new status.
 */
public interface ConflictResolutionStatusListener {

	/**
	 * Called when a conflict resolution changes status.
	 */
	public void statusChanged(
			ConflictResolution resolution,
			ConflictResolutionStatus status
	);
}
