/*
 * Type-safe enumeration of three get options. Each singleton registers its string value in a
 * static map from its constructor, and fromValue and readResolve map strings back to those
 * instances.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

public class GetOption  implements Serializable {
    private String _value_;
    /**
     * Must be initialized before the constants below, because their constructors add to it.
     */
    private static HashMap _table_ = new HashMap();

    // Protect against direct instantiation
    protected GetOption(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final String _LatestOnQueue = "LatestOnQueue";
    public static final String _LatestOnBuild = "LatestOnBuild";
    public static final String _Custom = "Custom";
    public static final GetOption LatestOnQueue = new GetOption(_LatestOnQueue);
    public static final GetOption LatestOnBuild = new GetOption(_LatestOnBuild);
    public static final GetOption Custom = new GetOption(_Custom);
    public String getValue() { return _value_;}
    /**
     * Unknown strings and null both throw IllegalArgumentException; fromString only delegates
     * here.
     */
    public static GetOption fromValue(String value)
          throws IllegalArgumentException {
        GetOption enumeration = (GetOption)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static GetOption fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Replaces a deserialized copy with the registered instance, which the identity-based equals
     * depends on.
     */
    public Object readResolve() throws ObjectStreamException { return fromValue(_value_);}
}
