/*
 * A WorkItemException built from a message string alone.
 */
package unnamed;

import com.elrotix.core.WorkItemException;

public class WorkItemErrorException extends WorkItemException 
{
  public WorkItemErrorException(String message)
  {
    super(message);
  }
}
