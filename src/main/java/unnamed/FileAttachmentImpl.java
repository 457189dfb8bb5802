/*
 * Represents one work item attachment, either read from the server or created from a local file. A
 * new attachment must get its URIs from updateUris before upload. upload posts the bytes under a
 * fresh UUID name, and writeInsert then names that upload in InsertFile, so upload has to run
 * before writeInsert. A saved attachment keeps its server file id as its collection index. getURL
 * turns that id into the download address openStream uses, and writeUpdate and writeDelete send it
 * in UpdateFile and RemoveFile.
 */
package unnamed;

import com.elrotix.core.workitem.files.FileAttachment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Date;
import java.util.UUID;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.FileRequestEntity;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.w3c.dom.Element;

/**
 * A file attachment. A new one names a local file: saving the work item uploads it to the
 * attachment server under a fresh file name (a GUID), then the update package inserts it. One read
 * from the server (its Files rowset) knows its file id, which is its index, and is downloaded by it.
 */
public class FileAttachmentImpl extends CollectionItem implements FileAttachment {

    private Date creationDate;
    private Date lastWriteDate;
    private String name;
    private String comment;
    private long length;
    private File localFile;
    /** The name the file was uploaded under. */
    private String serverFileName;
    private String areaUri;
    private String projectUri;

    /**
     * An attachment the server has.
     */
    public FileAttachmentImpl(Date added, Date created, Date lastWrite, String name, String comment, int length,
            int extId) {
        // CollectionItem gets false here and true in the local-file constructor; that flag is the
        // only difference the superclass sees between the two kinds.
        super(false);
        this.creationDate = created;
        this.lastWriteDate = lastWrite;
        this.name = name;
        this.comment = comment;
        // The server gives the size as an int, which widens into the long field shared with local
        // files.
        this.length = length;
        // The server's file id is kept as the collection index, which is where getFileId reads it
        // back from.
        setIndex(extId);
    }

    /**
     * A new attachment of a local file.
     */
    public FileAttachmentImpl(File localFile, String comment) {
        super(true);
        // The comment is checked against a limit of 256 before anything is read from the file.
        checkLength(comment, "comment", 256);
        this.localFile = localFile;
        this.name = localFile.getName();
        this.comment = comment;
        // File.length and lastModified return 0 for a file that does not exist, so a missing file
        // gives size 0 and a last-write date at the Java epoch, not an exception.
        this.length = localFile.length();
        this.lastWriteDate = new Date(localFile.lastModified());
        try {
            this.creationDate = new Date(Files.readAttributes(localFile.toPath(), BasicFileAttributes.class)
                    .creationTime().toMillis());
        } catch (IOException e) {
            // When the file system cannot give a creation time, the last write time is used
            // instead, so creationDate is never null after this constructor.
            this.creationDate = lastWriteDate;
        }
    }

    public int getFileId() {
        return getIndex();
    }

    /** Saved on the server and not removed. */
    public boolean isAttached() {
        return isExisting() && isInCollection();
    }

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    public long getFileSize() {
        return length;
    }

    public File getLocalFile() {
        return localFile;
    }

    /** The area and project of the work item, sent with the upload. */
    public void updateUris(String areaUri, String projectUri) {
        this.areaUri = areaUri;
        this.projectUri = projectUri;
    }

    private String getURL() {
        // A negative id or a missing collection gives null, which openStream turns into an
        // IOException saying the attachment is not saved.
        if (getFileId() < 0 || getCollection() == null) {
            return null;
        }
        return getCollection().getContainer().getClientContext().getAttachmentServerUrl() + "?FileID=" + getFileId();
    }

    /**
     * Posts the local file's bytes to the attachment server.
     */
    public void upload(TfsClientContext context) throws IOException {
        // Each call makes a new UUID, so uploading twice posts the file under two names, and
        // writeInsert sends only the latest one.
        serverFileName = UUID.randomUUID().toString();
        PostMethod method = new PostMethod(context.getAttachmentServerUrl() + "?FileName=" + encode(serverFileName)
                + "&AreaUri=" + encode(areaUri) + "&ProjectUri=" + encode(projectUri));
        try {
            method.setRequestEntity(new FileRequestEntity(localFile, "application/octet-stream"));
            int status = context.getConnection().getHttpClient().executeMethod(method);
            // Only HTTP 200 counts as success. Any other status throws, and serverFileName still
            // holds the UUID of the failed attempt.
            if (status != HttpStatus.SC_OK) {
                throw new IOException("upload of [" + localFile + "] failed: HTTP " + status + " "
                        + method.getStatusText());
            }
        } finally {
            // The connection is released on every path, including after the status exception.
            method.releaseConnection();
        }
    }

    public InputStream openStream() throws IOException {
        String url = getURL();
        if (url == null) {
            throw new IOException("the attachment [" + name + "] is not saved");
        }
        HttpClient client = getCollection().getContainer().getClientContext().getConnection().getHttpClient();
        GetMethod method = new GetMethod(url);
        try {
            int status = client.executeMethod(method);
            if (status != HttpStatus.SC_OK) {
                throw new IOException("download of [" + url + "] failed: HTTP " + status + " " + method.getStatusText());
            }
            // The whole response body is read into memory before the finally block releases the
            // connection, so the returned stream stays readable afterwards.
            return new ByteArrayInputStream(method.getResponseBody());
        } finally {
            method.releaseConnection();
        }
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        // Null becomes an empty string instead of an error; any other text is URL-encoded as
        // UTF-8.
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }

    /**
     * Two new attachments of the same local file are the same; saved ones are the same file id.
     */
    protected boolean matchesItem(CollectionItem item) {
        // The cast requires that only attachments are compared with each other; another
        // CollectionItem type would throw ClassCastException.
        FileAttachmentImpl other = (FileAttachmentImpl) item;
        if (localFile != null) {
            // New attachments match by absolute path, so a relative and an absolute name for the
            // same file count as one. A new attachment never matches a saved one, which has no
            // local file.
            return localFile.getAbsoluteFile().equals(other.localFile == null ? null : other.localFile.getAbsoluteFile());
        }
        // A saved attachment matches only another saved one with the same file id.
        return other.localFile == null && getFileId() == other.getFileId();
    }

    protected void writeInsert(Element e) {
        Element file = com.cdesg.util.xml.DOMUtils.appendChild(e, "InsertFile");
        file.setAttribute("FieldName", "System.AttachedFiles");
        file.setAttribute("OriginalName", name);
        file.setAttribute("FileName", serverFileName);
        file.setAttribute("CreationDate", DateFormats.newDateFormat().format(creationDate));
        file.setAttribute("LastWriteDate", DateFormats.newDateFormat().format(lastWriteDate));
        file.setAttribute("FileSize", String.valueOf(length));
        // A comment that is blank after trimming is left out of the insert; any other comment is
        // written trimmed.
        if (comment != null && comment.trim().length() > 0) {
            file.setAttribute("Comment", comment.trim());
        }
    }

    protected String getKey() {
        return "InsertFile";
    }

    protected void writeUpdate(Element e) {
        Element file = com.cdesg.util.xml.DOMUtils.appendChild(e, "UpdateFile");
        file.setAttribute("FileID", String.valueOf(getFileId()));
        // Unlike the insert, the update always sends Comment, with empty text for null, so
        // clearing a comment reaches the server.
        file.setAttribute("Comment", comment == null ? "" : comment.trim());
    }

    protected void writeDelete(Element e) {
        Element file = com.cdesg.util.xml.DOMUtils.appendChild(e, "RemoveFile");
        file.setAttribute("FileID", String.valueOf(getFileId()));
    }

    public String toString() {
        return name;
    }
}
