// Small stand-in for the outside com.elrotix.settings library, written from its callers.
package com.elrotix.settings;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

/** A held component lock, from SettingsLocation.getLock. */
public class SettingsLock {

    private final File lockFile;
    private final RandomAccessFile file;
    private final FileLock lock;
    private boolean released;

    SettingsLock(final File lockFile, final RandomAccessFile file, final FileLock lock) {
        this.lockFile = lockFile;
        this.file = file;
        this.lock = lock;
    }

    /** Releases the lock; later calls do nothing. */
    public synchronized void release() throws IOException {
        if (released) {
            return;
        }
        released = true;
        try {
            lock.release();
        } finally {
            try {
                file.close();
            } finally {
                SettingsLocation.unhold(lockFile);
            }
        }
    }
}
