package com.elrotix.core.vc;

/**
 * Helper class used to determine if a character or
 * string contains a wildcard character.
 */
public final class Wildcard {
	
	/**These are characters that the TFS server treats as wildcards.*/
	private static final char[] WILDCARD_CHARS = {'*', '?'};
	
	/**
	 * Determines if string contains at least one TFS wildcard character.
	 * @param s String to test.
	 * @return True if one or more wildcard characters are found.
	 */
	public static boolean isWildcard(String s) {
		// A null string holds no wildcard, so it gives false instead of throwing.
		if(s == null)
			return false;
		// The first wildcard character found ends the scan; the order of WILDCARD_CHARS does not
		// change the result.
		for(int i=0; i<WILDCARD_CHARS.length; i++)
			if(s.indexOf(WILDCARD_CHARS[i]) != -1)
				return true;
		return false;
	}
	
	/**
	 * Determines if the specified character is a TFS wildcard character.
	 * @param c Character to test.
	 * @return True if character is a wildcard.
	 */
	public static boolean isWildcard(char c) {
		for(int i=0; i<WILDCARD_CHARS.length; i++)
			if(c == WILDCARD_CHARS[i])
				return true;
		return false;
	}

	
}
