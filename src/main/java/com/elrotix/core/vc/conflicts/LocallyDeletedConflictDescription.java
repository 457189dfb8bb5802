/*
 * Describes a conflict where the local change is a delete while the item has changed on the
 * server. getConflictCategory picks LocallyDeleted when the local change type is Delete, the
 * deletion ID is not positive and the conflict type is not Merge. It gives that category, a fixed
 * message and a choice between the two versions.
 */
package com.elrotix.core.vc.conflicts;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Resolution;
import com.elrotix.core.vc.conflicts.resolutions.ConflictResolution;
import com.elrotix.core.vc.conflicts.resolutions.CoreConflictResolution;
import com.elrotix.core.vc.soapextensions.AConflict;
import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Class describing conflict resolution for a conflict where the item was deleted, and a newer version was
 * encountered on the server.
 */
public class LocallyDeletedConflictDescription extends DeletedConflictDescription
{

    protected LocallyDeletedConflictDescription(AWorkspace workspace, AConflict conflict)
    {
        super(workspace, conflict);
    }

    public ConflictCategory getConflictCategory()
    {
        return ConflictCategory.LocallyDeleted;
    }

    public String getDescription()
    {
        return "The item has changed on the server";
    }

    /**
     * AcceptTheirs comes first and gives up the local delete. AcceptYours is second and keeps the
     * delete over the server's edit, as its label states.
     */
    public ConflictResolution[] getResolutions()
    {
        return new ConflictResolution[]{
                new CoreConflictResolution(this, "Undo my local changes",
                        Resolution.AcceptTheirs),
                new CoreConflictResolution(this, "Discard server changes", Resolution.AcceptYours)
        };
    }
}
