/*
 * Callback interface with one no-argument method for listeners that must react to shutdown.
 */
package com.elrotix.core.events;

import java.util.EventListener;

public interface ShutdownEventListener extends EventListener
{
  void onShutdown();
}
