/*
 * Defines the build outcome flags as single-bit BuildStatus constants, each built through the
 * named constructor, with typed wrappers over the BitField mask operations that return new
 * instances. Build statuses sort by a fixed rank rather than by bit value.
 */
package com.elrotix.core.build.enums;

import com.cdesg.util.BitField;

public class BuildStatus extends BitField implements Comparable {

  public static final BuildStatus INPROGRESS = new BuildStatus(0x1, "InProgress");
  public static final BuildStatus SUCCEEDED = new BuildStatus(0x2, "Succeeded");
  public static final BuildStatus PARTIALLYSUCCEEDED = new BuildStatus(0x4, "PartiallySucceeded");
  public static final BuildStatus FAILED = new BuildStatus(0x8, "Failed");
  public static final BuildStatus STOPPED = new BuildStatus(0x10, "Stopped");
  public static final BuildStatus NOTSTARTED = new BuildStatus(0x20, "NotStarted");

  public static BuildStatus combine(BuildStatus[] flags) {
    return new BuildStatus(BitField.combine(flags));
  }

  /**
   * Only the named constants register a display name; values built from an int, such as combine
   * results, are not registered.
   */
  private BuildStatus(int flag, String flagName) {
    super(flag);
    this.registerStringValue(BuildStatus.class, flag, flagName);
  }

  public BuildStatus(int flags) {
    super(flags);
  }

  public boolean containsAll(BuildStatus mask) {
    return super.containsAllInternal(mask);
  }

  public boolean contains(BuildStatus flag) {
    return super.containsInternal(flag);
  }

  public boolean containsAny(BuildStatus mask) {
    return super.containsAnyInternal(mask);
  }
  
  public BuildStatus remove(BuildStatus mask) {
    return new BuildStatus(super.removeInternal(mask));
  }

  public BuildStatus retain(BuildStatus mask) {
    return new BuildStatus(super.retainInternal(mask));
  }

  public BuildStatus combine(BuildStatus mask) {
    return new BuildStatus(super.combineInternal(mask));
  }

  /**
   * Order from lowest: NotStarted 0, InProgress 1, Succeeded 2, Failed 3, Stopped 4,
   * PartiallySucceeded 5; any other value, including combinations, also ranks 0.
   */
  private static final int rank(BuildStatus status) {
    if (status.equals(BuildStatus.INPROGRESS)) {
      return 1;
    }
    
    if (status.equals(BuildStatus.SUCCEEDED)) {
      return 2;
    }
    
    if (status.equals(BuildStatus.PARTIALLYSUCCEEDED)) {
      return 5;
    }
    
    if (status.equals(BuildStatus.FAILED)) {
      return 3;
    }
    
    if (status.equals(BuildStatus.STOPPED)) {
      return 4;
    }
    
    if (status.equals(BuildStatus.NOTSTARTED)) {
      return 0;
    }
    
    return 0;
  }


  // implement the Comparable interface
  public int compareTo(Object o) {
    // Rank difference, e.g. Failed against Succeeded gives 3 - 2 = 1; a non-BuildStatus argument
    // throws ClassCastException.
    return BuildStatus.rank(this) - BuildStatus.rank((BuildStatus)o);
  }
}
