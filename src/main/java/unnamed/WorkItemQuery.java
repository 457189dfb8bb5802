package unnamed;

import com.elrotix.core.workitem.query.DisplayFieldList;
import com.elrotix.core.workitem.query.Query;
import com.elrotix.core.workitem.query.SortFieldList;
import com.elrotix.core.workitem.query.WorkItemCollection;

/**
 * Implementation of <code>Query</code> interface
 **/
public class WorkItemQuery implements Query
{
	private TfsClientContext context;
	private QueryDisplayFields displayFields;
	private QuerySortFieldList sortFields;

	/**
	 * <code>WorkItemQuery</code> constructor
	 * @param context the client context
	 **/
	public WorkItemQuery(TfsClientContext context)
	{
		this.context = context;
		// Created once per query; the getters return these same instances, so callers edit them in
		// place.
		this.displayFields = new QueryDisplayFields(context);
		this.sortFields = new QuerySortFieldList(context);
	}

	/**
	 * Returns the DisplayFieldList of this query
	 * @return the DisplayFieldList of this query
	 */
	public DisplayFieldList getDisplayFieldList()
	{
		return this.displayFields;
	}

	/**
	 * Returns the SortFieldList of this query
	 * @return the SortFieldList of this query
	 */
	public SortFieldList getSortFieldList()
	{
		return sortFields;
	}

	/**
	 * Run the Query and return the results (an empty collection).
	 * @return the results of the Query execution
	 */
	public WorkItemCollection runQuery()
	{
		// Each call builds a new result collection over an empty id array, passing null as the
		// second argument.
		return new QueryResultCollection(new int[]{}, null, this, context);
	}
}
