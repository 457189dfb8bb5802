/*
 * A value type with a single instance, WEEKLY with value 1, since the constructor is private;
 * equality compares the integer values.
 */
package com.elrotix.core.build.enums;

public class ScheduleType {

  public static final ScheduleType WEEKLY = new ScheduleType(1);

  private int value = -1;

  private ScheduleType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null || !(o instanceof ScheduleType)) {
      return false;
    }
    return this.value == ((ScheduleType) o).getValue();
  }
}
