/*
 * Defines queue state flags, converts them to and from the external integer form, and orders them
 * by a fixed rank for sorting; mask wrappers return new instances rather than changing this one.
 */
package com.elrotix.core.build.enums;

import com.cdesg.util.BitField;

public final class QueueStatus extends BitField implements Comparable {

  public static final QueueStatus NONE = new QueueStatus(0x0, "None");
  public static final QueueStatus INPROGRESS = new QueueStatus(0x1, "InProgress");
  public static final QueueStatus QUEUED = new QueueStatus(0x2, "Queued");
  public static final QueueStatus POSTPONED = new QueueStatus(0x4, "Postponed");
  public static final QueueStatus COMPLETED = new QueueStatus(0x8, "Completed");
  public static final QueueStatus CANCELED = new QueueStatus(0x10, "Canceled");
  public static final QueueStatus ALL = new QueueStatus(0x1f, "All");

  public static QueueStatus combine(QueueStatus[] flags) {
    return new QueueStatus(BitField.combine(flags));
  }

  public static QueueStatus fromExternalValue(int external) {
    return new QueueStatus(decodeExternal(external));
  }

  /**
   * None maps to 1 and All (0x1f) to 64; others shift left, so Queued 2 becomes 4 and Queued plus
   * Postponed, 6, becomes 12. Combining all five states yields 0x1f and so also 64.
   */
  private static int encodeExternal(int value) {
    if (value == QueueStatus.NONE.toIntFlags()) {
      return 1;
    } else if (value == QueueStatus.ALL.toIntFlags()) {
      return 64;
    } else {
      return value << 1;
    }
  }

  /**
   * Bit 1 is tested first and gives None, then bit 64 gives All; otherwise the code shifts right,
   * e.g. 12 back to 6.
   */
  private static int decodeExternal(int external) {
    if ((external & 1) != 0) {
      return QueueStatus.NONE.toIntFlags();
    } else if ((external & 64) != 0) {
      return QueueStatus.ALL.toIntFlags();
    } else {
      return (external >> 1);
    }
  }

  private QueueStatus(int flag, String flagName) {
    super(flag);
    this.registerStringValue(QueueStatus.class, flag, flagName);
  }

  private QueueStatus(int flags) {
    super(flags);
  }

  public int toExternalValue() {
    return QueueStatus.encodeExternal(super.toIntFlags());
  }

  public boolean containsAll(QueueStatus mask) {
    return super.containsAllInternal(mask);
  }

  public boolean contains(QueueStatus flag) {
    return super.containsInternal(flag);
  }

  public boolean containsAny(QueueStatus mask) {
    return super.containsAnyInternal(mask);
  }

  public QueueStatus remove(QueueStatus mask) {
    return new QueueStatus(super.removeInternal(mask));
  }

  public QueueStatus retain(QueueStatus mask) {
    return new QueueStatus(super.retainInternal(mask));
  }

  public QueueStatus combine(QueueStatus mask) {
    return new QueueStatus(super.combineInternal(mask));
  }

  /**
   * Queued 0, Postponed 1, InProgress 2, Completed 3, Canceled 4; None, All and combinations fall
   * through to 0 and tie with Queued. Only the argument is used.
   */
  private int rank(QueueStatus status) {
    if (QueueStatus.QUEUED.equals(status)) {
      return 0;
    }

    if (QueueStatus.INPROGRESS.equals(status)) {
      return 2;
    }
    
    if (QueueStatus.POSTPONED.equals(status)) {
      return 1;
    }
    
    if (QueueStatus.COMPLETED.equals(status)) {
      return 3;
    }
    
    if (QueueStatus.CANCELED.equals(status)) {
      return 4;
    }
    
    return 0;
  }

  
  // implement the Comparable interface
  public int compareTo(Object o) {
    // InProgress compared with Queued gives 2 - 0 = 2, so it sorts after; a non-QueueStatus
    // argument throws ClassCastException.
    return this.rank(this) - this.rank((QueueStatus)o);
  }
}
