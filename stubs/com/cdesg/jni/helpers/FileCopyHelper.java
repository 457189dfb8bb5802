// Small stand-in for the outside com.cdesg native library, written from its callers.
package com.cdesg.jni.helpers;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public final class FileCopyHelper {

    private FileCopyHelper() {
    }

    /**
     * Copies the file's content, replacing an existing destination. Permissions are not copied,
     * so the copy stays writable even when the source is read-only.
     */
    public static void copy(final String source, final String destination) throws IOException {
        Files.copy(Paths.get(source), Paths.get(destination), StandardCopyOption.REPLACE_EXISTING);
    }
}
