/*
 * Reads and writes named settings components as files inside a SettingsLocation, optionally under
 * a per-component SettingsLock and through a pluggable ObjectSerializer, with XStream as the
 * default. A write takes the lock, may merge with the on-disk version through a
 * SettingsMergeHandler, serializes to a temp file in the same directory, renames that file over
 * the component file, and reports the new modification time to the handler. A read takes the lock,
 * deserializes the file, reports its modification time, and returns null on any failure. The lock
 * is released in a finally block, and LockMode chooses no lock, blocking acquisition or
 * non-blocking acquisition.
 */
package com.elrotix.core.util.settings;

import com.cdesg.util.Check;
import com.cdesg.util.FileHelpers;
import com.cdesg.util.TypesafeEnum;
import com.elrotix.core.util.serialization.ObjectSerializer;
import com.elrotix.core.util.serialization.XStreamSerializer;
import com.elrotix.settings.SettingsLocation;
import com.elrotix.settings.SettingsLock;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @internal Manages reading and writing serialized settings objects.
 */
public final class SettingsStore {

    private static final Log log = LogFactory.getLog(SettingsStore.class);

    // The directory location
    private SettingsLocation location;

    /**
     * Creates an instance with the specified directory location
     * 
     * @param location The location to read and write from. <code>Should not be
     *            null</code>.
     */
    public SettingsStore(final SettingsLocation location) {
        // Every operation dereferences location, so it is checked once here rather than in each
        // method.
        Check.notNull(location, "settingsLocation");
        this.location = location;
    }

    /**
     * Returns the directory location
     * 
     * @return The directory location. Is never <code>null</code>.
     */
    public SettingsLocation getLocation() {
        return location;
    }

    /**
     * Serializes the specified component. The XStream serializer will be used in this case.
     * 
     * @param componentName The name of the component. <code>Should not be null or empty</code>.
     * @param component The component. <code>Should not be null</code>.
     * @param serialLock One of the {@link LockMode} handle
     * @param mergeHandler (optional) Handler used to merge with an existing serialized component.
     *            <code>May be null</code>.
     * @return Whether the component was serialized.
     * @throws IOException on file errors.
     * @throws InterruptedException on interruption
     */
    public boolean serializeObject(final String componentName, final Object component, final LockMode serialLock,
            final SettingsMergeHandler mergeHandler) throws IOException, InterruptedException {
        // Uses a new XStreamSerializer for each call; the full overload does the locking, merging
        // and writing.
        return serializeObject(componentName, component, serialLock, mergeHandler, new XStreamSerializer());
    }

    /**
     * Serializes the specified component
     * 
     * @param componentName The name of the component. <code>Should not be null or empty</code>.
     * @param component The component. <code>Should not be null</code>.
     * @param serialLock One of the {@link LockMode} handle
     * @param mergeHandler (optional) Handler used to merge with an existing serialized component.
     *            <code>May be null</code>.
     * @param serializer The serializer that will be used
     * @return Whether the component was serialized.
     * @throws IOException on file errors.
     * @throws InterruptedException on interruption
     */
    public boolean serializeObject(final String componentName, Object component, final LockMode serialLock,
            final SettingsMergeHandler mergeHandler, final ObjectSerializer serializer) throws IOException,
            InterruptedException {
        // Arguments are checked before any lock is taken, so a rejected call never leaves a lock
        // held.
        Check.notNullOrEmpty(componentName, "componentName");
        Check.notNull(component, "component");
        Check.notNull(serialLock);
        Check.notNull(serializer, "serializer");

        log.debug("Serialize called for " + componentName);

        // Acquire the lock if necessary
        SettingsLock lock = null;
        // NONE skips locking entirely; WAIT_FOREVER passes wait=true to getLock, and NO_WAIT
        // passes wait=false.
        if (serialLock != LockMode.NONE) {
            final boolean wait = (serialLock == LockMode.WAIT_FOREVER);
            lock = location.getLock(componentName, wait);

            // Could not get lock
            if (lock == null) {
                log.debug("No lock available for " + componentName + ", returning");
                // A false result means nothing was written; no file has been touched at this
                // point.
                return false;
            }
        }

        // Everything after acquisition sits in try/finally, so the lock is released even when
        // merging, serializing or renaming throws.
        try {
            final File componentFile = location.getComponentFile(componentName);

            // Should we merge?
            if (mergeHandler != null && componentFile.exists()
                    && mergeHandler.needsMerge(componentName, componentFile.lastModified())) {

                // needsMerge is consulted only when a handler is given and the file exists, so the
                // first write of a component never merges.
                log.debug("Component file " + componentFile + " needs merged, performing merge");
                // The existing version is read with LockMode.NONE because any lock this call needs
                // is already held. Passing null as handler keeps this read from reporting a read
                // time. If that read fails, merge receives null as existingComponent, and whatever
                // merge returns is what gets written.
                component = mergeHandler.merge(deserializeObject(componentName, LockMode.NONE, null, serializer), component);
            }

            // Make sure directory exists
            location.create();

            OutputStream tempOS = null;
            // location.create() must run first, because createTempFile throws if the parent
            // directory is missing. Writing to a temp file beside componentFile leaves the
            // existing component file unchanged when serialization fails; only complete output is
            // renamed into place.
            final File componentTemp = File.createTempFile("serialize", ".tmp", componentFile.getParentFile());

            log.debug("Serializing " + componentName + " to " + componentTemp);

            try {
                tempOS = new FileOutputStream(componentTemp);
                tempOS = new BufferedOutputStream(tempOS);
                serializer.serialize(component, tempOS);
                // Closing inside the try flushes the buffer and turns close errors into failures;
                // setting tempOS to null stops the finally block from closing it a second time.
                tempOS.close();
                tempOS = null;

            } catch (final Exception exc) {

                log.error("Error serializing to temp file", exc);

                // make sure our temp file doesn't hang around
                componentTemp.delete();
                // IOExceptions propagate unchanged. Any other exception, including
                // InterruptedException or a runtime failure in the serializer, is wrapped in an
                // IOException that keeps only its message, so callers see a single checked type.
                if (exc instanceof IOException) {
                    throw (IOException) exc;
                }

                throw new IOException("Error serializing to temp file: " + exc.getMessage());
            } finally {
                // tempOS is non-null only when the try failed before its own close; errors from
                // this close are ignored so they don't hide the original exception.
                if (tempOS != null) {
                    try {
                        tempOS.close();
                    } catch (final IOException ignore) {
                        // ignore
                    }
                }
            }

            log.debug("Renaming temp file " + componentTemp + " to final component file "
                    + componentFile);

            try {
                // A rename failure is handled like a serialization failure: the temp file is
                // deleted, and the error is rethrown or wrapped in an IOException.
                FileHelpers.rename(componentTemp, componentFile);
            } catch (final Exception exc) {
                log.error("Error renaming temp file to component file", exc);
                // make sure our temp file doesn't hang around
                componentTemp.delete();

                if (exc instanceof IOException) {
                    throw (IOException) exc;
                }

                throw new IOException("Could not rename temp file: " + exc.getMessage());
            }

            log.debug("Done saving component file " + componentFile);

            // Update modification time
            if (mergeHandler != null) {
                // The time is read back from the renamed file, so the handler holds the same value
                // that needsMerge will receive from componentFile.lastModified() on the next
                // write.
                mergeHandler.setComponentModificationTimeAfterWrite(componentName, componentFile.lastModified());
            }

        } finally {
            // Release lock if we have one
            if (lock != null) {
                lock.release();
            }
        }

        // Reached only after a successful rename; every failure after the lock is taken leaves by
        // exception instead.
        return true;
    }

    /**
     * Reads a previously-serialized object. The XStream deserializer is used in this case.
     * 
     * @param componentName The name of the component. <code>Should not be null or empty</code>.
     * @param serialLock see {@link LockMode}.
     * @param mergeHandler Handler told the modification time after reading.
     *            <code>May be null</code>.
     * @return The unserialized object, or <code>null</code> if it could not be read.
     * @throws IOException on file errors.
     * @throws InterruptedException on interruption
     */
    public Object deserializeObject(final String componentName, final LockMode serialLock,
            final SettingsMergeHandler mergeHandler) throws IOException, InterruptedException {
        // Uses a new XStreamSerializer for each call; the full overload handles locking and
        // reading.
        return deserializeObject(componentName, serialLock, mergeHandler, new XStreamSerializer());
    }

    /**
     * Reads a previously-serialized object.
     * 
     * @param componentName The name of the component. <code>Should not be null or empty</code>.
     * @param serialLock see {@link LockMode}.
     * @param mergeHandler Handler told the modification time after reading.
     *            <code>May be null</code>.
     * @param serializer The serializer that will be used
     * @return The unserialized object, or <code>null</code> if it could not be read.
     * @throws IOException on file errors.
     * @throws InterruptedException on interruption
     */
    public Object deserializeObject(final String componentName, final LockMode serialLock,
            final SettingsMergeHandler mergeHandler, final ObjectSerializer serializer) throws IOException,
            InterruptedException {
        // As in serializeObject, validation happens before locking, so a rejected call holds no
        // lock.
        Check.notNullOrEmpty(componentName, "componentName");
        Check.notNull(serialLock);
        Check.notNull(serializer, "serializer");

        log.debug("Deserialize called for " + componentName);

        // Acquire the lock if necessary
        SettingsLock lock = null;
        if (serialLock != LockMode.NONE) {
            final boolean wait = (serialLock == LockMode.WAIT_FOREVER);
            lock = location.getLock(componentName, wait);

            // Could not get lock
            if (lock == null) {
                log.debug("No lock available for " + componentName + ", returning");
                // Returns the same null as an unreadable file, so callers cannot tell an
                // unavailable lock from a failed read.
                return null;
            }
        }

        // Stays null unless the serializer succeeds; it is returned on every path that does not
        // throw.
        Object component = null;
        try {
            // Deserialize the file
            final File componentFile = location.getComponentFile(componentName);
            log.debug("Reading file " + componentFile);

            InputStream componentIS = null;
            try {
                // A missing file makes this constructor throw FileNotFoundException, which the
                // catch below turns into a null result.
                componentIS = new FileInputStream(componentFile);
                componentIS = new BufferedInputStream(componentIS);

                component = serializer.deserialize(componentIS);
            } catch (final Exception exc) {
                // Every failure here, including InterruptedException from the serializer, is only
                // logged at debug level; component stays null and the method carries on.
                log.debug("Could not read " + componentFile, exc);
            } finally {
                if (componentIS != null) {
                    try {
                        componentIS.close();
                    } catch (final IOException ignore) {
                        // ignore
                    }
                }
            }

            log.debug("Done reading component file " + componentFile);

            // Update modification time
            if (mergeHandler != null) {
                // The read time is reported even when reading failed; for a missing file
                // lastModified() gives 0.
                mergeHandler.setComponentModificationTimeAfterRead(componentName, componentFile.lastModified());
            }
        } catch (final Exception exc) {
            // This outer catch covers failures from getComponentFile or the merge handler; they
            // are logged as warnings and also end in a null result.
            log.warn("Could not deserialize " + componentName, exc);
        } finally {
            // Release lock if we have one
            if (lock != null) {
                // Released on every path, so a failed read never leaves the component locked.
                lock.release();
            }
        }

        return component;
    }

    /**
     * Used to specify the lock mode when serializing and deserializing settings
     */
    public static class LockMode extends TypesafeEnum {

        /**
         * Don't use locks.
         */
        public static final LockMode NONE = new LockMode(0);;

        /**
         * Wait indefinitely to get a lock.
         */
        public static final LockMode WAIT_FOREVER = new LockMode(1);;

        /**
         * If a lock cannot be acquired, don't wait.
         */
        public static final LockMode NO_WAIT = new LockMode(2);

        /**
         * Initializes an instance
         * 
         * @param value The underlying integer value
         */
        private LockMode(int value) {
            // The private constructor limits instances to the three constants, which is why
            // serializeObject and deserializeObject can compare modes with ==.
            super(value);
        }
    }

}
