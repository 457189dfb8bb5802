/*
 * Keeps the path that a build group query is matched against, and leaves the XML form to
 * subclasses through toXML. Equality and hashing look only at fullPath, so at this level two specs
 * of different subclasses with the same path are equal.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Base of the build group query specs (BuildAgentSpec, BuildDefinitionSpec). The stubs send a
 * BuildGroupItemSpec[] to QueryBuildGroups, and each subclass writes its own xsi:type.
 */
public abstract class BuildGroupItemSpec implements Serializable {
  private String fullPath;

  public BuildGroupItemSpec() {
  }

  public BuildGroupItemSpec(String fullPath) {
    this.fullPath = fullPath;
  }

  public String getFullPath() {
    return fullPath;
  }

  public void setFullPath(String fullPath) {
    this.fullPath = fullPath;
  }

  /**
   * Writes this spec as an element named parentElementName: the caller chooses the name and the
   * subclass writes the content.
   */
  public abstract void toXML(XMLStreamWriter writer, String parentElementName) throws XMLStreamException;

  /**
   * Guards against re-entrant comparison of the same pair; it is per instance, hence
   * synchronized.
   */
  private Object equalsCalc = null;

  public synchronized boolean equals(Object obj) {
    if (!(obj instanceof BuildGroupItemSpec))
      return false;
    BuildGroupItemSpec other = (BuildGroupItemSpec) obj;
    if (this == obj)
      return true;
    if (equalsCalc != null) {
      return (equalsCalc == obj);
    }
    equalsCalc = obj;
    // A null path matches only another null path, and never a non-null one.
    boolean equals = (fullPath == null && other.getFullPath() == null)
        || (fullPath != null && fullPath.equals(other.getFullPath()));
    equalsCalc = null;
    return equals;
  }

  private boolean hashCodeCalc = false;

  public synchronized int hashCode() {
    if (hashCodeCalc) {
      return 0;
    }
    hashCodeCalc = true;
    // A null path hashes to 1, the same as every other spec without a path, which it also equals.
    int hashCode = 1;
    if (getFullPath() != null) {
      hashCode += getFullPath().hashCode();
    }
    hashCodeCalc = false;
    return hashCode;
  }

}
