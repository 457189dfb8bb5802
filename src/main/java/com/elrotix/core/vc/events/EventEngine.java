/*
 * Hands version control events to the registered listeners, picked by the listener interface each
 * one implements. addListener keeps each listener once, in a list guarded by its own monitor. Each
 * fire method builds its event from the arguments or takes a ready-made one, asks listeners(Class)
 * for a copy of the matching listeners, and calls them in registration order on the caller's
 * thread. The copy is taken under the lock and the calls run outside it, so a listener may
 * register others during dispatch without disturbing the loop. Non-fatal errors are also written
 * to the debug log before they are dispatched.
 */
package com.elrotix.core.vc.events;

import com.cdesg.util.Check;
import com.elrotix.core.VersionControlClient;
import com.elrotix.core.vc.OperationStatus;
import com.elrotix.core.vc.soapextensions.AChangeType;
import com.elrotix.core.vc.soapextensions.AConflict;
import com.elrotix.core.vc.soapextensions.APendingChange;
import com.elrotix.core.vc.soapextensions.AShelveset;
import com.elrotix.core.vc.soapextensions.AWorkspace;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Hands the events of a version control client to its listeners. A listener is registered once
 * and is told of every kind of event whose listener interface it implements. Listeners run on the
 * thread that fires, over a copy of the list taken when the event fires.
 */
public class EventEngine {

    /**
     * Used only for the debug line written for each non-fatal error.
     */
    private static final Log log = LogFactory.getLog(EventEngine.class);

    /**
     * Put into the events that the workspace overload of fireNonFatalError creates; the overload
     * that takes its own client uses that client instead.
     */
    private final VersionControlClient client;
    /**
     * Registration order is kept and is the order of notification; every read and write of this
     * list is synchronized on it.
     */
    private final List<EventListener> listeners = new ArrayList<EventListener>();

    public EventEngine(VersionControlClient client) {
        this.client = client;
    }

    public void addListener(EventListener listener) {
        Check.notNull(listener, "listener");
        synchronized (listeners) {
            // contains compares with equals, so a listener equal to one already registered is
            // ignored and is never notified twice for one event.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Copies, under the lock, the listeners that are instances of type; a listener implementing
     * both CheckinListener and ConflictListener is returned for either class. The fire methods
     * loop over this copy, so a listener registered during dispatch is first told of the next
     * event.
     */
    private List<EventListener> listeners(Class type) {
        List<EventListener> result = new ArrayList<EventListener>();
        synchronized (listeners) {
            for (EventListener listener : listeners) {
                if (type.isInstance(listener)) {
                    result.add(listener);
                }
            }
        }
        return result;
    }

    /**
     * The event carries this engine's client and the workspace the error happened in.
     */
    public void fireNonFatalError(EventSource source, AWorkspace workspace, Throwable throwable) {
        fireNonFatalError(new NonFatalErrorEvent(source, client, workspace, throwable));
    }

    /**
     * For errors outside any workspace: the workspace is null, and the client passed here, not the
     * engine's own, goes into the event.
     */
    public void fireNonFatalError(EventSource source, VersionControlClient client, Throwable throwable) {
        fireNonFatalError(new NonFatalErrorEvent(source, client, null, throwable));
    }

    private void fireNonFatalError(NonFatalErrorEvent event) {
        // Logged before the listeners run, so the error is recorded even when no
        // NonFatalErrorListener is registered.
        log.debug("non-fatal error from " + event.getEventSource() + ": " + event.getMessage(), event.getThrowable());
        // No fire method catches exceptions, so a listener that throws stops the listeners after
        // it and the exception reaches the caller.
        for (EventListener listener : listeners(NonFatalErrorListener.class)) {
            ((NonFatalErrorListener) listener).onNonFatalError(event);
        }
    }

    /**
     * The caller builds the event, and every listener receives that same instance.
     */
    public void fireOperationStarted(OperationStartedEvent event) {
        for (EventListener listener : listeners(OperationStartedListener.class)) {
            ((OperationStartedListener) listener).onOperationStarted(event);
        }
    }

    public void fireOperationCompleted(OperationCompletedEvent event) {
        for (EventListener listener : listeners(OperationCompletedListener.class)) {
            ((OperationCompletedListener) listener).onOperationCompleted(event);
        }
    }

    public void fireBeforeCheckinPendingChange(EventSource source, AWorkspace workspace, APendingChange change,
            OperationStatus status) {
        // One event per call, carrying the change and the OperationStatus the caller passed.
        PendingChangeEvent event = new PendingChangeEvent(source, workspace, change, status);
        for (EventListener listener : listeners(CheckinPendingChangeListener.class)) {
            ((CheckinPendingChangeListener) listener).onBeforeCheckinPendingChange(event);
        }
    }

    public void fireBeforeShelvePendingChange(EventSource source, AWorkspace workspace, APendingChange change,
            OperationStatus status) {
        PendingChangeEvent event = new PendingChangeEvent(source, workspace, change, status);
        for (EventListener listener : listeners(ShelvePendingChangeListener.class)) {
            ((ShelvePendingChangeListener) listener).onBeforeShelvePendingChange(event);
        }
    }

    public void fireCheckin(EventSource source, AWorkspace workspace, int changesetID, APendingChange[] changes) {
        // The changes array goes into the event as given, not copied, next to the changeset number
        // the checkin produced.
        CheckinEvent event = new CheckinEvent(source, workspace, changesetID, changes);
        for (EventListener listener : listeners(CheckinListener.class)) {
            ((CheckinListener) listener).onCheckin(event);
        }
    }

    public void fireConflict(EventSource source, String serverItem, AWorkspace workspace, String message, boolean resolvable) {
        // The server path, message and resolvable flag are carried into the event unchanged.
        ConflictEvent event = new ConflictEvent(source, serverItem, workspace, message, resolvable);
        for (EventListener listener : listeners(ConflictListener.class)) {
            ((ConflictListener) listener).onConflict(event);
        }
    }

    public void fireConflictResolved(EventSource source, AWorkspace workspace, AConflict conflict) {
        ConflictResolvedEvent event = new ConflictResolvedEvent(source, workspace, conflict);
        for (EventListener listener : listeners(ConflictResolvedListener.class)) {
            ((ConflictResolvedListener) listener).onConflictResolved(event);
        }
    }

    public void fireMerging(EventSource source, AConflict conflict, AWorkspace workspace, boolean latest,
            String targetLocalItem, OperationStatus status, AChangeType changeType, boolean conflicting) {
        // Passes its arguments to MergingEvent in the order that constructor takes them.
        MergingEvent event = new MergingEvent(source, conflict, workspace, latest, targetLocalItem, status, changeType,
                conflicting);
        for (EventListener listener : listeners(MergingListener.class)) {
            ((MergingListener) listener).onMerging(event);
        }
    }

    public void fireUnshelveShelveset(EventSource source, AShelveset shelveset, AWorkspace workspace, APendingChange[] changes) {
        // The shelveset and the changes brought from it go to every UnshelveListener in one event.
        UnshelveEvent event = new UnshelveEvent(source, shelveset, workspace, changes);
        for (EventListener listener : listeners(UnshelveListener.class)) {
            ((UnshelveListener) listener).onUnshelveShelveset(event);
        }
    }
}
