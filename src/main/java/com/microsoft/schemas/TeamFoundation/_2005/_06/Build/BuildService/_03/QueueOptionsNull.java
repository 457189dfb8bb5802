/*
 * Converts between queue option names and an int bit mask. toStringValues lists the name of each
 * set bit, and fromStringValues ORs together the bits of the names it recognizes, so the two
 * round-trip for any mask built from NONE and PREVIEW.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import java.util.ArrayList;
import java.util.List;

public class QueueOptionsNull
  implements java.io.Serializable {
  public static final String NONE_VALUE = "None";
  public static final String PREVIEW_VALUE = "Preview";
  /**
   * Each flag is a separate bit. These are the values QueueOptions.toExternalValue produces.
   */
  public static final int NONE = 0x1;
  public static final int PREVIEW = 0x2;

  // Constructor
  private QueueOptionsNull() {
  }

  /**
   * Names come out in bit order. Other bits are dropped, and 0 gives an empty array.
   */
  public static String[] toStringValues(int value)
  {
      List<String> b = new ArrayList<String>();

      if ((value & NONE) != 0) {
          b.add(NONE_VALUE);
      }
      if ((value & PREVIEW) != 0) {
          b.add(PREVIEW_VALUE);
      }

      // For example, 3 gives {"None", "Preview"}, and 4 gives an empty array.
      return b.toArray(new String[b.size()]);
  }

  /**
   * Matching is case-sensitive. Unknown names and null elements are skipped. A null array throws
   * on values.length.
   */
  public static int fromStringValues(String[] values)
  {
      int ret = 0x0;
      for (int i = 0; i < values.length; i++) {
          if (NONE_VALUE.equals(values[i])) {
          // For example, {"Preview", "x", "None", "None"} gives 0x3. A repeated name sets the same
          // bit only once.
          ret |= NONE;
          } else if (PREVIEW_VALUE.equals(values[i])) {
          ret |= PREVIEW;
          }
      }

      return ret;
  }

}
