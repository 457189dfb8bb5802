/*
 * Describes a merge conflict where the item is deleted in both the source and target branches.
 * This is the Merge-type counterpart of BothDeleted in ConflictCategory.getConflictCategory, and
 * the class reports the MergeBothDeleted category, a fixed message and a single resolution.
 */
package com.elrotix.core.vc.conflicts;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Resolution;
import com.elrotix.core.vc.conflicts.resolutions.ConflictResolution;
import com.elrotix.core.vc.conflicts.resolutions.CoreConflictResolution;
import com.elrotix.core.vc.soapextensions.AConflict;
import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Conflict description for a conflict in which the source and target have both been deleted when branching
 */
public class MergeBothDeletedConflictDescription extends DeletedConflictDescription
{

    protected MergeBothDeletedConflictDescription(AWorkspace workspace, AConflict conflict)
    {
        super(workspace, conflict);
    }

    public ConflictCategory getConflictCategory()
    {
        return ConflictCategory.MergeBothDeleted;
    }

    public String getDescription()
    {
        return "The item was deleted in both the source and target branches";
    }

    /**
     * The sole option is AcceptYours, which keeps the target side. BothDeletedConflictDescription
     * instead offers only AcceptTheirs.
     */
    public ConflictResolution[] getResolutions()
    {
        return new ConflictResolution[]{
                new CoreConflictResolution(this, "Discard changes from source branch",
                        Resolution.AcceptYours)
        };
    }
}
