/*
 * Wraps four AgentStatus values from the build service schema in shared constants, so callers work
 * with AAgentStatus objects. Both factories map either a string or a schema value onto those same
 * constants and reject anything else. Equality and hashing both rest on toString, which delegates
 * to the wrapped value.
 */
package com.elrotix.core.build.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.AgentStatus;

public class AAgentStatus {
    public static final AAgentStatus ENABLED = new AAgentStatus(AgentStatus.Enabled);
    public static final AAgentStatus DISABLED = new AAgentStatus(AgentStatus.Disabled);
    public static final AAgentStatus UNREACHABLE = new AAgentStatus(AgentStatus.Unreachable);
    public static final AAgentStatus INITIALIZING = new AAgentStatus(AgentStatus.Initializing);

    private AgentStatus agentStatus;

    /**
     * Private, so the four constants are the only instances.
     */
    private AAgentStatus (AgentStatus agentStatus) {
        this.agentStatus = agentStatus;
    }

    public AgentStatus getAgentStatus() {
        return agentStatus;
    }

    public String toString() {
        return agentStatus.toString();
    }

    /**
     * Compares value against each constant's text ignoring case, and the first match wins; a null
     * value matches none and so also ends in the IllegalArgumentException.
     */
    public static AAgentStatus fromString(final String value) {
        if (ENABLED.toString().equalsIgnoreCase(value)) {
            return ENABLED;
        } else if (DISABLED.toString().equalsIgnoreCase(value)) {
            return DISABLED;
        } else if (UNREACHABLE.toString().equalsIgnoreCase(value)) {
            return UNREACHABLE;
        } else if (INITIALIZING.toString().equalsIgnoreCase(value)) {
            return INITIALIZING;
       } else {
            throw new IllegalArgumentException("The string \"" + value +
                    "\" is not recognized as a valid Build Agent Status.");
        }
    }

    /**
     * Matches by the wrapped value's equals; a null status throws NullPointerException at the
     * first comparison rather than IllegalArgumentException.
     */
    public static AAgentStatus fromAgentStatus(final AgentStatus status) {
        if (status.equals(ENABLED.getAgentStatus())) {
            return ENABLED;
        } else if (status.equals(DISABLED.getAgentStatus())) {
            return DISABLED;
        } else if (status.equals(UNREACHABLE.getAgentStatus())) {
            return UNREACHABLE;
        } else if (status.equals(INITIALIZING.getAgentStatus())) {
            return INITIALIZING;
        } else {
            throw new IllegalArgumentException("The status \"" + status.toString() +
                    "\" is not recognized as a valid Build Agent Status.");
        }
    }

    /**
     * Derived from the same text that equals compares, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof AAgentStatus)) {
            return false;
        } else {
            return this.toString().equals(other.toString());
        }
    }
}
