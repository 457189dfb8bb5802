/*
 * Immutable value holding one conflict reported for a check-in: the server item path, the server's
 * message and whether the user can resolve it.
 */
package com.elrotix.core.pendingcheckin;

/**
 * A conflict the server reports on a server item of a check-in, and whether the user can resolve
 * it.
 */
public final class CheckinConflict {

    private final String serverItem;
    private final String message;
    /**
     * Set once by the constructor; nothing here derives it from the message.
     */
    private final boolean resolvable;

    public CheckinConflict(String serverItem, String message, boolean resolvable) {
        this.serverItem = serverItem;
        this.message = message;
        this.resolvable = resolvable;
    }

    public String getServerItem() {
        return serverItem;
    }

    public String getMessage() {
        return message;
    }

    public boolean isResolvable() {
        return resolvable;
    }
}
