package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import java.util.ArrayList;
import java.util.List;

public class QueuedBuildUpdateNull
  implements java.io.Serializable {
  public static final String NONE_VALUE = "None";
  public static final String PRIORITY_VALUE = "Priority";
  public static final String POSTPONED_VALUE = "Postponed";
  /**
   * Separate bits. For example, PRIORITY | POSTPONED = 0x6 converts to ["Priority", "Postponed"].
   */
  public static final int NONE = 0x1;
  public static final int PRIORITY = 0x2;
  public static final int POSTPONED = 0x4;

  // Constructor
  private QueuedBuildUpdateNull() {
  }

  /**
   * Helper method to support conversion to a list of string values.
   * 
   * This method is used for the specific bit-field enums.
   * 
   * */
  public static String[] toStringValues(int value)
  {
      // A value of 0, or bits above 0x4, produce no names.
      List<String> b = new ArrayList<String>();

      if ((value & NONE) != 0) {
          b.add(NONE_VALUE);
      }
      if ((value & PRIORITY) != 0) {
          b.add(PRIORITY_VALUE);
      }
      if ((value & POSTPONED) != 0) {
          b.add(POSTPONED_VALUE);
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
      for (int i = 0; i < values.length; i++) {
          // Case-sensitive match. Unknown names and null elements are ignored, so an array with no
          // known names yields 0.
          if (NONE_VALUE.equals(values[i])) {
          ret |= NONE;
          } else if (PRIORITY_VALUE.equals(values[i])) {
          ret |= PRIORITY;
          } else if (POSTPONED_VALUE.equals(values[i])) {
          ret |= POSTPONED;
          }
      }

      return ret;
  }

}
