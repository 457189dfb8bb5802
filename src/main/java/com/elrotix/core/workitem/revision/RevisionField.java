package com.elrotix.core.workitem.revision;

/**
 * Fields in {@link Revision}s implement this interface.
 */
public interface RevisionField
{
    Object getValue();
    
    Object getOriginalValue();

    /**
     * @return This field's label, e.g. "Current Reviewer"
     */
    String getName();
    
    /**
     * @return This field's reference name, e.g. "System.CurrentReviewer"
     */
    String getReferenceName();

    /**
     * Numeric id that Revision.getField(int) looks up, separate from the string reference name.
     */
    int getId();
    
    boolean shouldIgnoreForDeltaTable();
    
}
