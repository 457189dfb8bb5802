/*
 * Describes a merge where both the source and target branches changed the item.
 * getConflictCategory chooses Merge for a content conflict of Merge type with no deletion on
 * either side, a base server item present and no namespace clash. It extends
 * VersionConflictDescription and overrides the side labels. It assembles its resolutions at call
 * time, so an option to merge in an external editor appears only when getExternalTool returns a
 * tool.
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
 * Implements a resolution strategy for merge conflicts.
 */
public class MergeConflictDescription extends VersionConflictDescription
{

    protected MergeConflictDescription(AWorkspace workspace, AConflict conflict)
    {
        super(workspace, conflict);
    }

    public ConflictCategory getConflictCategory()
    {
        return ConflictCategory.Merge;
    }

    public String getName()
    {
        return "Merge";
    }

    public String getDescription()
    {
        return "The source and target both have changes";
    }

    /**
     * In a merge, the local side is presented as the target branch and the server side as the
     * source branch.
     */
    public String getLocalFileDescription()
    {
        return "target";
    }

    public String getServerFileDescription()
    {
        return "source";
    }

    /**
     * A list is used because the count varies. There are three entries when getExternalTool is
     * null and four otherwise, and AcceptMerge always comes first.
     */
    public ConflictResolution[] getResolutions()
    {
        List resolutions = new ArrayList();
        resolutions.add(new CoreConflictResolution(this, "Merge changes for me", Resolution.AcceptMerge));

        // Make sure we can merge in external editor
        if (getExternalTool() != null)
        {
            resolutions.add(new ExternalConflictResolution(this, "Merge changes in external editor"));
        }

        resolutions.add(new CoreConflictResolution(this, "Keep changes in target branch", Resolution.AcceptYours));
        resolutions.add(new CoreConflictResolution(this, "Copy item from source branch", Resolution.AcceptTheirs));

        return (ConflictResolution[]) resolutions.toArray(new ConflictResolution[resolutions.size()]);
    }
}
