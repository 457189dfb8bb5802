package com.elrotix.core.vc.conflicts.resolutions;

import com.cdesg.util.TypesafeEnum;

/**
 * Status values of a conflict resolution. isCompletionStatus compares by identity, so each
 * constant must stay the one shared instance.
 */
public class ConflictResolutionStatus extends TypesafeEnum {

	/**
	 * Conflict resolution has not started yet.
	 */
	public static ConflictResolutionStatus NotStarted = 
			new ConflictResolutionStatus(0);

	/**
	 * Currently running.
	 */
	public static ConflictResolutionStatus Running = 
			new ConflictResolutionStatus(1);

	/**
	 * A failure occured.
	 */
	public static ConflictResolutionStatus Failed = 
			new ConflictResolutionStatus(2);

	/**
	 * Completed successfully with no conflicts.
	 */
	public static ConflictResolutionStatus Success = 
			new ConflictResolutionStatus(3);

	/**
	 * The operation was cancelled.
	 */
	public static ConflictResolutionStatus Cancelled = 
			new ConflictResolutionStatus(4);

	/**
	 * Completed successfully, but new conflicts were generated.
	 */
	public static ConflictResolutionStatus SucceededWithConflicts = 
			new ConflictResolutionStatus(5);

	protected ConflictResolutionStatus(int intValue) {
		super(intValue);
	}

	/**
	 * Returns true if this status signals the end of the resolution process.
	 */
	public boolean isCompletionStatus() {
		// NotStarted and Running are the only statuses that do not end the process.
		if (this == Failed || this == Cancelled 
				|| this == Success || this == SucceededWithConflicts) {
			return true;
		} else {
			return false;
		}
	}
}
