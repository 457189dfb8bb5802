/*
 * Listener told by EventEngine.fireCheckin after a changeset was checked in.
 */
package com.elrotix.core.vc.events;

import java.util.EventListener;

/**
 * Told when a changeset was checked in.
 */
public interface CheckinListener extends EventListener {
    void onCheckin(CheckinEvent event);
}
