package com.elrotix.core.vc.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Change;

/**
 * A Change passed to or retrieved from the web services.
 */
public final class AChange {
    /**
     * The wrapped instance itself is never returned. Constructors and getChange build a new Change
     * from the item and type.
     */
    private Change change;  
    
    
    /**
     * Instantiates a new, empty AChange.
     */
    public AChange() {
        this.change = new Change();
    }
    
    
    /**
     * Instantiates a new AChange.
     *
     * @param change  The Change whose item and type are copied.
     */
    public AChange(Change change) {
        // Only item and type are taken from the argument, and the argument is not kept.
        this.change = new Change(change.getItem(), change.getType());
    }
    
    
    /**
     * Instantiates a new AChange.
     *
     * @param item  The item being changed.
     * @param changeType  What kind of change is being made to the item.
     */
    public AChange(AItem item, AChangeType changeType) {
        this.change = new Change(item.getItem(), changeType.toExternalValue());
    }

    /**
     * Gets a copy of the wrapped Change.
     *
     * @return A copy of the wrapped Change.
     */
    public synchronized Change getChange() {
        // A new Change is made on each call, so setters on the result do not reach this AChange.
        return new Change(change.getItem(), change.getType());
    }


    /**
     * Gets the item being changed.
     *
     * @return The item being changed.
     */
    public synchronized AItem getItem() {
        // Each call wraps the current item in a new AItem.
        return new AItem(change.getItem());
    }
    
    
    /**
     * Sets the item being changed.
     *
     * @param item  The item being changed.
     */
    public synchronized void setItem(AItem item) {
        this.change.setItem(item.getItem());
    }

    
    /**
     * Gets the change type.
     *
     * @return  What kind of change is being made to the item.
     */
    public synchronized AChangeType getChangeType() {
        return AChangeType.fromExternalValue(this.change.getType());
    }
    
    
    /**
     * Sets the change type.
     *
     * @param changeType  What kind of change is being made to the item.
     */
    public synchronized void setChangeType(AChangeType changeType) {
        this.change.setType(changeType.toExternalValue());
    }
    
}
