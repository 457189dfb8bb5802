/*
 * Defines the query option flags and translates them to and from the external integer form:
 * fromExternalValue decodes into a new instance and toExternalValue encodes the current flags,
 * with typed mask wrappers returning new instances.
 */
package com.elrotix.core.build.enums;

import com.cdesg.util.BitField;

public final class QueryOptions extends BitField {

  public static final QueryOptions NONE = new QueryOptions(0x0, "None");
  public static final QueryOptions DEFINITIONS = new QueryOptions(0x1, "Definitions");
  public static final QueryOptions AGENTS = new QueryOptions(0x2, "Agents");
  public static final QueryOptions WORKSPACES = new QueryOptions(0x5, "Workspaces");
  public static final QueryOptions ALL = new QueryOptions(0x7, "All");

  public static QueryOptions combine(QueryOptions[] flags) {
    return new QueryOptions(BitField.combine(flags));
  }

  public static QueryOptions fromExternalValue(int external) {
    return new QueryOptions(decodeExternal(external));
  }

  /**
   * None, Workspaces and All map to fixed codes 1, 8 and 16; any other value is shifted left, so
   * Definitions 1 becomes 2, Agents 2 becomes 4 and their union 3 becomes 6.
   */
  private static int encodeExternal(int value) {
    if (value == QueryOptions.NONE.toIntFlags()) {
      return 1;
    } else if (value == QueryOptions.WORKSPACES.toIntFlags()) {
      return 8;
    } else if (value == QueryOptions.ALL.toIntFlags()) {
      return 16;
    }
    else {
      return value << 1;
    }
  }

  /**
   * Checks bits in order, so any code with bit 1 set is None even if other bits are set; otherwise
   * 8 gives Workspaces, 16 gives All, and the rest shift right, e.g. 6 back to 3.
   */
  private static int decodeExternal(int external) {
    if ((external & 1) != 0) {
      return QueryOptions.NONE.toIntFlags();
    } else if ((external & 8) != 0) {
      return QueryOptions.WORKSPACES.toIntFlags();
    } else if ((external & 16) != 0) {
      return QueryOptions.ALL.toIntFlags();
    } else {
      return external >> 1;
    }
  }

  private QueryOptions(int flag, String flagName) {
    super(flag);
    this.registerStringValue(QueryOptions.class, flag, flagName);
  }

  private QueryOptions(int flags) {
    super(flags);
  }

  public int toExternalValue() {
    return QueryOptions.encodeExternal(this.toIntFlags());
  }

  public boolean containsAll(QueryOptions mask) {
    return super.containsAllInternal(mask);
  }

  public boolean contains(QueryOptions flag) {
    return super.containsInternal(flag);
  }

  public boolean containsAny(QueryOptions mask) {
    return super.containsAnyInternal(mask);
  }

  public QueryOptions remove(QueryOptions mask) {
    return new QueryOptions(super.removeInternal(mask));
  }

  public QueryOptions retain(QueryOptions mask) {
    return new QueryOptions(super.retainInternal(mask));
  }

  public QueryOptions combine(QueryOptions mask) {
    return new QueryOptions(super.combineInternal(mask));
  }
}
