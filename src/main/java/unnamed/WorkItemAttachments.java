package unnamed;

import com.elrotix.core.WITConfigurationSettingsServiceClient;
import com.elrotix.core.workitem.UnableToSaveException;
import com.elrotix.core.workitem.files.AttachmentCollection;
import com.elrotix.core.workitem.files.FileAttachment;

import java.util.Set;

/**
 * Attachments are stored as components of the work item. Each one must be a FileAttachmentImpl,
 * because every method casts to that type.
 */
public class WorkItemAttachments extends ComponentContainer implements AttachmentCollection
{

  /**
   * Constructs a new instance.
   * 
   * @param ctx
   */
  public WorkItemAttachments(WorkItemContext ctx)
  {
    super(ctx);
  }

  /**
   * @see com.elrotix.core.workitem.files.AttachmentCollection#addFileAttachment(com.elrotix.core.workitem.files.FileAttachment)
   */
  public boolean addFileAttachment(FileAttachment attachment)
  {
    // Any other FileAttachment implementation throws ClassCastException here.
    return addComponent((FileAttachmentImpl) attachment);
  }

  /**
   * @see com.elrotix.core.workitem.files.AttachmentCollection#removeFileAttachment(com.elrotix.core.workitem.files.FileAttachment)
   */
  public void removeFileAttachment(FileAttachment attachment)
  {
    removeComponent((FileAttachmentImpl) attachment);
  }

  /**
   * @see com.elrotix.core.workitem.files.AttachmentCollection#getFileAttachments()
   */
  public FileAttachment[] getFileAttachments()
  {
    return (FileAttachment[]) toMarkedArray(new FileAttachment[0]);
  }

  /**
   * Returns the attached attachment in this collection with the given ID.
   * 
   * @param id
   *          The ID of the requested attachment.
   * @return The requested attachment, or <code>null</code> if no attachment
   *         can be found.
   */
  public FileAttachment getAttachmentByFileId(int id)
  {
    // A matching file ID alone is not enough. Only attachments that are currently attached are
    // returned.
    for (FileAttachmentImpl a : (Set<FileAttachmentImpl>) getComponents())
    {
      if (a.getFileId() == id && a.isAttached())
        return a;
    }
    return null;
  }

  /**
   * Checks the sizes of new attachments, then determines the area and
   * project URIs and assigns them to all newly created attachments.
   * 
   * @throws UnableToSaveException
   */
  public void assignAreaUris() throws UnableToSaveException
  {
    // The size check runs before any URI is assigned, so an oversized file stops the save with no
    // attachment changed.
    checkAttachmentSizes();
    ProjectImpl prj = getContainer().getTypeImpl().getProjectRef();
    int areaId = getWorkItem().getFields().getAreaId();
    String prjUri = prj.getUri();
    String areaUri;
    // When the area ID equals the project ID, the area is the project itself, so the project
    // node's URI is used.
    if (areaId == prj.getId())
    {
      areaUri = prj.getProjectNode().getUri();
    }
    else
    {
      areaUri = prj.getStructureRoot().findNodeById(areaId).getUri();
    }
    // Only newly created attachments receive the URIs; existing ones keep theirs.
    for (FileAttachmentImpl a : (Set<FileAttachmentImpl>) getComponents())
    {
      if (a.isNewlyCreated())
        a.updateUris(areaUri, prjUri);
    }
  }

  /*
   * Fails if a new attachment is larger than the server's maximum attachment
   * size; the maximum is re-read from the server once before failing.
   */
  private void checkAttachmentSizes() throws UnableToSaveException
  {
    // Returns early so the settings service is not contacted when nothing new is being saved.
    if (!hasNewAttachments())
      return;
    try
    {
      WITConfigurationSettingsServiceClient client = (WITConfigurationSettingsServiceClient)getContainer().getClientContext().getConnection().getClient(WITConfigurationSettingsServiceClient.class);
      long maxSize = client.getMaxAttachmentSize();
      boolean refreshedMax = false;
      for (FileAttachmentImpl a : (Set<FileAttachmentImpl>) getComponents())
      {
        // The comparison is strict: a file exactly maxSize bytes long is accepted.
        if (a.isNewlyCreated() && a.getFileSize() > maxSize)
        {
          // The limit is re-read at most once per call. Later oversized files are judged against
          // the refreshed value without another refresh.
          if (!refreshedMax)
          {
            client.updateMaxAttachmentSize();
            refreshedMax = true;
            maxSize = client.updateMaxAttachmentSize();
            if (a.getFileSize() <= maxSize)
              continue;
          }
          throw new UnableToSaveException("File attachment [" + a.getLocalFile().getAbsolutePath() + "] is longer than the maximum attachment size of " + maxSize + " bytes");
        }
      }

    }
    catch (Exception e)
    {
      // Every failure is wrapped here, including the size error thrown inside the loop and any
      // failure to reach the settings service.
      throw new UnableToSaveException(e);
    }
  }

  public boolean hasNewAttachments()
  {
    for (FileAttachmentImpl a : (Set<FileAttachmentImpl>) getComponents())
    {
      if (a.isNewlyCreated())
        return true;
    }
    return false;
  }
}
