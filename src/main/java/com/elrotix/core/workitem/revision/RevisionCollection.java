package com.elrotix.core.workitem.revision;

/**
 * A collection of revisions.
 */
public interface RevisionCollection
{
    /** Zero to getRevisionCount-1 */
    Revision getRevision(int index);

    /**
     * Upper bound for getRevision; valid indexes run from zero to this minus one.
     */
    int getRevisionCount();
}
