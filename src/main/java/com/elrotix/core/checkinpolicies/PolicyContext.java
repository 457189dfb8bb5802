package com.elrotix.core.checkinpolicies;

/**
 * What the caller of an evaluation hands to the policies.
 */
public final class PolicyContext {
}
