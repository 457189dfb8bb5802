// Small stand-in for the outside com.cdesg utility library, written from its callers.
package com.cdesg.util;

import com.cdesg.util.tasks.CanceledException;
import com.cdesg.util.tasks.TaskMonitor;
import com.cdesg.util.tasks.TaskMonitorService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {

    private HashUtils() {
    }

    /**
     * The digest (for example "MD5") of the file's content. Checks the current thread's task
     * monitor between blocks and throws CanceledException when it is canceled.
     */
    public static byte[] hashFile(final File file, final String algorithm) throws IOException {
        final MessageDigest digest;
        try {
            digest = MessageDigest.getInstance(algorithm);
        } catch (final NoSuchAlgorithmException e) {
            throw new IllegalArgumentException("Unknown digest algorithm " + algorithm);
        }
        final TaskMonitor monitor = TaskMonitorService.getTaskMonitor();
        final InputStream in = new FileInputStream(file);
        try {
            final byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (monitor.isCanceled()) {
                    throw new CanceledException();
                }
                digest.update(buffer, 0, read);
            }
        } finally {
            in.close();
        }
        return digest.digest();
    }
}
