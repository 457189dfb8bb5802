/*
 * Reads an activation reply as XmlDataHandler delivers element text, matching the current element
 * path to fill success, key, errors and warnings, which the getters read once parsing ends.
 */
package unnamed;

class SuccessStatusParser extends XmlDataHandler {
	// -1 until a success element has been read, then 1 or 0
	private int success = -1;
	private String key = "";
	private String errors = "";
	private String warnings = "";

	protected void onText(String value) {
		if (matchesPath(new String[]{ "activation", "success" })) {
			// Only text exactly equal to "1" counts as success; anything else sets 0.
			success = (value.compareTo("1") == 0) ? 1 : 0;
		} else if (matchesPath(new String[]{ "activation", "errors", "errorMessage" })) {
			// Repeated messages join with commas, so "a" then "b" give "a, b".
			if (errors.compareTo("") != 0)
				errors += ", ";
			errors += value;
		} else if (matchesPath(new String[]{ "activation", "warnings", "warningMessage" })) {
			if (warnings.compareTo("") != 0)
				warnings += ", ";
			warnings += value;
		} else if (matchesPath(new String[]{ "activation", "key" })) {
			key += value;
		}
	}

	public boolean isSuccess() {
		return success == 1;
	}

	public String getKey() {
		return key;
	}

	public String getErrors() {
		return errors;
	}

	public String getWarnings() {
		return warnings;
	}
}
