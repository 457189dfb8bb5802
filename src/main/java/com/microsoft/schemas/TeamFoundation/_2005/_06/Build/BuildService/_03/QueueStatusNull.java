/*
 * Converts a queue-status bit field to and from the list of status names used on the wire. Each
 * status owns one bit from 0x1 to 0x40, paired with its name constant. The two static methods are
 * inverses over these seven bits, and the private constructor leaves only the static helpers in
 * use.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import java.util.ArrayList;
import java.util.List;

public class QueueStatusNull
  implements java.io.Serializable {
  public static final String NONE_VALUE = "None";
  public static final String INPROGRESS_VALUE = "InProgress";
  public static final String QUEUED_VALUE = "Queued";
  public static final String POSTPONED_VALUE = "Postponed";
  public static final String COMPLETED_VALUE = "Completed";
  public static final String CANCELED_VALUE = "Canceled";
  public static final String ALL_VALUE = "All";
  public static final int NONE = 0x1;
  public static final int INPROGRESS = 0x2;
  public static final int QUEUED = 0x4;
  public static final int POSTPONED = 0x8;
  public static final int COMPLETED = 0x10;
  public static final int CANCELED = 0x20;
  public static final int ALL = 0x40;

  // Constructor
  private QueueStatusNull() {
  }
  
  
  /**
   * Helper method to support conversion to a list of string values.
   * 
   * This method is used for the specific bit-field enums.
   * 
   * */
  public static String[] toStringValues(int value)
  {
      // Names are appended in fixed bit order, whatever order the bits were set in. A value of 0
      // yields an empty array and bits above 0x40 are dropped, so 0x86 gives [InProgress, Queued].
      List<String> b = new ArrayList<String>();
      
      if ((value & NONE) != 0) {
          b.add(NONE_VALUE);
      }
      if ((value & INPROGRESS) != 0) {
          b.add(INPROGRESS_VALUE);
      }
      if ((value & QUEUED) != 0) {
          b.add(QUEUED_VALUE);
      }
      if ((value & POSTPONED) != 0) {
          b.add(POSTPONED_VALUE);
      }
      if ((value & COMPLETED) != 0) {
          b.add(COMPLETED_VALUE);
      }
      if ((value & CANCELED) != 0) {
          b.add(CANCELED_VALUE);
      }
      if ((value & ALL) != 0) {
          b.add(ALL_VALUE);
      }
      
      return b.toArray(new String[b.size()]);
  }
  
  /**
   * Helper method to support conversion to bit-field int value from a list of string values.
   * 
   * This method is used for the specific bit-field enums.
   * 
   * */
  public static int fromStringValues(String[] values)
  {
      int ret = 0x0;
      // A null array throws NullPointerException here. Null or unrecognized entries match no
      // branch and are skipped, and repeated names are harmless because OR is idempotent.
      for (int i = 0; i < values.length; i++) {
          if (NONE_VALUE.equals(values[i])) {
          ret |= NONE;
          } else if (INPROGRESS_VALUE.equals(values[i])) {
          ret |= INPROGRESS;
          } else if (QUEUED_VALUE.equals(values[i])) {
          ret |= QUEUED;
          } else if (POSTPONED_VALUE.equals(values[i])) {
          ret |= POSTPONED;
          } else if (COMPLETED_VALUE.equals(values[i])) {
          ret |= COMPLETED;
          } else if (CANCELED_VALUE.equals(values[i])) {
          ret |= CANCELED;
          } else if (ALL_VALUE.equals(values[i])) {
          ret |= ALL;
          }
      }
      
      
      // For example, [Queued, Completed, Queued] gives 0x4 | 0x10 = 0x14.
      return ret;
  }
  
}
