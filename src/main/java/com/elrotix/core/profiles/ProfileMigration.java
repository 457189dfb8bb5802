/*
 * Turns the legacy profiles.xml into profiles: SAX streams it into one field map per record, then
 * each user record is joined to its server record by GUID, and each complete pair adds one profile
 * carrying both legacy GUIDs. A missing file is not an error; a parse failure adds nothing.
 */
package com.elrotix.core.profiles;

import com.cdesg.util.Check;
import com.elrotix.core.util.GUID;
import com.elrotix.settings.SettingsLocation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds profiles from the legacy settings: the server profiles and user profiles of the older
 * profiles.xml (one record per profile, its fields as "__name" elements, like the legacy
 * workspaces.xml). Each user profile and the server profile it names become one profile, tagged
 * with both legacy GUIDs so that legacy workspaces can find it.
 */
public class ProfileMigration {

    /**
     * The GUID of the legacy server profile a profile was made from. (GUID)
     */
    public static final ProfileProperty LEGACY_SERVER_PROFILE_GUID =
        ProfileProperty.newProperty("legacyServerProfileGuid", ProfilePropertyType.GUID);

    /**
     * The GUID of the legacy user profile a profile was made from. (GUID)
     */
    public static final ProfileProperty LEGACY_USER_PROFILE_GUID =
        ProfileProperty.newProperty("legacyUserProfileGuid", ProfilePropertyType.GUID);

    private static final String LEGACY_COMPONENT_NAME = "profiles.xml";
    /**
     * Element names that open a record; any element starting with "__" inside a record is one of
     * its fields.
     */
    private static final String SERVER_PROFILE = "com.elrotix.core.scc.profiles.ServerProfile";
    private static final String USER_PROFILE = "com.elrotix.core.scc.profiles.UserProfile";

    /**
     * Raised when the legacy data exists but cannot be read.
     */
    public static class ProfileMigrationException extends Exception {
        public ProfileMigrationException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * The properties that tie a profile to its legacy data.
     */
    public static ProfileProperty[] getMigrationProperties() {
        return new ProfileProperty[] { LEGACY_SERVER_PROFILE_GUID, LEGACY_USER_PROFILE_GUID };
    }

    /**
     * Adds a profile to the collection for each legacy user profile whose server profile exists.
     * Nothing is added when there is no legacy data.
     */
    public static void createProfilesFromLegacyData(ProfileCollection profileCollection) throws ProfileMigrationException {
        Check.notNull(profileCollection, "profileCollection");

        File file = new SettingsLocation("Elrotix", "profiles").getComponentFile(LEGACY_COMPONENT_NAME);
        // No file means no legacy data, not an error.
        if (!file.exists()) {
            return;
        }

        LegacyProfileHandler handler = new LegacyProfileHandler();
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // External general and parameter entities are switched off, so the parser does not
            // fetch outside files or URLs the document refers to.
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            factory.newSAXParser().parse(file, handler);
        } catch (Exception e) {
            throw new ProfileMigrationException("unable to parse file: [" + file.getAbsolutePath() + "]", e);
        }

        for (int i = 0; i < handler.userProfiles.size(); i++) {
            Map user = (Map) handler.userProfiles.get(i);
            // A user whose server GUID matches no stored server record gets null and is skipped.
            Map server = (Map) handler.serverProfiles.get(user.get("__serverProfileGUID"));
            // A user record also needs its GUID and user name, and the server its URL; the domain
            // may be absent and is passed as null. The server's GUID is present, since only
            // records with one are stored.
            if (server == null || user.get("__guid") == null || user.get("__username") == null || server.get("__serverURL") == null) {
                continue;
            }
            String userName = (String) user.get("__username");
            String serverUrl = (String) server.get("__serverURL");

            Profile profile = ProfileUtils.createConvenienceProfile(serverUrl, userName, (String) user.get("__domain"), null);
            // The suggested name is checked against the collection, which by then also holds
            // profiles added in earlier iterations.
            profile.setName(ProfileUtils.createUnusedName(ProfileUtils.getSuggestedProfileName(userName, serverUrl), profileCollection));
            profile.addValue(LEGACY_SERVER_PROFILE_GUID, new GUID((String) server.get("__guid")));
            profile.addValue(LEGACY_USER_PROFILE_GUID, new GUID((String) user.get("__guid")));
            profileCollection.add(profile);
        }
    }

    /**
     * Collects the fields of each server profile (by its GUID) and each user profile. Blank
     * fields are left out.
     */
    private static class LegacyProfileHandler extends DefaultHandler {
        private final Map serverProfiles = new HashMap();
        private final List userProfiles = new ArrayList();

        /**
         * Null outside a ServerProfile or UserProfile element, so field elements outside a record
         * are ignored.
         */
        private Map record;
        /**
         * Gathers one field's text, which SAX may deliver over several characters calls; null
         * while no field is open.
         */
        private StringBuffer text;

        public void startElement(String namespaceURI, String localName, String qName, Attributes attrs) {
            if (SERVER_PROFILE.equals(qName) || USER_PROFILE.equals(qName)) {
                record = new HashMap();
            } else if (record != null && qName.startsWith("__")) {
                text = new StringBuffer();
            }
        }

        public void characters(char[] ch, int start, int length) {
            if (text != null) {
                text.append(ch, start, length);
            }
        }

        public void endElement(String namespaceURI, String localName, String qName) {
            if (SERVER_PROFILE.equals(qName)) {
                // Server records without a GUID could never be joined, so they are dropped; a
                // later record with the same GUID replaces an earlier one.
                if (record.get("__guid") != null) {
                    serverProfiles.put(record.get("__guid"), record);
                }
                record = null;
            } else if (USER_PROFILE.equals(qName)) {
                // User records are kept in file order whatever they hold; the join loop filters
                // them.
                userProfiles.add(record);
                record = null;
            } else if (record != null && text != null) {
                String value = text.toString().trim();
                // Whitespace-only values are not stored, so they read as missing in the join
                // checks.
                if (value.length() > 0) {
                    record.put(qName, value);
                }
                text = null;
            }
        }
    }
}
