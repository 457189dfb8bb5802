/*
 * Converts a day-of-week schedule between an int bit field and the day names used as strings. Each
 * name has a power-of-two flag: toStringValues expands a bit field into names, and
 * fromStringValues folds names back into a bit field. The two methods are inverse for values built
 * only from these flags.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScheduleDaysNull implements Serializable {
   // Constructors are private
   private ScheduleDaysNull() {
   }

   // Values
   public static final String NONE_VALUE = "None";
   public static final String MONDAY_VALUE = "Monday";
   public static final String TUESDAY_VALUE = "Tuesday";
   public static final String WEDNESDAY_VALUE = "Wednesday";
   public static final String THURSDAY_VALUE = "Thursday";
   public static final String FRIDAY_VALUE = "Friday";
   public static final String SATURDAY_VALUE = "Saturday";
   public static final String SUNDAY_VALUE = "Sunday";
   public static final String ALL_VALUE = "All";

   /**
    * Each flag is a distinct power of two, so days combine with bitwise OR. None has its own bit
    * rather than zero, so a value of 0 means that no flag is set.
    */
   public static final int NONE = 1;
   public static final int MONDAY = 2;
   public static final int TUESDAY = 4;
   public static final int WEDNESDAY = 8;
   public static final int THURSDAY = 16;
   public static final int FRIDAY = 32;
   public static final int SATURDAY = 64;
   public static final int SUNDAY = 128;
   public static final int ALL = 256;

   /**
    * Tests each flag in declaration order, so the output order is fixed whatever order the flags
    * were combined in. Bits above 256 are dropped. Example: 34 (Monday 2 | Friday 32) gives
    * [Monday, Friday], and 0 gives an empty array.
    */
   public static String[] toStringValues(int value) {
      List valueList = new ArrayList();
      if ((value & NONE) != 0) {
         valueList.add(NONE_VALUE);
      }
      if ((value & MONDAY) != 0) {
         valueList.add(MONDAY_VALUE);
      }
      if ((value & TUESDAY) != 0) {
         valueList.add(TUESDAY_VALUE);
      }
      if ((value & WEDNESDAY) != 0) {
         valueList.add(WEDNESDAY_VALUE);
      }
      if ((value & THURSDAY) != 0) {
         valueList.add(THURSDAY_VALUE);
      }
      if ((value & FRIDAY) != 0) {
         valueList.add(FRIDAY_VALUE);
      }
      if ((value & SATURDAY) != 0) {
         valueList.add(SATURDAY_VALUE);
      }
      if ((value & SUNDAY) != 0) {
         valueList.add(SUNDAY_VALUE);
      }
      if ((value & ALL) != 0) {
         valueList.add(ALL_VALUE);
      }
      return (String[]) valueList.toArray(new String[valueList.size()]);
   }

   /**
    * Matching is exact and case-sensitive. Unknown names and null elements are skipped, duplicates
    * change nothing, and an empty array yields 0. Example: [Friday, Monday, Friday] gives 32 | 2 =
    * 34.
    */
   public static int fromStringValues(String[] values) {
      int result = 0x00;
      for (int i = 0; i < values.length; i++) {
         if (NONE_VALUE.equals(values[i])) {
            result |= NONE;
            continue;
         }
         if (MONDAY_VALUE.equals(values[i])) {
            result |= MONDAY;
            continue;
         }
         if (TUESDAY_VALUE.equals(values[i])) {
            result |= TUESDAY;
            continue;
         }
         if (WEDNESDAY_VALUE.equals(values[i])) {
            result |= WEDNESDAY;
            continue;
         }
         if (THURSDAY_VALUE.equals(values[i])) {
            result |= THURSDAY;
            continue;
         }
         if (FRIDAY_VALUE.equals(values[i])) {
            result |= FRIDAY;
            continue;
         }
         if (SATURDAY_VALUE.equals(values[i])) {
            result |= SATURDAY;
            continue;
         }
         if (SUNDAY_VALUE.equals(values[i])) {
            result |= SUNDAY;
            continue;
         }
         if (ALL_VALUE.equals(values[i])) {
            result |= ALL;
            continue;
         }
      }
      return result;
   }

}
