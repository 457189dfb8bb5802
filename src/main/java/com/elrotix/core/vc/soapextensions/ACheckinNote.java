/*
 * Holds a private copy of a CheckinNote and gives out either a fresh copy of it or
 * ACheckinNoteFieldValue wrappers for its values.
 */
package com.elrotix.core.vc.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinNote;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinNoteFieldValue;

/**
 * A check-in note: the values given to the note fields.
 */
public final class ACheckinNote {

	private final CheckinNote note;

	public ACheckinNote(CheckinNote note) {
		this.note = copy(note);
	}

	/**
	 * Gets a copy of the wrapped CheckinNote.
	 */
	public synchronized CheckinNote getCheckinNote() {
		return copy(note);
	}

	/**
	 * The field values, or null when the note has none.
	 */
	public synchronized ACheckinNoteFieldValue[] getValues() {
		// Each value is wrapped in a new ACheckinNoteFieldValue, which copies its name and value,
		// so edits to the result don't reach this note.
		CheckinNoteFieldValue[] values = note.getValues();
		if (values == null) {
			return null;
		}
		ACheckinNoteFieldValue[] result = new ACheckinNoteFieldValue[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = new ACheckinNoteFieldValue(values[i]);
		}
		return result;
	}

	private static CheckinNote copy(CheckinNote n) {
		// Cloning the array is shallow: the array is new, but the CheckinNoteFieldValue objects in
		// it are shared. A null values array stays null.
		return new CheckinNote(n.getValues() == null ? null : n.getValues().clone());
	}
}
