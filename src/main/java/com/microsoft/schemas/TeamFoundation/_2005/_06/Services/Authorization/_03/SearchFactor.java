/*
 * Seven values, None, Sid, AccountName, DistinguishedName and three application groups, each one
 * shared instance registered in a static map by its string value during class initialization.
 * fromValue and fromString consult that map, and readResolve keeps deserialized objects pointing
 * at the same instances.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

public class SearchFactor  implements Serializable {
    private String _value_;
    /**
     * Must stay above the constant declarations: static fields initialize in text order, and each
     * constructor writes into this map.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected SearchFactor(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _None = "None";
    public static final String _Sid = "Sid";
    public static final String _AccountName = "AccountName";
    public static final String _DistinguishedName = "DistinguishedName";
    public static final String _AdministrativeApplicationGroup = "AdministrativeApplicationGroup";
    public static final String _ServiceApplicationGroup = "ServiceApplicationGroup";
    public static final String _EveryoneApplicationGroup = "EveryoneApplicationGroup";
    public static final SearchFactor None = new SearchFactor(_None);
    public static final SearchFactor Sid = new SearchFactor(_Sid);
    public static final SearchFactor AccountName = new SearchFactor(_AccountName);
    public static final SearchFactor DistinguishedName = new SearchFactor(_DistinguishedName);
    public static final SearchFactor AdministrativeApplicationGroup = new SearchFactor(_AdministrativeApplicationGroup);
    public static final SearchFactor ServiceApplicationGroup = new SearchFactor(_ServiceApplicationGroup);
    public static final SearchFactor EveryoneApplicationGroup = new SearchFactor(_EveryoneApplicationGroup);
    public String getValue() { return _value_;}
    public static SearchFactor fromValue(String value)
          throws IllegalArgumentException {
        SearchFactor enumeration = (SearchFactor)
            _table_.get(value);
        // Any string outside the seven values, including one that differs only in case, ends here
        // with an IllegalArgumentException that carries no message.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static SearchFactor fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Equal instances are always the same object, so hashing the value string keeps hashCode
     * consistent with equals.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
	/**
	 * Runs during deserialization to return the registered constant instead of the freshly created
	 * copy.
	 */
	public Object readResolve() throws ObjectStreamException {
		return fromValue(_value_);
	}
    

}
