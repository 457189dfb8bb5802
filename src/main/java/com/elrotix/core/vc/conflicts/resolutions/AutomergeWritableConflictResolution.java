/*
 * Resolves a writable-file conflict by dropping the conflict, pending an edit on the local file,
 * then getting their changeset version onto that edited file. work() runs these steps in that
 * order and throws an Exception when any step fails. Conflicts raised by the get are each resolved
 * with AcceptMerge. Those that stay unresolved are added to a per-instance list that getConflicts
 * returns. The list is never cleared, so calling work() again on the same instance adds to it.
 */
package com.elrotix.core.vc.conflicts.resolutions;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LockLevel;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.RecursionType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Resolution;
import com.elrotix.core.vc.GetOptions;
import com.elrotix.core.vc.GetStatus;
import com.elrotix.core.vc.LocalPath;
import com.elrotix.core.vc.PendChangesOptions;
import com.elrotix.core.vc.conflicts.ConflictDescription;
import com.elrotix.core.vc.soapextensions.AConflict;
import com.elrotix.core.vc.soapextensions.AGetRequest;
import com.elrotix.core.vc.soapextensions.AWorkspace;
import com.elrotix.core.vc.specs.AItemSpec;
import com.elrotix.core.vc.specs.version.AChangesetVersionSpec;

import java.util.ArrayList;
import java.util.List;

public class AutomergeWritableConflictResolution
		extends ConflictResolution {

	/**
	 * Raw list of AConflict objects that AcceptMerge failed to resolve during work().
	 */
	private List unresolvedConflicts;

	public AutomergeWritableConflictResolution(
			ConflictDescription conflictDescription,
			String description
	) {
		super(conflictDescription, description);

		unresolvedConflicts = new ArrayList();
	}

	/**
	 * The copy keeps the description text but starts with an empty unresolved list.
	 */
	public ConflictResolution newForConflictDescription(
			ConflictDescription conflictDescription
	) {
		return new AutomergeWritableConflictResolution(
				conflictDescription,
				getDescription()
		);
	}

    protected ConflictResolutionStatus work() throws Exception {
		AWorkspace workspace = getConflictDescription().getWorkspace();
		AConflict conflict = getConflictDescription().getConflict();

		// The target local item is preferred, with the source as fallback. RecursionType.None
		// limits every later step to this single item.
		String path = conflict.getTargetLocalItem() != null
				? conflict.getTargetLocalItem() : conflict.getSourceLocalItem();
		AItemSpec itemSpec = new AItemSpec(path, RecursionType.None);
		// Record their changeset version before the conflict is resolved
		AChangesetVersionSpec theirVersion = new AChangesetVersionSpec(
				conflict.getTheirVersion()
		);
		
		// The conflict is resolved with DeleteConflict before any edit is pended. If it stays
		// unresolved, work throws before touching the workspace further.
		conflict.setResolution(Resolution.DeleteConflict);
		workspace.resolveConflict(conflict);
		if (!conflict.isResolved()) {
			throw new Exception("could not resolve writable conflict.");
		} else {
			// pendEdit returns a count, and a result below one means no edit was pended. The
			// message names only the file part of the path.
			if (workspace.pendEdit(
					new AItemSpec[] { itemSpec },
					LockLevel.None,
					null,
					GetOptions.None,
					PendChangesOptions.None
			) < 1) {
				throw new Exception(new StringBuffer()
						.append("could not pend edit for ")
						.append(LocalPath.getFilePart(path))
						.toString());
			}

			// The version captured above is fetched over the pending edit. Any conflicts this
			// raises are looked up by path further down.
			GetStatus getStatus = workspace.getItems(
					new AGetRequest(itemSpec, theirVersion), 
					GetOptions.None
			);

			// A null or cancelled status falls to the else branch and throws.
			if (getStatus != null && !getStatus.isCancelled()) {
				// Only the first failure's message is reported, even when several failed.
				if (getStatus.getFailureCount() > 0)
					throw new Exception(getStatus.getFailures()[0].getMessage());

				if (getStatus.getConflictCount() < 0)
					return ConflictResolutionStatus.Success;

				AConflict[] conflicts = workspace.queryConflicts(
						new String[] { path }, 
						false
				);
				boolean failures = false;

				// Each conflict found is tried with AcceptMerge. For example, two conflicts with
				// one left unresolved puts one entry in the list and returns
				// SucceededWithConflicts.
				for (int i = 0; i < conflicts.length; i++) {
					conflicts[i].setResolution(Resolution.AcceptMerge);
					workspace.resolveConflict(conflicts[i]);

					if (!conflicts[i].isResolved()) {
						unresolvedConflicts.add(conflicts[i]);
						failures = true;
					}
				}

				if (failures)
					return ConflictResolutionStatus.SucceededWithConflicts;
				else
					return ConflictResolutionStatus.Success;

			} else {
				throw new Exception("could not update local version for automerge");
			}
		}
    }

    /**
     * Returns a new array of the unresolved conflicts. It is empty before work() runs or when
     * every merge resolved.
     */
    public AConflict[] getConflicts() {
		return (AConflict[]) unresolvedConflicts.toArray(
				new AConflict[unresolvedConflicts.size()]
		);
    }
}
