/*
 * Returns one settings folder for the whole run. The first call, finding the property unset or
 * empty, creates a temp folder and publishes it; every later call just wraps the property's value.
 */
package com.elrotix.core.util.settings;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Points the settings directory (system property elrotix.settings.dir) at one temp folder for the
 * whole test run, so no test writes into the home directory. Classes that keep a settings
 * location in a static field read the property once, so it is set once and kept.
 */
public final class SettingsDirs {

    private SettingsDirs() {
    }

    /**
     * Synchronized, so two callers at once cannot each create a folder and overwrite each other's
     * property value.
     */
    public static synchronized File init() throws IOException {
        String dir = System.getProperty("elrotix.settings.dir");
        if (dir == null || dir.length() == 0) {
            File temp = Files.createTempDirectory("elrotix-settings").toFile();
            // File.deleteOnExit removes a directory only if it is empty when the JVM ends.
            temp.deleteOnExit();
            System.setProperty("elrotix.settings.dir", temp.getAbsolutePath());
            return temp;
        }
        return new File(dir);
    }
}
