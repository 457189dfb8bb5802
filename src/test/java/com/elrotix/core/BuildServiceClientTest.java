/*
 * Exercises the build service client through the IBuildServer client from the test connection.
 * Most tests start from nightly, which saves agent1 and the definition Alpha\Nightly with one
 * mapping, one cloak and a retention policy for failed builds. Each test then changes definitions,
 * agents, qualities, schedules, queued builds or builds and checks the values read back through
 * the client. The test that changes the default time zone restores it in finally, so later tests
 * keep their zone.
 */
package com.elrotix.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elrotix.core.build.IBuildAgent;
import com.elrotix.core.build.IBuildDefinition;
import com.elrotix.core.build.IBuildDeletionResult;
import com.elrotix.core.build.IBuildDetail;
import com.elrotix.core.build.IBuildQueueQueryResult;
import com.elrotix.core.build.IBuildRequest;
import com.elrotix.core.build.IBuildServer;
import com.elrotix.core.build.IQueuedBuild;
import com.elrotix.core.build.ISchedule;
import com.elrotix.core.build.IWorkspaceMapping;
import com.elrotix.core.build.enums.BuildStatus;
import com.elrotix.core.build.enums.QueryOptions;
import com.elrotix.core.build.enums.QueueStatus;
import com.elrotix.core.build.enums.ScheduleDays;
import com.elrotix.core.build.exceptions.BuildDefinitionNotFoundException;
import com.elrotix.core.build.exceptions.BuildNotFoundForUriException;
import com.elrotix.core.build.soapextensions.AQueuePriority;
import com.elrotix.core.build.soapextensions.AWorkspaceMappingType;

import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;

/**
 * Builds on a version 2 server: the BuildServiceClient got from a TFSConnection under IBuildServer,
 * against the stand-in's build service.
 */
public class BuildServiceClientTest extends StandinFixture {
    private BuildServiceClient client;

    @Before
    public void start() throws Exception {
        // The cast depends on getClient returning BuildServiceClient for IBuildServer, because the
        // tests call its concrete methods.
        client = (BuildServiceClient) connection.getClient(IBuildServer.class);
    }

    /** Saves an agent and a definition Alpha\Nightly that builds on it. */
    private IBuildDefinition nightly() {
        IBuildAgent agent = client.createBuildAgent("Alpha");
        agent.setName("agent1");
        agent.setMachineName("buildhost");
        agent.setPort(9191);
        // $(BuildDefinitionPath) is expanded for each definition. For Alpha\Nightly it becomes
        // c:\builds\Alpha\Nightly, as the first test asserts.
        agent.setBuildDirectory("c:\\builds\\$(BuildDefinitionPath)");
        // The saved agent returned here, not the local unsaved one, becomes the definition's
        // default agent.
        agent = client.saveBuildAgents(new IBuildAgent[] { agent })[0];

        IBuildDefinition definition = client.createBuildDefinition("Alpha");
        definition.setName("Nightly");
        definition.setDefaultBuildAgent(agent);
        definition.getWorkspace().map("$/Alpha/Main", "c:\\src");
        definition.getWorkspace().cloak("$/Alpha/Main/Docs");
        definition.addRetentionPolicy(BuildStatus.FAILED, 3);
        client.saveBuildDefinitions(new IBuildDefinition[] { definition });
        return definition;
    }

    @Test
    public void definitionIsSavedWithItsMappingsAndPoliciesAndFoundByName() {
        IBuildDefinition saved = nightly();
        // The count moves from 3 to 5, so reading back 5 below shows that the second save reached
        // the server.
        saved.getRetentionPolicies().get(BuildStatus.FAILED).setNumberToKeep(5);
        // A second save updates the definition the first save added.
        client.saveBuildDefinitions(new IBuildDefinition[] { saved });

        IBuildDefinition found = client.getBuildDefinition("Alpha", "Nightly");
        assertEquals(saved.getUri(), found.getUri());
        assertEquals("\\Alpha\\Nightly", found.getFullPath());
        IWorkspaceMapping[] mappings = found.getWorkspace().getMappings();
        // Both mappings come back in the order they were added: the map first, then the cloak.
        assertEquals(2, mappings.length);
        assertEquals("$/Alpha/Main", mappings[0].getServerItem());
        assertEquals("c:\\src", mappings[0].getLocalItem());
        assertEquals(AWorkspaceMappingType.MAP, mappings[0].getMappingType());
        assertEquals(AWorkspaceMappingType.CLOAK, mappings[1].getMappingType());
        assertEquals(5, found.getRetentionPolicies().get(BuildStatus.FAILED).getNumberToKeep());
        // assertSame checks that the policy's back reference is the very definition object that
        // was returned.
        assertSame(found, found.getRetentionPolicies().get(BuildStatus.FAILED).getBuildDefinition());
        assertEquals("buildhost", found.getDefaultBuildAgent().getMachineName());
        assertEquals("c:\\builds\\Alpha\\Nightly", found.getDefaultBuildAgent().getExpandedBuildDirectory(found));
        // Looking the definition up by uri must give the same default agent as looking it up by
        // name.
        assertEquals("buildhost", client.getBuildDefinition(saved.getUri()).getDefaultBuildAgent().getMachineName());
    }

    @Test
    public void missingDefinitionRaisesNotFound() {
        try {
            client.getBuildDefinition("Alpha", "Nope");
            fail();
        } catch (BuildDefinitionNotFoundException e) {
            // indexOf > 0 requires the missing name to appear inside the message, past its first
            // character.
            assertTrue(e.getMessage().indexOf("Nope") > 0);
        }
        // The second half deletes a freshly saved definition and checks that Alpha has no
        // definitions left.
        client.deleteBuildDefinitions(new IBuildDefinition[] { nightly() });
        assertEquals(0, client.queryBuildDefinitions("Alpha").length);
    }

    @Test
    public void unknownBuildUriRaisesNotFound() {
        try {
            client.getBuild("vstfs:///Build/Build/999");
            fail();
        } catch (BuildNotFoundForUriException e) {
            assertEquals("vstfs:///Build/Build/999", e.getBuildUri());
        }
    }

    @Test
    public void scheduleKeepsLocalDaysAndHourAcrossUtcMidnight() {
        TimeZone zone = TimeZone.getDefault();
        // At GMT+05:00, local 02:00 falls on the previous UTC day, which is what the day shift
        // below checks.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:00"));
        try {
            IBuildDefinition definition = nightly();
            ISchedule schedule = definition.addSchedule();
            schedule.setDaysToBuild(ScheduleDays.MONDAY.combine(ScheduleDays.FRIDAY));
            schedule.setStartTime(2);
            client.saveBuildDefinitions(new IBuildDefinition[] { definition });

            ISchedule found = client.getBuildDefinition("Alpha", "Nightly").getSchedules()[0];
            assertEquals(ScheduleDays.MONDAY.combine(ScheduleDays.FRIDAY), found.getDaysToBuild());
            assertEquals(2, found.getStartTime());
            // 02:00 at UTC+5 is 21:00 UTC the day before.
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            // Each day moves back by one, Monday to Sunday and Friday to Thursday. The same found
            // schedule reports both days and hour in the new default zone without being fetched
            // again.
            assertEquals(ScheduleDays.SUNDAY.combine(ScheduleDays.THURSDAY), found.getDaysToBuild());
            assertEquals(21, found.getStartTime());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void affectedDefinitionsAreFound() {
        IBuildDefinition definition = nightly();
        // a.cs lies under the mapped $/Alpha/Main and outside the cloaked Docs folder, so Nightly
        // counts as affected.
        assertEquals(definition.getUri(), client.getAffectedBuildDefinitions(new String[] { "$/Alpha/Main/a.cs" })[0].getUri());
    }

    @Test
    public void qualitiesAreAddedListedAndDeleted() {
        client.addBuildQuality("Alpha", new String[] { "Released", "Rejected" });
        // Deleting one of the two added qualities leaves exactly the other one.
        client.deleteBuildQuality("Alpha", "Rejected");
        assertArrayEquals(new String[] { "Released" }, client.getBuildQualities("Alpha"));
    }

    @Test
    public void agentIsMadeFoundAndDeleted() {
        IBuildAgent agent = nightly().getDefaultBuildAgent();
        agent.setDescription("fast");
        agent.save();

        IBuildAgent found = client.getBuildAgent(agent.getUri());
        assertEquals("\\Alpha\\agent1", found.getFullPath());
        assertEquals("fast", found.getDescription());
        // The pattern agent* matches only agent1 under Alpha.
        assertEquals(1, client.queryBuildAgents(client.createBuildAgentSpec("Alpha", "agent*")).getAgents().length);
        assertEquals(agent.getUri(), client.queryBuildAgents("Alpha")[0].getUri());

        agent.delete();
        // After deletion, a spec built from the found agent matches no agents.
        assertEquals(0, client.queryBuildAgents(found.createSpec()).getAgents().length);
    }

    @Test
    public void queuedBuildIsFoundInTheQueueThenAmongTheBuilds() {
        IBuildDefinition definition = nightly();
        IQueuedBuild queued = client.queueBuild(definition);
        // The object returned by queueBuild still reports QUEUED and no build. The fresh queue
        // query below reports the same entry as INPROGRESS.
        assertEquals(QueueStatus.QUEUED, queued.getStatus());
        assertNull(queued.getBuild());

        // The wildcard agent spec and QueueStatus.ALL find the entry whatever agent took it and
        // whatever state it is in.
        IBuildQueueQueryResult queue = client.queryBuildQueue(client.createBuildQueueSpec(client.createBuildAgentSpec("*", "*"),
            client.createBuildDefinitionSpec("Alpha", "Nightly"), QueryOptions.ALL, QueueStatus.ALL, 0));
        assertEquals(1, queue.getQueuedBuilds().length);
        IQueuedBuild inQueue = queue.getQueuedBuilds()[0];
        assertEquals(queued.getId(), inQueue.getId());
        assertEquals(QueueStatus.INPROGRESS, inQueue.getStatus());
        assertEquals(definition.getUri(), inQueue.getBuildDefinition().getUri());

        IBuildDetail[] builds = client.queryBuilds("Alpha", "Nightly");
        assertEquals(1, builds.length);
        // The build that the queue entry points to is the only build of Nightly.
        assertEquals(inQueue.getBuild().getUri(), builds[0].getUri());
        assertEquals("Nightly", builds[0].getBuildDefinition().getName());
        // A build number lookup finds the build both with and without Alpha in the spec.
        assertEquals(1, client.queryBuilds(client.createBuildDetailSpec("Alpha", builds[0].getBuildNumber())).getBuilds().length);
        assertEquals(1, client.queryBuilds(client.createBuildDetailSpec(builds[0].getBuildNumber())).getBuilds().length);
        // Waits for the build to finish before reading its final status.
        builds[0].waitUntilFinished();
        assertEquals(BuildStatus.SUCCEEDED, builds[0].getStatus());
    }

    @Test
    public void queuedBuildIsChangedAndCanceled() {
        IBuildRequest request = nightly().createBuildRequest();
        // A postponed request stays POSTPONED while its priority is changed and saved, and only
        // resume moves it to QUEUED.
        request.setPostponed(true);
        IQueuedBuild queued = client.queueBuild(request);
        queued.setPriority(AQueuePriority.HIGH);
        queued.save();
        // refresh reloads from the server, so the asserted priority and status are the saved ones
        // rather than local edits.
        queued.refresh(QueryOptions.NONE);
        assertEquals(AQueuePriority.HIGH, queued.getPriority());
        assertEquals(QueueStatus.POSTPONED, queued.getStatus());

        queued.resume();
        assertEquals(QueueStatus.QUEUED, queued.getStatus());
        queued.cancel();
        queued.refresh(QueryOptions.NONE);
        assertEquals(QueueStatus.CANCELED, queued.getStatus());
    }

    @Test
    public void qualityIsSetAndReadBack() {
        IQueuedBuild queued = client.queueBuild(nightly());
        // Refreshing with QueryOptions.ALL fills in getBuild, which is null right after queueing.
        queued.refresh(QueryOptions.ALL);
        IBuildDetail build = queued.getBuild();
        build.setQuality("Released");
        // Quality and keep-forever are sent in one save and read back through a new getBuild call.
        build.setKeepForever(true);
        build.save();

        IBuildDetail found = client.getBuild(build.getUri());
        assertEquals("Released", found.getQuality());
        assertEquals("Nightly", found.getBuildDefinition().getName());
        assertTrue(found.isKeepForever());
    }

    @Test
    public void buildIsStoppedAndOneDeleted() {
        IQueuedBuild queued = client.queueBuild(nightly());
        IQueuedBuild found = client.getQueuedBuild(queued.getId(), QueryOptions.ALL);
        assertEquals("Nightly", found.getBuildDefinition().getName());
        IBuildDetail running = found.getBuild();
        assertEquals(BuildStatus.INPROGRESS, running.getStatus());
        running.stop();
        // The status is reloaded with refreshMinimalDetails before STOPPED is asserted.
        running.refreshMinimalDetails();
        assertEquals(BuildStatus.STOPPED, running.getStatus());

        IBuildDeletionResult deleted = running.delete();
        assertTrue(deleted.isSuccessful());
        // The only build was deleted, so Alpha has no builds left.
        assertEquals(0, client.queryBuilds("Alpha").length);
    }
}
