/*
 * Converts between a query option bit mask and the list of flag names used in XML. toStringValues
 * checks the five bits in a fixed order and collects the names of those that are set.
 * fromStringValues ORs together the bits of the names it recognises, so any mask built from these
 * flags converts to names and back to the same mask.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import java.util.ArrayList;
import java.util.List;

public class QueryOptionsNull
  implements java.io.Serializable {
  public static final String NONE_VALUE = "None";
  public static final String DEFINITIONS_VALUE = "Definitions";
  public static final String AGENTS_VALUE = "Agents";
  public static final String WORKSPACES_VALUE = "Workspaces";
  public static final String ALL_VALUE = "All";
  /**
   * Each flag is a separate bit, so flags combine with OR. ALL is its own bit, not the union of
   * the others. These are the values QueryOptions.toExternalValue produces.
   */
  public static final int NONE = 0x1;
  public static final int DEFINITIONS = 0x2;
  public static final int AGENTS = 0x4;
  public static final int WORKSPACES = 0x8;
  public static final int ALL = 0x10;

  // Constructor
  private QueryOptionsNull() {
  }

  /**
   * Names come out in bit order. Bits above ALL are dropped, and 0 gives an empty array.
   */
  public static String[] toStringValues(int value)
  {
      // Example: 0x6 gives {Definitions, Agents}, and 0x21 gives {None} because 0x20 has no name.
      List<String> b = new ArrayList<String>();

      if ((value & NONE) != 0) {
          b.add(NONE_VALUE);
      }
      if ((value & DEFINITIONS) != 0) {
          b.add(DEFINITIONS_VALUE);
      }
      if ((value & AGENTS) != 0) {
          b.add(AGENTS_VALUE);
      }
      if ((value & WORKSPACES) != 0) {
          b.add(WORKSPACES_VALUE);
      }
      if ((value & ALL) != 0) {
          b.add(ALL_VALUE);
      }

      return b.toArray(new String[b.size()]);
  }

  /**
   * Matching is case-sensitive. Unknown names and null elements are skipped. A null array throws
   * on values.length.
   */
  public static int fromStringValues(String[] values)
  {
      // Starts at 0, so an empty array gives 0, a mask with no flags set, which differs from NONE
      // (0x1). A repeated name ORs the same bit again, so {Agents, Agents, All} gives 0x14.
      int ret = 0x0;
      for (int i = 0; i < values.length; i++) {
          if (NONE_VALUE.equals(values[i])) {
          ret |= NONE;
          } else if (DEFINITIONS_VALUE.equals(values[i])) {
          ret |= DEFINITIONS;
          } else if (AGENTS_VALUE.equals(values[i])) {
          ret |= AGENTS;
          } else if (WORKSPACES_VALUE.equals(values[i])) {
          ret |= WORKSPACES;
          } else if (ALL_VALUE.equals(values[i])) {
          ret |= ALL;
          }
      }

      return ret;
  }

}
