// Small stand-in for the outside com.cdesg utility library, written from its callers.
package com.cdesg.util.tasks;

/** Progress reporting and cancellation for a long-running task. */
public interface TaskMonitor {

    void begin(String taskName, int totalWork);

    boolean isCanceled();

    void setCurrentWorkDescription(String description);

    void worked(int amount);
}
