package unnamed;

/**
 * Converts values to a String representation. Strings are trimmed and blank strings become null.
 */
public class StringValueConverter implements Converter
{
    public Object normalize(Object value, LocationType location)
    {
        String str = null;
        if (value != null)
        {
            if (value instanceof String)
            {
                str = ((String) value).trim();
                // Whitespace-only input such as "  " becomes null.
                if (str.length() == 0)
                    str = null;
            } else
            {
                // Values that are not strings are converted but not trimmed: Integer 5 gives "5".
                str = String.valueOf(value);
            }
        }
        return str;
    }

    public String asString(Object value)
    {
        // A value that is not a String throws ClassCastException.
        return (String) value;
    }
}
