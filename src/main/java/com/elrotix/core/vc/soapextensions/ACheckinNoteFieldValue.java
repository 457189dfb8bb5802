/*
 * Copies a CheckinNoteFieldValue's name and value into a new object on construction and exposes
 * them read-only, so later changes to the source have no effect.
 */
package com.elrotix.core.vc.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinNoteFieldValue;

/**
 * The value given to one field of a check-in note.
 */
public final class ACheckinNoteFieldValue {

	private final CheckinNoteFieldValue value;

	public ACheckinNoteFieldValue(CheckinNoteFieldValue value) {
		this.value = new CheckinNoteFieldValue(value.getName(), value.getVal());
	}

	public synchronized String getName() {
		return value.getName();
	}

	public synchronized String getValue() {
		return value.getVal();
	}
}
