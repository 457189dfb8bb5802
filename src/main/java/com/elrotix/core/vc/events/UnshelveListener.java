/*
 * Single callback that receives each UnshelveEvent.
 */
package com.elrotix.core.vc.events;

import java.util.EventListener;

/**
 * Told when a shelveset was unshelved into a workspace.
 */
public interface UnshelveListener extends EventListener {
    void onUnshelveShelveset(UnshelveEvent event);
}
