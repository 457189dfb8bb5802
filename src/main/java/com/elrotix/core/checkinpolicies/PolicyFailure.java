/*
 * Immutable pair of the policy that found a problem and its message; PolicyEvaluator gathers these
 * from every policy.
 */
package com.elrotix.core.checkinpolicies;

/**
 * What a policy found wrong with a check-in.
 */
public final class PolicyFailure {

    private final PolicyInstance policy;
    private final String message;

    public PolicyFailure(PolicyInstance policy, String message) {
        this.policy = policy;
        this.message = message;
    }

    public PolicyInstance getPolicy() {
        return policy;
    }

    public String getMessage() {
        return message;
    }
}
