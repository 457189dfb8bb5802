/*
 * Turns each row of a GetStoredQueries table into a StoredQuery and collects them in a set that
 * getQueryArray returns as an array. processRow reads cells by column name, maps fPublic to a
 * public or private scope, and looks up the project object by id among the client's projects.
 */
package unnamed;

import com.elrotix.core.workitem.query.QueryScope;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A TableRowReader for stored queries returned by GetStoredQueries
 */
public class StoredQueryReader extends TableRowReader
{
    private TfsClientContext context;
    /**
     * A HashSet, so the array order does not follow the table rows, and equal queries collapse
     * into one.
     */
    private Set/*<StoredQuery>*/ queries;

    /**
     * Constructor
     */
    public StoredQueryReader(TfsClientContext context)
    {
        queries = new HashSet/*<StoredQuery>*/();
        this.context = context;
    }

    public void clear()
    {
        // Empties the queries read so far along with the base reader's state.
        super.clear();
        queries.clear();
    }

    protected void processRow()
    {
        QueryScope scope;
        if (getBoolean( "fPublic" ))
            scope = QueryScope.PUBLIC;
        else
            scope = QueryScope.PRIVATE;

        int projectId = getInt( "ProjectID" );
        ProjectImpl projectInfo = null;
        // A project id of 0 skips the lookup, and an id with no matching project is found by the
        // linear scan to have no match; both leave projectInfo null.
        if (projectId != 0)
        {
            Iterator/*<ProjectImpl>*/ iter = context.getWorkItemClient().getProjects().iterator();
            while (iter.hasNext())
            {
                ProjectImpl tmpInfo = (ProjectImpl)iter.next();
                if (tmpInfo.getId() == projectId)
                {
                    projectInfo = tmpInfo;
                    break;
                }
            }
        }

        StoredQuery query = new StoredQuery(
                getCell("ID"),
                getCell("QueryName"),
                getCell("QueryText"),
                getCell("Description"),
                getCell("Owner"),
                getDate("CreateTime"),
                getDate("LastWriteTime"),
				scope,
                projectId, 
				projectInfo, 
				getBoolean("fDeleted"), 
				getLong("CacheStamp"),
				context.getLinkCache(),
				context);
        queries.add( query );
    }

    /**
    * Get the stored queries read so far
    * @return an array of all read queries
    */
    public StoredQuery[] getQueryArray()
    {
        return (StoredQuery[]) queries.toArray( new StoredQuery[0] );
    }
}
