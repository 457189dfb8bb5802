/*
 * Wraps a ChangesetMerge, passing the source version, target version and partial flag through to
 * it. It also keeps a target AChangeset that is not stored in the wrapped object. Instances are
 * mutable and unsynchronized.
 */
package com.elrotix.core.vc.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ChangesetMerge;

public class AChangesetMerge {
    private ChangesetMerge merge;
    /**
     * Held only here, not in the wrapped merge; it stays null until setTargetChangeset is called,
     * including after the copying constructor.
     */
    private AChangeset targetChangeset;
    
    
    /**
     * This creates an empty AChangesetMerge.
     */
    public AChangesetMerge() {
        merge = new ChangesetMerge();
    }
    
    
    public AChangesetMerge(int sourceVersion, int targetVersion, boolean isPartial) {
        merge = new ChangesetMerge(sourceVersion, targetVersion, isPartial);
    }
    
    
    /**
     * Copies the three values into a new ChangesetMerge instead of keeping the given one, so later
     * setters leave the caller's object unchanged.
     */
    public AChangesetMerge(ChangesetMerge merge) {
        this(merge.getSrcver(), merge.getTgtver(), merge.isPart());
    }
    
    
    public int getSourceVersion() {
        return merge.getSrcver();
    }
    
    
    public int getTargetVersion() {
        return merge.getTgtver();
    }
    
    
    public boolean isPartial() {
        return merge.isPart();
    }
    
    
    public void setPartial(boolean partial) {
        merge.setPart(partial);
    }
    
    
    public void setSourceVersion(int srcver) {
        merge.setSrcver(srcver);
    }
    
    
    public void setTargetVersion(int tgtver) {
        merge.setTgtver(tgtver);
    }


    /**
     * Gets the target changeset.
     *
     * @return The target changeset.
     */
    public AChangeset getTargetChangeset() {
        return targetChangeset;
    }


    /**
     * Sets the target changeset.
     *
     * @param targetChangeset The target changeset.
     */
    public void setTargetChangeset(AChangeset targetChangeset) {
        this.targetChangeset = targetChangeset;
    }
    
}
