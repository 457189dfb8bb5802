/*
 * Maps the three checkin option names to bit flags and back, so a set of options is an int in code
 * and a list of names in XML.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

public class CheckinOptionsNull implements java.io.Serializable {
    public final static String NONE_VALUE = "None";
    public final static String VALIDATECHECKINOWNER_VALUE = "ValidateCheckinOwner";
    public final static String SUPPRESSEVENT_VALUE = "SuppressEvent";

    public final static int NONE = 1;
    public final static int VALIDATECHECKINOWNER = 2;
    public final static int SUPPRESSEVENT = 4;

    private CheckinOptionsNull() {
    }

    /**
     * Tests the bits in the order None, ValidateCheckinOwner, SuppressEvent. For example, 5 yields
     * None and SuppressEvent. Bits above 4 are ignored, and 0 gives an empty array.
     */
    public static String[] toStringValues( int values ) {
        java.util.List<String> valueList = new java.util.ArrayList<String>();
        if( ( values & NONE ) != 0 ) valueList.add( NONE_VALUE );
        if( ( values & VALIDATECHECKINOWNER ) != 0 ) valueList.add( VALIDATECHECKINOWNER_VALUE );
        if( ( values & SUPPRESSEVENT ) != 0 ) valueList.add( SUPPRESSEVENT_VALUE );
        return (String[])valueList.toArray( new String[valueList.size()] );
    }

    /**
     * ORs in the bit for each exact-case name, so unknown names and null entries add nothing. A
     * null array throws NullPointerException.
     */
    public static int fromStringValues( String[] values ) {
        int intvalues = 0;
        for( int i=0; i<values.length; i++ ) {
            if( NONE_VALUE.equals( values[i] ) ) intvalues |= NONE;
            else
            if( VALIDATECHECKINOWNER_VALUE.equals( values[i] ) ) intvalues |= VALIDATECHECKINOWNER;
            else
            if( SUPPRESSEVENT_VALUE.equals( values[i] ) ) intvalues |= SUPPRESSEVENT;
        }
        return intvalues;
    }

}
