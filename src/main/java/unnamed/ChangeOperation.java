package unnamed;

/**
 * Logical add/subtract indicator.
 * 
 * 
 */

public class ChangeOperation
{
  public static final ChangeOperation NONE = new ChangeOperation("NONE", 0);

  public static final ChangeOperation ADD = new ChangeOperation("ADD", 1);

  public static final ChangeOperation SUBTRACT = new ChangeOperation("SUBTRACT", 2);

  /**
   * Returns an enumeration instance that matches the specified code.
   * 
   * @param code
   *          The code.
   * @return The matching enumeration instance.
   */
  public static ChangeOperation fromCode(int code)
  {
    // Codes 0, 1 and 2 round-trip with getCode(). Any other code throws with the code as the
    // message.
    switch (code)
    {
    case 0:
      return NONE;

    case 1:
      return ADD;

    case 2:
      return SUBTRACT;
    }
    throw new IllegalArgumentException("" + code);
  }

  /**
   * The private constructor limits instances to the three constants, so == comparison is valid.
   */
  private ChangeOperation(String label, int code)
  {
    this.label = label;
    this.code = code;
  }

  /**
   * Returns the underlying code.
   * 
   * @return The code.
   */
  public int getCode()
  {
    return code;
  }

  /**
   * Returns a string representation of this enumeration instance.
   * 
   * @return The string.
   */
  public String toString()
  {
    return label;
  }

  private int code;

  private String label;

}
