package com.elrotix.core.build;

import com.elrotix.core.build.enums.BuildStatus;

/**
 * This defines a retention policy for builds that meet the defined criteria.
 */
public interface IRetentionPolicy {

  /**
   * Returns the IBuildDefinition instance that is to be retained.
   * @return The IBuildDefinition instance that is to be retained.
   */
  IBuildDefinition getBuildDefinition();

  /**
   * The BuildStatus that identifies that the build is to be retained.
   * @return The BuildStatus that identifies that the build is to be retained.
   */
  BuildStatus getBuildStatus();

  /**
   * Returns the number that identifies the number of this type of builds to keep.
   * @return The number that identifies the number of this type of builds to keep.
   */
  int getNumberToKeep();

  /**
   * The number that identifies the number of this type of builds to keep.
   * @param value The number that identifies the number of this type of builds to keep.
   */
  void setNumberToKeep(int value);
}
