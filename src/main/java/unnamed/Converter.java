package unnamed;

/**
 * Converts a field's values between the form a caller or the server gives and the field's type
 * (ValueTypeFactory picks one by the field's type code).
 */
public interface Converter {

    /**
     * The value in the field's type. LOCAL values come from a caller, SERVER values are the
     * server's text.
     *
     * @throws FieldValueException when the value cannot be converted; its status tells why
     */
    Object normalize(Object value, LocationType location) throws FieldValueException;

    /**
     * The value as text: the server's form for dates.
     */
    String asString(Object value);
}
