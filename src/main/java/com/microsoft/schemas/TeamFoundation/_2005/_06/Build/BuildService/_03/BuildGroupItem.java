/*
 * Holds the two values that build agents and definitions share, and gives them value equality. Two
 * items are equal when both fullPath and uri match, with two nulls counting as a match, and
 * hashCode adds the same two fields so equal items hash alike. Both methods lock the instance and
 * use a per-instance marker to stop re-entry.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import java.io.Serializable;

/**
 * Base of the items of a build group (BuildAgent, BuildDefinition): the full path
 * (\TeamProject\Name) and the server URI. The subclasses write both as the FullPath and Uri
 * attributes of their own element.
 */
public abstract class BuildGroupItem implements Serializable {
  private String fullPath;
  private String uri;

  public BuildGroupItem() {
  }

  public BuildGroupItem(String fullPath, String uri) {
    this.fullPath = fullPath;
    this.uri = uri;
  }

  public String getFullPath() {
    return fullPath;
  }

  public void setFullPath(String fullPath) {
    this.fullPath = fullPath;
  }

  public String getUri() {
    return uri;
  }

  public void setUri(String uri) {
    this.uri = uri;
  }

  /**
   * Guards against re-entrant comparison of the same pair, as in BuildAgent; it is per instance,
   * hence synchronized. Subclasses compare their own fields and call this for the two here.
   */
  private Object equalsCalc = null;

  public synchronized boolean equals(Object obj) {
    // The class test runs before the identity test, so null gives false.
    if (!(obj instanceof BuildGroupItem))
      return false;
    BuildGroupItem other = (BuildGroupItem) obj;
    if (this == obj)
      return true;
    if (equalsCalc != null) {
      return (equalsCalc == obj);
    }
    equalsCalc = obj;
    boolean equals = ((fullPath == null && other.getFullPath() == null)
        || (fullPath != null && fullPath.equals(other.getFullPath())))
        && ((uri == null && other.getUri() == null) || (uri != null && uri.equals(other.getUri())));
    // Cleared before returning so the next call compares the fields again instead of answering by
    // identity.
    equalsCalc = null;
    return equals;
  }

  private boolean hashCodeCalc = false;

  /**
   * 1 plus the hashes of the non-null fields; a re-entrant call returns 0.
   */
  public synchronized int hashCode() {
    if (hashCodeCalc) {
      return 0;
    }
    hashCodeCalc = true;
    // Example: a fullPath whose hash is 100 and a null uri give 1 + 100 = 101. The int addition
    // wraps on overflow.
    int hashCode = 1;
    if (getFullPath() != null) {
      hashCode += getFullPath().hashCode();
    }
    if (getUri() != null) {
      hashCode += getUri().hashCode();
    }
    hashCodeCalc = false;
    return hashCode;
  }

}
