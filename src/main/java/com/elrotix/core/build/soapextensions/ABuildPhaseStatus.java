/*
 * Wraps BuildPhaseStatus schema values in ABuildPhaseStatus objects with three shared constants;
 * the factory reuses a constant when the wrapped value matches and otherwise builds a fresh
 * wrapper. Equality and hashing compare the text from toString, so a fresh wrapper equals a
 * constant holding a value with the same text.
 */
package com.elrotix.core.build.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildPhaseStatus;

public class ABuildPhaseStatus {
    public static final ABuildPhaseStatus UNKOWN = new ABuildPhaseStatus(BuildPhaseStatus.Unknown);
    public static final ABuildPhaseStatus FAILED = new ABuildPhaseStatus(BuildPhaseStatus.Failed);
    public static final ABuildPhaseStatus SUCCEEDED = new ABuildPhaseStatus(BuildPhaseStatus.Succeeded);
    private BuildPhaseStatus buildPhaseStatus;

    private ABuildPhaseStatus(BuildPhaseStatus buildPhaseStatus) {
        this.buildPhaseStatus = buildPhaseStatus;
    }

    /**
     * Never throws for an unmatched value: it returns a new, unshared instance, so callers must
     * compare with equals rather than ==.
     */
    public static ABuildPhaseStatus fromBuildPhaseStatus(BuildPhaseStatus status) {
        if (ABuildPhaseStatus.UNKOWN.getBuildPhaseStatus().equals(status)) {
            return ABuildPhaseStatus.UNKOWN;
        } else if (ABuildPhaseStatus.FAILED.getBuildPhaseStatus().equals(status)) {
            return ABuildPhaseStatus.FAILED;
        } else if (ABuildPhaseStatus.SUCCEEDED.getBuildPhaseStatus().equals(status)) {
            return ABuildPhaseStatus.SUCCEEDED;
        } else {
            return new ABuildPhaseStatus(status);
        }
    }

    /**
     * Uses the same text as equals, keeping the two consistent.
     */
    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof ABuildPhaseStatus)) {
            return false;
        } else {
            return this.toString().equals(other.toString());
        }
    }

    @Override
    public String toString() {
        return buildPhaseStatus.toString();
    }

    public BuildPhaseStatus getBuildPhaseStatus() {
        return buildPhaseStatus;
    }

}
