/*
 * Checks that profiles saved through ProfileUtils load again with their ids, names, server URL,
 * credentials and flags, how a suggested name is built from a user and URL, how createUnusedName
 * avoids existing names, and that a profile file that cannot be parsed loads as an empty
 * collection instead of failing. The settings directories are set up once for the whole class
 * before any test runs.
 */
package com.elrotix.core.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.elrotix.core.util.TFSUser;
import com.elrotix.core.util.settings.SettingsDirs;
import com.elrotix.settings.SettingsLocation;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

public class ProfileUtilsTest {

    @BeforeClass
    public static void settingsInTempDir() throws Exception {
        SettingsDirs.init();
    }

    @Test
    public void savedProfilesLoadAgain() throws Exception {
        // The user is given as domain\name; after loading, name and domain come back as separate
        // properties.
        Profile named = ProfileUtils.createConvenienceProfile("http://tfs.test:8080/", new TFSUser("CORP\\jo"), "secret");
        named.setName("jo@tfs.test");
        // Convenience profiles are unnamed.
        Profile unnamed = ProfileUtils.createConvenienceProfile("https://other.test/", "ann", null, "pw");
        // A default-credentials profile sets the flag and stores no user name, as the checks below
        // confirm.
        Profile defaults = ProfileUtils.createConvenienceProfileWithDefaultCredentials("http://third.test/");

        ProfileCollection profiles = new ProfileCollection();
        profiles.add(named);
        profiles.add(unnamed);
        profiles.add(defaults);
        // save reports success with true.
        assertEquals(true, ProfileUtils.save(profiles));

        ProfileCollection loaded = ProfileUtils.load();
        assertEquals(3, loaded.getAllProfiles().length);

        Profile p = loaded.getByName("jo@tfs.test");
        assertEquals(named.getId(), p.getId());
        assertEquals("http://tfs.test:8080/", p.getStringValue(ProfileProperties.SERVER_URL));
        assertEquals("jo", p.getStringValue(ProfileProperties.USER_NAME));
        assertEquals("CORP", p.getStringValue(ProfileProperties.USER_DOMAIN));
        assertEquals("secret", p.getStringValue(ProfileProperties.PASSWORD));

        p = loaded.getById(unnamed.getId());
        // A profile without a name keeps a null name after the round trip.
        assertNull(p.getName());
        assertEquals("ann", p.getStringValue(ProfileProperties.USER_NAME));
        // With no domain given, the property is absent and reads as null, not as an empty string.
        assertNull(p.getValue(ProfileProperties.USER_DOMAIN));
        assertEquals("pw", p.getStringValue(ProfileProperties.PASSWORD));

        p = loaded.getById(defaults.getId());
        assertEquals(Boolean.TRUE, p.getBooleanValue(ProfileProperties.USE_DEFAULT_CREDENTIALS));
        assertNull(p.getValue(ProfileProperties.USER_NAME));
        // Saving stamps a last-modified date even though the test never sets one.
        assertNotNull(p.getDateValue(ProfileProperties.DATE_LAST_MODIFIED));
    }

    @Test
    public void suggestedAndUnusedNames() {
        // The http URL on port 8080 gives the bare host, while the https URL on port 8081 keeps
        // its port and gains an SSL tag; text that is not a URL is used as it is.
        assertEquals("jo@tfs.test", ProfileUtils.getSuggestedProfileName("jo", "http://tfs.test:8080/"));
        assertEquals("jo@tfs.test:8081 (SSL)", ProfileUtils.getSuggestedProfileName("jo", "https://tfs.test:8081/"));
        assertEquals("jo@not a url", ProfileUtils.getSuggestedProfileName("jo", "not a url"));

        ProfileCollection profiles = new ProfileCollection();
        Profile p = new Profile();
        p.setName("New Profile");
        profiles.add(p);
        p = new Profile();
        p.setName("new profile (1)");
        profiles.add(p);
        // The existing "(1)" name differs only in case and still counts as taken, so the next free
        // number is 2.
        assertEquals("New Profile (2)", ProfileUtils.createUnusedName("New Profile", profiles));
    }

    @Test
    public void unreadableFileLoadsAsEmptyCollection() throws Exception {
        // Writes truncated XML into profiles2.xml in the settings location, which is the file load
        // reads here, since load then finds no profiles.
        SettingsLocation location = new SettingsLocation("Elrotix", "profiles");
        location.create();
        File file = location.getComponentFile("profiles2.xml");
        FileOutputStream out = new FileOutputStream(file);
        out.write("<profiles><profile".getBytes("UTF-8"));
        out.close();

        assertEquals(0, ProfileUtils.load().getAllProfiles().length);
        // Deleted afterwards so the broken file cannot affect other tests that load profiles.
        file.delete();
    }
}
