/*
 * Describes a version conflict and lists its resolutions: an automatic merge, an external merge
 * when a tool is configured, taking the server's version, or keeping the local one.
 * ExternalConflictResolution reads the local and server labels and passes them to the merge tool
 * to title the two sides.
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
 * Conflict description for an item changed both locally and, in a newer version, on the server.
 */
public class VersionConflictDescription extends ConflictDescription
{

    /**
     * Protected, so instances come from ConflictDescription.getConflictDescription, which picks
     * this class for ConflictCategory.Version.
     */
    protected VersionConflictDescription(AWorkspace workspace, AConflict conflict)
    {
        super(workspace, conflict);
    }

    public ConflictCategory getConflictCategory()
    {
        return ConflictCategory.Version;
    }

    public String getName()
    {
        return "Version";
    }

    public String getDescription()
    {
        return "The item has changed on the server";
    }

    /**
     * The label of the local side in a merge.
     */
    public String getLocalFileDescription()
    {
        return "local";
    }

    /**
     * The label of the server side in a merge.
     */
    public String getServerFileDescription()
    {
        return "server";
    }

    /**
     * AcceptMerge first, then the external editor when one is configured, then taking the server
     * version or keeping the local one.
     */
    public ConflictResolution[] getResolutions()
    {
        List resolutions = new ArrayList();
        // Each core resolution carries the server Resolution value it stands for, here
        // AcceptMerge.
        resolutions.add(new CoreConflictResolution(this, "Merge changes for me", Resolution.AcceptMerge));

        // getExternalTool loads the preferences, so each call of getResolutions reads them again.
        // With no tool, or with preferences that cannot be read, the list has three entries
        // instead of four.
        if (getExternalTool() != null)
        {
            resolutions.add(new ExternalConflictResolution(this, "Merge changes in external editor"));
        }

        // AcceptTheirs drops the local edits and AcceptYours keeps them over the server's,
        // matching the labels.
        resolutions.add(new CoreConflictResolution(this, "Undo my local changes", Resolution.AcceptTheirs));
        resolutions.add(new CoreConflictResolution(this, "Discard server changes", Resolution.AcceptYours));

        // The list is raw, so the toArray result needs the cast; the array is sized to the list.
        return (ConflictResolution[]) resolutions.toArray(new ConflictResolution[resolutions.size()]);
    }
}
