/*
 * Runs the build client against a server set to the first version of the build service, where
 * build types are TFSBuild.proj files kept in version control. Each test checks in one or more
 * project files through a workspace that maps $/Alpha to a temporary folder, then reads
 * definitions, queues builds and changes them through BuildServiceClient. The asserts compare what
 * the client reports with what the server lists afterwards, including drop locations, qualities
 * and the exceptions thrown by failed stops and deletes.
 */
package com.elrotix.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elrotix.core.build.IBuildDefinition;
import com.elrotix.core.build.IBuildDetail;
import com.elrotix.core.build.IBuildServer;
import com.elrotix.core.build.IQueuedBuild;
import com.elrotix.core.build.enums.BuildStatus;
import com.elrotix.core.build.exceptions.BuildTypeFileParseException;
import com.elrotix.core.build.exceptions.DeleteBuildFailedException;
import com.elrotix.core.build.exceptions.StopBuildFailedException;
import com.elrotix.core.vc.GetOptions;
import com.elrotix.core.vc.PendChangesOptions;
import com.elrotix.core.vc.soapextensions.AWorkingFolder;
import com.elrotix.core.vc.soapextensions.AWorkspace;
import com.elrotix.settings.SettingsLocation;
import com.elrotix.util.LocalHost;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LockLevel;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.WorkingFolderType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

import standin.BuildService;

/**
 * Builds on a version 1 server (the stand-in without the build service in registration): build
 * types are TFSBuild.proj files checked in under $/Project/TeamBuildTypes, builds are started by the
 * build controller and listed by the build store.
 */
public class BuildServiceClientV1Test extends StandinFixture {
    private BuildServiceClient client;
    private AWorkspace workspace;
    private File root;
    /**
     * Set after the first checkin, so the TeamBuildTypes folder is pended for adding only once per
     * test.
     */
    private boolean typesAdded;

    @Before
    public void start() throws Exception {
        // Each test starts without the workspaces file an earlier run left behind.
        new File(new SettingsLocation("Elrotix", "workspaces").getLocationFile(), "workspaces2.xml").delete();
        // The fixture started the server; no request has reached it yet.
        BuildService.useVersion1(server);
        // Taken after useVersion1, so this client is made while the server offers the first
        // version of the build service.
        client = (BuildServiceClient) connection.getClient(IBuildServer.class);
        // getCanonicalFile resolves links in the temporary path, so the mapping and the paths
        // checkIn writes are in one form.
        root = Files.createTempDirectory("build").toFile().getCanonicalFile();
        workspace = connection.getVersionControlClient().createWorkspace(
            new AWorkingFolder[] { new AWorkingFolder(root.getPath(), "$/Alpha", WorkingFolderType.Map) }, null,
            LocalHost.getShortName(), "types", "alice");
    }

    /** Checks in $/Alpha/TeamBuildTypes/name/TFSBuild.proj with this text. */
    private void checkIn(String name, String project) throws Exception {
        File folder = new File(root, "TeamBuildTypes/" + name);
        folder.mkdirs();
        File file = new File(folder, "TFSBuild.proj");
        Files.write(file.toPath(), project.getBytes(StandardCharsets.UTF_8));
        // For Nightly then Weekly, the first call pends TeamBuildTypes, TeamBuildTypes/Nightly and
        // its file, the second only TeamBuildTypes/Weekly and its file.
        String[] paths = typesAdded ? new String[] { folder.getPath(), file.getPath() }
            : new String[] { folder.getParent(), folder.getPath(), file.getPath() };
        typesAdded = true;
        workspace.pendAdd(paths, false, null, LockLevel.None, GetOptions.None, PendChangesOptions.None);
        // Checks in every pending change of the workspace, one changeset per build type.
        workspace.checkin(workspace.getPendingChanges().getPendingChanges(), "build type " + name, null);
    }

    /**
     * The build machine becomes the definition's default agent, and the drop location is the base
     * for each build's drop folder, as the first test checks.
     */
    private static String project(String machine, String drop) {
        return "<Project>"
            + "<ProjectExtensions><ProjectFileVersion>2</ProjectFileVersion><Description>nightly</Description>"
            + "<BuildMachine>" + machine + "</BuildMachine></ProjectExtensions>"
            + "<PropertyGroup><TeamProject>Alpha</TeamProject><BuildDirectoryPath>c:\\builds</BuildDirectoryPath>"
            + "<DropLocation>" + drop + "</DropLocation></PropertyGroup></Project>";
    }

    @Test
    public void buildQueuedFromTfsBuildProjIsListed() throws Exception {
        // In Java source four backslashes give two, so the drop location is the UNC path
        // \\drops\alpha.
        checkIn("Nightly", project("buildhost", "\\\\drops\\alpha"));

        IBuildDefinition definition = client.getBuildDefinition("Alpha", "Nightly");
        assertEquals("buildhost", definition.getDefaultBuildAgent().getMachineName());
        IQueuedBuild queued = client.queueBuild(definition);

        IBuildDetail[] builds = client.queryBuilds("Alpha", "Nightly");
        assertEquals(1, builds.length);
        // The queued build and the listed build are the same, matched by URI.
        assertEquals(queued.getBuild().getUri(), builds[0].getUri());
        assertEquals("buildhost", queued.getBuild().getBuildAgent().getMachineName());
        assertEquals("Nightly", queued.getBuild().getBuildDefinition().getName());
        // Each build drops into a folder named by its build number below the type's drop location.
        assertEquals("\\\\drops\\alpha\\" + builds[0].getBuildNumber(), builds[0].getDropLocation());
        assertEquals(1, client.queryBuilds("Alpha").length);
        // The status is read only once the build has finished.
        builds[0].waitUntilFinished();
        assertEquals(BuildStatus.SUCCEEDED, builds[0].getStatus());
    }

    @Test
    public void everyBuildTypeOfAProjectIsListed() throws Exception {
        checkIn("Nightly", project("buildhost", "\\\\drops\\alpha"));
        checkIn("Weekly", project("otherhost", "\\\\drops\\weekly"));
        IBuildDefinition[] definitions = client.queryBuildDefinitions("Alpha");
        assertEquals(2, definitions.length);
        // The second listed definition is Weekly, with its own machine as default agent.
        assertEquals("Weekly", definitions[1].getName());
        assertEquals("otherhost", definitions[1].getDefaultBuildAgent().getMachineName());
    }

    @Test
    public void qualityIsSetThroughTheBuildStore() throws Exception {
        checkIn("Nightly", project("buildhost", ""));
        // Adds the quality to the project and reads it back as the only one.
        client.addBuildQuality("Alpha", "Released");
        assertArrayEquals(new String[] { "Released" }, client.getBuildQualities("Alpha"));

        IBuildDetail build = client.queueBuild(client.getBuildDefinition("Alpha", "Nightly")).getBuild();
        build.setQuality("Released");
        build.save();
        // A fresh getBuild by URI shows that save reached the server.
        assertEquals("Released", client.getBuild(build.getUri()).getQuality());
    }

    @Test
    public void buildTypeFileThatIsNoProjectRaisesParseException() throws Exception {
        // Well-formed XML whose root is not a Project element.
        checkIn("Broken", "<notAProject/>");
        try {
            client.getBuildDefinition("Alpha", "Broken");
            fail();
        } catch (BuildTypeFileParseException e) {
            // indexOf greater than 0 needs the file name somewhere after the start of the message.
            assertTrue(e.getMessage().indexOf("TFSBuild.proj") > 0);
        }
    }

    @Test
    public void failedStopAndDeleteGoOnAndThenThrow() throws Exception {
        checkIn("Nightly", project("buildhost", ""));
        IBuildDetail build = client.queueBuild(client.getBuildDefinition("Alpha", "Nightly")).getBuild();
        // Waiting first makes the stop fail with the build no longer in progress.
        build.waitUntilFinished();
        try {
            build.stop();
            fail();
        } catch (StopBuildFailedException e) {
            assertTrue(e.getMessage().contains("not in progress"));
        }
        try {
            // One unknown URI next to a real one.
            client.deleteBuilds(new String[] { "vstfs:///Build/Build/999", build.getUri() });
            fail();
        } catch (DeleteBuildFailedException e) {
            assertTrue(e.getMessage().contains("vstfs:///Build/Build/999"));
        }
        // No builds are left, so the real build was deleted before the exception for the unknown
        // URI was thrown.
        assertEquals(0, client.queryBuilds("Alpha").length);
    }
}
