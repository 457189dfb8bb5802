/*
 * Interface every check-in policy implements; PolicyEvaluator calls evaluate on each added policy
 * in turn and merges the arrays.
 */
package com.elrotix.core.checkinpolicies;

import com.elrotix.core.pendingcheckin.PendingCheckin;

/**
 * A check-in policy: it looks at a pending check-in and reports what it finds wrong.
 */
public interface PolicyInstance {

    PolicyType getPolicyType();

    /**
     * The failures found; an empty array when the check-in passes.
     */
    PolicyFailure[] evaluate(PendingCheckin pendingCheckin, PolicyContext context) throws PolicyEvaluationCancelledException;
}
