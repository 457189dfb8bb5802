package com.elrotix.core.vc;

import com.cdesg.util.TypesafeEnum;

/**
 * OperationStatus values that have specific meaning in a source control operation.
 */
public final class OperationStatus extends TypesafeEnum {
    /**
     * Private in a final class, so the ten constants declared below are the only instances; their
     * values run 0 through 9 with no gaps or repeats.
     */
    private OperationStatus(int value) {
        // Each constant passes its own int. Getting (4) and Replacing (5) are distinct values even
        // though their descriptions read the same.
        super(value);
    }

    /** Conflict exists between target, current and/or source */
    public static final OperationStatus Conflict = new OperationStatus(0);
    /** The source file is writable - but may be checked in */
    public static final OperationStatus SourceWritable = new OperationStatus(1);
    /** The target file has a pending local change - but may be checked in */
    public static final OperationStatus TargetLocalPending = new OperationStatus(2);
    /** The target file is writable - but may be checked in */
    public static final OperationStatus TargetWritable = new OperationStatus(3);
    /** Indicates the target file will be replaced with the source */
    public static final OperationStatus Getting = new OperationStatus(4);
    /** Indicates the target file will be replaced with the source */
    public static final OperationStatus Replacing = new OperationStatus(5);
    /** Indicates the target file will be deleted */
    public static final OperationStatus Deleting = new OperationStatus(6);
    /** Indicates the source directory contents exist but not under version control*/
    public static final OperationStatus SourceDirectoryNotEmpty = new OperationStatus(7);
    /** The target is a directory when we were expecting a file - and vice-versa */
    public static final OperationStatus TargetIsDirectory = new OperationStatus(8);
    /** There was a problem refreshing the status from source control for a file or directory */
    public static final OperationStatus UnableToRefresh = new OperationStatus(9);
}
