/*
 * Describes a check-in of an item whose server version has been deleted. getConflictCategory picks
 * ServerDeleted when the deletion ID is positive, the local change is not a delete and the type is
 * not Merge. It reports that category and a message, and builds its resolution list on each call
 * so that an external-editor merge can be included.
 */
package com.elrotix.core.vc.conflicts;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Resolution;
import com.elrotix.core.vc.conflicts.resolutions.ConflictResolution;
import com.elrotix.core.vc.conflicts.resolutions.CoreConflictResolution;
import com.elrotix.core.vc.conflicts.resolutions.ExternalConflictResolution;
import com.elrotix.core.vc.soapextensions.AConflict;
import com.elrotix.core.vc.soapextensions.AWorkspace;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for describing conflict where the item is being checked in, but the server version has been deleted
 */
public class ServerDeletedConflictDescription extends DeletedConflictDescription
{

    protected ServerDeletedConflictDescription(AWorkspace workspace, AConflict conflict)
    {
        super(workspace, conflict);
    }

    public ConflictCategory getConflictCategory()
    {
        return ConflictCategory.ServerDeleted;
    }

    public String getDescription()
    {
        return "The item has already been deleted";
    }

    public ConflictResolution[] getResolutions()
    {
        List resolutions = new ArrayList();
        AConflict conflict = getConflict();

        resolutions.add(new CoreConflictResolution(this, "Restore file and merge changes for me",
                Resolution.AcceptMerge));

        // The external option needs both a non-null conflict from getConflict and a non-null
        // external tool. Without either, there are three entries: AcceptMerge, AcceptTheirs,
        // AcceptYours. With both, the external option sits second, making four.
        if ((conflict != null) && (getExternalTool() != null))
        {
            resolutions.add(new ExternalConflictResolution(this, "Restore file and merge changes in external editor"));
        }

        resolutions.add(new CoreConflictResolution(this, "Undo my local changes", Resolution.AcceptTheirs));
        resolutions.add(new CoreConflictResolution(this, "Restore file and keep my changes", Resolution.AcceptYours));

        return (ConflictResolution[]) resolutions.toArray(new ConflictResolution[resolutions.size()]);
    }
}
