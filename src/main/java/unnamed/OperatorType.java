/*
 * A fixed set of comparison operators, each a single shared instance with a label and a numeric
 * code. fromCode maps a code back to its instance through a table indexed by code, so the table's
 * order must match the codes given in the constructors. RESTRICTED and DEFAULT are further names
 * for existing instances rather than new ones, so they compare equal by identity.
 */
package unnamed;

/**
 * The comparison operator of a WIQL condition. The codes follow the operator names of
 * OperatorMapper, one based; 0 is no operator.
 */
public class OperatorType
{
  public static final OperatorType NONE = new OperatorType("NONE", 0);

  public static final OperatorType EQUALS = new OperatorType("EQUALS", 1);

  public static final OperatorType NOT_EQUALS = new OperatorType("NOT_EQUALS", 2);

  public static final OperatorType LESS = new OperatorType("LESS", 3);

  public static final OperatorType GREATER = new OperatorType("GREATER", 4);

  public static final OperatorType LESS_OR_EQUALS = new OperatorType("LESS_OR_EQUALS", 5);

  public static final OperatorType GREATER_OR_EQUALS = new OperatorType("GREATER_OR_EQUALS", 6);

  public static final OperatorType UNDER = new OperatorType("UNDER", 7);

  public static final OperatorType IN = new OperatorType("IN", 8);

  public static final OperatorType CONTAINS = new OperatorType("CONTAINS", 9);

  /** "==", which OperatorMapper reads as EQUALS. */
  public static final OperatorType EQUALS_ALIAS = new OperatorType("EQUALS_ALIAS", 10);

  /** "!=", which OperatorMapper reads as NOT_EQUALS. */
  public static final OperatorType NOT_EQUALS_ALIAS = new OperatorType("NOT_EQUALS_ALIAS", 11);

  /** The operator that takes only a string field. */
  public static final OperatorType RESTRICTED = CONTAINS;

  /** The operator of a condition that has "not" or "ever" but names no operator. */
  public static final OperatorType DEFAULT = EQUALS;

  /**
   * Position i must hold the instance with code i; a new operator has to go in at the index of its
   * code, or fromCode returns the wrong instance.
   */
  private static final OperatorType[] BY_CODE = { NONE, EQUALS, NOT_EQUALS, LESS, GREATER, LESS_OR_EQUALS,
      GREATER_OR_EQUALS, UNDER, IN, CONTAINS, EQUALS_ALIAS, NOT_EQUALS_ALIAS };

  /**
   * Returns the instance with this code; an unknown code throws with the code as the message.
   */
  public static OperatorType fromCode(int code)
  {
    // For example, fromCode(12) throws with the message "12" and fromCode(-1) with "-1".
    if (code < 0 || code >= BY_CODE.length)
      throw new IllegalArgumentException("" + code);
    return BY_CODE[code];
  }

  private OperatorType(String label, int code)
  {
    this.label = label;
    this.code = code;
  }

  public int getCode()
  {
    return code;
  }

  public String toString()
  {
    return label;
  }

  private int code;

  private String label;
}
