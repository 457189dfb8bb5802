/*
 * Decides whether the installed license may be used by a given user. checkUserActivation builds
 * the install key from the user and runs checkInstall. That accepts a license needing no
 * activation, then any stored activation key valid for this install key. Failing both, it starts
 * or reads a per-user grace period kept as grace keys by the LicenseManager. parse and verify are
 * shared by every check: parse enforces the three-field shape, and verify compares the license and
 * check fields with the installed license.
 */
package unnamed;

import com.cdesg.util.Check;
import com.elrotix.core.license.ActivationException;
import com.elrotix.core.license.ActivationGraceException;
import com.elrotix.core.license.License;
import com.elrotix.core.license.LicenseManager;
import com.elrotix.core.util.TFSUser;

import java.util.HexFormat;

/**
 * Checks that the installed license is activated for an install key (the user, "name@domain").
 * <p>
 * An activation key reads "hash,license key,check": hash is sha1Hex of the install key, and check
 * is the key material (LicenseKeyDecoder.deriveKeyMaterial) of the first 15 bytes of the SHA-1 of
 * "hash,bare license key", as 8 hex digits. A grace key reads "hash,start of the grace period in
 * ms".
 */
public class LicenseActivation
{
	/**
	 * Days of use without activation, counted from the first check that found none.
	 */
	private static final int GRACE_DAYS = 15;
	/**
	 * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000.
	 */
	private static final long DAY_MILLIS = 24L * 60L * 60L * 1000L;

	private final String installKey;
	private final String installKeyHash;

	public LicenseActivation(String username) throws Exception
	{
		Check.notNull(username, "username");
		this.installKey = username;
		// sha1Hex can throw NoSuchAlgorithmException, which is why this constructor declares
		// Exception.
		this.installKeyHash = LicenseUtils.sha1Hex(username);
	}

	/**
	 * True if the key is one of the activation keys stored with the license and is valid for the
	 * installed license.
	 * 
	 * @throws ActivationException
	 *           if the key is malformed or no valid license is installed
	 */
	public static boolean checkActivation(String key) throws ActivationException
	{
		// Stripping whitespace first means spaces and line breaks in a pasted key do not matter; a
		// null key becomes empty and is then rejected by parse.
		String activationKey = stripWhitespace(key);
		// parse runs before the stored keys are searched, so a malformed key throws even if it is
		// not stored at all.
		String[] fields = parse(activationKey);

		String[] stored = LicenseManager.getInstance().getActivationKeys();
		for (int i = 0; i < stored.length; i++)
		{
			// The comparison is exact, so a stored key that still contains whitespace or differs
			// in case never matches the stripped input.
			if (stored[i].equals(activationKey))
				return verify(fields);
		}
		return false;
	}

	/**
	 * True if the installed license needs no activation or is activated for the user.
	 * 
	 * @throws ActivationGraceException
	 *           while the user is not activated but within the grace period
	 * @throws ActivationException
	 *           if no valid license is installed, or activation is required and the grace period
	 *           has ended
	 */
	public static boolean checkUserActivation(TFSUser user) throws ActivationException
	{
		Check.notNull(user, "user");

		LicenseActivation activation;
		try
		{
			// The install key is built as username@domain; any exception from hashing it is
			// wrapped as an ActivationException.
			activation = new LicenseActivation(user.getUsername() + "@" + user.getDomain());
		}
		catch (Exception e)
		{
			throw new ActivationException(e);
		}
		return activation.checkInstall();
	}

	/**
	 * True if the key is an activation key of the given user for the installed license.
	 * 
	 * @throws ActivationException
	 *           if the key is malformed or no valid license is installed
	 */
	public boolean verifyActivationKey(String username, String key) throws ActivationException
	{
		Check.notNull(username, "username");

		String[] fields = parse(stripWhitespace(key));
		try
		{
			// The hash field must equal the user's hash exactly, and sha1Hex gives lower-case
			// digits, so an upper-case hash field is refused here.
			if (!fields[0].equals(LicenseUtils.sha1Hex(username)))
				return false;
		}
		catch (Exception e)
		{
			throw new ActivationException(e);
		}
		return verify(fields);
	}

	private boolean checkInstall() throws ActivationException
	{
		LicenseManager manager = LicenseManager.getInstance();
		License license = manager.getLicense();
		if (license == null || !license.isValid())
			throw new ActivationException("No valid license is installed.");

		// A license without the activation requirement passes before any stored key or grace key
		// is looked at.
		if (!license.isActivationRequired())
			return true;

		String[] keys = manager.getActivationKeys();
		for (int i = 0; i < keys.length; i++)
		{
			try
			{
				// Each stored key is tried against this install key; a malformed one throws, is
				// caught below and is skipped.
				if (verifyActivationKey(installKey, keys[i]))
					return true;
			}
			catch (ActivationException e)
			{
				// a malformed stored key activates nothing
			}
		}

		long now = System.currentTimeMillis();
		long start = getGraceStart(manager.getActivationGraceKeys());
		// On the first check that finds no activation, a grace key holding the current time is
		// added and written, so later checks count from that moment.
		if (start == -1)
		{
			start = now;
			manager.addActivationGraceKey(installKeyHash + "," + start);
			try
			{
				manager.write();
			}
			catch (Exception e)
			{
				// If the grace key cannot be saved, the check fails rather than granting a grace
				// period that has no record.
				throw new ActivationException("Could not record the activation grace period.", e);
			}
		}

		// Integer division counts only whole days. For example, a start 3.5 days ago gives 3, so
		// days = 15 − 3 = 12; after 15 full days it reaches 0.
		int days = GRACE_DAYS - (int) ((now - start) / DAY_MILLIS);
		// A start later than now, days at or below zero, and an unreadable grace key (start 0) all
		// end the grace period.
		if (start > now || days <= 0)
			throw new ActivationException("This license must be activated; the activation grace period has ended.");

		// Within the grace period the method never returns true; it always throws
		// ActivationGraceException, which carries the remaining days.
		throw new ActivationGraceException("This license must be activated.", days);
	}

	/**
	 * The start of this install key's grace period, -1 if it has none, or 0 (long over) if its
	 * grace key is unreadable.
	 */
	private long getGraceStart(String[] graceKeys)
	{
		String prefix = installKeyHash + ",";
		for (int i = 0; i < graceKeys.length; i++)
		{
			if (graceKeys[i].startsWith(prefix))
			{
				try
				{
					// The first grace key with this install key's prefix decides; any later ones
					// for the same key are ignored.
					return Long.parseLong(graceKeys[i].substring(prefix.length()));
				}
				catch (NumberFormatException e)
				{
					// An unreadable start becomes 0, a moment long past, so checkInstall treats
					// the grace period as over.
					return 0;
				}
			}
		}
		return -1;
	}

	private static String stripWhitespace(String key)
	{
		return key == null ? "" : key.replaceAll("\\s+", "");
	}

	private static String[] parse(String activationKey) throws ActivationException
	{
		// The limit of -1 keeps trailing empty fields, so "a,b," splits into three fields and then
		// fails the length checks instead of becoming two fields.
		String[] fields = activationKey.split(",", -1);
		// Only the hash and check fields have fixed lengths here (40 and 8 characters); the
		// license field is checked later by verify.
		if (fields.length != 3 || fields[0].length() != 40 || fields[2].length() != 8)
			throw new ActivationException("Malformed activation key.");
		return fields;
	}

	/**
	 * Checks the license and check fields against the installed license.
	 */
	private static boolean verify(String[] fields) throws ActivationException
	{
		License license = LicenseManager.getInstance().getLicense();
		if (license == null || !license.isValid())
			throw new ActivationException("No valid license is installed.");

		// Both keys are normalized, so dashes, spaces and case in the license field do not affect
		// the match.
		String licenseKey = LicenseUtils.normalizeKey(license.getLicenseKey());
		if (!LicenseUtils.normalizeKey(fields[1]).equals(licenseKey))
			return false;

		byte[] hash;
		try
		{
			// The check hash covers the bare installed key, not the license field as it was
			// written.
			hash = LicenseUtils.sha1(fields[0] + "," + licenseKey);
		}
		catch (Exception e)
		{
			throw new ActivationException(e);
		}
		byte[] keyBytes = new byte[15];
		// Only the first 15 of the 20 SHA-1 bytes are passed to deriveKeyMaterial.
		System.arraycopy(hash, 0, keyBytes, 0, 15);
		byte[] material = LicenseKeyDecoder.deriveKeyMaterial(keyBytes);
		// equalsIgnoreCase is needed because HexFormat.of writes lower case, while the check field
		// may be in either case.
		return HexFormat.of().formatHex(material).equalsIgnoreCase(fields[2]);
	}
}
