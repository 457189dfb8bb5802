package unnamed;

/** Doesn't convert values. */
public class IdentityConverter implements Converter
{
  /**
   * Returns the value unchanged for either location. format maps null to null.
   */
  public Object convert(Object value, LocationType locationType)
    throws FieldException2
  {
    return value;
  }

  public String format(Object value)
  {
    return value == null ? null : value.toString();
  }
}
