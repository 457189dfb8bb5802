/*
 * Defines weekday flags, one bit per day from Monday 0x1 to Sunday 0x40, with None and All, and
 * converts sets of days to and from the external integer form; mask wrappers return new instances.
 */
package com.elrotix.core.build.enums;

import com.cdesg.util.BitField;

public final class ScheduleDays extends BitField {

  public static final ScheduleDays NONE = new ScheduleDays(0x0, "None");
  public static final ScheduleDays MONDAY = new ScheduleDays(0x1, "Monday");
  public static final ScheduleDays TUESDAY = new ScheduleDays(0x2, "Tuesday");
  public static final ScheduleDays WEDNESDAY = new ScheduleDays(0x4, "Wednesday");
  public static final ScheduleDays THURSDAY = new ScheduleDays(0x8, "Thursday");
  public static final ScheduleDays FRIDAY = new ScheduleDays(0x10, "Friday");
  public static final ScheduleDays SATURDAY = new ScheduleDays(0x20, "Saturday");
  public static final ScheduleDays SUNDAY = new ScheduleDays(0x40, "Sunday");
  public static final ScheduleDays ALL = new ScheduleDays(0x7f, "All");

  public static ScheduleDays combine(ScheduleDays[] flags) {
    return new ScheduleDays(BitField.combine(flags));
  }

  public static ScheduleDays fromExternalValue(int external) {
    return new ScheduleDays(ScheduleDays.decodeExternal(external));
  }

  /**
   * None maps to 1 and All to 256; other sets shift left, so Monday 1 becomes 2, Sunday 0x40
   * becomes 128 and Monday plus Friday, 0x11, becomes 34. Combining all seven days gives 0x7f,
   * which also encodes as 256.
   */
  private static int encodeExternal(int value) {
    if (value == ScheduleDays.NONE.toIntFlags()) {
      return 1;
    } else if (value == ScheduleDays.ALL.toIntFlags()) {
      return 256;
    } else {
      return value << 1;
    }
  }

  /**
   * Bit 1 gives None regardless of other bits, then bit 256 gives All; otherwise the code shifts
   * right, e.g. 34 back to 17.
   */
  private static int decodeExternal(int external) {
    if ((external & 1) != 0) {
      return ScheduleDays.NONE.toIntFlags();
    } else if ((external & 256) != 0) {
      return ScheduleDays.ALL.toIntFlags();
    } else {
      return external >> 1;
    }
  }

  /**
   * Only the named constants register a day name; sets built from an int are not registered.
   */
  private ScheduleDays(int flag, String flagName) {
    super(flag);
    this.registerStringValue(ScheduleDays.class, flag, flagName);
  }

  private ScheduleDays(int flags) {
    super(flags);
  }

  public int toExternalValue() {
    return ScheduleDays.encodeExternal(this.toIntFlags());
  }

  public boolean containsAll(ScheduleDays mask) {
    return super.containsAllInternal(mask);
  }

  public boolean contains(ScheduleDays flag) {
    return super.containsInternal(flag);
  }

  public boolean containsAny(ScheduleDays mask) {
    return super.containsAnyInternal(mask);
  }

  public ScheduleDays remove(ScheduleDays mask) {
    return new ScheduleDays(super.removeInternal(mask));
  }

  public ScheduleDays retain(ScheduleDays mask) {
    return new ScheduleDays(super.retainInternal(mask));
  }

  public ScheduleDays combine(ScheduleDays mask) {
    return new ScheduleDays(super.combineInternal(mask));
  }
}
