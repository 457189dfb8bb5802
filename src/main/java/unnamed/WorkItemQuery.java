package unnamed;

import com.elrotix.core.exceptions.mappers.WorkItemExceptionMapper;
import com.elrotix.core.workitem.fields.FieldDefinition;
import com.elrotix.core.workitem.query.DisplayFieldList;
import com.elrotix.core.workitem.query.Query;
import com.elrotix.core.workitem.query.SortFieldList;
import com.elrotix.core.workitem.query.SortType;
import com.elrotix.core.workitem.query.WorkItemCollection;
import com.elrotix.soap.exceptions.ProxyException;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.QueryWorkitemsPsQuery;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.QueryWorkitemsResponseMetadataHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.QueryWorkitemsResponseResultIdsHolder;

import javax.xml.rpc.holders.CalendarHolder;
import javax.xml.rpc.holders.StringHolder;

import org.w3c.dom.Element;

/**
 * Implementation of <code>Query</code> interface
 **/
public class WorkItemQuery implements Query
{
	private TfsClientContext context;
	private QueryDisplayFields displayFields;
	private QuerySortFieldList sortFields;
	private WiqlBinder binder;
	private SelectQuery query;
	private int[] ids;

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
	 * A WIQL query, parsed and checked against the fields of the server. Its select list gives the
	 * display fields and its order by the sort fields.
	 * @param context the client context
	 * @param wiql the query text
	 * @param ids when not null, the work items to read; a condition of the query picks among them
	 * @throws WiqlSyntaxException when the query does not parse or names what the server lacks
	 **/
	public WorkItemQuery(TfsClientContext context, String wiql, int[] ids)
	{
		this(context);
		this.ids = ids;
		this.binder = new WiqlBinder(context);
		QueryParser parser = new QueryParser(QueryTokenizer.tokenize(wiql));
		SelectQuery parsed = parser.parse();
		parser.expectEnd();
		parsed.accept(binder, null, null);
		this.query = (SelectQuery) parsed.visit(binder, null, null);
		for (int i = 0; i < query.getSelectList().getChildCount(); i++)
			displayFields.add((FieldDefinition) query.getSelectList().getField(i).getValue());
		for (int i = 0; query.getOrderBy() != null && i < query.getOrderBy().getChildCount(); i++)
		{
			OrderByField field = query.getOrderBy().getField(i);
			sortFields.add((FieldDefinition) field.getValue(),
					field.getDirection() == SortDirection.DESCENDING ? SortType.DESCENDING : SortType.ASCENDING);
		}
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
	 * Run the Query and return the results. Without a condition, the ids given are read as they
	 * are; otherwise the server finds the work items, in the order of the sort fields, as of the
	 * time it ran the query.
	 * @return the results of the Query execution
	 */
	public WorkItemCollection runQuery()
	{
		if (ids != null && (query == null || query.getWhere() == null))
			return new QueryResultCollection(ids, null, this, context);

		Element xml = new QueryXmlBuilder(binder).build(query, ids);
		QueryWorkitemsResponseResultIdsHolder resultIds = new QueryWorkitemsResponseResultIdsHolder();
		CalendarHolder asOf = new CalendarHolder();
		StringHolder dbStamp = new StringHolder();
		QueryWorkitemsResponseMetadataHolder metadata = new QueryWorkitemsResponseMetadataHolder();
		try
		{
			context.getSoapClient().queryWorkitems(new QueryWorkitemsPsQuery(new Element[] { xml }),
					sortFields.toQuerySortOrderEntries(), false, context.getMetadataSource().getMetadataTable(),
					resultIds, asOf, dbStamp, metadata);
		}
		catch (ProxyException e)
		{
			throw WorkItemExceptionMapper.map(e);
		}
		context.getMetadataSource().applyMetadata(metadata.value, dbStamp.value);

		// The ids come as ranges inside one element.
		int[] found = new int[0];
		if (resultIds.value != null && resultIds.value.get_any() != null && resultIds.value.get_any().length > 0)
			found = new IdRangeParser(resultIds.value.get_any()[0]).parseIds();
		return new QueryResultCollection(found, asOf.value == null ? null : asOf.value.getTime(), this, context);
	}
}
