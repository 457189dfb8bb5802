/*
 * Maps a dock name from a form definition to its WIFormDockEnum constant.
 */
package unnamed;

import com.elrotix.core.workitem.form.WIFormDockEnum;

public class DockParser {
  public static WIFormDockEnum parseDock( String dc ) {
    // Compares case-insensitively with each constant's type string; a null or unmatched string
    // falls through every test and gives null.
    if ( WIFormDockEnum.RIGHT.getTypeString().equalsIgnoreCase( dc ) ) return WIFormDockEnum.RIGHT;
    else if ( WIFormDockEnum.TOP.getTypeString().equalsIgnoreCase( dc ) ) return WIFormDockEnum.TOP;
    else if ( WIFormDockEnum.FILL.getTypeString().equalsIgnoreCase( dc ) ) return WIFormDockEnum.FILL;
    else if ( WIFormDockEnum.LEFT.getTypeString().equalsIgnoreCase( dc ) ) return WIFormDockEnum.LEFT;
    else if ( WIFormDockEnum.BOTTOM.getTypeString().equalsIgnoreCase( dc ) ) return WIFormDockEnum.BOTTOM;
    
    return null;
  }

}
