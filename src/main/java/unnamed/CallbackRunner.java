/*
 * Runs a collection of Runnable tasks in iteration order on whatever thread calls run. Each task
 * failure goes to an optional error callback, and an optional finished callback is signalled once
 * every task has been tried.
 */
package unnamed;

import com.elrotix.core.workitem.link.DescriptionUpdateErrorCallback;
import com.elrotix.core.workitem.link.DescriptionUpdateFinishedCallback;

import java.util.Collection;
import java.util.Iterator;

/**
 * Runnable implementation for running a collection of update tasks and
 * associated callbacks.
 * 
 * 
 */
public class CallbackRunner implements Runnable
{

  private DescriptionUpdateErrorCallback errorCallback;

  private DescriptionUpdateFinishedCallback finishedCallback;

  private Collection tasks;

  public CallbackRunner(DescriptionUpdateErrorCallback errorCallback, DescriptionUpdateFinishedCallback finishedCallback, Collection tasks)
  {
    this.errorCallback = errorCallback;
    this.finishedCallback = finishedCallback;
    this.tasks = tasks;
  }

  public void run()
  {
    Iterator itr = tasks.iterator();
    while (itr.hasNext())
    {
      Runnable r = (Runnable) itr.next();
      try
      {
        r.run();
      }
      catch (Throwable e)
      {
        // Catching Throwable keeps one failing task from stopping the rest; each failure is
        // reported on its own, or dropped if no error callback was given.
        if (errorCallback != null)
          errorCallback.onDescriptionUpdateError(e);
      }
    }
    if (finishedCallback != null)
      finishedCallback.onDescriptionUpdateFinished();
  }

}
