/*
 * Gives each test a fresh server and connection and closes both afterwards, so tests share no
 * server state. Subclasses use server and connection directly. A subclass may replace connection,
 * as long as the new one is left in the field to be closed.
 */
package com.elrotix.core;

import com.elrotix.core.profiles.ProfileUtils;
import com.elrotix.core.util.settings.SettingsDirs;

import org.junit.After;
import org.junit.Before;

import standin.TeamServer;

/**
 * Base of the tests against the stand-in server: before each test the settings dir is kept out
 * of the user's home, the server started on a free port for alice and a connection opened for
 * her; after it, both are closed. A subclass's own @Before runs after this one.
 */
public abstract class StandinFixture {
    protected TeamServer server;
    protected TFSConnection connection;

    @Before
    public void startStandin() throws Exception {
        SettingsDirs.init();
        // Port 0 lets the server pick a free port; getURI then reports the port it actually bound.
        server = new TeamServer(0, "alice", "secret");
        server.start();
        connection = new TFSConnection(ProfileUtils.createConvenienceProfile(server.getURI().toString(), "alice", null, "secret"));
    }

    @After
    public void stopStandin() {
        connection.close();
        server.stop();
    }
}
