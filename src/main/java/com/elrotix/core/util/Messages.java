/*
 * Looks up strings by key in one resource bundle loaded at class initialization.
 */
package com.elrotix.core.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {

	private static final ResourceBundle bundle = ResourceBundle.getBundle("com.elrotix.core.util.messages");

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			// A missing key "x" returns "!x!" rather than throwing.
			return '!' + key + '!';
		}
	}
}
