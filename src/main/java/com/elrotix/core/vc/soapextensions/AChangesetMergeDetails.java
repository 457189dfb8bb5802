/*
 * Exposes a ChangesetMergeDetails through getters that wrap each of its changesets and item merges
 * in new AChangeset or AItemMerge objects on every call. Unlike AChangesetMerge, it keeps the
 * given object itself rather than a copy.
 */
package com.elrotix.core.vc.soapextensions;

import com.cdesg.util.Check;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ChangesetMergeDetails;

public class AChangesetMergeDetails {
    private ChangesetMergeDetails details;
    
    
    public AChangesetMergeDetails(ChangesetMergeDetails cmd) {
        Check.notNull(cmd, "cmd");
        // Stored by reference, so changes the caller later makes to cmd show through the getters.
        details = cmd;
    }
    
    
    public AChangeset[] getChangesets() {
        // The source array's length sets the result size, so an empty array gives an empty result.
        AChangeset[] changesets = new AChangeset[details.getChangesets().length];
        
        for (int i = 0; i < changesets.length; i++) {
            changesets[i] = new AChangeset(details.getChangesets()[i]);
        }
        
        return changesets;
    }
    
    
    public AItemMerge[] getMergedItems() {
        AItemMerge[] merges = new AItemMerge[details.getMergedItems().length];
        
        for (int i = 0; i < merges.length; i++) {
            merges[i] = new AItemMerge(details.getMergedItems()[i]);
        }
        
        return merges;
    }
    
    
    public AItemMerge[] getUnmergedItems() {
        AItemMerge[] merges = new AItemMerge[details.getUnmergedItems().length];
        
        for (int i = 0; i < merges.length; i++) {
            merges[i] = new AItemMerge(details.getUnmergedItems()[i]);
        }
        
        return merges;
    }
    
}
