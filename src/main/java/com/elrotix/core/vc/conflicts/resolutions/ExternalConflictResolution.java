/*
 * Resolves a conflict through an external merge tool. work gets the tool from the description, has
 * MergeEngine write the base, theirs and yours files, and runs the tool with them and a fresh
 * output path. It then waits for the tool to exit. Only a zero exit with an output file present
 * leads to MergeEngine.acceptMerge, and the conflict's resolved flag then decides between Success
 * and Failed.
 */
package com.elrotix.core.vc.conflicts.resolutions;

import com.elrotix.core.external.MergeTool;
import com.elrotix.core.util.TempStorageBroker;
import com.elrotix.core.vc.MergeEngine;
import com.elrotix.core.vc.MergeToolNotConfiguredException;
import com.elrotix.core.vc.conflicts.ConflictDescription;
import com.elrotix.core.vc.conflicts.VersionConflictDescription;
import com.elrotix.core.vc.soapextensions.AConflict;
import com.elrotix.core.vc.soapextensions.AWorkspace;

import java.io.File;

/**
 * Resolves a conflict by merging in the merge tool the user configured: the tool gets yours,
 * theirs, the base and an output file; if it ends normally and wrote the output, the output
 * becomes the merged file and the conflict is resolved as merged.
 */
public class ExternalConflictResolution extends ConflictResolution {

	public ExternalConflictResolution(
			ConflictDescription conflictDescription,
			String description
	) {
		super(conflictDescription, description);
	}

	public ConflictResolution newForConflictDescription(
			ConflictDescription conflictDescription
	) {
		// The copy keeps this resolution's label, so one choice can be applied to several
		// conflicts.
		return new ExternalConflictResolution(
				conflictDescription,
				getDescription()
		);
	}

	/**
	 * A tool that exits with a non-zero code, or leaves no output, cancels the resolution.
	 */
	protected ConflictResolutionStatus work() throws Exception {
		ConflictDescription conflictDescription = getConflictDescription();
		MergeTool tool = conflictDescription.getExternalTool();
		// Thrown rather than returned as a status; resolve catches it, records its message and
		// reports Failed.
		if (tool == null) {
			throw new MergeToolNotConfiguredException(
					"No merge tool is configured for " + conflictDescription.getServerPath());
		}

		AWorkspace workspace = conflictDescription.getWorkspace();
		AConflict conflict = conflictDescription.getConflict();
		// The engine uses the workspace's own client.
		MergeEngine mergeEngine = new MergeEngine(workspace, workspace.getClient());

		// base, theirs, yours
		String[] files = mergeEngine.getMergeFiles(conflict);
		String output = TempStorageBroker.getInstance().getTempFile();
		// Deleting the new temp file means that a file found at this path afterwards must have
		// been written by the tool.
		new File(output).delete();

		String[] arguments;
		// Version conflicts also pass labels for the four files, with the local and server ones
		// taken from the description.
		if (conflictDescription instanceof VersionConflictDescription) {
			VersionConflictDescription versionDescription =
					(VersionConflictDescription) conflictDescription;
			// The files go in the order yours, theirs, base, then output, which is indices 2, 1
			// and 0 of the array above.
			arguments = tool.getArguments(files[2], files[1], files[0], output,
					versionDescription.getLocalFileDescription(),
					versionDescription.getServerFileDescription(), "base", "merged");
		} else {
			arguments = tool.getArguments(files[2], files[1], files[0], output);
		}

		// Both output streams are merged and discarded, so the tool never blocks on a full pipe
		// and nothing is read from it.
		Process process = new ProcessBuilder(arguments)
				.redirectErrorStream(true)
				.redirectOutput(ProcessBuilder.Redirect.DISCARD)
				.start();
		// Blocks until the tool exits; an interrupt comes out as InterruptedException, which
		// resolve turns into Failed.
		int exitCode = process.waitFor();

		// A non-zero exit or a missing output file returns Cancelled without touching the
		// conflict.
		if (exitCode != 0 || !new File(output).isFile()) {
			return ConflictResolutionStatus.Cancelled;
		}

		mergeEngine.acceptMerge(conflict, output);
		// The conflict's own flag decides the outcome, so a merge that left it unresolved is
		// reported as Failed.
		if (!conflict.isResolved()) {
			return ConflictResolutionStatus.Failed;
		}
		return ConflictResolutionStatus.Success;
	}
}
