/*
 * Exercises the shared temp-storage broker in two ways. Inside one JVM, items it hands out are
 * deleted by cleanUpItem or cleanUpAllItems unless they were forgotten first. Across a JVM's end,
 * the test starts this class's own main in a child JVM with a private java.io.tmpdir, parses the
 * path that main prints after "temp file: ", and then checks that neither the file nor anything
 * else is left in that directory.
 */
package com.elrotix.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;

import org.junit.Test;

public class TempStorageBrokerTest {

    @Test
    public void tempFilesAndDirectoriesCleanedUp() throws Exception {
        TempStorageBroker broker = TempStorageBroker.getInstance();
        File file = new File(broker.getTempFile("txt"));
        assertTrue(file.isFile());
        // The broker names a temp file with the "elrotix" prefix and appends the requested
        // extension after a dot.
        assertTrue(file.getName().startsWith("elrotix") && file.getName().endsWith(".txt"));
        broker.cleanUpItem(file.getPath());
        assertFalse(file.exists());

        File dir = new File(broker.getTempDirectory());
        // With a directory argument and a null extension, the new file is created directly inside
        // that directory.
        File inside = new File(broker.getTempFile(dir.getPath(), null));
        assertEquals(dir, inside.getParentFile());
        File kept = new File(broker.getTempDirectory());
        // Forgetting removes kept from the broker's tracking, so cleanUpAllItems leaves it on disk
        // and the test must delete it itself.
        broker.forgetItem(kept.getPath());

        broker.cleanUpAllItems();
        assertFalse(dir.exists());
        // The directory that held the first temp file is removed as well, even though the file
        // itself was already cleaned up.
        assertFalse(file.getParentFile().exists());
        assertTrue(kept.isDirectory());
        kept.delete();
    }

    /**
     * A temp file is gone once the JVM that asked for it has ended.
     */
    @Test
    public void tempFilesRemovedAtShutdown() throws Exception {
        File tmp = Files.createTempDirectory("broker").toFile();
        // The child uses the same java binary and classpath. Stderr is merged into stdout so that
        // one read loop drains everything and the child never blocks on a full pipe.
        Process process = new ProcessBuilder(new String[] { System.getProperty("java.home") + "/bin/java",
            "-Djava.io.tmpdir=" + tmp.getPath(), "-cp", System.getProperty("java.class.path"), TempStorageBrokerTest.class.getName() })
            .redirectErrorStream(true).start();
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String path = null;
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            if (line.startsWith("temp file: ")) {
                path = line.substring("temp file: ".length());
            }
        }
        // The exit code is waited for only after the output reaches end-of-file, which happens
        // once the child has closed it.
        assertEquals(0, process.waitFor());
        assertTrue(path != null && path.startsWith(tmp.getPath()));
        assertFalse(new File(path).exists());
        // An empty tmp shows that the broker's own directories went as well, not just the file.
        assertEquals(0, tmp.list().length);
        tmp.delete();
    }

    /**
     * Entry point for the child JVM. Printing "missing" when no file was created makes the
     * parent's startsWith check fail.
     */
    public static void main(String[] args) throws Exception {
        String path = TempStorageBroker.getInstance().getTempFile();
        System.out.println("temp file: " + (new File(path).isFile() ? path : "missing"));
    }
}
