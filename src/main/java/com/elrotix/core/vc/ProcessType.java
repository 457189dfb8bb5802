/*
 * Names the five kinds of processing that get operations can be carried out for, as a type-safe
 * enum with the int values 0 to 4.
 */
package com.elrotix.core.vc;

import com.cdesg.util.TypesafeEnum;

/**
 * The operation on whose behalf get operations are processed.
 */
public final class ProcessType extends TypesafeEnum {
    /**
     * The constructor is private, so these five constants are the only instances.
     */
    private ProcessType(int value) {
        super(value);
    }

    public static final ProcessType Get = new ProcessType(0);
    public static final ProcessType Pend = new ProcessType(1);
    public static final ProcessType Undo = new ProcessType(2);
    public static final ProcessType Merge = new ProcessType(3);
    public static final ProcessType Unshelve = new ProcessType(4);
}
