package com.elrotix.core.profiles;

import com.cdesg.util.Check;
import com.elrotix.core.TFSConstants;
import com.elrotix.core.util.TFSUser;
import com.elrotix.core.util.UserNameUtil;
import com.elrotix.core.util.settings.SettingsStore;
import com.elrotix.settings.SettingsLocation;

import java.net.MalformedURLException;
import java.net.URL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Methods for persisting and managing server profiles
 */
public class ProfileUtils {

    // The settings category and component names on disk

    private static final String CATEGORY_NAME = "profiles";
    /**
     * Both load and save use this file in the "profiles" category of the "Elrotix" settings
     * location.
     */
    private static final String COMPONENT_NAME = "profiles2.xml";

    private static final Log log = LogFactory.getLog(ProfileUtils.class);

    // The location of the profiles component in the settings store
    private static final SettingsStore store =
        new SettingsStore(new SettingsLocation("Elrotix", CATEGORY_NAME));

    /**
     * Loads and returns a copy of the saved profiles data, if any, or returns an empty
     * data object if no saved data exists
     *
     * @return the profiles loaded from the profile store, or a new empty collection if no profile store exists
     */
    public static ProfileCollection load() {

        // Order: the current file, then a file migrated from the legacy location, then profiles
        // built from legacy settings data. Only the last path returns without reading the file.
        if (!store.getLocation().getComponentFile(COMPONENT_NAME).exists()) {

            // The profile store doesn't exist at the current location, so try to
            // migrate data from the legacy location.

            store.getLocation().migrate(COMPONENT_NAME);

            if (!store.getLocation().getComponentFile(COMPONENT_NAME).exists()) {

                // There was nothing to migrate either, so create profiles from
                // the legacy settings data.

                ProfileCollection profileCollection = new ProfileCollection();

                try {
                    // The result of save is not checked; the converted collection is returned
                    // regardless, and if the file was not written this migration runs again on the
                    // next load.
                    ProfileMigration.createProfilesFromLegacyData(profileCollection);

                    // Save off the converted profiles

                    save(profileCollection);

                } catch (final ProfileMigration.ProfileMigrationException e) {
                    log.warn("unable to migrate legacy profile data", e);
                    // Discards anything added before the failure. Nothing is saved, so the next
                    // load tries the migration again.
                    profileCollection = new ProfileCollection();
                }

                return profileCollection;
            }
        }

        try {
            // Blocks until the store lock is free. The serializer has no non-persisted properties,
            // so only transient values and types that serialize to null are left out on save.
            final ProfileCollection profileCollection = (ProfileCollection) store.deserializeObject(COMPONENT_NAME, SettingsStore.LockMode.WAIT_FOREVER, null, new ProfileSerializer());
            // The store logs a file it cannot parse and gives null.
            return (profileCollection != null) ? profileCollection : new ProfileCollection();
        } catch (final Exception e) {
            // Any read or parse failure gives an empty collection; the file itself is left as it
            // is.
            log.warn("unable to load profile cache", e);
            return new ProfileCollection();
        }

    }

    /**
     * Save profiles data to disk
     *
     * @param profileCollection the profile data to save
     * @return true if the data was saved, false otherwise
     */
    public static boolean save(final ProfileCollection profileCollection) {

        Check.notNull(profileCollection, "profileCollection");

        try {
            // Failures are logged and reported as false, never thrown.
            store.serializeObject(COMPONENT_NAME,profileCollection, SettingsStore.LockMode.WAIT_FOREVER, null, new ProfileSerializer());
            return true;
        } catch (final Exception e) {
            log.warn("unable to save profile cache", e);
            return false;
        }
    }

    /**
     * Creates an in-memory Profile that represents the provided server connection credentials.
     *
     * It is the responsibility of the caller to add the new Profile to a ProfileCollection and
     * persist the collection to disk if appropriate.
     *
     * @param serverUrl the server URL for the profile
     * @param user the user whose name and domain are used for the profile
     * @param password the password for the profile
     * @return a new profile
     */
    public static Profile createConvenienceProfile(final String serverUrl, final TFSUser user, final String password) {

        // Only the URL and user are checked; the domain and password are added as given, even when
        // null.
        Check.notNull(serverUrl, "serverUrl");
        Check.notNull(user, "user");

        Profile profile = new Profile();
        profile.addValue(ProfileProperties.SERVER_URL, serverUrl);
        profile.addValue(ProfileProperties.USER_NAME, user.getUsername());
        profile.addValue(ProfileProperties.USER_DOMAIN, user.getDomain());
        profile.addValue(ProfileProperties.PASSWORD, password);

        return profile;
    }

    /**
     * Creates an in-memory Profile that represents the provided server connection credentials.
     *
     * It is the responsibility of the caller to add the new Profile to a ProfileCollection and
     * persist the collection to disk if appropriate.
     *
     * @param serverUrl the server URL for the profile
     * @param username the username for the profile
     * @param domain the domain for the profile
     * @param password the password for the profile
     * @return a new profile
     */
    public static Profile createConvenienceProfile(final String serverUrl, final String username, final String domain, final String password) {

        // Only the URL and user name are checked; domain and password may be null.
        Check.notNull(serverUrl, "serverUrl");
        Check.notNull(username, "username");

        Profile profile = new Profile();
        profile.addValue(ProfileProperties.SERVER_URL, serverUrl);
        profile.addValue(ProfileProperties.USER_NAME, username);
        profile.addValue(ProfileProperties.USER_DOMAIN, domain);
        profile.addValue(ProfileProperties.PASSWORD, password);

        return profile;
    }

    public static Profile createConvenienceProfileWithDefaultCredentials(final String serverUrl) {

        Check.notNull(serverUrl, "serverUrl");

        Profile profile = new Profile();
        profile.addValue(ProfileProperties.SERVER_URL, serverUrl);
        // No user name, domain or password values are added for this kind of profile.
        profile.addValue(ProfileProperties.USE_DEFAULT_CREDENTIALS, true);

        return profile;
    }

    /**
     * Generates a unique profile name that is derived from the supplied
     * <code>baseName</code>.
     *
     * @param baseName the base name, such as "New Profile"
     * @param profileCollection the profiles that exist.
     * @return a new profile name that has been modified to avoid conflicts with existing profiles.
     */
    public static String createUnusedName(final String baseName, final ProfileCollection profileCollection) {

        Check.notNull(baseName, "baseName");
        Check.notNull(profileCollection, "profileCollection");

        int n=0;

        // Tries baseName, then "baseName (1)", "baseName (2)" and so on, returning the first name
        // the collection lacks. With "New Profile" and "New Profile (1)" taken it returns "New
        // Profile (2)".
        while (true) {

            String name = baseName;

            if (n > 0) {
                name += " (" + n + ")";
            }

            if (!profileCollection.containsName(name)) {
                return name;
            } else {
                n++;
            }
        }
    }

    /**
     * Suggests a profile name of the form user@host[:port][ (SSL)] for the given user and server URL.
     */
    public static String getSuggestedProfileName(final String username, final String serverUrl) {

        Check.notNull(username, "username");
        Check.notNull(serverUrl, "serverUrl");

        URL url = null;

        try {
            // An unparsable URL is kept as is: the whole string follows the "@", with no port and
            // no SSL suffix.
            url = new URL(serverUrl);
        } catch (final MalformedURLException e) {
            // Do nothing
        }

        StringBuffer name = new StringBuffer();
        name.append(username);
        name.append("@");

        if (url != null) {
            name.append(url.getHost());
        }
        else {
            name.append(serverUrl);
        }

        // Leave off the port number when none is given in the URL or it is 8080.

        if (url != null && url.getPort() != -1 && url.getPort() != TFSConstants.DEFAULT_PORT) {
            name.append(":");
            name.append(url.getPort());
        }

        // Tack on " (SSL)" to the end of the name for https profiles.

        if (url != null) {
            if("https".equalsIgnoreCase(url.getProtocol())) {
                name.append(" (SSL)");
            }
        }

        return name.toString();
    }


    /**
     * Determines whether the specified two profiles have equal values
     * for the specified property
     *
     * @param property the property to check
     * @param profile1 the first profile
     * @param profile2 the second profile
     * @return true if both profiles have the property and its values are equal, or neither has it, and false otherwise
     */
    public static boolean valuesEqual(final ProfileProperty property, final Profile profile1, final Profile profile2) {
        // No fallback value and no transient leniency, so a value present on only one side never
        // matches.
        return valuesEqual(property, profile1, profile2, null, false);
    }

    /**
     * Determines whether the specified two profiles have values for the specified property,
     * and the values are equal. If one profile has a value and the other does not, it returns
     * true if the existing value is transient and the "transientMatchesUndefined" flag is set,
     * or if the existing value equals the "valueToMatch"
     *
     * @param property the property to check
     * @param profile1 the first profile
     * @param profile2 the second profile
     * @param valueToMatch a specific value the existing value may match, or null
     * @param transientMatchesUndefined true if a transient property and an undefined property should be considered matches, and false otherwise
     * @return true if the values are considered equal, and false otherwise
     */
    public static boolean valuesEqual(final ProfileProperty property, final Profile profile1, final Profile profile2, final Object valueToMatch, final boolean transientMatchesUndefined) {

        Check.notNull(property, "property");
        Check.notNull(profile1, "profile1");
        Check.notNull(profile2, "profile2");

        final ProfileValue profileValue1 = profile1.getProfileValue(property);
        final ProfileValue profileValue2 = profile2.getProfileValue(property);

        // If both profiles have values for the property, compare those values

        if (profileValue1 != null && profileValue2 != null) {

            // Even equal values count as different when only one of them is transient.
            if (!profileValue1.getValue().equals(profileValue2.getValue())) {
                return false;
            }

            // Equal values whose transient status differs do not match

            if (profileValue1.isTransient() != profileValue2.isTransient()) {
                return false;
            }

            return true;
        }

        // If neither profile has a value, they match

        if (profileValue1 == null && profileValue2 == null) {
            return true;
        }

        // Only one of the two profiles has a value for this property. If that value
        // is transient, we consider it equal only if requested.

        final ProfileValue profileValue = (profileValue1 != null) ? profileValue1 : profileValue2;

        // From here on exactly one side has a value.
        if (profileValue.isTransient() && transientMatchesUndefined) {
            return true;
        }

        // If a specific value to match was provided, and the value present is equal to it,
        // we consider the values as a whole to be equal.

        if (valueToMatch != null && profileValue.getValue().equals(valueToMatch)) {
            return true;
        }

        return false;
    }

    /**
     * True when either the Negotiate or the NTLM scheme accepts DefaultNTCredentials.
     */
    public static boolean supportsDefaultCredentials() {
        return org.apache.commons.httpclient.auth.NegotiateScheme.supportsCredentials(org.apache.commons.httpclient.DefaultNTCredentials.class) ||
               org.apache.commons.httpclient.auth.NTLMScheme.supportsCredentials(org.apache.commons.httpclient.DefaultNTCredentials.class);
    }

    public static boolean supportsSpecifiedCredentials() {
        // Same test as above, for explicitly given NTCredentials.
        return org.apache.commons.httpclient.auth.NegotiateScheme.supportsCredentials(org.apache.commons.httpclient.NTCredentials.class) ||
               org.apache.commons.httpclient.auth.NTLMScheme.supportsCredentials(org.apache.commons.httpclient.NTCredentials.class);
    }

    /**
     * The result has the form "user@domain" or just "user"; the two getters below split it at "@".
     */
    public static String getDefaultCredentials() {

        String credentials = null;

        // Check the Negotiate scheme for default credentials first, then NTLM.

        if (org.apache.commons.httpclient.auth.NegotiateScheme.supportsCredentials(org.apache.commons.httpclient.DefaultNTCredentials.class)) {
            // Negotiate is tried first; NTLM only when Negotiate gives nothing.
            credentials = org.apache.commons.httpclient.auth.NegotiateScheme.getDefaultCredentials();
        }

        if (credentials == null) {
            if (org.apache.commons.httpclient.auth.NTLMScheme.supportsCredentials(org.apache.commons.httpclient.DefaultNTCredentials.class)) {
                credentials = org.apache.commons.httpclient.auth.NTLMScheme.getDefaultCredentials();
            }
        }

        // In the absence of a default-credentials value from the schemes, fall back to
        // the current user name and, if available, current user domain.

        if (credentials == null) {
            // Falls back to "name@domain" for the current user, or just the name when no domain is
            // known.
            if (UserNameUtil.getCurrentUserDomain() != null) {
                credentials = UserNameUtil.getCurrentUserName() + "@" + UserNameUtil.getCurrentUserDomain();
            }
            else {
                credentials = UserNameUtil.getCurrentUserName();
            }
        }

        return credentials;
    }


    public static String getDefaultCredentialsUserName() {

        String credentials = getDefaultCredentials();

        if (credentials == null) {
            return null;
        }

        // Splits at the first "@": "u@d" gives "u". With no "@" the whole string is the user name.
        final int atIndex = credentials.indexOf("@");

        if (atIndex >= 0) {
            return credentials.substring(0, atIndex);
        }

        return credentials;
    }

    public static String getDefaultCredentialsUserDomain() {

        final String credentials = getDefaultCredentials();

        if (credentials == null) {
            return null;
        }

        final int atIndex = credentials.indexOf("@");

        if (atIndex >= 0) {
            // Everything after the first "@": "a@b@c" gives "b@c". With no "@" there is no domain,
            // so null.
            return credentials.substring(atIndex + 1);
        }

        return null;
    }


}
