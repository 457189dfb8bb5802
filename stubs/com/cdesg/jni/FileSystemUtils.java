// Small stand-in for the outside com.cdesg native library, written from its callers.
package com.cdesg.jni;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.DosFileAttributeView;
import java.nio.file.attribute.PosixFileAttributeView;
import java.nio.file.attribute.PosixFilePermission;
import java.util.Set;

/** File system operations, done with java.nio.file. Failures throw UncheckedIOException. */
public final class FileSystemUtils {

    private static final FileSystemUtils INSTANCE = new FileSystemUtils();

    private FileSystemUtils() {
    }

    public static FileSystemUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Sets or clears the read-only state. On POSIX systems read-only removes every write
     * permission and writable adds the owner's; elsewhere the DOS read-only attribute is used.
     */
    public void setReadOnly(final String path, final boolean readOnly) {
        final Path file = Paths.get(path);
        try {
            final PosixFileAttributeView posix = Files.getFileAttributeView(file, PosixFileAttributeView.class);
            if (posix != null) {
                final Set permissions = posix.readAttributes().permissions();
                if (readOnly) {
                    permissions.remove(PosixFilePermission.OWNER_WRITE);
                    permissions.remove(PosixFilePermission.GROUP_WRITE);
                    permissions.remove(PosixFilePermission.OTHERS_WRITE);
                } else {
                    permissions.add(PosixFilePermission.OWNER_WRITE);
                }
                posix.setPermissions(permissions);
                return;
            }
            final DosFileAttributeView dos = Files.getFileAttributeView(file, DosFileAttributeView.class);
            if (dos != null) {
                dos.setReadOnly(readOnly);
                return;
            }
        } catch (final IOException e) {
            throw new UncheckedIOException("Could not change read-only state of " + path, e);
        }
        if (!file.toFile().setWritable(!readOnly)) {
            throw new UncheckedIOException(new IOException("Could not change read-only state of " + path));
        }
    }

    /**
     * Whether the file exists and is marked read-only: on POSIX systems, when the owner has no
     * write permission; elsewhere by the DOS read-only attribute.
     */
    public boolean isReadOnly(final String path) {
        final Path file = Paths.get(path);
        if (!Files.exists(file)) {
            return false;
        }
        try {
            final PosixFileAttributeView posix = Files.getFileAttributeView(file, PosixFileAttributeView.class);
            if (posix != null) {
                return !posix.readAttributes().permissions().contains(PosixFilePermission.OWNER_WRITE);
            }
            final DosFileAttributeView dos = Files.getFileAttributeView(file, DosFileAttributeView.class);
            if (dos != null) {
                return dos.readAttributes().isReadOnly();
            }
        } catch (final IOException e) {
            throw new UncheckedIOException("Could not read the read-only state of " + path, e);
        }
        return !file.toFile().canWrite();
    }

    /** Creates a symbolic link at linkPath pointing to target (which need not exist). */
    public void createSymbolicLink(final String target, final String linkPath) {
        try {
            Files.createSymbolicLink(Paths.get(linkPath), Paths.get(target));
        } catch (final IOException e) {
            throw new UncheckedIOException("Could not create symbolic link " + linkPath + " -> " + target, e);
        }
    }
}
