/*
 * Two fixed mapping depths, Full (0x78) and One Level (1), compared by value and printed by label.
 */
package com.elrotix.core.build.enums;

public class WorkspaceMappingDepth {

  public static final WorkspaceMappingDepth FULL = new WorkspaceMappingDepth(0x78, "Full");
  public static final WorkspaceMappingDepth ONE_LEVEL = new WorkspaceMappingDepth(1, "One Level");

  private final int value;
  private final String label;

  private WorkspaceMappingDepth(int value, String label) {
     this.value = value;
     this.label = label;
  }

  /**
   * Both 0 and 0x78 give FULL, 1 gives ONE_LEVEL, and any other value returns null.
   */
  public static final WorkspaceMappingDepth fromValue(int value) {
    if (value == 0 || value == WorkspaceMappingDepth.FULL.getValue()) {
      return WorkspaceMappingDepth.FULL;
    }
    else if (value == WorkspaceMappingDepth.ONE_LEVEL.getValue()) {
      return WorkspaceMappingDepth.ONE_LEVEL;
    }
    else {
      return null;
    }
  }

  public int getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null || !(o instanceof WorkspaceMappingDepth)) {
      return false;
    }
    return this.value == ((WorkspaceMappingDepth) o).getValue();
  }

  /**
   * Returns the display label, e.g. "One Level", not the number.
   */
  @Override
  public String toString() {
    return this.label;
  }
}
