/*
 * Static helpers for the license checks. normalizeKey and formatKey convert between the bare and
 * the dashed key forms, sha1 and sha1Hex hash UTF-8 text, and the expiry epoch is fixed once by
 * the static initializer.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.HexFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Helpers for license keys: their written forms, the install-key hash and the date that expiry
 * days count from.
 */
public class LicenseUtils
{
	/**
	 * Expiry days are counted from 1 January 2000, 00:00 UTC.
	 */
	private static final long LICENSE_EPOCH;

	static
	{
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);
		// clear() zeroes every field, milliseconds included, so the epoch is exactly midnight and
		// does not pick up the current time of day.
		calendar.clear();
		calendar.set(2000, Calendar.JANUARY, 1);
		LICENSE_EPOCH = calendar.getTimeInMillis();
	}

	/**
	 * The bare key: letters and digits only, in upper case. A well-formed key has 25 characters.
	 */
	public static String normalizeKey(String key)
	{
		if (key == null)
			return "";

		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < key.length(); i++)
		{
			char c = key.charAt(i);
			// Only ASCII letters and digits are kept; dashes, spaces and non-ASCII letters are
			// dropped. For example, "abcde-12345" becomes "ABCDE12345".
			if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))
				sb.append(Character.toUpperCase(c));
		}
		return sb.toString();
	}

	/**
	 * The written form: the bare key in groups of five joined by dashes, e.g. "ABCDE-FGHJK-...".
	 */
	public static String formatKey(String key)
	{
		String bare = normalizeKey(key);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bare.length(); i += 5)
		{
			if (i > 0)
				sb.append('-');
			// The last group may be short, so "ABCDEFG" becomes "ABCDE-FG"; an empty or null key
			// gives "".
			sb.append(bare.substring(i, Math.min(i + 5, bare.length())));
		}
		return sb.toString();
	}

	/**
	 * SHA-1 of the UTF-8 bytes.
	 */
	public static byte[] sha1(String value) throws NoSuchAlgorithmException
	{
		return MessageDigest.getInstance("SHA-1").digest(value.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * SHA-1 of the UTF-8 bytes, as 40 lower-case hex digits.
	 */
	public static String sha1Hex(String value) throws NoSuchAlgorithmException
	{
		return HexFormat.of().formatHex(sha1(value));
	}

	public static long getLicenseEpoch()
	{
		return LICENSE_EPOCH;
	}
}
