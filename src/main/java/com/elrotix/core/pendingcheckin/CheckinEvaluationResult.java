/*
 * Immutable holder for what a check-in evaluation produced: conflicts, note failures, policy
 * failures, and the exception that stopped policy evaluation. The arrays are stored as given, with
 * no copying or null checks.
 */
package com.elrotix.core.pendingcheckin;

import com.elrotix.core.checkinpolicies.PolicyFailure;

/**
 * What the evaluation of a check-in found: conflicts, note failures, policy failures, and the
 * error that stopped the policy evaluation, if any.
 */
public final class CheckinEvaluationResult {

    private final CheckinConflict[] conflicts;
    private final CheckinNoteFailure[] noteFailures;
    private final PolicyFailure[] policyFailures;
    /**
     * An exception from policy evaluation is kept as a value rather than thrown, so the other
     * results still reach the caller; null is accepted here.
     */
    private final Exception policyEvaluationException;

    public CheckinEvaluationResult(CheckinConflict[] conflicts, CheckinNoteFailure[] noteFailures,
            PolicyFailure[] policyFailures, Exception policyEvaluationException) {
        this.conflicts = conflicts;
        this.noteFailures = noteFailures;
        this.policyFailures = policyFailures;
        this.policyEvaluationException = policyEvaluationException;
    }

    public CheckinConflict[] getConflicts() {
        return conflicts;
    }

    public CheckinNoteFailure[] getNoteFailures() {
        return noteFailures;
    }

    public PolicyFailure[] getPolicyFailures() {
        return policyFailures;
    }

    public Exception getPolicyEvaluationException() {
        return policyEvaluationException;
    }
}
