// Small stand-in for the outside com.elrotix.settings library, written from its callers.
package com.elrotix.settings;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A settings directory for one category of one vendor: &lt;vendor dir&gt;/&lt;category&gt;. The vendor
 * dir is ~/.&lt;vendor in lower case&gt;, or &lt;dir&gt;/&lt;vendor&gt; when the system property
 * "elrotix.settings.dir" names a dir. Files kept directly in the vendor dir (the older, flat
 * layout) can be migrated into the category dir.
 */
public class SettingsLocation {

    private static final Log log = LogFactory.getLog(SettingsLocation.class);

    /** Lock files held by this JVM; a file lock cannot be taken twice by one process. */
    private static final Set heldLocks = new HashSet();

    private final File vendorDir;
    private final File location;

    public SettingsLocation(final String vendor, final String category) {
        final String base = System.getProperty("elrotix.settings.dir");
        if (base != null && base.length() > 0) {
            vendorDir = new File(base, vendor);
        } else {
            vendorDir = new File(System.getProperty("user.home"), "." + vendor.toLowerCase(Locale.ENGLISH));
        }
        location = new File(vendorDir, category);
    }

    /** The settings directory (which may not exist yet). */
    public File getLocationFile() {
        return location;
    }

    /** The file of the named component in the settings directory. */
    public File getComponentFile(final String componentName) {
        return new File(location, componentName);
    }

    /** Creates the settings directory if needed. */
    public void create() throws IOException {
        if (!location.isDirectory() && !location.mkdirs() && !location.isDirectory()) {
            throw new IOException("Could not create settings directory " + location);
        }
    }

    /**
     * Takes the lock of the named component, shared with other threads and processes through
     * the file "&lt;name&gt;.lock" in the settings directory.
     *
     * @param wait whether to wait until the lock is free
     * @return the lock, or null if wait is false and the lock is held elsewhere
     */
    public SettingsLock getLock(final String componentName, final boolean wait)
            throws IOException, InterruptedException {
        create();
        final File lockFile = getComponentFile(componentName + ".lock").getCanonicalFile();

        synchronized (heldLocks) {
            while (heldLocks.contains(lockFile)) {
                if (!wait) {
                    return null;
                }
                heldLocks.wait();
            }
            heldLocks.add(lockFile);
        }

        boolean done = false;
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(lockFile, "rw");
            final FileChannel channel = file.getChannel();
            FileLock lock = channel.tryLock();
            while (lock == null && wait) {
                Thread.sleep(100);
                lock = channel.tryLock();
            }
            if (lock == null) {
                return null;
            }
            done = true;
            return new SettingsLock(lockFile, file, lock);
        } finally {
            if (!done) {
                if (file != null) {
                    file.close();
                }
                unhold(lockFile);
            }
        }
    }

    /** Copies the component from the older, flat location if it is not here yet. */
    public void migrate(final String componentName) {
        migrate(componentName, componentName);
    }

    /**
     * Copies the component oldName from the older, flat location to newName here, unless newName
     * already exists here. Failures are logged, not thrown.
     */
    public void migrate(final String oldName, final String newName) {
        final File source = new File(vendorDir, oldName);
        final File target = getComponentFile(newName);
        if (target.exists() || !source.isFile()) {
            return;
        }
        try {
            create();
            Files.copy(source.toPath(), target.toPath());
            log.info("Migrated settings file " + source + " to " + target);
        } catch (final IOException e) {
            log.warn("Could not migrate settings file " + source + " to " + target, e);
        }
    }

    static void unhold(final File lockFile) {
        synchronized (heldLocks) {
            heldLocks.remove(lockFile);
            heldLocks.notifyAll();
        }
    }
}
