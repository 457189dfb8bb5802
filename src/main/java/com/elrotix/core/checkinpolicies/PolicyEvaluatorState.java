/*
 * Three evaluator states as TypesafeEnum constants, valued 0 to 2; toString gives the name passed
 * with each, such as "CANCELLED".
 */
package com.elrotix.core.checkinpolicies;

import com.cdesg.util.TypesafeEnum;

/**
 * How far a policy evaluator got.
 */
public final class PolicyEvaluatorState extends TypesafeEnum {

    public static final PolicyEvaluatorState UNEVALUATED = new PolicyEvaluatorState(0, "UNEVALUATED");
    public static final PolicyEvaluatorState EVALUATED = new PolicyEvaluatorState(1, "EVALUATED");
    public static final PolicyEvaluatorState CANCELLED = new PolicyEvaluatorState(2, "CANCELLED");

    private final String name;

    private PolicyEvaluatorState(int value, String name) {
        // The int goes to TypesafeEnum; the name is kept here only for toString.
        super(value);
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
