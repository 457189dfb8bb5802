/*
 * Base of the events, holding the non-null EventSource that records where each event was raised.
 */
package com.elrotix.core.vc.events;

import com.cdesg.util.Check;

/**
 * Base of the version control events: each knows where it was raised.
 */
public abstract class EventBase {

    private final EventSource eventSource;

    protected EventBase(EventSource eventSource) {
        Check.notNull(eventSource, "eventSource");
        this.eventSource = eventSource;
    }

    public EventSource getEventSource() {
        return eventSource;
    }
}
