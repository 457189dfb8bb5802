/*
 * Implements Converter by passing values through unchanged, so only asString turns them into text.
 */
package unnamed;

/** Doesn't convert values. */
public class IdentityConverter implements Converter
{
  public Object normalize(Object value, LocationType locationType)
    throws FieldValueException
  {
    return value;
  }

  public String asString(Object value)
  {
    // A null value gives null, not the string "null".
    return value == null ? null : value.toString();
  }
}
