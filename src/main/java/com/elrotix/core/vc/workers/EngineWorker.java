package com.elrotix.core.vc.workers;

import edu.emory.mathcs.backport.java.util.concurrent.Callable;

/**
 * Marker interface for worker classes.
 */
public interface EngineWorker extends Callable {

}
