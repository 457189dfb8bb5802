/*
 * Describes a conflict where the item was deleted both locally and on the server.
 * ConflictCategory.getConflictCategory reports this BothDeleted case for a content conflict whose
 * deletion ID is positive, whose local change is a delete, and whose type is not Merge. The class
 * gives that category, a fixed message and one resolution.
 */
package com.elrotix.core.vc.conflicts;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Resolution;
import com.elrotix.core.vc.conflicts.resolutions.ConflictResolution;
import com.elrotix.core.vc.conflicts.resolutions.CoreConflictResolution;
import com.elrotix.core.vc.soapextensions.AConflict;
import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Conflict description for a conflict in which the source and target have both been deleted
 */
public class BothDeletedConflictDescription extends DeletedConflictDescription
{

    protected BothDeletedConflictDescription(AWorkspace workspace, AConflict conflict)
    {
        super(workspace, conflict);
    }

    public ConflictCategory getConflictCategory()
    {
        return ConflictCategory.BothDeleted;
    }

    public String getDescription()
    {
        return "The item has already been deleted";
    }

    /**
     * The only option is AcceptTheirs. A new array is built on each call, so a caller may keep or
     * change it without affecting later calls.
     */
    public ConflictResolution[] getResolutions()
    {
        return new ConflictResolution[]{
                new CoreConflictResolution(this, "Undo my local changes",
                        Resolution.AcceptTheirs)
        };
    }
}
