/*
 * Holds one node of a branch history tree: the branch's item, the item it was branched from,
 * whether it was requested, its depth, and its links to its parent and children. Callers link the
 * nodes themselves and must call both setParent and addChild, because neither method sets the
 * other side of the link.
 */
package com.elrotix.core.vc;

import com.elrotix.core.vc.soapextensions.AItem;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.BranchRelative;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a branch history tree: the item of one branch, the item it was branched from, and
 * its parent and children.
 */
public class BranchHistoryTreeItem {
    private Item item;
    private AItem fromItem;
    /**
     * Copied from the relative's isReqstd flag by createFromRelativeToItem; false for nodes made
     * by the constructors.
     */
    private boolean requested;
    /**
     * Depth in the tree. Nothing here computes it, so it stays 0 until a caller calls setLevel.
     */
    private int level;
    private BranchHistoryTreeItem parent;
    private final List<BranchHistoryTreeItem> children = new ArrayList<BranchHistoryTreeItem>();

    public BranchHistoryTreeItem() {
    }

    public BranchHistoryTreeItem(Item item) {
        this.item = item;
    }

    /**
     * A node for the branch-to item of the relative, marked requested as the relative is.
     */
    public static BranchHistoryTreeItem createFromRelativeToItem(BranchRelative relative) {
        // Only the branch-to side of the relative is taken; fromItem stays null for the caller to
        // set.
        BranchHistoryTreeItem result = new BranchHistoryTreeItem(relative.getBranchToItem());
        result.requested = relative.isReqstd();
        return result;
    }

    /**
     * The item of this branch; null for the root of a history.
     */
    public Item getItem() {
        return item;
    }

    /**
     * The item this branch was made from, or null when it was not branched.
     */
    public AItem getFromItem() {
        return fromItem;
    }

    public void setFromItem(AItem fromItem) {
        this.fromItem = fromItem;
    }

    public boolean isRequested() {
        return requested;
    }

    public void setParent(BranchHistoryTreeItem parent) {
        this.parent = parent;
    }

    public void addChild(BranchHistoryTreeItem child) {
        children.add(child);
    }

    public List<BranchHistoryTreeItem> getChildrenAsList() {
        // Returns the live list, not a copy, so a caller's changes alter this node's children.
        return children;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
