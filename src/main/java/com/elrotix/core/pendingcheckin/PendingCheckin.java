/*
 * Gives access to a pending check-in's notes object and its policies object.
 */
package com.elrotix.core.pendingcheckin;

/**
 * A check-in being prepared: its notes and the policies it must pass.
 */
public interface PendingCheckin {

    PendingCheckinNotes getCheckinNotes();

    PendingCheckinPolicies getCheckinPolicies();
}
