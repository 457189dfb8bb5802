/*
 * Keeps the stored queries of one project and brings them up to date from the server. refresh asks
 * GetStoredQueries for changes since the highest cache stamp seen, reads the returned table
 * through StoredQueryReader, and applies each row both to this list and to the link cache's query
 * map keyed by guid, so the two stay in step. Deleted rows are removed from both, and rows whose
 * guid is already in the map replace the old entry. The list is sorted after each refresh.
 */
package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.GetStoredQueriesResponseQueriesPayload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StoredQueryBucket
{
    private static final Log log = LogFactory.getLog( StoredQueryBucket.class );
    private int projectId;
    private List/*<StoredQuery>*/ queries = new ArrayList();
    /**
     * Highest cache stamp seen so far; it starts at 0, only rises, and is passed to
     * GetStoredQueries on each refresh.
     */
    private long rowVersion;
    private TfsClientContext connection;

    public StoredQueryBucket( int projectId, TfsClientContext connection )
    {
        this.projectId = projectId;
        this.connection = connection;
        if (log.isTraceEnabled())
            log.trace( "created a new StoredQueryBucket: "  + this.toString());
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append( "p=" ).append( projectId );
        buf.append( " q=" ).append( queries.size() );
        buf.append( " r=" ).append( rowVersion );
        // The identity hash tells bucket instances apart in trace output.
        buf.append( " h=" ).append( Integer.toHexString( System.identityHashCode( this ) ));
        return buf.toString();
    }

    public void addQuery( StoredQuery query )
    {
        // A query already in the list by equals is skipped, so adding the same query twice keeps a
        // single entry.
        if (queries.contains( query ))
            return;
        if (log.isTraceEnabled())
            log.trace( "adding query ["  + query  + "]: "  + this.toString());
        queries.add( query );
    }

    public void refresh()
    {
        List/*<StoredQuery>*/ allQueries = new ArrayList/*<StoredQuery>*/();
        GetStoredQueriesResponseQueriesPayload payload = connection.getSoapClient().getStoredQueries( rowVersion, projectId );
        TableMetadataParser parser = new TableMetadataParser();
        StoredQueryReader reader = new StoredQueryReader( connection );
        // Only the first element of the payload is parsed as the table.
        parser.parseTable( payload.get_any()[0], reader );
        StoredQuery[] newQueries = reader.getQueryArray();
        if (log.isDebugEnabled())
            log.debug( "refresh, got response length "  + newQueries.length 
                     + " from GetStoredQueries: "  + this.toString());
        for (int i = 0; i<newQueries.length; i++)
        {
            // rowVersion ends at the largest stamp among all rows, deleted ones included; for
            // stamps 12, 40 and 31 it becomes 40.
            if (newQueries[i].getCacheStamp() > rowVersion)
                rowVersion = newQueries[i].getCacheStamp();

            if (newQueries[i].isDeleted())
            {
                removeQuery( newQueries[i] );
                connection.getLinkCache().getQueryMap().remove( newQueries[i].getGuid() );
                if (log.isDebugEnabled())
                    log.debug( "refresh, deleted query ["  + newQueries[i]  + "]: "  + this.toString());
                continue;
            }

            // Whether a row is an update is decided by the shared query map, not by this list.
            if (connection.getLinkCache().getQueryMap().containsKey( newQueries[i].getGuid()))
            {
                removeQuery( newQueries[i] );
                connection.getLinkCache().getQueryMap().remove( newQueries[i].getGuid() );

                if (log.isDebugEnabled())
                    log.debug( "refresh, got update for existing query ["  + newQueries[i].getGuid()  + "]: "  + this.toString());
            }
            else
            {
                if (log.isDebugEnabled())
                    log.debug( "refresh, got new query ["  + newQueries[i]  + "]: "  + this.toString());
            }

            // The earlier removal matters, because addQuery skips a query that is already
            // contained, so an updated query equal to the old one would otherwise not replace it.
            addQuery( newQueries[i] );
            connection.getLinkCache().getQueryMap().put( newQueries[i].getGuid(), newQueries[i] );
        }

        // Sorting requires StoredQuery to be Comparable; otherwise Collections.sort throws
        // ClassCastException.
        Collections.sort( queries );
    }

    public void removeQuery( StoredQuery query )
    {
        boolean didRemove = queries.remove( query );
        if (didRemove && log.isTraceEnabled())
            log.trace( "deleted query ["  + query  + "]: "  + this.toString());
    }

    public List/*<StoredQuery>*/ getQueries()
    {
        // Returns the live list rather than a copy, so changes made by callers and by later
        // refreshes show through.
        return queries;
    }
}
