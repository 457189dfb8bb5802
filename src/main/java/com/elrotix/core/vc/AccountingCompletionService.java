/*
 * Wraps an executor completion service and counts each task handed to either submit overload. A
 * caller can then learn how many results to take from the completion queue. The count rises only
 * after the superclass has accepted the task.
 */
package com.elrotix.core.vc;

import edu.emory.mathcs.backport.java.util.concurrent.BlockingQueue;
import edu.emory.mathcs.backport.java.util.concurrent.Callable;
import edu.emory.mathcs.backport.java.util.concurrent.Executor;
import edu.emory.mathcs.backport.java.util.concurrent.ExecutorCompletionService;
import edu.emory.mathcs.backport.java.util.concurrent.Future;
import edu.emory.mathcs.backport.java.util.concurrent.atomic.AtomicLong;

/**
 * A completion service that keeps track of the number of tasks submitted.
 *
 */
public class AccountingCompletionService extends ExecutorCompletionService {

    /**
     * Atomic, so submits from several threads are counted without locking; getSubmittedCount reads
     * it.
     */
    private final AtomicLong submitCount = new AtomicLong(0);

    public AccountingCompletionService(Executor executor, BlockingQueue completionQueue) {
        super(executor, completionQueue);
    }

    public AccountingCompletionService(Executor executor) {
        super(executor);
    }

    public Future submit(Callable task) {
        Future f = super.submit(task);
        // Incremented only after super.submit returns, so a submission that throws is never
        // counted.
        submitCount.incrementAndGet();
        return f;
    }

    public Future submit(Runnable task, Object result) {
        Future f = super.submit(task, result);
        submitCount.incrementAndGet();
        return f;
    }

    public long getSubmittedCount() {
        return submitCount.get();
    }
}
