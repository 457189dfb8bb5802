/*
 * Records where an event was raised: newFromHere captures the current thread's name and the stack
 * frame of its caller, and toString shows them as "[thread] frame". EventBase requires a source
 * for every event, and EventEngine logs it with non-fatal errors.
 */
package com.elrotix.core.vc.events;

/**
 * Where an event was raised: the thread and the calling code, taken when the source is made.
 */
public final class EventSource {

    private final String threadName;
    private final StackTraceElement origin;

    private EventSource(String threadName, StackTraceElement origin) {
        this.threadName = threadName;
        this.origin = origin;
    }

    /**
     * A source for the code that calls this method.
     */
    public static EventSource newFromHere() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // Frame 0 is newFromHere itself, so frame 1 is the code that called it. A virtual machine
        // may omit stack frames, so a short stack leaves origin null.
        return new EventSource(Thread.currentThread().getName(), stack.length > 1 ? stack[1] : null);
    }

    public String toString() {
        // A missing frame prints as "unknown".
        return "[" + threadName + "] " + (origin == null ? "unknown" : origin.toString());
    }
}
