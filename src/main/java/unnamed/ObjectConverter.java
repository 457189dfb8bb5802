/*
 * Converts field values to a Double and back to text: normalize returns null for null input,
 * passes a Double through, parses a numeric string, and rejects any other type with
 * FieldValueException.
 */
package unnamed;

import com.elrotix.core.workitem.WorkItemUtils;

public class ObjectConverter implements Converter {
	public Object normalize(Object object, LocationType loc) throws FieldValueException {
		Double result = null;
		if (object != null) {
			if (object instanceof Double) {
				result = ((Double) object);
			} else if (object instanceof String) {
				try {
					// Trimming lets padded input such as " 3.5 " parse, while non-numeric text is
					// rethrown as FieldValueException.
					result = Double.valueOf(((String) object).trim());
				} catch (NumberFormatException nfe) {
					throw new FieldValueException("unable to convert input to a double", nfe);
				}
			} else {
				throw new FieldValueException("unable to convert [" + object.getClass().getName() + "] to a double");
			}
		}
		return result;
	}

	public String asString(Object object) {
		if (object == null) {
			return null;
		}
		return WorkItemUtils.objectToString(object);
	}
}
