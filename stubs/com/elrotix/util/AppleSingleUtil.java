// Small stand-in for the outside com.elrotix.util library, written from its callers.
package com.elrotix.util;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.nio.file.attribute.UserDefinedFileAttributeView;
import java.util.ArrayList;
import java.util.List;

/** Writes and reads files in AppleSingle (version 2) format: a file's metadata and forks in one flat file. */
public final class AppleSingleUtil {

    private static final int MAGIC = 0x00051600;
    private static final int VERSION = 0x00020000;
    private static final int DATA_FORK = 1;
    private static final int RESOURCE_FORK = 2;
    private static final int REAL_NAME = 3;
    private static final int FILE_DATES = 8;
    private static final int FINDER_INFO = 9;
    /** AppleSingle dates count seconds from 2000-01-01T00:00:00Z. */
    private static final long EPOCH_2000 = 946684800L;
    private static final int UNKNOWN_DATE = 0x80000000;

    private AppleSingleUtil() {
    }

    /**
     * Replaces the content of target with the AppleSingle encoding of source: real name, file
     * dates, Finder info and resource fork (when the file system exposes them), then the data
     * fork.
     */
    public static void encodeFile(final File target, final String source) throws IOException {
        final Path sourcePath = Paths.get(source);
        final BasicFileAttributes attributes = Files.readAttributes(sourcePath, BasicFileAttributes.class);

        final List ids = new ArrayList();
        final List contents = new ArrayList();
        ids.add(Integer.valueOf(REAL_NAME));
        contents.add(sourcePath.getFileName().toString().getBytes(StandardCharsets.UTF_8));

        final ByteBuffer dates = ByteBuffer.allocate(16);
        dates.putInt(toAppleDate(attributes.creationTime()));
        dates.putInt(toAppleDate(attributes.lastModifiedTime()));
        dates.putInt(UNKNOWN_DATE);
        dates.putInt(toAppleDate(attributes.lastAccessTime()));
        ids.add(Integer.valueOf(FILE_DATES));
        contents.add(dates.array());

        final byte[] finderInfo = readAttribute(sourcePath, "com.apple.FinderInfo");
        if (finderInfo != null && finderInfo.length > 0) {
            ids.add(Integer.valueOf(FINDER_INFO));
            contents.add(finderInfo);
        }

        final File resourceFork = new File(source, "..namedfork/rsrc");
        byte[] resource = resourceFork.isFile() ? Files.readAllBytes(resourceFork.toPath()) : null;
        if (resource == null) {
            resource = readAttribute(sourcePath, "com.apple.ResourceFork");
        }
        if (resource != null && resource.length > 0) {
            ids.add(Integer.valueOf(RESOURCE_FORK));
            contents.add(resource);
        }

        final long dataLength = attributes.size();
        final int entryCount = ids.size() + 1;
        long offset = 26 + 12L * entryCount;

        final DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(target)));
        try {
            out.writeInt(MAGIC);
            out.writeInt(VERSION);
            out.write(new byte[16]);
            out.writeShort(entryCount);
            for (int i = 0; i < ids.size(); i++) {
                final int length = ((byte[]) contents.get(i)).length;
                writeEntry(out, ((Integer) ids.get(i)).intValue(), offset, length);
                offset += length;
            }
            writeEntry(out, DATA_FORK, offset, dataLength);
            for (int i = 0; i < contents.size(); i++) {
                out.write((byte[]) contents.get(i));
            }
            final long copied = Files.copy(sourcePath, out);
            if (copied != dataLength) {
                throw new IOException("File " + source + " changed while it was being encoded");
            }
        } finally {
            out.close();
        }
    }

    /**
     * Replaces the content of target with the data fork of the AppleSingle file source (which may
     * be the same file), and gives it the Finder info and resource fork of source as extended
     * attributes where the file system keeps them.
     */
    public static void decodeFile(final File source, final String target) throws IOException {
        final ByteBuffer in = ByteBuffer.wrap(Files.readAllBytes(source.toPath()));
        if (in.remaining() < 26 || in.getInt(0) != MAGIC) {
            throw new IOException(source + " is not an AppleSingle file");
        }
        final int entryCount = in.getShort(24) & 0xffff;
        byte[] data = new byte[0];
        final List attributes = new ArrayList();
        for (int i = 0; i < entryCount; i++) {
            final int at = 26 + 12 * i;
            final int id = in.getInt(at);
            final int offset = in.getInt(at + 4);
            final int length = in.getInt(at + 8);
            if (offset < 0 || length < 0 || offset + length > in.capacity()) {
                throw new IOException("Entry " + id + " of " + source + " lies outside the file");
            }
            final byte[] content = new byte[length];
            System.arraycopy(in.array(), offset, content, 0, length);
            if (id == DATA_FORK) {
                data = content;
            } else if (id == FINDER_INFO) {
                attributes.add(new Object[] { "com.apple.FinderInfo", content });
            } else if (id == RESOURCE_FORK) {
                attributes.add(new Object[] { "com.apple.ResourceFork", content });
            }
        }
        final Path targetPath = Paths.get(target);
        Files.write(targetPath, data);
        final UserDefinedFileAttributeView view = Files.getFileAttributeView(targetPath, UserDefinedFileAttributeView.class);
        for (int i = 0; view != null && i < attributes.size(); i++) {
            final Object[] attribute = (Object[]) attributes.get(i);
            try {
                view.write((String) attribute[0], ByteBuffer.wrap((byte[]) attribute[1]));
            } catch (final UnsupportedOperationException e) {
                // the file system keeps no extended attributes
            }
        }
    }

    private static void writeEntry(final DataOutputStream out, final int id, final long offset, final long length)
            throws IOException {
        if (offset + length > 0xffffffffL) {
            throw new IOException("File too large for AppleSingle encoding");
        }
        out.writeInt(id);
        out.writeInt((int) offset);
        out.writeInt((int) length);
    }

    private static int toAppleDate(final FileTime time) {
        if (time == null) {
            return UNKNOWN_DATE;
        }
        final long seconds = time.toMillis() / 1000 - EPOCH_2000;
        return (seconds > Integer.MAX_VALUE || seconds <= Integer.MIN_VALUE) ? UNKNOWN_DATE : (int) seconds;
    }

    /** The extended attribute's value, or null when it is absent or cannot be read. */
    private static byte[] readAttribute(final Path path, final String name) {
        final UserDefinedFileAttributeView view = Files.getFileAttributeView(path, UserDefinedFileAttributeView.class);
        if (view == null) {
            return null;
        }
        try {
            if (!view.list().contains(name)) {
                return null;
            }
            final ByteBuffer buffer = ByteBuffer.allocate(view.size(name));
            view.read(name, buffer);
            return buffer.array();
        } catch (final IOException e) {
            return null;
        } catch (final UnsupportedOperationException e) {
            return null;
        }
    }
}
