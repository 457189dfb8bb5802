package com.elrotix.core.workitem.revision;

/**
 * Represents a revision of a work item.  A revision has a tag line and
 * a set of {@link RevisionField}s that can be looked up by id or by name.
 *
 */
public interface Revision
{
    String getTagLine();
    
    RevisionField[] getFields();
    
    /**
     * Looks up a field by the numeric id that RevisionField.getId returns.
     */
    RevisionField getField(int id);

    RevisionField getField(String name);
}
