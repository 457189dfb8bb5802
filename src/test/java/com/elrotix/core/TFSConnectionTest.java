/*
 * Tests opening a connection and the lookups done through it. These cover authentication,
 * registration entries, the endpoint fallback for an unregistered service, and the version control
 * admin information. The connect helper swaps the fixture's connection for one with a chosen
 * password. It closes the old connection first and stores the new one in the field, so stopStandin
 * closes it after the test. Each test calls connect before using any client.
 */
package com.elrotix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.GroupSecurity._03.GroupSecurityServiceLocator;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.GroupSecurity._03.GroupSecurityServiceSoap;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Admin._03.AdminRepositoryInfo;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Admin._03.AdminServerInfo;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Admin._03.AdminServerState;
import com.elrotix.core.profiles.ProfileUtils;
import com.elrotix.core.registration.RegistrationClient;
import com.elrotix.core.registration.ServerMap;
import com.elrotix.soap.SOAPVersion;

import org.junit.Test;

/** Opens connections from a Profile against the stand-in server, started on a free port. */
public class TFSConnectionTest extends StandinFixture {

    /** In place of the fixture's connection, one with this password; the fixture closes it. */
    private TFSConnection connect(String password) {
        // The old connection is closed here because stopStandin closes only whatever the field
        // holds at the end.
        connection.close();
        connection = new TFSConnection(ProfileUtils.createConvenienceProfile(server.getURI().toString(), "alice", null, password));
        return connection;
    }

    @Test
    public void connectsAndChecksAuthentication() {
        TFSConnection c = connect("secret");
        ServerStatusClient status = (ServerStatusClient) c.getClient(ServerStatusClient.class);

        assertEquals("alice", status.checkAuthentication());
        assertEquals("alice", c.getAuthenticatedUserName());
        // A second getClient call for the same class returns the same object, so the connection
        // keeps one client per class.
        assertSame(status, c.getClient(ServerStatusClient.class));
    }

    @Test
    public void wrongPasswordEndsInTFSUnauthorizedException() {
        try {
            // The failure surfaces as TFSUnauthorizedException from getAuthenticatedUserName, and
            // the message ends by naming the user it tried to authenticate as.
            connect("wrong").getAuthenticatedUserName();
            fail("expected TFSUnauthorizedException");
        } catch (TFSUnauthorizedException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("(authenticating as alice)"));
        }
    }

    @Test
    public void looksUpRegistration() {
        RegistrationClient registration = connect("secret").getRegistrationClient();

        // The lookup ignores the tool name's case, since versioncontrol finds the entry that is
        // also queried as VersionControl. The URL is the server URI plus the registered relative
        // path.
        assertEquals(server.getURI() + "VersionControl/v1.0/Administration.asmx",
            registration.getServiceInterfaceUrl("versioncontrol", "ISCCAdmin"));
        // Unknown interfaces and attributes give null, and an unknown tool gives an empty array;
        // neither throws.
        assertNull(registration.getServiceInterfaceUrl("VersionControl", "NoSuchService"));
        assertNull(registration.getExtendedAttributeValue("Build", "InstanceId"));
        assertEquals(0, registration.getOutboundLinkTypes("NoSuchTool", "WorkItem").length);

        // The instance GUID comes from registration and is kept in the server map.
        String instanceId = registration.getExtendedAttributeValue("vstfs", "InstanceId");
        // The connection's instance id and ServerMap.load agree, and the map is keyed by the
        // server URI as a string.
        assertEquals(instanceId, connection.getInstanceId().getGUIDString());
        assertEquals(instanceId, ServerMap.load().getServerId(server.getURI().toString()));
    }

    @Test
    public void unregisteredServiceFallsBackToItsEndpointPath() {
        TFSConnection c = connect("secret");

        // GroupSecurity is not registered on this server, so the connection resolves the locator's
        // endpoint path against the server URI.
        assertEquals(server.getURI().resolve(new GroupSecurityServiceLocator(SOAPVersion.SOAP_12).getEndpointPath()),
            c.getWebServiceUri(c.getWebService(GroupSecurityServiceSoap.class)));
    }

    @Test
    public void queriesRepositoryAndServerInformation() {
        TFSConnection c = connect("secret");
        VersionControlAdminClient admin = (VersionControlAdminClient) c.getClient(VersionControlAdminClient.class);

        AdminRepositoryInfo repository = admin.queryRepsositoryInformation();
        // Only changeset 1 exists in the seed.
        assertEquals(1, repository.getMaxChangesetID());
        // $/ and a folder for each of the seed's two projects.
        assertEquals(3, repository.getFolderCount());
        AdminServerInfo info = admin.queryServerInformation();
        assertEquals(AdminServerState.Running, info.getServerState());
        // The repository id reported by the admin service equals the instance GUID obtained
        // through registration.
        assertEquals(c.getInstanceId().getGUIDString(), info.getRepositoryId());
    }
}
