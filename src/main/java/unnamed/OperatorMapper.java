package unnamed;

/**
 * Class used to decode a comparison operator from a string descriptor.
 * 
 */
public class OperatorMapper
{
  /**
   * The order must match OperatorType codes minus one, since parseOperator and formatOperator
   * index by code - 1.
   */
  static private final String OPERATOR_NAMES[] = 
                  { 
                    "=", "<>", "<", ">", "<=", ">=", "under", "in",
                    "contains", "==", "!=" 
                  };

  /**
   * Returns an enumeration instance that corresponds to the specified string.
   * The aliases "==" and "!=" are mapped to "=" and "&lt;&gt;".
   * 
   * @param s
   *          The string.
   * @return The corresponding enumeration instance.
   */
  public static OperatorType parseOperator(String s)
  {
    // Lower-casing lets "UNDER" or "Contains" match. A null string throws NullPointerException.
    s = s.toLowerCase();
    int idx = -1;
    for (int i = 0; idx == -1 && i < OPERATOR_NAMES.length; i++)
    {
      if (OPERATOR_NAMES[i].equals(s))
        idx = i;
    }
    // An unknown string leaves idx at -1, so fromCode receives 0.
    OperatorType o = OperatorType.fromCode(idx + 1);
    if (o == OperatorType.EQUALS_ALIAS)
      return OperatorType.EQUALS;
    if (o == OperatorType.NOT_EQUALS_ALIAS)
      return OperatorType.NOT_EQUALS;
    return o;
  }

  /**
   * Returns the string representation of an enumeration instance.
   * 
   * @param n
   *          The enumeration instance.
   * @return A string form of the enumeration instance.
   */
  public static String formatOperator(OperatorType n)
  {
    // The alias codes map back to "==" and "!=", but parseOperator never returns those aliases.
    return OPERATOR_NAMES[n.getCode() - 1];
  }

}
