/*
 * Single-method callback interface that receives each MergingEvent.
 */
package com.elrotix.core.vc.events;

import java.util.EventListener;

/**
 * Told of each item a merge reaches.
 */
public interface MergingListener extends EventListener {
    void onMerging(MergingEvent event);
}
