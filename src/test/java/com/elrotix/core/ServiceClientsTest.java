/*
 * Tests the smaller service clients against the test server's seed data. Each client is obtained
 * through connection.getClient, except the document library client, which comes from
 * DefaultClientFactory. The expected names, counts and orders all follow that one seed: projects
 * Alpha and Beta, Alpha's report and document trees, and changeset 1. Faults raised on the server
 * are expected to reach the caller as ElrotixCoreException, MalformedURIException or
 * LinkingException, with the server's text kept in the message.
 */
package com.elrotix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elrotix.core.artifact.MalformedURIException;
import com.elrotix.core.classification.soapextensions.ANodeInfo;
import com.elrotix.core.classification.soapextensions.AProjectInfo;
import com.elrotix.core.classification.soapextensions.AProjectProperty;
import com.elrotix.core.classification.soapextensions.AProperty;
import com.elrotix.core.config.DefaultClientFactory;
import com.elrotix.core.exceptions.ElrotixCoreException;
import com.elrotix.core.reports.Report;
import com.elrotix.core.reports.ReportFolder;
import com.elrotix.core.wss.WssDocument;
import com.elrotix.core.wss.WssDocumentLibrary;
import com.elrotix.core.wss.WssFolder;

import org.junit.Test;

/**
 * The smaller service clients, each got from a TFSConnection the way the program gets it, against
 * the stand-in server and its seed (stubs/standin/seed.xml).
 */
public class ServiceClientsTest extends StandinFixture {

    @Test
    public void listsProjectsWithTheirPropertiesAndStructures() {
        // The cast is needed because getClient's return type is wider than the class passed to it.
        CommonStructureService css = (CommonStructureService) connection.getClient(CommonStructureService.class);

        AProjectInfo[] projects = css.listProjects();
        assertEquals(2, projects.length);
        // Projects come back in a fixed order, Alpha and then Beta.
        assertEquals("Alpha", projects[0].getName());
        assertEquals("Beta", projects[1].getName());

        // Properties are looked up by the project's URI, not by its name.
        AProjectProperty[] properties = css.getProjectProperties(projects[0].getUri());
        assertEquals("Process Template", properties[0].getName());
        assertEquals("Agile", properties[0].getValue());

        ANodeInfo[] structures = css.listStructures(projects[0].getUri());
        assertEquals(2, structures.length);
        // The Area hierarchy comes first and the Iteration lifecycle second, so the test can take
        // index 1 as the iteration structure.
        assertEquals("\\Alpha\\Area", structures[0].getPath());
        assertEquals("ProjectModelHierarchy", structures[0].getStructureType());
        assertEquals(0, structures[0].getProperties().length);
        ANodeInfo iteration = structures[1];
        assertEquals("ProjectLifecycle", iteration.getStructureType());
        assertEquals(projects[0].getUri(), iteration.getProjectUri());

        // A node is found by its full backslash path. Its parent URI equals the Iteration
        // structure's URI, so listStructures and path lookups give the same URIs.
        ANodeInfo node = css.getNodeFromPath("\\Alpha\\Iteration\\Iteration 1");
        assertEquals(iteration.getUri(), node.getParentUri());
        AProperty[] nodeProperties = node.getProperties();
        assertEquals(2, nodeProperties.length);
        assertEquals("StartDate", nodeProperties[0].getName());
        assertEquals("2007-01-08", nodeProperties[0].getValue());
    }

    @Test
    public void classificationFaultIsMappedWithItsMessage() {
        CommonStructureService css = (CommonStructureService) connection.getClient(CommonStructureService.class);
        try {
            // The path starts under an existing structure but ends in an unknown leaf. The server
            // fault becomes an ElrotixCoreException that keeps the server's wording.
            css.getNodeFromPath("\\Alpha\\Area\\Nowhere");
            fail("expected ElrotixCoreException");
        } catch (ElrotixCoreException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("\\Alpha\\Area\\Nowhere does not exist"));
        }
    }

    @Test
    public void buildsTheReportFolderTree() {
        ReportsClient reports = (ReportsClient) connection.getClient(ReportsClient.class);

        // From the root, reports are reachable two levels down, and each child links back to the
        // very object above it, which assertSame checks.
        ReportFolder root = reports.getReports("/");
        assertEquals("/", root.getPath());
        Object[] projects = root.getChildren();
        assertEquals(2, projects.length);
        ReportFolder alpha = (ReportFolder) projects[0];
        assertEquals("Alpha", alpha.getLabel());
        assertSame(root, alpha.getParent());
        // Beta has no reports in the seed, so its folder has no children.
        assertFalse(((ReportFolder) projects[1]).hasChildren());

        // The data source is neither a folder nor a report, and is left out.
        Object[] inAlpha = alpha.getChildren();
        assertEquals(2, inAlpha.length);
        // Index 0 is a report and index 1 is a folder, so the children keep a fixed order between
        // runs.
        Report bugRates = (Report) inAlpha[0];
        assertEquals("/Alpha/Bug Rates", bugRates.getPath());
        assertEquals("Bugs opened and closed per day", bugRates.getDescription());
        ReportFolder builds = (ReportFolder) inAlpha[1];
        assertSame(alpha, builds.getParent());
        Report quality = (Report) builds.getChildren()[0];
        assertEquals("Build Quality", quality.getLabel());
        assertSame(builds, quality.getParent());
    }

    @Test
    public void reportsOfAMissingFolderFail() {
        try {
            ((ReportsClient) connection.getClient(ReportsClient.class)).getReports("/Gamma");
            fail("expected ElrotixCoreException");
        } catch (ElrotixCoreException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("'/Gamma' cannot be found"));
        }
    }

    @Test
    public void readsDocumentLibrariesWithTheirFoldersAndDocuments() {
        // The factory builds the client for one project, Alpha, instead of it coming from
        // connection.getClient.
        WssClient wss = new DefaultClientFactory().newWssClient("Alpha", connection);

        // Announcements is a list, not a document library.
        WssDocumentLibrary[] libraries = wss.getDocumentLibraries();
        assertEquals(1, libraries.length);
        WssDocumentLibrary library = libraries[0];
        assertEquals("Shared Documents", library.getLabel());
        assertEquals("/sites/Alpha/Shared Documents/Forms/AllItems.aspx", library.getDefaultViewUrl());
        assertFalse(library.isHidden());

        // populateDocumentLibrary fills the library's folders and documents before they are read
        // below.
        wss.populateDocumentLibrary(library);
        Object[] top = library.getChildren();
        assertEquals(2, top.length);
        WssFolder folder = (WssFolder) top[0];
        assertEquals("Requirements", folder.getLabel());
        assertSame(library, folder.getParent());
        WssDocument vision = (WssDocument) folder.getChildren()[0];
        assertEquals("Vision.doc", vision.getLabel());
        assertEquals("doc", vision.getIconType());
        assertSame(folder, vision.getParent());
        WssDocument readme = (WssDocument) top[1];
        assertEquals("Readme.txt", readme.getLabel());
        // A document is a leaf with no children.
        assertFalse(readme.hasChildren());
    }

    @Test
    public void findsTheExternalUrlOfAnArtifact() {
        LinkingClient linking = (LinkingClient) connection.getClient(LinkingClient.class);

        // A known work item maps to the server URI plus WorkItem.aspx, with the artifact's id
        // passed as the moniker.
        assertEquals(server.getURI() + "WorkItemTracking/WorkItem.aspx?artifactMoniker=42",
            linking.getArtifactURLExternal("vstfs:///WorkItemTracking/WorkItem/42"));
        // The provider does not know work item 43.
        assertNull(linking.getArtifactURLExternal("vstfs:///WorkItemTracking/WorkItem/43"));
    }

    @Test
    public void findsTheExternalUrlOfAChangeset() {
        LinkingClient linking = (LinkingClient) connection.getClient(LinkingClient.class);

        // Changeset 1 holds the team project folders; there is no changeset 2 yet.
        assertEquals(server.getURI() + "VersionControl/Changeset.aspx?artifactMoniker=1",
            linking.getArtifactURLExternal("vstfs:///VersionControl/Changeset/1"));
        assertNull(linking.getArtifactURLExternal("vstfs:///VersionControl/Changeset/2"));
    }

    @Test
    public void refusesArtifactsItCannotAskAbout() {
        LinkingClient linking = (LinkingClient) connection.getClient(LinkingClient.class);
        try {
            // A URI that does not use the vstfs scheme is refused with MalformedURIException, and
            // the URI ends the message.
            linking.getArtifactURLExternal("http://server/WorkItemTracking/WorkItem/42");
            fail("expected MalformedURIException");
        } catch (MalformedURIException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("http://server/WorkItemTracking/WorkItem/42"));
        }
        try {
            // The URI is well formed, but no linking provider answers for its tool, Build. The
            // resulting LinkingException names that tool.
            linking.getArtifactURLExternal("vstfs:///Build/Build/7");
            fail("expected LinkingException");
        } catch (LinkingException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("tool Build"));
        }
    }

    @Test
    public void keepsTheMaxAttachmentSizeUntilUpdated() {
        WITConfigurationSettingsServiceClient settings =
            (WITConfigurationSettingsServiceClient) connection.getClient(WITConfigurationSettingsServiceClient.class);

        // The first value comes from the seed and is then kept. Setting a new value through the
        // proxy leaves getMaxAttachmentSize unchanged until updateMaxAttachmentSize fetches the
        // new value again and returns it.
        assertEquals(4194304L, settings.getMaxAttachmentSize());
        settings.getProxy().setMaxAttachmentSize(1000L);
        assertEquals(4194304L, settings.getMaxAttachmentSize());
        assertEquals(1000L, settings.updateMaxAttachmentSize());
        assertEquals(1000L, settings.getMaxAttachmentSize());
    }
}
