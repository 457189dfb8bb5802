package unnamed;

/**
 * Converts values to and from Integer.
 */
public class IntegerConverter implements Converter {

    /**
     * @param obj
     * @param loc
     * @throws FieldValueException if obj cannot be converted to an int.
     */
    public Object normalize(Object obj, LocationType loc) throws FieldValueException {
        // Null and blank strings give null, and strings are trimmed, so " 42 " gives 42. Any type
        // other than Integer or String, including Long, throws. loc is ignored.
        if (obj == null) {
            return null;
        }
        Integer result = null;
        if (obj instanceof Integer) {
            result = (Integer) obj ;
        } else if (obj instanceof String) {
        	if (((String) obj).trim().length() == 0) 
        		return null;
        	
			try {
				result = Integer.valueOf(((String) obj).trim());
			} catch (NumberFormatException x) {
				throw new FieldValueException("unable to convert input to an int", x);
			}
        } else {
        	throw new FieldValueException("unable to convert [" + obj.getClass().getName() + "] to an int");
        }
        return result;
    }

	/**
	 * Convert to a string.
	 */
	public String asString(Object t) {
		if (t == null) return null ;
		return t.toString() ;
	}
}
