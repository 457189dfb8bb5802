/*
 * Pairs a check-in's conflicts with one flag saying whether any of them can be resolved.
 */
package com.elrotix.core.pendingcheckin;

/**
 * The conflicts of a check-in, with the flag that tells whether they can be resolved.
 */
public final class CheckinConflictContainer {

    private final CheckinConflict[] conflicts;
    /**
     * Passed in by the caller, not computed from the conflicts' own isResolvable values.
     */
    private final boolean anyResolvable;

    public CheckinConflictContainer(CheckinConflict[] conflicts, boolean anyResolvable) {
        this.conflicts = conflicts;
        this.anyResolvable = anyResolvable;
    }

    public CheckinConflict[] getConflicts() {
        return conflicts;
    }

    public boolean isAnyResolvable() {
        return anyResolvable;
    }
}
