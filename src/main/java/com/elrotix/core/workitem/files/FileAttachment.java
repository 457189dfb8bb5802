package com.elrotix.core.workitem.files;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

/**
 * A file attached to a work item. A new attachment names a local file, which is uploaded when the
 * work item is saved; an attachment read from the server is downloaded with {@link #openStream()}.
 */
public interface FileAttachment {

    /** The file name, without a path. */
    public String getName();

    public String getComment();

    /** The size of the file in bytes. */
    public long getFileSize();

    public Date getCreationDate();

    public Date getLastWriteDate();

    /** When the attachment was added to the work item, or null while it is not saved. */
    public Date getAddedDate();

    /** The local file of a new attachment, or null for one read from the server. */
    public File getLocalFile();

    /** The URL the file can be downloaded from, or null while it is not saved. */
    public String getURL();

    /** Downloads the file from the attachment server. */
    public InputStream openStream() throws IOException;
}
