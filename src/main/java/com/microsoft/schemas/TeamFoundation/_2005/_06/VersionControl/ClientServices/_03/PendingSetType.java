/*
 * Maps each allowed string of the PendingSet type attribute to one shared instance. The protected
 * constructor stores the string and registers the instance in the static table, and fromValue and
 * fromString look it up. Equality is by identity, and readResolve swaps a deserialized copy for
 * the registered instance so identity checks keep working.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

/**
 * Typesafe enum for the PendingSet attribute "type". No caller names a value yet, so none is
 * registered and fromValue throws IllegalArgumentException for every input; add a constant here
 * once the tree names one.
 */
public class PendingSetType implements java.io.Serializable {
    private String _value_;
    /**
     * Declared before the constants so the table exists when their constructors register them.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    protected PendingSetType(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public String getValue() { return _value_;}
    public static PendingSetType fromValue(String value)
          throws IllegalArgumentException {
        // Unregistered names, null and case variants throw IllegalArgumentException.
        PendingSetType enumeration = (PendingSetType)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static PendingSetType fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Hashes the string value, so an instance hashes like its string.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
}
