/*
 * Describes a merge in which the target branch deleted an item that the source branch still
 * carries. getConflictCategory picks MergeTargetDeleted when the local change is a delete, the
 * deletion ID is not positive and the type is Merge. The final class returns that category, a
 * fixed message and three resolutions.
 */
package com.elrotix.core.vc.conflicts;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Resolution;
import com.elrotix.core.vc.conflicts.resolutions.ConflictResolution;
import com.elrotix.core.vc.conflicts.resolutions.CoreConflictResolution;
import com.elrotix.core.vc.soapextensions.AConflict;
import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Class for describing a conflict which occurs from trying to resolve a file which has been deleted locally at
 * the target.  This occurs in branching scenerios.
 */
public final class MergeTargetDeletedConflictDescription extends DeletedConflictDescription
{

    protected MergeTargetDeletedConflictDescription(AWorkspace workspace, AConflict conflict)
    {
        super(workspace, conflict);
    }

    public ConflictCategory getConflictCategory()
    {
        return ConflictCategory.MergeTargetDeleted;
    }

    public String getDescription()
    {
        return "The item has been deleted in the target branch";
    }

    /**
     * AcceptMerge restores the file and merges, AcceptYours keeps the target's delete, and
     * AcceptTheirs copies the source item. Unlike ServerDeletedConflictDescription, no
     * external-editor option is added here.
     */
    public ConflictResolution[] getResolutions()
    {
        return new ConflictResolution[]{
                new CoreConflictResolution(this, "Restore file and merge changes for me",
                        Resolution.AcceptMerge),
                new CoreConflictResolution(this, "Discard changes from source branch",
                        Resolution.AcceptYours),
                new CoreConflictResolution(this, "Copy item from source branch", Resolution.AcceptTheirs)
        };
    }
}
