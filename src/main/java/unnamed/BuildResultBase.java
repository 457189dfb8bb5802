package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.QueryResult;
import com.elrotix.core.build.IBuildServer;
import com.elrotix.core.build.IFailure;

/**
 * Contains result information from a build query.
 *
 */
public abstract class BuildResultBase
{

	//------------------------------------------------------
	//		Constructor
	//------------------------------------------------------
    /**
     * Create a result for a build.
     */
    public BuildResultBase(final IBuildServer buildServer, QueryResult queryResult)
    {
        this.buildServer = buildServer;
        setResult(queryResult);
    }



    //------------------------------------------------------
    //      instance methods/fields
    //------------------------------------------------------
    /**
     * Get the collection of failures from the result.
     */
    public IFailure[] getFailures()
    {
        return failures;
    }


    /**
     * failures is never null: a missing result or missing failure list gives an empty array.
     */
    protected void setResult(QueryResult queryResult)
    {
		result = queryResult;
		if (result != null && result.getFailures() != null)
            failures = BuildTypeConverter.wrapFailures(result.getFailures());
        else
			failures = new IFailure[0];
    }


    /**
     * The list of failures.
     */
	private IFailure[] failures;

    /**
     * The build server this result is from.
     */
    private final IBuildServer buildServer;


	/**
	 * Reference to the original query result.
	 */
	private QueryResult result;

}
