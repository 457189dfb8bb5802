// Small stand-in for the outside com.cdesg utility library, written from its callers.
package com.cdesg.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;

public final class FileHelpers {

    private static Boolean ignoreCase;

    private FileHelpers() {
    }

    /**
     * Whether file names differ only in case name the same file. Found once by probing a temp
     * file; if that fails, assumed true on Windows and Mac OS X.
     */
    public static synchronized boolean doesFileSystemIgnoreCase() {
        if (ignoreCase == null) {
            boolean result;
            try {
                final File probe = File.createTempFile("casetest", ".tmp");
                try {
                    final File upper = new File(probe.getParentFile(), probe.getName().toUpperCase(Locale.ENGLISH));
                    result = upper.exists();
                } finally {
                    probe.delete();
                }
            } catch (final IOException e) {
                final String os = System.getProperty("os.name", "").toLowerCase(Locale.ENGLISH);
                result = os.startsWith("windows") || os.startsWith("mac");
            }
            ignoreCase = Boolean.valueOf(result);
        }
        return ignoreCase.booleanValue();
    }

    /** Renames source to target, replacing an existing target; atomic where the platform allows. */
    public static void rename(final File source, final File target) throws IOException {
        try {
            Files.move(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING,
                    StandardCopyOption.ATOMIC_MOVE);
        } catch (final AtomicMoveNotSupportedException e) {
            Files.move(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
