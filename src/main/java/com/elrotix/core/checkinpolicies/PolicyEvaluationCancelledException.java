/*
 * Checked exception that a policy throws to stop an evaluation; its message is fixed.
 */
package com.elrotix.core.checkinpolicies;

/**
 * Thrown when the evaluation of the check-in policies was cancelled.
 */
public final class PolicyEvaluationCancelledException extends Exception {

    public PolicyEvaluationCancelledException() {
        super("Check-in policy evaluation was cancelled.");
    }
}
