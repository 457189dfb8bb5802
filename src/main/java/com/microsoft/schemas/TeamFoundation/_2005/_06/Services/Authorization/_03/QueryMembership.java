/*
 * Three membership query modes, None, Direct and Expanded, each held as one shared instance in a
 * static map keyed by its value. fromValue and fromString map a string back to that instance and
 * throw IllegalArgumentException for anything else.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

public class QueryMembership  implements Serializable  {
    private String _value_;
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected QueryMembership(String value) {
        _value_ = value;
        // Because registration happens here, a subclass built with an existing value replaces the
        // earlier entry, and fromValue then returns the newer object.
        _table_.put(_value_,this);
    }

    public static final String _None = "None";
    public static final String _Direct = "Direct";
    public static final String _Expanded = "Expanded";
    public static final QueryMembership None = new QueryMembership(_None);
    public static final QueryMembership Direct = new QueryMembership(_Direct);
    public static final QueryMembership Expanded = new QueryMembership(_Expanded);
    public String getValue() { return _value_;}
    public static QueryMembership fromValue(String value)
          throws IllegalArgumentException {
        QueryMembership enumeration = (QueryMembership)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static QueryMembership fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Reference equality works only because readResolve hands back the shared instance; hashCode
     * comes from the value string, so equal instances hash alike.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    public Object readResolve() throws ObjectStreamException {
		return fromValue(_value_);
	}
    

}
