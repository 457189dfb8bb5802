package com.elrotix.core;

import com.cdesg.util.Check;
import com.elrotix.core.util.GUID;
import com.elrotix.core.vc.cache.CachedWorkspace;

import java.util.Locale;

/**
 * Identifies a connection to a server by its instance ID and authenticated user name.
 */
public class ConnectionKey {
    /**
     * Both fields must be non-null: equals, hashCode and toString dereference them without checks.
     */
    private final GUID instanceId;

    private final String authenticatedUserName;

    /**
     * Construct a ConnectionKey from an existing TFSConnection
     * 
     * @param connection
     *            supplies the TFSConnection to build the key from.
     */
    public ConnectionKey(final TFSConnection connection) {
        Check.notNull(connection, "connection");
        this.instanceId = connection.getInstanceId();
        this.authenticatedUserName = connection.getAuthenticatedUserName();
    }

    /**
     * Construct a ConnectionKey from an existing CachedWorkspace
     * 
     * @param workspace
     *            supplies the CachedWorkspace to build the key from.
     */
    public ConnectionKey(final CachedWorkspace workspace) {
        // The message names "cachedWorkspace", not the parameter name "workspace".
        Check.notNull(workspace, "cachedWorkspace");
        this.instanceId = workspace.getServerGUID();
        // The workspace owner stands in for the authenticated user, so it compares
        // case-insensitively like any user name.
        this.authenticatedUserName = workspace.getOwner();
    }

    /**
     * Construct the key from the given individual elements.
     * 
     * @param instanceId
     *            supplies the GUID of the server
     * @param authenticatedUserName
     *            supplies the name used to authenticate this connection
     */
    public ConnectionKey(final GUID instanceId, final String authenticatedUserName) {
        Check.notNull(instanceId, "instanceId");
        Check.notNull(authenticatedUserName, "authenticatedUserName");
        this.instanceId = instanceId;
        this.authenticatedUserName = authenticatedUserName;
    }

    public GUID getInstanceId() {
        return instanceId;
    }

    public String getAuthenticatedUserName() {
        return authenticatedUserName;
    }

    @Override
    public String toString() {
        return "ConnectionKey: instanceId=[" + instanceId.getGUIDString() + "], user=[" + authenticatedUserName + "]";
    }

    @Override
    public boolean equals(final Object that) {
        if (that == this) {
            return true;
        }
        if (that == null) {
            return false;
        }
        // Exact class match keeps equals symmetric if a subclass ever adds fields.
        if (getClass() != that.getClass()) {
            return false;
        }

        final ConnectionKey other = (ConnectionKey) that;
        // User names compare ignoring case; "DOMAIN\Bob" and "domain\bob" with one GUID are the
        // same key.
        return (this.instanceId.equals(other.instanceId))
                && (this.authenticatedUserName.equalsIgnoreCase(other.authenticatedUserName));
    }

    @Override
    public int hashCode() {
        int code = 17;

        code = code * 37 + this.instanceId.hashCode();
        // Lowercasing keeps hashCode consistent with the case-insensitive equals; keys equal by
        // name case must hash alike.
        code = code * 37 + this.authenticatedUserName.toLowerCase(Locale.ROOT).hashCode();

        return code;
    }
}
