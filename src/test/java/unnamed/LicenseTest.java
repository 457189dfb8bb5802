/*
 * Tests the license code with JUnit 4: the key decoder refuses malformed keys, the in-package
 * Md5Digest matches the JDK's MD5, activation is refused when the license file holds only a key
 * the decoder rejects, adding an activation key drops that user's grace key across a write and
 * read, and the license text uses the platform line separator. Setup runs once before all tests,
 * and the two activation tests both go through LicenseManager.getInstance().
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.elrotix.core.license.Activation;
import com.elrotix.core.license.ActivationException;
import com.elrotix.core.license.ActivationGraceException;
import com.elrotix.core.license.LicenseDecoder;
import com.elrotix.core.license.LicenseManager;
import com.elrotix.core.license.LicenseProduct;
import com.elrotix.core.license.LicenseVersion;
import com.elrotix.core.license.RunningProduct;
import com.elrotix.core.util.LicenseText;
import com.elrotix.core.util.TFSUser;
import com.elrotix.core.util.settings.SettingsDirs;
import com.elrotix.settings.SettingsLocation;

import java.io.FileWriter;
import java.security.MessageDigest;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

public class LicenseTest {

    @BeforeClass
    public static void settingsInTempDir() throws Exception {
        SettingsDirs.init();
        RunningProduct.initialize(LicenseProduct.CLIENTSUITE, LicenseVersion.VERSION_3);
    }

    @Test
    public void badLicenseKeysRefused() {
        assertNull(LicenseDecoder.decode(null));
        assertNull(LicenseDecoder.decode(""));
        // A four-group key; the next two have five groups and differ only in their last character,
        // and all three must give null.
        assertNull(LicenseDecoder.decode("2BCDE-FGHJK-LMNPQ-RSTUV"));
        // The license file test writes this same key and relies on its being refused here.
        assertNull(LicenseDecoder.decode("2BCDE-FGHJK-LMNPQ-RSTUV-WXYZ3"));
        assertNull(LicenseDecoder.decode("2BCDE-FGHJK-LMNPQ-RSTUV-WXYZI"));
    }

    @Test
    public void md5DigestMatchesJdk() throws Exception {
        // A fixed seed gives the same input bytes on every run, so a failure can be reproduced.
        Random random = new Random(5);
        // MD5 pads to 64-byte blocks with one 0x80 byte and an 8-byte length, so 55 bytes fit one
        // block (55 + 1 + 8 = 64) and 56 need a second; 63 to 65 straddle the block size, and 0 is
        // the empty input.
        int[] lengths = { 0, 3, 55, 56, 63, 64, 65, 200 };
        for (int i = 0; i < lengths.length; i++) {
            byte[] input = new byte[lengths[i]];
            random.nextBytes(input);
            int[] words = new Md5Digest(input).digest();
            byte[] bytes = new byte[16];
            for (int j = 0; j < 16; j++) {
                // The test expects four ints whose bytes, least significant first, form the MD5
                // output; for j = 5 this takes bits 8 to 15 of words[1].
                bytes[j] = (byte) (words[j / 4] >>> (8 * (j % 4)));
            }
            assertArrayEquals("length " + lengths[i], MessageDigest.getInstance("MD5").digest(input), bytes);
        }
    }

    @Test
    public void withoutValidLicenseNoActivationPasses() throws Exception {
        // The substring split below needs this string to be at least 60 characters long, or it
        // throws.
        String fakeActivation = LicenseUtils.sha1Hex("jo@CORP") + ",2BCDE-FGHJK-LMNPQ-RSTUV-WXYZ3,0123abcd";
        SettingsLocation location = new SettingsLocation("Elrotix", "common");
        location.create();
        FileWriter writer = new FileWriter(location.getComponentFile("license"));
        // The activation is split after 60 characters, with the rest on a line indented by two
        // spaces; the assertion below expects the reader to join it back into one string.
        writer.write("0:2BCDE-FGHJK-LMNPQ-RSTUV-WXYZ3\n1:" + fakeActivation.substring(0, 60) + "\n  " + fakeActivation.substring(60) + "\n");
        writer.close();
        LicenseManager manager = LicenseManager.getInstance();
        manager.read();

        assertEquals(fakeActivation, manager.getActivationKeys()[0]);
        // No license, because the decoder refuses this key.
        assertNull(manager.getLicense());
        TFSUser user = new TFSUser("CORP\\jo");
        // The grace exception is caught first, so a grace result fails the test instead of passing
        // as an ordinary refusal.
        try {
            Activation.testActivation(user);
            fail();
        } catch (ActivationGraceException e) {
            fail("no grace without a license");
        } catch (ActivationException e) {
        }
        try {
            Activation.testActivation(fakeActivation);
            fail();
        } catch (ActivationException e) {
        }
        try {
            Activation.testActivation("");
            fail();
        } catch (ActivationException e) {
        }
        try {
            new Activation(user).verify("jo@CORP", fakeActivation);
            fail();
        } catch (ActivationException e) {
        }
    }

    @Test
    public void activationKeyEndsTheUsersGracePeriod() throws Exception {
        LicenseManager manager = LicenseManager.getInstance();
        // Grace keys are the user's hash and a value joined by a comma; the test expects jo's to
        // go once jo gets an activation key, while ann's stays.
        manager.addActivationGraceKey(LicenseUtils.sha1Hex("jo@CORP") + ",123");
        manager.addActivationGraceKey(LicenseUtils.sha1Hex("ann@CORP") + ",456");
        // The newline and space match the license file's continuation form and are expected back
        // as abcdef.
        manager.addActivationKey("jo@CORP", "abc\n def");
        manager.write();
        manager.read();

        // assertArrayEquals also requires that ann's key is the only grace key left.
        assertArrayEquals(new String[] { LicenseUtils.sha1Hex("ann@CORP") + ",456" }, manager.getActivationGraceKeys());
        assertEquals("abcdef", manager.getActivationKeys()[manager.getActivationKeys().length - 1]);
    }

    @Test
    public void licenseTextPointsToTheLicenseUrl() {
        // Each expected line ends with the platform separator, so on Windows the text must hold
        // \r\n rather than \n.
        String separator = System.getProperty("line.separator");
        assertEquals("The license terms of this software are published at" + separator + LicenseText.LICENSE_URL + separator,
            LicenseText.getLicenseText());
    }
}
