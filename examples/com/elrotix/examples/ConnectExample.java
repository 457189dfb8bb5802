/*
 * Opens a TFSConnection from a convenience profile built from the three arguments and prints the
 * user the server authenticated. It then fetches the repository counters through the version
 * control admin client and prints them. The connection is closed in a finally block, whatever
 * fails after it is made.
 */
package com.elrotix.examples;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Admin._03.AdminRepositoryInfo;
import com.elrotix.core.TFSConnection;
import com.elrotix.core.VersionControlAdminClient;
import com.elrotix.core.profiles.ProfileUtils;
import com.elrotix.core.util.TFSUser;

/**
 * Connects to a team server and prints the authenticated user and the repository information.
 * Arguments: server URL, user ([DOMAIN\]user or user@domain), password.
 */
public class ConnectExample {

    public static void main(String[] args) {
        // A wrong argument count exits with status 2 before any connection is made.
        if (args.length != 3) {
            System.err.println("usage: ConnectExample <server URL> <user> <password>");
            System.exit(2);
        }
        TFSConnection connection = new TFSConnection(ProfileUtils.createConvenienceProfile(args[0], new TFSUser(args[1]), args[2]));
        try {
            System.out.println("Authenticated user: " + connection.getAuthenticatedUserName());

            // getClient returns Object and caches one client per class on the connection, so the
            // cast must name the same class that is passed in.
            VersionControlAdminClient admin = (VersionControlAdminClient) connection.getClient(VersionControlAdminClient.class);
            AdminRepositoryInfo info = admin.queryRepsositoryInformation();
            System.out.println("Repository information:");
            System.out.println("  users:           " + info.getUserCount());
            System.out.println("  groups:          " + info.getGroupCount());
            System.out.println("  workspaces:      " + info.getWorkspaceCount());
            System.out.println("  shelvesets:      " + info.getShelvesetCount());
            System.out.println("  files:           " + info.getFileCount());
            System.out.println("  folders:         " + info.getFolderCount());
            System.out.println("  last changeset:  " + info.getMaxChangesetID());
            System.out.println("  pending changes: " + info.getPendingChangeCount());
        } finally {
            // close disposes the shared HttpClient, so the admin client must not be used after
            // this point.
            connection.close();
        }
    }
}
