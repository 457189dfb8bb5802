/*
 * Holds the result of a guidance lookup: the constructor stores the URL, the validity flag and the
 * message, and the getters return them unchanged. Nothing checks that the three values agree with
 * each other.
 */
package unnamed;

import com.elrotix.core.pguidance.ProcessGuidanceReference;

/**
 * The process guidance page that WssProcessGuidanceLauncher found: its URL, or, when none was
 * found, the message to show instead.
 */
public class WssProcessGuidanceReference implements ProcessGuidanceReference {

	public WssProcessGuidanceReference(String url, boolean valid, String invalidMessage) {
		this.url = url;
		this.valid = valid;
		this.invalidMessage = invalidMessage;
	}

	public boolean isValid() {
		return valid;
	}

	public String getUrl() {
		return url;
	}

	public String getInvalidMessage() {
		return invalidMessage;
	}

	private String url;
	private boolean valid;
	private String invalidMessage;
}
