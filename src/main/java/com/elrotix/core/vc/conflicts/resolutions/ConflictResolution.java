/*
 * Base of the ways of resolving a conflict. A subclass supplies work and
 * newForConflictDescription, and callers run resolve. resolve moves the status from NotStarted
 * through Running to the status work returns, or to Failed when work throws. The status is guarded
 * by the object's lock, so another thread can poll it while resolve runs.
 */
package com.elrotix.core.vc.conflicts.resolutions;

import com.cdesg.util.Check;
import com.elrotix.core.vc.conflicts.ConflictDescription;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * One way of resolving a conflict. resolve() runs the subclass's work.
 */
public abstract class ConflictResolution {

	private static final Log log = LogFactory.getLog(ConflictResolution.class);

	private final ConflictDescription conflictDescription;
	private final String description;
	/**
	 * Starts as NotStarted and is changed only by resolve, through setStatus.
	 */
	private ConflictResolutionStatus status = ConflictResolutionStatus.NotStarted;
	/**
	 * Null until a run fails or work sets it; cleared at the start of each resolve.
	 */
	private String errorMessage;

	protected ConflictResolution(
			ConflictDescription conflictDescription,
			String description
	) {
		Check.notNull(conflictDescription, "conflictDescription");
		Check.notNull(description, "description");
		this.conflictDescription = conflictDescription;
		this.description = description;
	}

	/**
	 * A copy of this resolution for another conflict.
	 */
	public abstract ConflictResolution newForConflictDescription(
			ConflictDescription conflictDescription
	);

	/**
	 * Resolves the conflict; returns the final status. An exception counts as a failure.
	 */
	protected abstract ConflictResolutionStatus work() throws Exception;

	/**
	 * Runs the work, passing from Running to the status the work ends with. A failure's message is
	 * kept as the error message unless the work set one.
	 */
	public final ConflictResolutionStatus resolve() {
		// Clearing first keeps a message from an earlier run from being reported for this one, and
		// lets the catch below tell whether work set its own.
		errorMessage = null;
		setStatus(ConflictResolutionStatus.Running);

		ConflictResolutionStatus result;
		try {
			result = work();
		} catch (Exception e) {
			log.warn("Could not resolve the conflict with " + description, e);
			if (errorMessage == null)
				setErrorMessage(e.getMessage() != null ? e.getMessage() : e.toString());
			result = ConflictResolutionStatus.Failed;
		}

		// The final status is set only after work returns or fails, so pollers see Running for the
		// whole run.
		setStatus(result);
		return result;
	}

	public ConflictDescription getConflictDescription() {
		return conflictDescription;
	}

	public String getDescription() {
		return description;
	}

	public synchronized ConflictResolutionStatus getStatus() {
		return status;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	protected void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	private synchronized void setStatus(ConflictResolutionStatus newStatus) {
		status = newStatus;
	}

	public String toString() {
		return description;
	}
}
