package unnamed;

/**
 * Converts between sign strings and ChangeOperation values.
 */
public class SignConverter {

	/*
	 * The array of operator strings stored as single-character abbreviations.
	 */
	private static final String[] operators = { "+", "-" };

	/**
	 * Parse a string sign into an enumerated value.
	 *
	 * @param sign sign
	 * @return the operator for the sign; an unknown sign maps to code 0
	 */
	public static ChangeOperation parseSign(final String sign) {
		int code = -1;

		// Stops at the first match.
		for (int i = 0; code == -1 && i < operators.length; i++) {
			if (operators[i].equals(sign)) {
				code = i;
			}
		}

		// Codes are index + 1: "+" gives 1 and "-" gives 2. Anything else, null included, gives 0.
		return ChangeOperation.fromCode(code + 1);
	}

	/**
	 * Formats a sign as a string.
	 *
	 * @param sign the operator to format
	 * @return non-null, formatted sign
	 */
	public static String formatSign(final ChangeOperation sign) {
		// Only codes 1 and 2 map to a sign. Any other code throws ArrayIndexOutOfBoundsException.
		String s = operators[sign.getCode() - 1];
		return s;
	}
}
