/*
 * Describes a merge in which the source branch deleted the item. getConflictCategory picks
 * MergeSourceDeleted when the deletion ID is positive, the local change is not a delete and the
 * type is Merge. It gives that category, a fixed message and two resolutions.
 */
package com.elrotix.core.vc.conflicts;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Resolution;
import com.elrotix.core.vc.conflicts.resolutions.ConflictResolution;
import com.elrotix.core.vc.conflicts.resolutions.CoreConflictResolution;
import com.elrotix.core.vc.soapextensions.AConflict;
import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Description of a conflicts which describes that the file has been deleted at the source when merging
 */
public class MergeSourceDeletedConflictDescription extends DeletedConflictDescription
{

    protected MergeSourceDeletedConflictDescription(AWorkspace workspace, AConflict conflict)
    {
        super(workspace, conflict);
    }

    public ConflictCategory getConflictCategory()
    {
        return ConflictCategory.MergeSourceDeleted;
    }

    public String getDescription()
    {
        return "The item has been deleted in the source branch";
    }

    /**
     * AcceptYours keeps the target item and drops the source's delete. AcceptTheirs carries the
     * delete into the target branch. They are returned in that order, in a new array on each call.
     */
    public ConflictResolution[] getResolutions()
    {
        return new ConflictResolution[]{
                new CoreConflictResolution(this, "Discard changes from source branch",
                        Resolution.AcceptYours),
                new CoreConflictResolution(this, "Delete item in target branch", Resolution.AcceptTheirs)
        };
    }
}
