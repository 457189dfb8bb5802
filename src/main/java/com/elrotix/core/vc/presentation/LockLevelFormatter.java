/*
 * Renders a LockLevel either as a word or as a one-character mark; null, None and Unchanged all
 * read as no lock in both forms.
 */
package com.elrotix.core.vc.presentation;

import com.cdesg.util.Check;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LockLevel;

abstract public class LockLevelFormatter {

    public static String toString(LockLevel lockLevel) {
        // Null means no lock and is tested first, so it never reaches lockLevel.toString() in the
        // final branch.
        if (lockLevel == null) {
            return "none";
        } else if (lockLevel == LockLevel.None) {
            return "none";
        } else if (lockLevel == LockLevel.Checkin) {
            return "check-in";
        } else if (lockLevel == LockLevel.CheckOut) {
            return "check-out";
        } else if (lockLevel == LockLevel.Unchanged) {
            return "none";
        } else {
            Check.isTrue(false, "Unknown LockLevel " + lockLevel.toString());
            return null;
        }
    }
    
    
    /**
     * Same branches as toString but one character each: Checkin gives "*", CheckOut gives "!", and
     * the no-lock cases give a space.
     */
    public static String toShortString(LockLevel lockLevel) {
        if (lockLevel == null) {
            return " ";
        } else if (lockLevel == LockLevel.None) {
            return " ";
        } else if (lockLevel == LockLevel.Checkin) {
            return "*";
        } else if (lockLevel == LockLevel.CheckOut) {
            return "!";
        } else if (lockLevel == LockLevel.Unchanged) {
            return " ";
        } else {
            Check.isTrue(false, "Unknown LockLevel " + lockLevel.toString());
            return null;
        }
    }

}
