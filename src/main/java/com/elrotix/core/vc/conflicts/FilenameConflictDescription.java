/*
 * Describes a name collision, where another item with the same name exists on the server.
 * getConflictCategory reports Filename in two cases: a content conflict with no deletion on either
 * side whose base server item is null or which is a namespace conflict, and a namespace conflict
 * whose reason is neither Conflict nor a writable status. The final class supplies a fixed name, a
 * message and two resolutions.
 */
package com.elrotix.core.vc.conflicts;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Resolution;
import com.elrotix.core.vc.conflicts.resolutions.ConflictResolution;
import com.elrotix.core.vc.conflicts.resolutions.CoreConflictResolution;
import com.elrotix.core.vc.soapextensions.AConflict;
import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Conflict description for a conflict occurring from trying to rename or checkin a file that already exists.
 */
public final class FilenameConflictDescription extends ConflictDescription
{

    protected FilenameConflictDescription(AWorkspace workspace, AConflict conflict)
    {
        super(workspace, conflict);
    }

    public ConflictCategory getConflictCategory()
    {
        return ConflictCategory.Filename;
    }

    public String getName()
    {
        return "Filename Collision";
    }

    public String getDescription()
    {
        return "Another item with the same name exists on the server";
    }

    /**
     * Neither option keeps the local version. AcceptTheirs comes first, then DeleteConflict under
     * the label "Ignore conflict", in a fresh array on each call.
     */
    public ConflictResolution[] getResolutions()
    {
        return new ConflictResolution[]{
                new CoreConflictResolution(this, "Undo my local changes",
                        Resolution.AcceptTheirs),
                new CoreConflictResolution(this, "Ignore conflict", Resolution.DeleteConflict)
        };
    }
}
