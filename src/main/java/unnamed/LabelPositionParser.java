package unnamed;

import com.elrotix.core.workitem.form.WIFormLabelPositionEnum;

/**
 * Static methods to parse LabelPosition  from strings
 */
public class LabelPositionParser
{
    /**
     * Parses a LabelPosition from a string; returns null if it matches none.
     */
    public static WIFormLabelPositionEnum parse( String s )
    {
        // Matching ignores case. A null or unmatched string returns null, since equalsIgnoreCase
        // returns false for null.
        if (WIFormLabelPositionEnum.RIGHT.getTypeString().equalsIgnoreCase( s ))
            return WIFormLabelPositionEnum.RIGHT;
        if (WIFormLabelPositionEnum.TOP.getTypeString().equalsIgnoreCase( s ))
            return WIFormLabelPositionEnum.TOP;
        if (WIFormLabelPositionEnum.LEFT.getTypeString().equalsIgnoreCase( s ))
            return WIFormLabelPositionEnum.LEFT;
        if (WIFormLabelPositionEnum.BOTTOM.getTypeString().equalsIgnoreCase( s ))
            return WIFormLabelPositionEnum.BOTTOM;
        return null;
    }
}
