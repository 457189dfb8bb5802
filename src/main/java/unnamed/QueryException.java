/*
 * A WorkItemException raised for query problems, carrying only a message.
 */
package unnamed;

import com.elrotix.core.WorkItemException;

/**
 * Query specific <code>WorkItemException</code>
 **/
public class QueryException extends WorkItemException
{
	public QueryException(String message)
	{
		super(message);
	}
}
