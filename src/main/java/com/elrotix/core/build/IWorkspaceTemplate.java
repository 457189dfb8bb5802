package com.elrotix.core.build;

import com.elrotix.core.build.enums.WorkspaceMappingDepth;
import com.elrotix.core.build.soapextensions.AWorkspaceMappingType;

import java.util.Calendar;

/**
 * This represents a Team Foundation Version Control workspace and its Team Foundation Version Control source control
 * folder mappings.
 */
public interface IWorkspaceTemplate {

  /**
   * Add a new mapping to the workspace. The mapping will default to a cloaked recursive folder until the properties are set.
   * @return A new IWorkspaceMapping object
   */
  IWorkspaceMapping addMapping();

  /**
   * Add a workspace mapping to this workspace for a specific folder. If the folder is cloaked, the cloaked option prevails
   * and this must be the last line to map this folder. If read mapping is done after cloaking this folder, this folder will
   * be removed from the cloaked folder list.
   * @param serverItem The path of the server to be added to the workspace mappings.
   * @param localItem The path of the local drive that the serverItem will be linked to.
   * @param mappingType Specifies if mapping or cloaking return a new IWorkspaceMapping object or a null pointer.
   * @return If the serverItem provided is cloaked, this value will be null, otherwise it will be a new IWorkspaceMapping
   *         object.
   */
  IWorkspaceMapping addMapping(String serverItem,
                               String localItem,
                               AWorkspaceMappingType mappingType);

  /**
   * Add a workspace mapping to this workspace for a specific folder. If the folder is cloaked, the cloaked option prevails
   * and this must be the last line to map this folder. If read mapping is done after cloaking this folder, this folder will
   * be removed from the cloaked folder list.
   * @param serverItem The path of the server to be added to the workspace mappings.
   * @param localItem The path of the local drive that the serverItem will be linked to.
   * @param mappingType Specifies if mapping or cloaking return a new IWorkspaceMapping object or a null pointer.
   * @param depth The depth of the mapping.
   * @return If the serverItem provided through context is cloaked, this value will be null, otherwise it will be a new
   *         IWorkspaceMapping object.
   */
  IWorkspaceMapping addMapping(String serverItem,
                               String localItem,
                               AWorkspaceMappingType mappingType,
                               WorkspaceMappingDepth depth);

  /**
   * This method is used to add a cloaked folder mapping to a workspace. If the folder is cloaked, this must be the last
   * line to map this folder. If read mapping is done after cloaking this folder, this folder will be removed from the
   * cloaked folder list.
   * @param serverItem The path of the server to be added to the workspace mappings.
   * @return If the serverItem provided through context is cloaked, this value will be a new IWorkspaceMapping object,
   *         otherwise it will be null.
   */
  IWorkspaceMapping cloak(String serverItem);

  /**
   * This method is used to add a mapped folder mapping to a workspace. If the folder is cloaked, this must be the last line
   * to map this folder. If read mapping is done after cloaking this folder, this folder will be removed from the cloaked
   * folder list.
   * @param serverItem The path of the server to be added to the workspace mappings.
   * @param localItem The path of the local drive that the serverItem will be linked to.
   * @return If the serverItem provided through context is cloaked, this value will be null, otherwise it will be a new
   *         IWorkspaceMapping object.
   */
  IWorkspaceMapping map(String serverItem, String localItem);

  /**
   * Returns the Team Foundation Version Control user who last edited this workspace.
   * @return The Team Foundation Version Control user who last edited this workspace.
   */
  String getLastModifiedBy();

  /**
   * Returns the date of the last modification to the workspace mappings in UTC format.
   * @return The date of the last modification to the workspace mappings in UTC format.
   */
  Calendar getLastModifiedDate();

  /**
   * Returns the workspace mappings of this template.
   * @return The workspace mappings of this template.
   */
  IWorkspaceMapping[] getMappings();

  /**
   * Removes all of the mappings from this IWorkspaceTemplate instance.
   */
  void clearMappings();
}
