package com.elrotix.core.reports;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.CatalogItem;
import com.elrotix.core.util.Hierarchical;
import com.elrotix.core.util.Labelable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holds properties copied from a reporting services catalog item, plus parent and child links.
 * Children keep the order they were added in.
 */
public abstract class ReportNode implements Hierarchical, Labelable
{
  private String createdBy;
  private Calendar creationDate;
  private String description;
  /**
   * No constructor fills this; only setGuid does.
   */
  private String guid;
  private Boolean hidden;
  private String label;
  private String modifiedBy;
  private Calendar modifiedDate;
  private String path;
  private String type;

  private Object parent;
  private List children = new ArrayList();

  public ReportNode()
  {
  }

  public ReportNode(final String path)
  {
    this.path = path;
  }

  /**
   * catalogItem and its type must be non-null, or this throws a NullPointerException. hidden is a
   * Boolean copied as is, so it may be null.
   */
  public ReportNode(final CatalogItem catalogItem)
  {
    createdBy = catalogItem.getCreatedBy();
    creationDate = catalogItem.getCreationDate();
    description = catalogItem.getDescription();
    hidden = catalogItem.getHidden();
    // The catalog item's name becomes the label.
    label = catalogItem.getName();
    modifiedBy = catalogItem.getModifiedBy();
    modifiedDate = catalogItem.getModifiedDate();
    path = catalogItem.getPath();
    type = catalogItem.getType().toString();
  }

  /**
   * Returns the createdBy property.
   *
   * @return The createdBy
   */
  public String getCreatedBy()
  {
    return createdBy;
  }

  /**
   * Set the createdBy property.
   *
   * @param createdBy The new createdBy
   */
  public void setCreatedBy(String createdBy)
  {
    this.createdBy = createdBy;
  }

  /**
   * Returns the creationDate property.
   *
   * @return The creationDate
   */
  public Calendar getCreationDate()
  {
    return creationDate;
  }

  /**
   * Set the creationDate property.
   *
   * @param creationDate The new creationDate
   */
  public void setCreationDate(Calendar creationDate)
  {
    this.creationDate = creationDate;
  }

  /**
   * Returns the description property.
   *
   * @return The description
   */
  public String getDescription()
  {
    return description;
  }

  /**
   * Set the description property.
   *
   * @param description The new description
   */
  public void setDescription(String description)
  {
    this.description = description;
  }

  /**
   * Returns the guid property.
   *
   * @return The guid
   */
  public String getGuid()
  {
    return guid;
  }

  /**
   * Set the guid property.
   *
   * @param guid The new guid
   */
  public void setGuid(String guid)
  {
    this.guid = guid;
  }

  /**
   * Returns the hidden property.
   *
   * @return The hidden
   */
  public Boolean getHidden()
  {
    return hidden;
  }

  /**
   * Set the hidden property.
   *
   * @param hidden The new hidden
   */
  public void setHidden(Boolean hidden)
  {
    this.hidden = hidden;
  }

  /**
   * Returns the label property.
   *
   * @return The label
   */
  public String getLabel()
  {
    return label;
  }

  /**
   * Set the label property.
   *
   * @param label The new label
   */
  public void setLabel(String label)
  {
    this.label = label;
  }

  /**
   * Returns the modifiedBy property.
   *
   * @return The modifiedBy
   */
  public String getModifiedBy()
  {
    return modifiedBy;
  }

  /**
   * Set the modifiedBy property.
   *
   * @param modifiedBy The new modifiedBy
   */
  public void setModifiedBy(String modifiedBy)
  {
    this.modifiedBy = modifiedBy;
  }

  /**
   * Returns the modifiedDate property.
   *
   * @return The modifiedDate
   */
  public Calendar getModifiedDate()
  {
    return modifiedDate;
  }

  /**
   * Set the modifiedDate property.
   *
   * @param modifiedDate The new modifiedDate
   */
  public void setModifiedDate(Calendar modifiedDate)
  {
    this.modifiedDate = modifiedDate;
  }

  /**
   * Returns the path property.
   *
   * @return The path
   */
  public String getPath()
  {
    return path;
  }

  /**
   * Set the path property.
   *
   * @param path The new path
   */
  public void setPath(String path)
  {
    this.path = path;
  }

  /**
   * Returns the type property.
   *
   * @return The type
   */
  public String getType()
  {
    return type;
  }

  /**
   * Set the type property.
   *
   * @param type The new type
   */
  public void setType(String type)
  {
    this.type = type;
  }

  public String toString()
  {
    // Null for nodes built with the no-argument constructor.
    return getPath();
  }

  /**
   * Returns the parent property.
   * @return The parent
   */
  public Object getParent()
  {
    return parent;
  }

  /**
   * Set the parent property.
   * @param parent The new parent
   */
  public void setParent(Object parent)
  {
    this.parent = parent;
  }

  /**
   * No duplicate check, and the child's parent is not set here; callers must call setParent
   * themselves.
   */
  public void addChild(Object child)
  {
    children.add(child);
  }

  public Object[] getChildren()
  {
    // Returns a new array, so changing it does not alter the child list.
    return children.toArray();
  }

  public boolean hasChildren()
  {
    // False for an empty list; Report overrides this to always return false.
    return children.size() > 0;
  }
}
