/*
 * A type-safe enumeration of the conflict kinds None, Get, Checkin, Local and Merge. Each is one
 * shared instance registered under its string value, so identity comparison serves as equality.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

public class ConflictType implements java.io.Serializable {
    private String _value_;
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ConflictType(String value) {
        _value_ = value;
        // Registration happens in the constructor, so the map has to be initialised before the
        // constants, which its declaration order ensures.
        _table_.put(_value_,this);
    }

    public static final String _None = "None";
    public static final String _Get = "Get";
    public static final String _Checkin = "Checkin";
    public static final String _Local = "Local";
    public static final String _Merge = "Merge";
    public static final ConflictType None = new ConflictType(_None);
    public static final ConflictType Get = new ConflictType(_Get);
    public static final ConflictType Checkin = new ConflictType(_Checkin);
    public static final ConflictType Local = new ConflictType(_Local);
    public static final ConflictType Merge = new ConflictType(_Merge);
    public String getValue() { return _value_;}
    /**
     * The lookup is case-sensitive: "merge" or null throws IllegalArgumentException.
     */
    public static ConflictType fromValue(String value)
          throws IllegalArgumentException {
        ConflictType enumeration = (ConflictType)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static ConflictType fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Hashes the string value, so the hash is the same across runs and after deserialisation.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Maps a deserialised copy back to the registered constant.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    
}
