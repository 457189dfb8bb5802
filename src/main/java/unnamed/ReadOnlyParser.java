package unnamed;

import com.elrotix.core.workitem.form.WIFormReadOnlyEnum;

public class ReadOnlyParser {
	/**Returns the WIFormReadOnlyEnum whose type string matches the given string, ignoring case, or null if none matches. */
	public static WIFormReadOnlyEnum parseReadOnly(String readOnly) {
		// equalsIgnoreCase returns false for a null argument, so null input falls through to null.
		if(WIFormReadOnlyEnum.FALSE.getTypeString().equalsIgnoreCase(readOnly)) {
			return WIFormReadOnlyEnum.FALSE;
		} else if (WIFormReadOnlyEnum.TRUE.getTypeString().equalsIgnoreCase(readOnly)) {
			return WIFormReadOnlyEnum.TRUE;
		}
		return null;
	}

}
