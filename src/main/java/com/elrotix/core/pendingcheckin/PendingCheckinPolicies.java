/*
 * Binds a pending check-in to its policy evaluator, so callers can run the policies and read the
 * evaluator's state without holding the evaluator themselves.
 */
package com.elrotix.core.pendingcheckin;

import com.elrotix.core.checkinpolicies.PolicyContext;
import com.elrotix.core.checkinpolicies.PolicyEvaluationCancelledException;
import com.elrotix.core.checkinpolicies.PolicyEvaluator;
import com.elrotix.core.checkinpolicies.PolicyEvaluatorState;
import com.elrotix.core.checkinpolicies.PolicyFailure;

/**
 * The check-in policies of a pending check-in, run by its policy evaluator.
 */
public final class PendingCheckinPolicies {

    private final PendingCheckin pendingCheckin;
    private final PolicyEvaluator evaluator;

    public PendingCheckinPolicies(PendingCheckin pendingCheckin, PolicyEvaluator evaluator) {
        this.pendingCheckin = pendingCheckin;
        this.evaluator = evaluator;
    }

    public PolicyFailure[] evaluate(PolicyContext context) throws PolicyEvaluationCancelledException {
        // Passes the owning pending check-in along with the context; cancellation arrives as
        // PolicyEvaluationCancelledException from the evaluator.
        return evaluator.evaluate(pendingCheckin, context);
    }

    public PolicyEvaluatorState getPolicyEvaluatorState() {
        return evaluator.getPolicyEvaluatorState();
    }
}
