/*
 * Pairs a check-in note field definition with the message saying why its value fails, such as the
 * required-field message built by PendingCheckinNotes.evaluate.
 */
package com.elrotix.core.pendingcheckin;

import com.elrotix.core.vc.soapextensions.ACheckinNoteFieldDefinition;

/**
 * A check-in note field whose value is missing or not allowed.
 */
public final class CheckinNoteFailure {

    private final ACheckinNoteFieldDefinition definition;
    private final String message;

    public CheckinNoteFailure(ACheckinNoteFieldDefinition definition, String message) {
        this.definition = definition;
        this.message = message;
    }

    public ACheckinNoteFieldDefinition getDefinition() {
        return definition;
    }

    public String getMessage() {
        return message;
    }
}
