/*
 * Carries the outcome of a get run from GetEngine to its callers, for example MergeEngine, which
 * passes the failures on for reporting.
 */
package com.elrotix.core.vc;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Failure;

/**
 * The outcome of processing get operations: conflicts, failures and whether it was cancelled.
 */
public final class GetStatus {

    private int conflictCount;
    private int operationCount;
    private int updatedCount;
    private boolean cancelled;
    private Failure[] failures;

    public GetStatus() {
        // Zero counts, not cancelled, and an empty failure array.
        this(0, 0, 0, false, new Failure[0]);
    }

    public GetStatus(int conflictCount, int operationCount, int updatedCount, boolean cancelled, Failure[] failures) {
        this.conflictCount = conflictCount;
        this.operationCount = operationCount;
        this.updatedCount = updatedCount;
        this.cancelled = cancelled;
        // A null array becomes an empty one, so getFailureCount and getFailures never meet null.
        this.failures = failures != null ? failures : new Failure[0];
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    public synchronized int getConflictCount() {
        return conflictCount;
    }

    public synchronized void setConflictCount(int conflictCount) {
        this.conflictCount = conflictCount;
    }

    public synchronized int getFailureCount() {
        return failures.length;
    }

    public synchronized Failure[] getFailures() {
        // Returns a copy of the array, so callers cannot replace the stored entries; the Failure
        // objects themselves are shared.
        return failures.clone();
    }
}
