package com.elrotix.core.build;

import com.elrotix.core.build.enums.QueryOptions;
import com.elrotix.core.build.enums.QueueStatus;
import com.elrotix.core.build.soapextensions.AGetOption;
import com.elrotix.core.build.soapextensions.AQueuePriority;

import java.util.Calendar;

/**
 * Instances of this interface represent build that have been queued but not yet completed.
 */
public interface IQueuedBuild extends Comparable {

  /**
   * Cancel a queued build, if it is not already cancelled. The caller must have permission to cancel this build.
   */
  void cancel();

  /**
   * Postpone a queued build, if it is not already postponed. The caller must have permission to postpone this build.
   */
  void postpone();

  /**
   * Refresh this data object based on the provided QueryOptions.
   */
  void refresh(QueryOptions queryOptions);

  /**
   * Resume a queued build, if it is not already in a resumed state. The caller must have permission to resume this build.
   */
  void resume();

  /**
   * Save changes made to the build.
   */
  void save();

  /**
   * Returns the build detail for this queued build. This will be null if the build has not been started yet (if is still
   * queued).
   */
  IBuildDetail getBuild();

  /**
   * Returns the server reference to the agent for this build.
   * @return The server reference to the agent for this build.
   */
  IBuildAgent getBuildAgent();

  /**
   * Returns the ID of the agent for this build.
   * @return The ID of the agent for this build.
   */
  String getBuildAgentUri();

  /**
   * Returns the server reference to the definition for this build.
   * @return The server reference to the definition for this build.
   */
  IBuildDefinition getBuildDefinition();

  /**
   * Returns the ID of the server reference to the definition for this build.
   * @return The ID of the server reference to the definition for this build.
   */
  String getBuildDefinitionUri();

  /**
   * Returns the build server this queued build belongs to.
   */
  IBuildServer getBuildServer();

  /**
   * If command line arguments to the build engine run command are desired, this value will be set to what the caller
   * specified, otherwise it will be null.
   * @return If command line arguments to the build engine run command are desired, this value will be set to what the
   *         caller specified, otherwise it will be null.
   */
  String getCommandLineArguments();

  /**
   * Returns the Get version (label, changeset, and so on) for this build.
   * @return The Get version (label, changeset, and so on) for this build.
   */
  String getCustomGetVersion();

  /**
   * Returns the drop directory that will be used for this build.
   * @return The drop directory that will be used for this build.
   */
  String getDropLocation();

  /**
   * Returns the option to force or ignore a get on this build.
   * @return The option to force or ignore a get on this build.
   */
  AGetOption getGetOption();

  /**
   * Returns a unique identifier for this queued build.
   * @return A unique identifier for this queued build.
   */
  int getId();

  /**
   * Returns the priority of this queued build.
   * @return The priority of this queued build.
   */
  AQueuePriority getPriority();

  /**
   * Set the priority of this queued build.
   * @param value The priority of this queued build.
   */
  void setPriority(AQueuePriority value);

  /**
   * Returns the queue position of this queued build.
   * @return The queue position of this queued build.
   */
  int getQueuePosition();

  /**
   * Returns the time and date this queued build was placed into the queue.
   * @return The time and date this queued build was placed into the queue.
   */
  Calendar getQueueTime();

  /**
   * Returns the account name that requested this queued build.
   * @return The account name that requested this queued build.
   */
  String getRequestedBy();

  /**
   * Returns the account name this queued build was requested for.
   * @return The account name this queued build was requested for.
   */
  String getRequestedFor();

  /**
   * Returns the status of this build.
   * @return The status of this build.
   */
  QueueStatus getStatus();

}
