/*
 * Looks up HttpClient Protocol objects by id. Registrations made here take precedence over the
 * global Protocol registry.
 */
package com.elrotix.core.config;

import com.cdesg.util.Check;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.httpclient.protocol.Protocol;

public class ProtocolMap {

    public ProtocolMap() {
        this.protocols = new HashMap();
    }

    public Protocol getProtocol(final String id) {
        Check.notNull(id, "id");
        Protocol protocol = null;
        // Lookup and registration synchronize on the same map, so a lookup sees registrations made
        // by other threads.
        synchronized (this.protocols) {
            protocol = (Protocol)this.protocols.get(id);
        }
        // An id never registered here falls back to the global Protocol registry.
        if (protocol == null) {
            protocol = Protocol.getProtocol(id);
        }
        return protocol;
    }

    public void registerProtocol(final String id, final Protocol protocol) {
        Check.notNull(id, "id");
        Check.notNull(protocol, "protocol");
        synchronized (this.protocols) {
            // Registering an id again replaces the earlier protocol.
            this.protocols.put(id, protocol);
        }
    }
    
    private final Map protocols;
}
