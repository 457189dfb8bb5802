/*
 * Gives each version control test a client, an error log and a fresh root folder. Subclasses get
 * helpers that turn paths relative to that root into absolute ones and that read or write files
 * there as UTF-8.
 */
package com.elrotix.core.vc;

import com.cdesg.jni.FileSystemUtils;
import com.elrotix.core.StandinFixture;
import com.elrotix.core.VersionControlClient;
import com.elrotix.core.vc.events.NonFatalErrorEvent;
import com.elrotix.core.vc.events.NonFatalErrorListener;
import com.elrotix.settings.SettingsLocation;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;

/**
 * Base of the version control tests against the stand-in server: before each test the workspace
 * cache is dropped, the connection's version control client taken, its non-fatal errors collected
 * in errors, and a fresh temporary folder made the root of the local paths. A subclass's own
 * @Before runs after this one.
 */
public abstract class VersionControlFixture extends StandinFixture {
    protected VersionControlClient client;
    protected File root;
    /**
     * Raw list of non-fatal error messages in arrival order. JUnit makes a new test instance per
     * test, so the list starts empty each time.
     */
    protected final List errors = new ArrayList();

    @Before
    public void startVersionControl() throws Exception {
        // Deleting the saved cache keeps workspaces from earlier tests from being found by local
        // path.
        new File(new SettingsLocation("Elrotix", "workspaces").getLocationFile(), "workspaces2.xml").delete();
        client = (VersionControlClient) connection.getClient(VersionControlClient.class);
        client.getEventEngine().addListener(new NonFatalErrorListener() {
            public void onNonFatalError(NonFatalErrorEvent event) {
                // Messages are stored as given, and tests match them through toString.
                errors.add(event.getMessage());
            }
        });
        // Taking the canonical form once means every path built by local is already canonical.
        root = Files.createTempDirectory("vc").toFile().getCanonicalFile();
    }

    protected String local(String relative) {
        return new File(root, relative).getPath();
    }

    /** Writes the text as UTF-8, making the file writable first if it is there. */
    protected String write(String relative, String text) throws Exception {
        File file = new File(root, relative);
        // Missing parent folders are created, so a nested relative path can be written in one
        // call.
        file.getParentFile().mkdirs();
        if (file.exists()) {
            // Files brought down by a get may be read-only; clearing the flag lets the write
            // replace them.
            FileSystemUtils.getInstance().setReadOnly(file.getPath(), false);
        }
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    protected String read(String relative) throws Exception {
        return new String(Files.readAllBytes(new File(root, relative).toPath()), StandardCharsets.UTF_8);
    }
}
