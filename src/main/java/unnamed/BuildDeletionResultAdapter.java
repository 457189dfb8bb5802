/*
 * Wraps a service BuildDeletionResult as an IBuildDeletionResult, turning each of its three
 * failures (drop location, label, test results) into a FailureWrapper or null. Success is judged
 * from the raw failures, so it agrees with the getters returning null.
 */
package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildDeletionResult;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.Failure;
import com.elrotix.core.build.IBuildDeletionResult;
import com.elrotix.core.build.IFailure;

public class BuildDeletionResultAdapter
    implements IBuildDeletionResult
{
    private final BuildDeletionResult result;

    public BuildDeletionResultAdapter()
    {
        this.result = new BuildDeletionResult();
    }

    public BuildDeletionResultAdapter(BuildDeletionResult result)
    {
        this.result = result;
    }

    public IFailure getDropLocationFailure()
    {
        return wrapFailure(result.getDropLocationFailure());
    }

    public IFailure getLabelFailure()
    {
        return wrapFailure(result.getLabelFailure());
    }

    public IFailure getTestResultFailure()
    {
        return wrapFailure(result.getTestResultFailure());
    }

    /**
     * True only when none of the three failures is set; a single non-null failure makes the whole
     * deletion unsuccessful.
     */
    public boolean isSuccessful()
    {
        return result.getDropLocationFailure() == null &&
            result.getLabelFailure() == null &&
            result.getTestResultFailure() == null;
    }

    private FailureWrapper wrapFailure(Failure failure)
    {
        // A missing failure stays null rather than becoming a wrapper, so callers test the result
        // for null.
        if (failure == null)
            return null;
        return new FailureWrapper(failure);
    }
}
