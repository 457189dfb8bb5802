// Small stand-in for the outside com.cdesg utility library, written from its callers.
package com.cdesg.util.tasks;

public final class TaskMonitorService {

    /** Reports nothing and is never canceled. */
    private static final TaskMonitor NULL_MONITOR = new TaskMonitor() {
        public void begin(final String taskName, final int totalWork) {
        }

        public boolean isCanceled() {
            return false;
        }

        public void setCurrentWorkDescription(final String description) {
        }

        public void worked(final int amount) {
        }
    };

    private TaskMonitorService() {
    }

    /** The monitor for the current task: a no-op monitor, as nothing in the tree installs one. */
    public static TaskMonitor getTaskMonitor() {
        return NULL_MONITOR;
    }
}
