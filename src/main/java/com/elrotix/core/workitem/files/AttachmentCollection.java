/*
 * Interface over a work item's attachments: add and remove take FileAttachment objects, and the
 * current set is returned as an array.
 */
package com.elrotix.core.workitem.files;

/**
 * The file attachments of a work item.
 */
public interface AttachmentCollection {

    /**
     * Adds the attachment; it is uploaded when the work item is saved.
     *
     * @return false when an equal attachment is already there
     */
    public boolean addFileAttachment(FileAttachment attachment);

    /** Removes the attachment from the work item when it is saved. */
    public void removeFileAttachment(FileAttachment attachment);

    public FileAttachment[] getFileAttachments();
}
