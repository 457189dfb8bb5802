package com.elrotix.core.workitem.files;

import java.io.File;

import unnamed.FileAttachmentImpl;

/**
 * Creates attachments of local files, to be added to a work item's {@link AttachmentCollection}.
 */
public class AttachmentFactory {

    /**
     * @param localFile an existing file; its name, size and dates are taken now
     * @param comment the comment, or null
     */
    public static FileAttachment newFileAttachment(File localFile, String comment) {
        return new FileAttachmentImpl(localFile, comment);
    }
}
