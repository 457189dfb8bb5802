/*
 * Keeps license keys, activation keys and activation grace keys in three in-memory lists, loaded
 * from and saved to the "license" component file of one fixed settings location. A lazily created
 * single instance reads the file once when it is built. read() reloads the file and write()
 * rewrites it, each while holding listLock and a settings lock on the file. Each entry in the file
 * starts with a two-character prefix ("0:", "1:" or "2:") that selects its list, and long entries
 * are wrapped at 60 characters onto two-space continuation lines. Licenses are decoded from the
 * stored keys on every query, filtered by product and version, and ranked with LicenseComparator,
 * best first.
 */
package unnamed;

import com.cdesg.util.Check;
import com.elrotix.core.license.License;
import com.elrotix.core.license.LicenseManager;
import com.elrotix.core.license.LicenseProduct;
import com.elrotix.core.license.LicenseVersion;
import com.elrotix.core.license.RunningProduct;
import com.elrotix.settings.SettingsLocation;
import com.elrotix.settings.SettingsLock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is the license manager implementation.
 *
 * <p>License data is kept in the "license" component file of the
 * settings location.</p>
 */
public class FileLicenseManager extends LicenseManager {

    //--- Class Fields ---
    private static final Log log = LogFactory.getLog(FileLicenseManager.class);

    /**
     * Created by the first getInstance call and shared after that; access is guarded by
     * instanceLock.
     */
    private static FileLicenseManager instance;
    private static final Object instanceLock = new Object();

    //--- Fields ---
    private final List licenseKeys = new ArrayList();
    private final List activationKeys = new ArrayList();
    private final List activationGraceKeys = new ArrayList();
    /**
     * Guards all three lists. Every getter, read(), write() and every add method holds it, so the
     * arrays the getters return are consistent copies.
     */
    private final Object listLock = new Object();

    private FileLicenseManager() {
        // Exceptions from the first read are swallowed, so construction never fails. Entries
        // parsed before an error stay in the lists, and a file that can't be opened leaves them
        // empty.
        try {
            read();
        } catch (Exception e) {
            // read errors are ignored
        }
    }

    /**
     * Returns the license manager instance.  Always use this to get the
     * manager.  The default implementation reads the license file and
     * provides licensing data.
     *
     * @return the manager
     */
    public static LicenseManager getInstance() {
        // Synchronizing here makes concurrent first callers share a single instance instead of
        // each creating one.
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new FileLicenseManager();
            }
            return instance;
        }
    }

    /**
     * Returns all licenses that match the default product and version.
     * The resulting licenses are sorted.
     *
     * @return the licenses (could be zero length)
     */
    public License[] getLicenses() {
        return getLicenses(RunningProduct.getLicenseProduct(), RunningProduct.getLicenseVersion());
    }

    public License[] getLicenses(LicenseProduct licenseProduct, LicenseVersion licenseVersion) {
        Check.notNull(licenseProduct);
        Check.notNull(licenseVersion);

        List licenses = new ArrayList();
        synchronized (this.listLock) {
            for (Iterator iter = this.licenseKeys.iterator(); iter.hasNext();) {
                String licenseKey = (String) iter.next();

                // Keys are decoded again on each call, and keys that decode to null are skipped
                // rather than failing the whole lookup.
                License license = LicenseKeyDecoder.decode(licenseKey);
                if (license == null) {
                    continue;
                }

                if ((licenseProduct != null) && !license.getProduct().isLicensed(licenseProduct)) {
                    continue;
                }
                if ((licenseVersion != null) && !license.getVersion().isLicensed(licenseVersion)) {
                    continue;
                }
                licenses.add(license);
            }
        }

        // Sorting ascending with LicenseComparator and then reversing puts the highest-ranked
        // license at index 0, which is the one getLicense returns.
        Collections.sort(licenses, new LicenseComparator());
        Collections.reverse(licenses);

        return (License[]) licenses.toArray(new License[licenses.size()]);
    }

    public License getLicense() {
        return getLicense(RunningProduct.getLicenseProduct(),
                          RunningProduct.getLicenseVersion());
    }

    public License getLicense(LicenseProduct licenseProduct, LicenseVersion licenseVersion) {
        Check.notNull(licenseProduct);
        Check.notNull(licenseVersion);

        License[] licenses = getLicenses(licenseProduct, licenseVersion);
        // When no stored license matches the product and version, the result is null rather than
        // an exception.
        if ((licenses != null) && (licenses.length > 0)) {
            return licenses[0];
        }
        return null;
    }

    public String[] getActivationKeys() {
        synchronized (this.listLock) {
            // Returns a copy, so callers can't change the list that is saved on write().
            return (String[]) this.activationKeys.toArray(new String[this.activationKeys.size()]);
        }
    }

    /**
     * Returns all of the activation grace keys.
     *
     * @return array of keys
     */
    public String[] getActivationGraceKeys() {
        synchronized (this.listLock) {
            return (String[]) this.activationGraceKeys.toArray(new String[this.activationGraceKeys.size()]);
        }
    }

    private static File getLicenseFile(String name) {
        return getSettingsLocation().getComponentFile(name);
    }

    private static SettingsLocation getSettingsLocation() {
        // A new SettingsLocation is built on every call, but always with the same names, so every
        // file and lock lookup points at the same place.
        return new SettingsLocation("Elrotix", "common");
    }

    private static SettingsLock getSettingsLock(String name) throws IOException, InterruptedException {
        return getSettingsLocation().getLock(name, true);
    }

    public void read() throws InterruptedException, IOException {
        synchronized (this.listLock) {
            // Clearing first makes a reload replace the entries rather than merge with them.
            this.licenseKeys.clear();
            this.activationKeys.clear();
            this.activationGraceKeys.clear();

            SettingsLocation location = getSettingsLocation();

            // Both migrate calls run before the file is opened, so anything they change is seen by
            // this read.
            location.migrate("licensedb", "license");
            location.migrate("license", "license");

            File licenseFile = location.getComponentFile("license");
            log.debug("Reading license data from " + licenseFile.getAbsolutePath());

            // The settings lock is held only while parsing and is released even when parsing
            // throws; errors from the release itself are ignored.
            SettingsLock lock = location.getLock("license", true);
            try {
                parseLicenseFile(new FileReader(licenseFile));
            } finally {
                try {
                    lock.release();
                } catch (IOException ignore) {
                }
            }
        }
    }

    private void parseLicenseFile(FileReader reader) throws IOException {
        String format = "";
        String data = "";

        // Counts every line read, '#' lines included, so error messages report the 1-based
        // position in the file.
        int lineNumber = 1;
        BufferedReader br = new BufferedReader(reader);
        String line;
        while ((line = br.readLine()) != null) {
            // A line that isn't an indented continuation ends the pending entry, so that entry is
            // stored before the line is handled. This also happens for '#' lines, so a comment
            // line closes an entry too.
            if (!line.startsWith("  ") && format.length() > 0) {
                addLicenseEntry(format, data);
                format = "";
            }

            if (line.startsWith("#")) {
                ++lineNumber;
                continue;
            }

            // A continuation line loses its two leading spaces and is appended to the entry. For
            // example, "0:ABC" followed by "  DEF" yields the license key "ABCDEF".
            if (line.startsWith("  ") && (format.length() > 0)) {
                data += line.substring(2);
            } else if (line.length() < 2) {
                // Any other line shorter than two characters, an empty line included, can't hold a
                // prefix and aborts the read.
                throw new IOException("Malformed license file (line " + lineNumber + ")");
            } else {
                // The first two characters are the prefix that selects the list; the rest is the
                // first chunk of data.
                format = line.substring(0, 2);
                data = line.substring(2);
            }

            ++lineNumber;
        }
        // The last entry has no following line to close it, so it is stored here after end of
        // file.
        if (format.length() > 0) {
            addLicenseEntry(format, data);
        }

        br.close();
    }

    private void addLicenseEntry(String format, String data) throws IOException {
        // The prefix selects the target list. Unknown prefixes are logged and dropped without
        // failing the read.
        if (format.equals("0:")) {
            this.licenseKeys.add(data);
        } else if (format.equals("1:")) {
            this.activationKeys.add(data);
        } else if (format.equals("2:")) {
            this.activationGraceKeys.add(data);
        } else {
            log.warn("Unknown license file data: " + format + data);
        }
    }

    public void write() throws IOException, InterruptedException {
        synchronized (this.listLock) {
            // The location is created before locking and writing, so a first save works even when
            // nothing is stored yet.
            getSettingsLocation().create();

            SettingsLock lock = getSettingsLock("license");
            try {
                // The whole file is overwritten, in prefix order 0:, 1:, 2:. Only license keys
                // pass through LicenseUtils.formatKey; activation keys are written as stored.
                FileOutputStream out = new FileOutputStream(getLicenseFile("license"));
                PrintWriter writer = new PrintWriter(out);
                for (Iterator iter = this.licenseKeys.iterator(); iter.hasNext();) {
                    String entry = (String) iter.next();
                    writeLicenseLine(writer, "0:", LicenseUtils.formatKey(entry));
                }
                for (Iterator iter = this.activationKeys.iterator(); iter.hasNext();) {
                    String entry = (String) iter.next();
                    writeLicenseLine(writer, "1:", entry);
                }
                for (Iterator iter = this.activationGraceKeys.iterator(); iter.hasNext();) {
                    String entry = (String) iter.next();
                    writeLicenseLine(writer, "2:", entry);
                }
                // Closing the writer flushes the data. The finally block always releases the lock
                // and ignores any exception from the release.
                writer.close();
            } finally {
                try {
                    lock.release();
                } catch (Exception ignore) {
                }
            }
        }
    }

    private void writeLicenseLine(PrintWriter writer, String firstLinePrefix, String data) {
        String prefix = firstLinePrefix;
        // Splits the data into 60-character lines, the first with the given prefix and the rest
        // with two spaces, which parseLicenseFile joins back together. For example, 130 characters
        // become lines of 60, 60 and 10; empty data writes no line at all.
        while (data.length() > 60) {
            String s = data.substring(0, 60);
            data = data.substring(60);
            writer.println(prefix + s);
            prefix = "  ";
        }
        if (data.length() > 0) {
            writer.println(prefix + data);
        }
    }

    /**
     * Adds a license.
     *
     * @param license the license to add
     * @return true if the license was added; false if the license was already installed
     */
    public boolean addLicense(License license) {
        Check.notNull(license);
        String key = license.getLicenseKey();
        synchronized (this.listLock) {
            // Duplicates are found by comparing key strings, and a key already present is reported
            // as false without being added again.
            if (this.licenseKeys.contains(key)) {
                return false;
            }
            return this.licenseKeys.add(key);
        }
    }

    public void addActivationKey(String installKey, String activationKey) {
        synchronized (this.listLock) {
            // Whitespace is stripped before the duplicate check, so keys that differ only in
            // spacing end up as one entry.
            String key = activationKey.replaceAll("\\s+", "");
            if (!this.activationKeys.contains(key)) {
                this.activationKeys.add(key);
            }

            // Remove the activation grace key.
            String installKeyHash;
            try {
                // Grace keys are matched by the SHA-1 hex of the install key followed by a comma.
                // If hashing throws, the method returns with the activation key already added and
                // the grace keys unchanged.
                installKeyHash = LicenseUtils.sha1Hex(installKey);
            } catch (Exception e) {
                return;
            }
            for (Iterator iter = this.activationGraceKeys.iterator(); iter.hasNext();) {
                String entry = (String) iter.next();
                if (entry.startsWith(installKeyHash + ",")) {
                    // Only the first match is removed. Breaking right after remove() keeps the
                    // iterator from advancing over the changed list, which would throw
                    // ConcurrentModificationException.
                    this.activationGraceKeys.remove(entry);
                    break;
                }
            }
        }
    }

    public void addActivationGraceKey(String activationGraceKey) {
        synchronized (this.listLock) {
            // Grace keys are appended without a duplicate check, and nothing is saved until
            // write() is called.
            this.activationGraceKeys.add(activationGraceKey);
        }
    }
}
