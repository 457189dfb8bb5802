package com.elrotix.core.vc;

import com.cdesg.util.Check;

import edu.emory.mathcs.backport.java.util.concurrent.Executor;
import edu.emory.mathcs.backport.java.util.concurrent.RejectedExecutionException;
import edu.emory.mathcs.backport.java.util.concurrent.Semaphore;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * An executor that submits tasks in non-blocking fashion but holds up
 * task submission if executor is already performing a set number of tasks.
 */
public class BoundedExecutor implements Executor {

    private static final Log log = LogFactory.getLog(BoundedExecutor.class);

    private final Executor delegate;
    private final Semaphore permits;
    private final int bound;

    /**
     * Constructor.
     *
     * @param executor the executor that runs the tasks
     * @param tCount the maximum number of tasks running at once
     */
    public BoundedExecutor(final Executor executor, final int tCount) {
        // Bounds how many tasks run on the delegate at once; execute blocks the calling thread
        // until a permit is free.
        super();
        Check.notNull(executor, "executor");
        // A bound of zero would leave the semaphore with no permits, so every execute would block
        // for good.
        Check.isTrue(tCount > 0);

        this.delegate = executor;
        permits = new Semaphore(tCount);
        bound = tCount;

        if (log.isTraceEnabled()) {
            log.trace("constructed with bounds " + tCount);
        }
    }

    /**
     * @see Executor#execute(Runnable)
     */
    public void execute(final Runnable command) {
        Check.notNull(command, "command");

        try {
            acquirePermit();
        } catch (InterruptedException e) {
            log.warn("Interrupted waiting on semaphore; re-interrupting current thread", e);
            Thread.currentThread().interrupt();
            throw new RejectedExecutionException("Interrupted waiting on semaphore");
        }
        try {
            // The permit is released in the wrapper's finally, so a task that throws still frees
            // its slot.
            delegate.execute(new Runnable() {
                public void run() {
                    try {
                        command.run();
                    } finally {
                        releasePermit();
                    }
                }
            });
        } catch (RejectedExecutionException e) {
            // A rejected wrapper never runs, so its permit is given back here; the rejection is
            // then rethrown to the caller.
            releasePermit();
            throw e;
        }
    }

    /**
     * Wait on the semaphore until a permit can be acquired.
     *
     * @throws InterruptedException
     */
    private void acquirePermit() throws InterruptedException {
        this.permits.acquire();
        if (log.isTraceEnabled()) {
            // bound is kept only so this log line and the release log can show the total.
            log.trace("semaphore acquired: " + this.permits.availablePermits() + "/" + bound + " permits left");
        }
    }

    /**
     * Release the previously acquired permit.
     */
    private void releasePermit() {
        this.permits.release();
        if (log.isTraceEnabled()) {
            log.trace("semaphore released: " + this.permits.availablePermits() + "/" + bound + " permits left");
        }
    }
}
