/*
 * Defines the queue option flags None and Preview and converts them to and from the external
 * integer form, with typed mask wrappers that return new instances.
 */
package com.elrotix.core.build.enums;

import com.cdesg.util.BitField;

public final class QueueOptions extends BitField {

  public static final QueueOptions NONE = new QueueOptions(0x0, "None");
  public static final QueueOptions PREVIEW = new QueueOptions(0x1, "Preview");

  public static QueueOptions combine(QueueOptions[] flags) {
    return new QueueOptions(BitField.combine(flags));
  }

  public static QueueOptions fromExternalValue(int external) {
    return new QueueOptions(QueueOptions.decodeExternal(external));
  }

  /**
   * None maps to 1; other values shift left one bit, so Preview 1 becomes 2.
   */
  private static int encodeExternal(int value) {
    if (value == QueueOptions.NONE.toIntFlags()) {
      return 1;
    }
    else {
      return value << 1;
    }
  }

  /**
   * Bit 1 wins and gives None; otherwise the code shifts right, so 2 returns Preview 1 and 0
   * returns 0.
   */
  private static int decodeExternal(int external) {
    if ((external & 1) != 0) {
      return QueueOptions.NONE.toIntFlags();
    } else {
      return external >> 1;
    }
  }

  /**
   * Only the named constants register a display name; instances from the int constructor do not.
   */
  private QueueOptions(int flag, String flagName) {
    super(flag);
    this.registerStringValue(QueueOptions.class, flag, flagName);
  }

  private QueueOptions(int flags) {
    super(flags);
  }

  public int toExternalValue() {
    return QueueOptions.encodeExternal(super.toIntFlags());
  }

  public boolean containsAll(QueueOptions mask) {
    return super.containsAllInternal(mask);
  }

  public boolean contains(QueueOptions flag) {
    return super.containsInternal(flag);
  }

  public boolean containsAny(QueueOptions mask) {
    return super.containsAnyInternal(mask);
  }

  public QueueOptions remove(QueueOptions mask) {
    return new QueueOptions(super.removeInternal(mask));
  }

  public QueueOptions retain(QueueOptions mask) {
    return new QueueOptions(super.retainInternal(mask));
  }

  public QueueOptions combine(QueueOptions mask) {
    return new QueueOptions(super.combineInternal(mask));
  }
}
