/*
 * Converts between a bit mask of build-update fields and an array of field names, in both
 * directions. Each field has a name constant and a flag constant holding its own single bit, so a
 * mask is the OR of the chosen flags. toStringValues expands a mask into names, and
 * fromStringValues folds names back into a mask. The class holds no state and cannot be
 * instantiated.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BuildUpdateNull implements Serializable {
   /**
    * Each name is matched exactly, including case, by fromStringValues, and is paired with the
    * flag of the same stem below.
    */
   public static final String 	NONE_VALUE               = "None";
   public static final String 	BUILDNUMBER_VALUE        = "BuildNumber";
   public static final String 	DROPLOCATION_VALUE       = "DropLocation";
   public static final String 	LABELNAME_VALUE          = "LabelName";
   public static final String 	LOGLOCATION_VALUE        = "LogLocation";
   public static final String 	STATUS_VALUE             = "Status";
   public static final String 	QUALITY_VALUE            = "Quality";
   public static final String 	COMPILATIONSTATUS_VALUE  = "CompilationStatus";
   public static final String 	TESTSTATUS_VALUE         = "TestStatus";
   public static final String 	KEEPFOREVER_VALUE        = "KeepForever";
   public static final String 	SOURCEGETVERSION_VALUE   = "SourceGetVersion";

   /**
    * Each flag is a distinct power of two, from 0x1 to 0x400, so masks combine with | and are
    * tested with &. A new field needs the next free bit, a name constant and a branch in both
    * conversion methods.
    */
   public static final int NONE                = 0x000001;
   public static final int BUILDNUMBER         = 0x000002;
   public static final int DROPLOCATION        = 0x000004;
   public static final int LABELNAME           = 0x000008;
   public static final int LOGLOCATION         = 0x000010;
   public static final int STATUS              = 0x000020;
   public static final int QUALITY             = 0x000040;
   public static final int COMPILATIONSTATUS   = 0x000080;
   public static final int TESTSTATUS          = 0x000100;
   public static final int KEEPFOREVER         = 0x000200;
   public static final int SOURCEGETVERSION    = 0x000400;

   /**
    * Bits are tested in ascending order, so names come out in flag order whatever order the bits
    * were set in; for example, 0x22 yields BuildNumber then Status. Bits above 0x400 have no name
    * and are dropped, and 0 gives an empty array.
    */
   public static String[] toStringValues(int nullFlags) {
      List list = new ArrayList();
      if ((nullFlags&BuildUpdateNull.NONE) != 0) {
         list.add(BuildUpdateNull.NONE_VALUE);
      }
      if ((nullFlags&BuildUpdateNull.BUILDNUMBER) != 0) {
         list.add(BuildUpdateNull.BUILDNUMBER_VALUE);
      }
      if ((nullFlags&BuildUpdateNull.DROPLOCATION) != 0) {
         list.add(BuildUpdateNull.DROPLOCATION_VALUE);
      }
      if ((nullFlags&BuildUpdateNull.LABELNAME) != 0) {
         list.add(BuildUpdateNull.LABELNAME_VALUE);
      }
      if ((nullFlags&BuildUpdateNull.LOGLOCATION) != 0) {
         list.add(BuildUpdateNull.LOGLOCATION_VALUE);
      }
      if ((nullFlags&BuildUpdateNull.STATUS) != 0) {
         list.add(BuildUpdateNull.STATUS_VALUE);
      }
      if ((nullFlags&BuildUpdateNull.QUALITY) != 0) {
         list.add(BuildUpdateNull.QUALITY_VALUE);
      }
      if ((nullFlags&BuildUpdateNull.COMPILATIONSTATUS) != 0) {
         list.add(BuildUpdateNull.COMPILATIONSTATUS_VALUE);
      }
      if ((nullFlags&BuildUpdateNull.TESTSTATUS) != 0) {
         list.add(BuildUpdateNull.TESTSTATUS_VALUE);
      }
      if ((nullFlags&BuildUpdateNull.KEEPFOREVER) != 0) {
         list.add(BuildUpdateNull.KEEPFOREVER_VALUE);
      }
      if ((nullFlags&BuildUpdateNull.SOURCEGETVERSION) != 0) {
         list.add(BuildUpdateNull.SOURCEGETVERSION_VALUE);
      }
      // Passing a String array to toArray makes it return String[] rather than Object[], which the
      // cast requires.
      return (String[]) list.toArray(new String[list.size()]);
   }

   /**
    * ORs in the flag of each recognised name, so duplicates add nothing and order does not matter,
    * while unknown or null elements are skipped; for example, {"Status", "Foo", "Status"} gives
    * 0x20. A null array throws NullPointerException at the length check. A mask within the low
    * eleven bits survives a round trip through toStringValues and back unchanged.
    */
   public static int fromStringValues(String[] nullFlags) {
      int res = 0;
      for (int i=0; i<nullFlags.length; i++) {
         if (BuildUpdateNull.NONE_VALUE.equals(nullFlags[i])) {
            res |= BuildUpdateNull.NONE;
         } else if (BuildUpdateNull.BUILDNUMBER_VALUE.equals(nullFlags[i])) {
            res |= BuildUpdateNull.BUILDNUMBER;
         } else if (BuildUpdateNull.DROPLOCATION_VALUE.equals(nullFlags[i])) {
            res |= BuildUpdateNull.DROPLOCATION;
         } else if (BuildUpdateNull.LABELNAME_VALUE.equals(nullFlags[i])) {
            res |= BuildUpdateNull.LABELNAME;
         } else if (BuildUpdateNull.LOGLOCATION_VALUE.equals(nullFlags[i])) {
            res |= BuildUpdateNull.LOGLOCATION;
         } else if (BuildUpdateNull.STATUS_VALUE.equals(nullFlags[i])) {
            res |= BuildUpdateNull.STATUS;
         } else if (BuildUpdateNull.QUALITY_VALUE.equals(nullFlags[i])) {
            res |= BuildUpdateNull.QUALITY;
         } else if (BuildUpdateNull.COMPILATIONSTATUS_VALUE.equals(nullFlags[i])) {
            res |= BuildUpdateNull.COMPILATIONSTATUS;
         } else if (BuildUpdateNull.TESTSTATUS_VALUE.equals(nullFlags[i])) {
            res |= BuildUpdateNull.TESTSTATUS;
         } else if (BuildUpdateNull.KEEPFOREVER_VALUE.equals(nullFlags[i])) {
            res |= BuildUpdateNull.KEEPFOREVER;
         } else if (BuildUpdateNull.SOURCEGETVERSION_VALUE.equals(nullFlags[i])) {
            res |= BuildUpdateNull.SOURCEGETVERSION;
         }
      }
      return res;
   }

   /**
    * Private, so the class is used only through its constants and static methods.
    */
   private BuildUpdateNull() {
      // Empty
   }
}
