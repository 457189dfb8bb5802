/*
 * Models a closed set of phase outcomes as singleton objects keyed by their string value. Each
 * constant registers itself in a shared map as it is constructed, fromValue and fromString look
 * values up in that map, and deserialization passes through the same lookup.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Enumeration of the outcome of a build phase (compilation, tests). Each constant registers
 * itself in _table_ when constructed, and lookups return that single instance.
 */
public class BuildPhaseStatus  implements Serializable {
    private String _value_;
    /**
     * Must precede the constants, because static initializers run in order and the constructor
     * writes into this map.
     */
    private static HashMap _table_ = new HashMap();

    // Protect against direct instantiation
    protected BuildPhaseStatus(String value) {
        _value_ = value;
        // A later instance built with the same value replaces the earlier map entry, so lookups
        // then return the newer instance.
        _table_.put(_value_, this);
    }

    public static final String _Unknown = "Unknown";
    public static final String _Failed = "Failed";
    public static final String _Succeeded = "Succeeded";
    public static final BuildPhaseStatus Unknown = new BuildPhaseStatus(_Unknown);
    public static final BuildPhaseStatus Failed = new BuildPhaseStatus(_Failed);
    public static final BuildPhaseStatus Succeeded = new BuildPhaseStatus(_Succeeded);
    public String getValue() { return _value_;}
    /**
     * Exact, case-sensitive lookup. Unknown values and null throw IllegalArgumentException.
     */
    public static BuildPhaseStatus fromValue(String value)
          throws IllegalArgumentException {
        BuildPhaseStatus enumeration = (BuildPhaseStatus)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static BuildPhaseStatus fromString(String value)
          throws IllegalArgumentException {
        // Delegates unchanged, so it throws on exactly the inputs fromValue rejects.
        return fromValue(value);
    }
    /**
     * Identity equality holds because readResolve maps deserialized copies back to the registered
     * instance.
     */
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Hashes the value string, so Succeeded hashes like the string "Succeeded".
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Throws IllegalArgumentException if the stream carries a value that is not registered in the
     * running class.
     */
    public Object readResolve() throws ObjectStreamException { return fromValue(_value_);}
}
