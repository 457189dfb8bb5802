/*
 * Checks the workspace lifecycle on the server and in the local workspace cache. This covers
 * creation, lookup by name, owner and computer, rename and deletion. It also covers how the cache
 * finds a workspace from a local path and migrates an older cache file. The mapping tests cover
 * clashing working folders, one-level mappings, and path translation when mappings nest and a
 * cloak hides a subtree. Each test starts with no cache file in either format, so the cache holds
 * only what the test itself creates.
 */
package com.elrotix.core.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elrotix.core.VersionControlClient;
import com.elrotix.core.VersionControlException;
import com.elrotix.core.exceptions.ElrotixCoreException;
import com.elrotix.core.profiles.Profile;
import com.elrotix.core.profiles.ProfileCollection;
import com.elrotix.core.profiles.ProfileMigration;
import com.elrotix.core.profiles.ProfileMutability;
import com.elrotix.core.profiles.ProfileUtils;
import com.elrotix.core.util.GUID;
import com.elrotix.core.vc.cache.CachedWorkspace;
import com.elrotix.core.vc.cache.WorkspaceCache;
import com.elrotix.core.vc.soapextensions.AWorkingFolder;
import com.elrotix.core.vc.soapextensions.AWorkspace;
import com.elrotix.settings.SettingsLocation;
import com.elrotix.util.LocalHost;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.RecursionType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.WorkingFolderType;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

/**
 * Workspaces and working folders, through the VersionControlClient of a TFSConnection against
 * the stand-in server.
 */
public class WorkspacesTest extends VersionControlFixture {
    private String computer;

    /** The fixture drops workspaces2.xml; the older cache file goes too. */
    @Before
    public void start() throws Exception {
        new File(new SettingsLocation("Elrotix", "workspaces").getLocationFile(), "workspaces.xml").delete();
        // The short host name is used as the computer, so queries filtered by this machine find
        // the workspaces made here.
        computer = LocalHost.getShortName();
    }

    private AWorkspace create(String name, AWorkingFolder[] folders) {
        // Every workspace gets the same owner and the comment first; the rename test later changes
        // the comment to second.
        return client.createWorkspace(folders, "first", computer, name, "alice");
    }

    private AWorkingFolder[] twoMappingsAndACloak() {
        return new AWorkingFolder[] {
            new AWorkingFolder(local("alpha"), "$/Alpha", WorkingFolderType.Map),
            new AWorkingFolder(local("beta"), "$/Beta", WorkingFolderType.Map),
            new AWorkingFolder(null, "$/Alpha/Docs", WorkingFolderType.Cloak) };
    }

    @Test
    public void createsListsRenamesAndDeletesAWorkspace() {
        AWorkspace created = create("dev", twoMappingsAndACloak());

        // The upper-case DEV still finds dev, so name lookup ignores case while the stored name
        // keeps its own case.
        AWorkspace[] byName = client.queryWorkspaces("DEV", "alice", computer);
        assertEquals(1, byName.length);
        AWorkspace ws = byName[0];
        assertEquals("dev", ws.getName());
        assertEquals(3, ws.getWorkingFolders().length);
        assertEquals(created, ws);
        // A null computer matches any machine, while an unknown computer matches none.
        assertEquals(1, client.queryWorkspaces(null, "alice", null).length);
        assertEquals(0, client.queryWorkspaces(null, "alice", "elsewhere").length);

        // Renames the workspace and replaces its comment. The current working folders are passed
        // back so that they survive.
        ws.update("renamed", "second", ws.getWorkingFolders(), computer);
        assertEquals(0, client.queryWorkspaces("dev", "alice", null).length);
        AWorkspace renamed = client.queryWorkspaces("renamed", "alice", null)[0];
        assertEquals("second", renamed.getComment());
        assertEquals(3, renamed.getWorkingFolders().length);

        client.deleteWorkspace(renamed);
        assertEquals(0, client.queryWorkspaces(null, "alice", null).length);
        // Deleting a workspace also removes it from the saved cache.
        assertEquals(0, WorkspaceCache.load().getWorkspaces().length);
    }

    @Test
    public void creatingAWorkspaceWithATakenNameGivesTheServersError() {
        create("dev", new AWorkingFolder[0]);
        try {
            // Dev differs from dev only in case, and the server treats it as taken. Its message
            // gives the name followed by the owner after a semicolon.
            create("Dev", new AWorkingFolder[0]);
            fail();
        } catch (ElrotixCoreException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Dev;alice already exists"));
        }
        assertEquals(1, client.queryWorkspaces(null, "alice", null).length);
    }

    @Test
    public void theCacheIsSavedLoadedAndFindsTheWorkspaceOfALocalPath() {
        create("dev", twoMappingsAndACloak());

        WorkspaceCache cache = WorkspaceCache.load();
        // A path anywhere below a mapped local folder finds its workspace. gamma lies under no
        // mapping and finds nothing.
        CachedWorkspace cached = cache.findCachedWorkspace(local("beta/lib/a.jar"));
        assertNotNull(cached);
        assertEquals("dev", cached.getName());
        assertNull(cache.findCachedWorkspace(local("gamma")));
        // Both lookups return the same cached object, but the hostname has to match the
        // workspace's computer.
        assertSame(cached, cache.findCachedWorkspaceForPathAndHostname(local("alpha"), computer));
        assertNull(cache.findCachedWorkspaceForPathAndHostname(local("alpha"), "elsewhere"));

        // realize turns the cached entry back into a workspace queried from the client, with all
        // three working folders.
        AWorkspace realized = cached.realize(client);
        assertEquals("dev", realized.getName());
        assertEquals(3, realized.getWorkingFolders().length);
    }

    @Test
    public void realizingAWorkspaceTheServerNoLongerHasDropsItFromTheCache() {
        AWorkspace ws = create("dev", new AWorkingFolder[] { new AWorkingFolder(local("alpha"), "$/Alpha", WorkingFolderType.Map) });
        // The delete goes straight through the proxy, so the local cache still lists dev until
        // realize finds it gone.
        client.getProxy().deleteWorkspace("dev", "alice");

        CachedWorkspace cached = WorkspaceCache.load().findCachedWorkspace(local("alpha"));
        // realize gives null for a workspace the server no longer has, and it drops that entry
        // from the cache as well.
        assertNull(cached.realize(client));
        assertEquals(0, WorkspaceCache.load().getWorkspaces().length);
        assertEquals(0, client.queryWorkspaces(ws.getName(), null, null).length);
    }

    @Test
    public void legacyWorkspacesAreMigratedWhenTheCacheIsLoaded() throws Exception {
        // Only the workspace whose legacy profile GUIDs match a profile comes over; start() removed
        // the cache file, so load() migrates.
        ProfileCollection profiles = ProfileUtils.load();
        Profile profile = connection.getProfile(ProfileMutability.MUTABLE);
        // These GUIDs match the first legacy entry's server and user profile values. The second
        // entry's server profile GUID matches no saved profile, so that entry is not migrated.
        profile.addValue(ProfileMigration.LEGACY_SERVER_PROFILE_GUID, new GUID("11111111-1111-1111-1111-111111111111"));
        profile.addValue(ProfileMigration.LEGACY_USER_PROFILE_GUID, new GUID("22222222-2222-2222-2222-222222222222"));
        profiles.add(profile);
        ProfileUtils.save(profiles);

        // The legacy file lists entries under an older class name, with the fields stored as
        // elements.
        String legacy = "<list><com.elrotix.core.scc.cache.CachedWorkspace>"
            + "<__serverProfileGUID>11111111-1111-1111-1111-111111111111</__serverProfileGUID>"
            + "<__userProfileGUID>22222222-2222-2222-2222-222222222222</__userProfileGUID>"
            + "<__serverGUID>33333333-3333-3333-3333-333333333333</__serverGUID>"
            + "<__mappedLocalPaths><string>" + local("old") + "</string></__mappedLocalPaths>"
            + "<__name>old</__name><__owner>alice</__owner><__computer>" + computer + "</__computer>"
            + "</com.elrotix.core.scc.cache.CachedWorkspace>"
            + "<com.elrotix.core.scc.cache.CachedWorkspace>"
            + "<__serverProfileGUID>44444444-4444-4444-4444-444444444444</__serverProfileGUID>"
            + "<__userProfileGUID>22222222-2222-2222-2222-222222222222</__userProfileGUID>"
            + "<__serverGUID>33333333-3333-3333-3333-333333333333</__serverGUID>"
            + "<__name>unknown</__name><__owner>alice</__owner><__computer>" + computer + "</__computer>"
            + "</com.elrotix.core.scc.cache.CachedWorkspace></list>";
        File dir = new SettingsLocation("Elrotix", "workspaces").getLocationFile();
        dir.mkdirs();
        Files.write(new File(dir, "workspaces.xml").toPath(), legacy.getBytes("UTF-8"));

        CachedWorkspace[] migrated = WorkspaceCache.load().getWorkspaces();
        assertEquals(1, migrated.length);
        assertEquals("old", migrated[0].getName());
        // The GUID string is lower-cased before comparing, so its case does not matter.
        assertEquals("33333333-3333-3333-3333-333333333333", migrated[0].getServerGUID().getGUIDString().toLowerCase());
        // Migration writes the cache in the new file format.
        assertTrue(new File(dir, "workspaces2.xml").exists());
        // A fresh load keeps the migrated mapping, so a file under old still finds the workspace.
        assertEquals("old", WorkspaceCache.load().findCachedWorkspace(local("old/a.txt")).getName());
    }

    @Test
    public void mappingsThatClashAreRefusedAndOneLevelMappingsAreMade() {
        AWorkspace ws = create("dev", new AWorkingFolder[] { new AWorkingFolder(local("alpha"), "$/Alpha", WorkingFolderType.Map) });

        try {
            // A second server path onto a local folder that is already mapped is refused.
            ws.map("$/Other", local("alpha"));
            fail();
        } catch (VersionControlException e) {
            assertTrue(e.getMessage().contains("conflicts with the local path"));
        }
        try {
            // A server path that is already mapped cannot also map to another folder.
            ws.map("$/Alpha", local("elsewhere"));
            fail();
        } catch (VersionControlException e) {
            assertTrue(e.getMessage().contains("conflicts with the server path"));
        }

        ws.map("$/Beta/*", local("beta"));
        AWorkingFolder[] onServer = client.queryWorkspaces("dev", "alice", null)[0].getWorkingFolders();
        assertEquals(2, onServer.length);
        // Index 1 assumes the server keeps the working folders in the order they were added.
        assertEquals("$/Beta", onServer[1].getServerItem());
        assertEquals(RecursionType.OneLevel, onServer[1].getDepth());
        assertEquals(RecursionType.Full, onServer[0].getDepth());
    }

    @Test
    public void theLongestMappingWinsAndUnmappingDropsOrphanCloaks() throws Exception {
        AWorkspace ws = create("dev", new AWorkingFolder[] {
            new AWorkingFolder(local("alpha"), "$/Alpha", WorkingFolderType.Map),
            new AWorkingFolder(local("elsewhere/src"), "$/Alpha/src", WorkingFolderType.Map),
            new AWorkingFolder(null, "$/Alpha/Docs", WorkingFolderType.Cloak) });
        // The deeper $/Alpha/src mapping wins over $/Alpha for items under it, in both directions.
        assertEquals(local("elsewhere/src/a/b.c"), ws.getMappedLocalPath("$/Alpha/src/a/b.c"));
        assertEquals("$/Alpha/src/a/b.c", ws.getMappedServerPath(local("elsewhere/src/a/b.c")));
        // srcx only shares a prefix with src, so it falls under $/Alpha: matching goes by whole
        // path segments.
        assertEquals(local("alpha/srcx"), ws.getMappedLocalPath("$/Alpha/srcx"));
        // Lower-case $/alpha still counts as mapped, so server path matching ignores case.
        assertTrue(ws.isServerPathMapped("$/alpha/readme.txt"));
        assertTrue(!ws.isServerPathMapped("$/Alpha/Docs/x"));
        // Items under the cloak are neither mapped nor given a local path, even though $/Alpha
        // covers them.
        assertNull(ws.getMappedLocalPath("$/Alpha/Docs/guide.txt"));

        // Removing the $/Alpha mapping also drops the Docs cloak, which no mapping covers any
        // more. Only $/Alpha/src remains on the server.
        ws.deleteWorkingFolder(new AWorkingFolder(local("alpha"), "$/Alpha", WorkingFolderType.Map));
        AWorkingFolder[] left = client.queryWorkspaces("dev", "alice", null)[0].getWorkingFolders();
        assertEquals(1, left.length);
        assertEquals("$/Alpha/src", left[0].getServerItem());
        // With $/Alpha unmapped, its other items have no local path.
        assertNull(ws.getMappedLocalPath("$/Alpha/readme.txt"));
    }
}
