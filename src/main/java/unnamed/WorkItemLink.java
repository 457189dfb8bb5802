/*
 * Stores a link's type, comment and description for one collection entry, using the collection
 * index as the link id. For a link that is not newly created, setComment puts a differing value in
 * pendingComment, flags the item modified and refreshes the owning container. getComment then
 * returns that staged value until beforeAccept copies it into comment. The description is separate
 * from this staging: getDescription returns defaultDescription until the first setDescription
 * call, and returns the stored value after that.
 */
package unnamed;

import com.elrotix.core.workitem.link.Link;
import com.elrotix.core.workitem.link.RegisteredLinkType;

/**
 * Link held in a collection. On a link already stored, comment edits are staged in pendingComment
 * until beforeAccept commits them.
 */
public abstract class WorkItemLink extends CollectionItem implements Link{
  private RegisteredLinkType linkType;
  private String comment;
  private String pendingComment;
  private String description;
  private boolean hasDescription = false;

  protected WorkItemLink(RegisteredLinkType linkType, String comment, int index, boolean isNewlyCreated)
  {
    super(isNewlyCreated);
    this.linkType = linkType;
    setIndex(index);
    // The constructor and setComment both call checkLength with the name "comment" and a limit of
    // 256, so both ways in keep the same bound.
    checkLength(comment, "comment", 256);
    this.comment = comment;
  }

  /**
   * Reads the id from getIndex on every call, so it always matches the index the collection
   * currently holds.
   */
  public int getLinkId() { return getIndex(); }

  public RegisteredLinkType getLinkType() { return linkType;}

  public String getComment(){
    // While a change is pending, the staged comment is returned instead of the accepted one.
    if (isModified())
    {
      return pendingComment;
    }
    else
    {
      return comment;
    }
  }

  public void setComment(String s){
    checkLength(s, "comment", 256);
    // A newly created link has no accepted state to compare against, so the comment is stored
    // directly and nothing is marked modified.
    if (isNewlyCreated())
    {
      comment = s;
    }
    else
    {
      // The comparison handles null: a null argument equals only a null accepted comment, so
      // setting null when the comment is already null is not a change.
      boolean isEqual = (s == null ? this.comment == null : s.equals(this.comment));

      if (isModified())
      {
        // Setting the comment back to the accepted value cancels the pending change and notifies
        // the owner.
        if (isEqual)
        {
          setModified(false);
          getCollection().refreshContainer();
        }
        else
        {
          pendingComment = s;
        }
      }
      else
      {
        // Example: accepted "a", setComment("b") stages "b" and marks the link modified. A later
        // setComment("a") clears the flag, and getComment returns "a" again while "b" stays unused
        // in pendingComment.
        if (!isEqual)
        {
          pendingComment = s;
          setModified(true);
          getCollection().refreshContainer();
        }
      }
    }
  }

  public abstract WorkItemLink detach();

  public abstract boolean matchesLink(Link link);

  public String getDescription()
  {
    // Falls back to defaultDescription until setDescription is called, even if it is later set to
    // null.
    if (!hasDescription)
    {
      return defaultDescription();
    }
    else
    {
      return description;
    }
  }

  protected String defaultDescription()
  {
    // Subclasses can override this to give a description before one is set explicitly.
    return "";
  }

  public void setDescription(String description){
    this.description = description;
    hasDescription = true;
  }

  public boolean isDescriptionSet()
  {
    return hasDescription;
  }

  protected void beforeAccept()
  {
    // Promotes the staged comment so it becomes the accepted value.
    if (isModified())
    {
      comment = pendingComment;
    }
  }

  protected boolean matchesItem(CollectionItem item)
  {
    // The cast means matching only works against items that implement Link; any other
    // CollectionItem would throw ClassCastException.
    return matchesLink((Link)item);
  }

}
