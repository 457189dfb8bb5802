/*
 * Immutable holder for the name of a kind of check-in policy.
 */
package com.elrotix.core.checkinpolicies;

/**
 * The kind of a check-in policy, known by its name.
 */
public final class PolicyType {

    private final String name;

    public PolicyType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
