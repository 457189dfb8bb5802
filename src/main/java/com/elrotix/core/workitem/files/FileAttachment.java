/*
 * Interface for one attachment: its file name, its comment, and a stream of its content read from
 * the server.
 */
package com.elrotix.core.workitem.files;

import java.io.IOException;
import java.io.InputStream;

/**
 * A file attached to a work item. A new attachment names a local file, which is uploaded when the
 * work item is saved; an attachment read from the server is downloaded with {@link #openStream()}.
 */
public interface FileAttachment {

    /** The file name, without a path. */
    public String getName();

    public String getComment();

    /** Downloads the file from the attachment server. */
    public InputStream openStream() throws IOException;
}
