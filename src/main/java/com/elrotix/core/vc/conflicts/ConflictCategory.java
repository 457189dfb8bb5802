package com.elrotix.core.vc.conflicts;

import com.cdesg.util.Check;
import com.cdesg.util.TypesafeEnum;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ConflictType;
import com.elrotix.core.vc.OperationStatus;
import com.elrotix.core.vc.soapextensions.AChangeType;
import com.elrotix.core.vc.soapextensions.AConflict;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Category class describing what general category and description a conflict falls into
 */
public class ConflictCategory extends TypesafeEnum
{
    private static final Log log = LogFactory.getLog(ConflictCategory.class);

    /**
     * Conflict was unknown
     */
    public static ConflictCategory Unknown = new ConflictCategory(0);

    /**
     * Conflict occurred from different versions being on the server
     */
    public static ConflictCategory Version = new ConflictCategory(1);

    /**
     * Conflict occurred from different versions being on the server and locally
     */
    public static ConflictCategory Merge = new ConflictCategory(2);

    /**
     * Conflict occurred did not exist on the source
     */
    public static ConflictCategory ServerDeleted = new ConflictCategory(3);

    /**
     * Conflict occured when branching and the file was not found at the target
     */
    public static ConflictCategory MergeTargetDeleted = new ConflictCategory(4);

    /**
     * Conflict occurred since a newer version of the file is on the server
     */
    public static ConflictCategory LocallyDeleted = new ConflictCategory(5);

    /**
     * Conflict occured when branching and the file was not found at the source
     */
    public static ConflictCategory MergeSourceDeleted = new ConflictCategory(6);

    /**
     * Conflict occurred since the file has already been deleted
     */
    public static ConflictCategory BothDeleted = new ConflictCategory(7);

    /**
     * Conflict occurred since the file has already been deleted when branching
     */
    public static ConflictCategory MergeBothDeleted = new ConflictCategory(8);

    /**
     * Conflict occurred from trying to rename or checkin a file that already exists.
     */
    public static ConflictCategory Filename = new ConflictCategory(9);

    /**
     * Conflict occurred from trying to operate on non-writable local files
     */
    public static ConflictCategory Writable = new ConflictCategory(10);

    /**
     * Construct the enumerator value with the given integer
     *
     * @param value integer representation for the value
     */
    protected ConflictCategory(int value)
    {
        super(value);
    }

    /**
     * Retrieve the ConflictCategory which best describes the given conflict
     *
     * @param conflict the conflict to categorize
     * @return the category of the conflict
     */
    public static ConflictCategory getConflictCategory(AConflict conflict)
    {
        Check.notNull(conflict);

        // Reason codes arrive as plain ints, so they are compared against each OperationStatus
        // through getValue().
        if (conflict.getReason() == OperationStatus.Conflict.getValue())
        {
            // This test must stay ahead of the separate local-delete and server-delete tests
            // below. A conflict matching both would otherwise stop at LocallyDeleted or
            // MergeTargetDeleted and never reach the both-deleted categories.
            if (conflict.getTheirDeletionID() > 0 && conflict.getYourChangeType().equals(AChangeType.Delete))
            {
                // Check to see if we are resolving merge conflicts
                if (conflict.getType().equals(ConflictType.Merge))
                {
                    return ConflictCategory.MergeBothDeleted;
                }

                return ConflictCategory.BothDeleted;
            }

            // Check for locally deleted conflict
            if (conflict.getYourChangeType().equals(AChangeType.Delete))
            {
                // Check to see if we are resolving merge conflicts
                if (conflict.getType().equals(ConflictType.Merge))
                {
                    return ConflictCategory.MergeTargetDeleted;
                }

                return ConflictCategory.LocallyDeleted;
            }

            // Check to see if the item was deleted
            if (conflict.getTheirDeletionID() > 0)
            {
                // Check to see if we are resolving merge conflicts
                if (conflict.getType().equals(ConflictType.Merge))
                {
                    return ConflictCategory.MergeSourceDeleted;
                }

                return ConflictCategory.ServerDeleted;
            }
            else if ((conflict.getBaseServerItem() == null) || conflict.isNamespaceConflict())
            {
                // Reached only when neither side deleted the item. A missing base server item or a
                // namespace clash counts as a name collision, not a content conflict.
                return ConflictCategory.Filename;
            }
            else
            {
                // Check to see if we are resolving merge conflicts
                if (conflict.getType().equals(ConflictType.Merge))
                {
                    return ConflictCategory.Merge;
                }

                // Neither side deleted and a base server item exists, so only the contents differ.
                return ConflictCategory.Version;
            }
        }
        else if ((conflict.getReason() == OperationStatus.SourceWritable.getValue())
                || (conflict.getReason() == OperationStatus.TargetWritable.getValue()))
        {
            return ConflictCategory.Writable;
        }
        else if (conflict.isNamespaceConflict())
        {
            // A namespace conflict still maps to Filename even when its reason is neither Conflict
            // nor a writable status.
            return ConflictCategory.Filename;
        }

        // Unmatched reasons are logged with the raw reason code and fall back to Unknown, so
        // callers always receive a category.
        log.error("Could not determine conflict category for conflict: " + conflict.getReason());
        return ConflictCategory.Unknown;
    }
}
