package com.elrotix.core.util;

import com.cdesg.util.Check;

import java.util.Locale;

/**
 * Represents a TFS Username with its associated Domain. You can specify the username and domain in either the format
 * {Domain}\\{Username} or {Username}@{Domain}. Create a new instance of this class and use the username or domain accessors to
 * retrieve the values separately.
 */
public final class TFSUser {

	private String _username;
	private String _domain;

	/**
	 * Default constructor
	 */
	@SuppressWarnings(value = { "unused" })
	private TFSUser() {
	}

	/**
	 * Constructor
	 *
	 * @param usernameString
	 *            The Username string in the format [Domain]\\[Username] or [Username]@[Domain]
	 * @throws TFSUsernameParseException
	 *             If the usernameString was not in a valid format
	 */
	public TFSUser(String usernameString) throws TFSUsernameParseException {
		if (usernameString == null) {
			throw new TFSUsernameParseException("The username string is required.");
		}

		// Only the first of each separator is found, so "A\b\c" gives domain "A" and username
		// "b\c".
		int bsep = usernameString.indexOf('\\');
		int asep = usernameString.indexOf('@');
		// A string with both separators is rejected instead of picking one as the domain.
		if (bsep >= 0 && asep >= 0) {
			throw new TFSUsernameParseException("A username and domain string must contain only one separator.");
		}

		if (bsep >= 0) {
			_domain = usernameString.substring(0, bsep);
			_username = usernameString.substring(bsep + 1);
		} else if (asep >= 0) {
			_username = usernameString.substring(0, asep);
			_domain = usernameString.substring(asep + 1);
		} else {
			_username = usernameString;
			// With no separator the domain is the empty string, not null, so toString prints only
			// the username.
			_domain = "";
		}
	}

	/**
	 * Constructor that explictly takes a username and domain string
	 *
	 * @param username
	 *            The Username string
	 * @param domain
	 *            The domainstring
	 * @throws TFSUsernameParseException
	 *             If the username is null
	 */
	public TFSUser(String username, String domain) throws TFSUsernameParseException {
		if (username == null) {
			throw new TFSUsernameParseException("The username string is required.");
		}

		_username = username;
		// Unlike the parsing constructor, this one accepts a null domain; equals, hashCode and
		// compareTo each handle it.
		_domain = domain;
	}

	/**
	 * Copy constructor.
	 *
	 * @param other
	 *            The instance of TFSUser to copy.
	 */
	public TFSUser(TFSUser other) {
		// A null other throws NullPointerException.
		_username = other._username;
		_domain = other._domain;
	}

	/**
	 * Gets the user name.
	 *
	 * @return The user name.
	 */
	public String getUsername() {
		return _username;
	}

	/**
	 * Sets the user name.
	 *
	 * @param username
	 *            The user name.
	 */
	public void setUsername(String username) {
		Check.notNull(username, "username");
		_username = username;
	}

	/**
	 * Sets the domain string.
	 *
	 * @param domain
	 *            The domain string.
	 */
	public void setDomain(String domain) {
		_domain = domain;
	}

	/**
	 * Gets the domain string.
	 *
	 * @return The domain string.
	 */
	public String getDomain() {
		return _domain;
	}

	/**
	 * Determines whether a specified object is equal to this TFSUser object.
	 *
	 * @return True if the other object is a TFSUser whose domain and user name strings match the domain and user name
	 *         strings of this instance, ignoring case.
	 */
	@Override
	public boolean equals(Object other) {
		if (other == null) {
			return false;
		}
		if (!(other instanceof TFSUser)) {
			return false;
		}
		if (other == this) {
			return true;
		}

		TFSUser u = (TFSUser) other;

		// compare the domain
		if (_domain != null && u._domain != null) {
			if (!_domain.equalsIgnoreCase(u._domain)) {
				return false;
			}
		} else if (_domain != null ^ u._domain != null) {
			return false;
		}

		// return true only when the domain and username strings match
		return _username.equalsIgnoreCase(u._username);
	}

	@Override
	public int hashCode() {
		int result = 17;
		// Both parts are lowercased so that hashCode agrees with the case-insensitive equals.
		result = 37 * result + (_domain == null ? 0 : _domain.toLowerCase(Locale.ROOT).hashCode());
		result = 37 * result + (_username == null ? 0 : _username.toLowerCase(Locale.ROOT).hashCode());
		return result;
	}

	/**
	 * Returns the domain and user name strings of this instance concatenated using the format [Domain]\\[Username], or only the
	 * user name if the domain is empty.
	 */
	@Override
	public String toString() {
		if (_domain != null && _domain.length() > 0) {
			return _domain + "\\" + _username;
		} else {
			return _username;
		}
	}

	/**
	 * Compares this TFSUser with a specified TFSUser, first by domain and then by user name, ignoring case.
	 *
	 * @param u
	 *            The TFSUser to compare with.
	 * @return the result of the case-insensitive domain comparison if it is not 0; -1 if only one of the two domains is null;
	 *         otherwise the result of the case-insensitive user name comparison.
	 */
	public int compareTo(TFSUser u) {
		int results = 0;

		if (_domain != null && u._domain != null) {
			results = _domain.compareToIgnoreCase(u._domain);
			if (results != 0) {
				return results;
			}
		} else if (_domain != null ^ u._domain != null) {
			// Returns -1 whichever side holds the null domain.
			return -1;
		}

		return _username.compareToIgnoreCase(u._username);
	}
	
	/**
	 * The public constructors and setUsername all reject a null username.
	 */
	public boolean isValid() {
		return _username != null;
	}
}
