/*
 * Maps each ItemType value to a lowercase display word, and fails a Check assertion on anything
 * else.
 */
package com.elrotix.core.vc.presentation;

import com.cdesg.util.Check;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemType;

abstract public class ItemTypeFormatter {

    public static String toString(ItemType itemType) {
        if (itemType == ItemType.File) {
            return "file";
        } else if (itemType == ItemType.Folder) {
            return "folder";
        } else if (itemType == ItemType.Any) {
            return "any";
        } else {
            // Reached for any value other than File, Folder or Any; a null itemType throws
            // NullPointerException here, in itemType.toString().
            Check.isTrue(false, "Unknown ItemType " + itemType.toString());
            return null;
        }
    }
    
}
