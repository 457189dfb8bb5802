package com.elrotix.core.build;

import com.elrotix.core.build.enums.WorkspaceMappingDepth;
import com.elrotix.core.build.soapextensions.AWorkspaceMappingType;

/**
 * This describes a Team Foundation Version Control workspace mapping.
 */
public interface IWorkspaceMapping {

  /**
   * The depth of the folder.
   * @return The depth of the folder.
   * @see #getServerItem()
   */
  WorkspaceMappingDepth getDepth();

  /**
   * Set The depth of the folder.
   * @param value The depth of the folder.
   * @see #setServerItem(String)
   */
  void setDepth(WorkspaceMappingDepth value);

  /**
   * The local path of the workspace.
   * @return The local path of the workspace.
   */
  String getLocalItem();

  /**
   * Set the local path of the workspace.
   * @param value The local path of the workspace.
   */
  void setLocalItem(String value);

  /**
   * Returns the enumeration that indicates if this is a mapped or cloaked workspace.
   * @return The enumeration that indicates if this is a mapped or cloaked workspace.
   */
  AWorkspaceMappingType getMappingType();

  /**
   * Set the enumeration that indicates if this is a mapped or cloaked workspace.
   * @param value The enumeration that indicates if this is a mapped or cloaked workspace.
   */
  void setMappingType(AWorkspaceMappingType value);

  /**
   * Returns the source control path of the workspace.
   * @return The source control path of the workspace.
   */
  String getServerItem();

  /**
   * Set the source control path of the workspace.
   * @param value The source control path of the workspace.
   */
  void setServerItem(String value);
}
