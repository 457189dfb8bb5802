/*
 * Bundles the profile and session id of a connection being created; both are required and neither
 * reference can be swapped after construction.
 */
package com.elrotix.core.config;

import com.cdesg.util.Check;
import com.elrotix.core.profiles.Profile;
import com.elrotix.core.util.GUID;

public class ConnectionInstanceData {
    private final Profile profile;
    private final GUID sessionId;

    public ConnectionInstanceData(Profile profile, GUID sessionId) {
        Check.notNull(profile, "profile");
        Check.notNull(sessionId, "sessionId");
        // Stores an immutable form of the profile, not the caller's object.
        this.profile = profile.toImmutableProfile();
        this.sessionId = sessionId;
    }

    public Profile getProfile() {
        // Returns a new Profile built from the stored one on every call.
        return new Profile(profile);
    }

    public GUID getSessionId() {
        return sessionId;
    }
}
