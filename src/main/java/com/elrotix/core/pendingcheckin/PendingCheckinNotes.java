/*
 * Holds a pending check-in's note and checks it against the note field definitions the server
 * returns for the touched team projects. The definitions are fetched on first use and cached;
 * evaluate uses them to list each required field left empty.
 */
package com.elrotix.core.pendingcheckin;

import com.elrotix.core.VersionControlClient;
import com.elrotix.core.exceptions.mappers.VersionControlExceptionMapper;
import com.elrotix.core.vc.soapextensions.ACheckinNote;
import com.elrotix.core.vc.soapextensions.ACheckinNoteFieldDefinition;
import com.elrotix.core.vc.soapextensions.ACheckinNoteFieldValue;
import com.elrotix.soap.exceptions.ProxyException;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinNoteFieldDefinition;

import java.util.ArrayList;
import java.util.List;

/**
 * The check-in note of a pending check-in, and the note fields the server defines for the team
 * projects the check-in touches.
 */
public final class PendingCheckinNotes {

    private final VersionControlClient client;
    private final String[] teamProjects;
    private final ACheckinNote notes;
    /**
     * Null until the first getFieldDefinitions call fills it, which is why it is not final.
     */
    private ACheckinNoteFieldDefinition[] fieldDefinitions;

    public PendingCheckinNotes(VersionControlClient client, String[] teamProjects, ACheckinNote notes) {
        this.client = client;
        this.teamProjects = teamProjects;
        this.notes = notes;
    }

    public ACheckinNote getCheckinNotes() {
        return notes;
    }

    /**
     * Asked of the server once.
     */
    public synchronized ACheckinNoteFieldDefinition[] getFieldDefinitions() {
        // Checked and filled under this object's lock, so concurrent callers cause one server
        // query; a failed query leaves it null and the next call tries again.
        if (fieldDefinitions == null) {
            CheckinNoteFieldDefinition[] definitions;
            try {
                definitions = client.getProxy().queryCheckinNoteDefinition(teamProjects);
            } catch (ProxyException e) {
                // Proxy errors become the mapper's unchecked exception, thrown from here.
                throw VersionControlExceptionMapper.map(e);
            }
            // A null reply becomes an empty array, so evaluate then reports no failures.
            fieldDefinitions = new ACheckinNoteFieldDefinition[definitions == null ? 0 : definitions.length];
            for (int i = 0; i < fieldDefinitions.length; i++) {
                fieldDefinitions[i] = new ACheckinNoteFieldDefinition(definitions[i]);
            }
        }
        return fieldDefinitions;
    }

    /**
     * A failure for each required field that has no value in the note.
     */
    public CheckinNoteFailure[] evaluate() {
        ACheckinNoteFieldDefinition[] definitions = getFieldDefinitions();
        // With no note, values stays null and every required field fails.
        ACheckinNoteFieldValue[] values = notes == null ? null : notes.getValues();
        List<CheckinNoteFailure> failures = new ArrayList<CheckinNoteFailure>();
        for (int i = 0; i < definitions.length; i++) {
            if (!definitions[i].isRequired()) {
                continue;
            }
            boolean given = false;
            // Names match ignoring case, and a value counts only with non-whitespace text: a
            // required field "Reviewer" holding "  " still fails.
            for (int j = 0; values != null && j < values.length; j++) {
                if (values[j].getName().equalsIgnoreCase(definitions[i].getName()) && values[j].getValue() != null
                        && values[j].getValue().trim().length() > 0) {
                    given = true;
                }
            }
            if (!given) {
                failures.add(new CheckinNoteFailure(definitions[i], "The check-in note '" + definitions[i].getName()
                        + "' is required."));
            }
        }
        // An empty array, not null, when nothing fails.
        return failures.toArray(new CheckinNoteFailure[failures.size()]);
    }
}
