/*
 * Describes a conflict in which a local writable file gets in the way, and offers three ways to
 * resolve it. Path and message text are read from the wrapped conflict. isResolutionEnabled turns
 * on the check-out-and-merge choice only when the conflict's source and target local paths match.
 */
package com.elrotix.core.vc.conflicts;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Resolution;
import com.elrotix.core.vc.OperationStatus;
import com.elrotix.core.vc.conflicts.resolutions.AutomergeWritableConflictResolution;
import com.elrotix.core.vc.conflicts.resolutions.ConflictResolution;
import com.elrotix.core.vc.conflicts.resolutions.CoreConflictResolution;
import com.elrotix.core.vc.soapextensions.AConflict;
import com.elrotix.core.vc.soapextensions.AWorkspace;

public final class WritableConflictDescription
		extends ConflictDescription {

	protected WritableConflictDescription(
			AWorkspace workspace,
			AConflict conflict
	) {
		super(workspace, conflict);
	}

	public ConflictCategory getConflictCategory() {
		return ConflictCategory.Writable;
	}

	/**
	 * Falls back from the base server item to yours, then to theirs, taking the first that is not
	 * null, so the result is null only if all three are.
	 */
	public String getServerPath() {
		AConflict conflict = getConflict();

		if (conflict.getBaseServerItem() != null)
			return conflict.getBaseServerItem();
		if (conflict.getYourServerItem() != null)
			return conflict.getYourServerItem();
		return conflict.getTheirServerItem();
	}

	public String getName() {
		return "Writable File";
	}

	/**
	 * A non-null base server item wins over the reason code. A null conflict, or a reason matching
	 * neither OperationStatus value, gives the generic text.
	 */
	public String getDescription() {
		AConflict conflict = getConflict();

		if (conflict != null) {
			if (conflict.getBaseServerItem() != null)
				return "A writable file by the same name exists locally";

			if (conflict.getReason() == OperationStatus.TargetWritable.getValue())
				return new StringBuffer()
						.append("Local file ")
						.append(conflict.getTargetLocalItem())
						.append(" is writable")
						.toString();

			if (conflict.getReason() == OperationStatus.SourceWritable.getValue())
				return new StringBuffer()
						.append("Local file ")
						.append(conflict.getSourceLocalItem())
						.append(" is writable")
						.toString();
		}

		return "Local file is writable";
	}

	/**
	 * True only when the source local item is non-null and equal to the target, for example both
	 * "C:\w\a.txt". A null source with a null target gives false.
	 */
	private boolean isSourceAndTargetLocalSame() {
		AConflict conflict = getConflict();

		if (conflict != null
				&& conflict.getSourceLocalItem() != null
				&& conflict.getSourceLocalItem().equals(conflict.getTargetLocalItem()))
			return true;

		return false;
	}

	public ConflictResolution[] getResolutions() {
		return new ConflictResolution[] {
				new AutomergeWritableConflictResolution(
						this,
						"Check out and auto merge"
				),
				new CoreConflictResolution(
						this,
						"Overwrite local file/folder",
						Resolution.OverwriteLocal
				),
				new CoreConflictResolution(
						this,
						"Ignore conflict",
						Resolution.DeleteConflict
				) };
	}

	/**
	 * With no conflict attached, every resolution is enabled. Otherwise only the automerge choice
	 * is gated, and the rest stay enabled.
	 */
	public boolean isResolutionEnabled(
			ConflictResolution mResolution
	) {
		if (getConflict() == null)
			return true;

		if (mResolution instanceof AutomergeWritableConflictResolution)
			return isSourceAndTargetLocalSame();

		return true;
	}
}
