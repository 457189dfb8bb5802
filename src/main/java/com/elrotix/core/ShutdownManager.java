/*
 * Singleton that registers one JVM shutdown hook when first asked for; when the hook runs, it
 * calls each registered listener's onShutdown. Listeners sit in three lists indexed by priority
 * order and are called EARLY, then NORMAL, then LATE, each group in the order its listeners were
 * added. Registration and the hook share one lock on the list array.
 */
package com.elrotix.core;

import com.cdesg.util.Check;
import com.elrotix.core.events.ShutdownEventListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Tells its listeners when the application shuts down, from a JVM shutdown hook: the EARLY ones
 * first and the LATE ones last, each group in the order it was added.
 */
public final class ShutdownManager {
    private static final Log log = LogFactory.getLog(ShutdownManager.class);

    /**
     * When a listener is told, relative to the others.
     */
    public static final class Priority {
        /**
         * The order values 0, 1 and 2 are the indexes of the three lists in listeners, and the
         * private constructor keeps these the only instances.
         */
        public static final Priority EARLY = new Priority("EARLY", 0);
        public static final Priority NORMAL = new Priority("NORMAL", 1);
        public static final Priority LATE = new Priority("LATE", 2);

        private final String name;
        private final int order;

        private Priority(String name, int order) {
            this.name = name;
            this.order = order;
        }

        public String toString() {
            return name;
        }
    }

    private static ShutdownManager instance;

    /**
     * One list of listeners per priority, indexed by the priority's order.
     */
    private final List[] listeners = new List[] { new ArrayList(), new ArrayList(), new ArrayList() };

    private ShutdownManager() {
        Runtime.getRuntime().addShutdownHook(new Thread("ShutdownManager") {
            public void run() {
                shutdown();
            }
        });
    }

    /**
     * Synchronized so that only one instance, and so only one shutdown hook, is ever created.
     */
    public static synchronized ShutdownManager getInstance() {
        if (instance == null) {
            instance = new ShutdownManager();
        }
        return instance;
    }

    public void addShutdownEventListener(ShutdownEventListener listener, Priority priority) {
        Check.notNull(listener, "listener");
        Check.notNull(priority, "priority");
        synchronized (listeners) {
            // The list is picked by priority.order: LATE, with order 2, lands in the third list.
            listeners[priority.order].add(listener);
        }
    }

    /**
     * Tells every listener once; a listener that fails does not stop the others.
     */
    private void shutdown() {
        for (int i = 0; i < listeners.length; i++) {
            Object[] group;
            synchronized (listeners) {
                // Each list is copied and cleared under the lock, and the listeners are then
                // called outside it. A slow listener therefore does not block threads adding
                // listeners, and a second run finds the lists empty.
                group = listeners[i].toArray();
                listeners[i].clear();
            }
            for (int j = 0; j < group.length; j++) {
                // Only RuntimeException is caught, and it is logged at warn level before the loop
                // moves on.
                try {
                    ((ShutdownEventListener) group[j]).onShutdown();
                } catch (RuntimeException e) {
                    log.warn("shutdown listener failed", e);
                }
            }
        }
    }
}
