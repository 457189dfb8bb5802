/*
 * Holds a list of check-in policies and runs them, in the order they were added, over one pending
 * check-in, merging all their failures into one array. Every method is synchronized on the
 * evaluator, so addPolicy and getPolicyEvaluatorState wait while an evaluation runs.
 */
package com.elrotix.core.checkinpolicies;

import com.elrotix.core.pendingcheckin.PendingCheckin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the check-in policies it was given over a pending check-in and collects their failures.
 */
public final class PolicyEvaluator {

    private final List<PolicyInstance> policies = new ArrayList<PolicyInstance>();
    /**
     * UNEVALUATED until the first evaluate finishes or is cancelled.
     */
    private PolicyEvaluatorState state = PolicyEvaluatorState.UNEVALUATED;

    public synchronized void addPolicy(PolicyInstance policy) {
        policies.add(policy);
    }

    public synchronized PolicyEvaluatorState getPolicyEvaluatorState() {
        return state;
    }

    public synchronized PolicyFailure[] evaluate(PendingCheckin pendingCheckin, PolicyContext context)
            throws PolicyEvaluationCancelledException {
        List<PolicyFailure> failures = new ArrayList<PolicyFailure>();
        try {
            for (PolicyInstance policy : policies) {
                failures.addAll(Arrays.asList(policy.evaluate(pendingCheckin, context)));
            }
        } catch (PolicyEvaluationCancelledException e) {
            // A cancel from any policy drops the failures already gathered; any other exception
            // passes up without touching the state.
            state = PolicyEvaluatorState.CANCELLED;
            throw e;
        }
        state = PolicyEvaluatorState.EVALUATED;
        return failures.toArray(new PolicyFailure[failures.size()]);
    }
}
