/*
 * Defines four fixed change kinds (Edit, Add, Delete, Undo), each created once with its own
 * ordinal and a display name.
 */
package com.elrotix.core.offline;

import com.cdesg.util.TypesafeEnum;

/**
 * Offline change type.
 * 
 */

public class OfflineChangeType extends TypesafeEnum {
    
    public static final OfflineChangeType Edit = new OfflineChangeType(1, "Edit");
    public static final OfflineChangeType Add = new OfflineChangeType(2, "Add");
    public static final OfflineChangeType Delete = new OfflineChangeType(3, "Delete");
    public static final OfflineChangeType Undo = new OfflineChangeType(4, "Undo");

    private String description;

    /**
     * Protected, so only subclasses and this package can create kinds; the ordinal goes to the
     * superclass, while toString returns the description.
     */
    protected OfflineChangeType(int ordinal, String description) {
        super(ordinal);
        this.description = description;
    }

    public String toString() {
        return description;
    }

}
