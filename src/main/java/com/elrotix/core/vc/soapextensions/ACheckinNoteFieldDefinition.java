/*
 * Wraps a CheckinNoteFieldDefinition that is either built from a name, a required flag and a
 * display order, or copied field by field from one the service returned. Only the name and the
 * required flag can be read back.
 */
package com.elrotix.core.vc.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinNoteFieldDefinition;

/**
 * The definition of one check-in note field: its name, whether a value is required, and its
 * place in the display order.
 */
public final class ACheckinNoteFieldDefinition {

	private final CheckinNoteFieldDefinition definition;

	public ACheckinNoteFieldDefinition(String name, boolean required, int displayOrder) {
		// The first field, which the copying constructor reads through getAi, is left null here.
		this.definition = new CheckinNoteFieldDefinition(null, name, required, displayOrder);
	}

	public ACheckinNoteFieldDefinition(CheckinNoteFieldDefinition definition) {
		this.definition = new CheckinNoteFieldDefinition(definition.getAi(), definition.getName(), definition.isReq(),
				definition.get_do());
	}

	public synchronized String getName() {
		return definition.getName();
	}

	public synchronized boolean isRequired() {
		return definition.isReq();
	}
}
