package com.elrotix.core.build;

import com.elrotix.core.build.enums.ScheduleDays;
import com.elrotix.core.build.enums.ScheduleType;

/**
 * This represents a build schedule.
 */
public interface ISchedule {

  /**
   * Returns the IBuildDefinition instance whose schedule is represented.
   * @return The IBuildDefinition instance whose schedule is represented.
   */
  IBuildDefinition getBuildDefinition();

  /**
   * Returns the ScheduleDaysToBuild enumeration that stores the days to generate this build.
   * @return The ScheduleDaysToBuild enumeration that stores the days to generate this build.
   */
  ScheduleDays getDaysToBuild();

  /**
   * The ScheduleDaysToBuild enumeration that stores the days to generate this build.
   * @param value The ScheduleDaysToBuild enumeration that stores the days to generate this build.
   */
  void setDaysToBuild(ScheduleDays value);

  /**
   * Returns the hour of the day to start building. Valid values are integers between 0 and 23.
   * @return The hour of the day to start building. Valid values are integers between 0 and 23.
   */
  // TODO: change this return type to an object which describes both hours and minutes!
  int getStartTime();

  /**
   * Set the hour of the day to start building. Valid values are integers between 0 and 23.
   * @param value The hour of the day to start building. Valid values are integers between 0 and 23.
   */
  // TODO: change this parameter type to an object which describes both hours and minutes!
  void setStartTime(int value);

  /**
   * Returns the valid schedule value for the build definition.
   * @return The valid schedule value for the build definition.
   */
  ScheduleType getSheduleType();
}
