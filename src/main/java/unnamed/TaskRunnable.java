package unnamed;

/**
 * A runnable that is also handed the links it works on.
 */
public interface TaskRunnable extends Runnable{
    
    /**
     * Hands the task one pending link to work on.
     */
    public void handle(WorkItemLink pendingLink);
    
}
