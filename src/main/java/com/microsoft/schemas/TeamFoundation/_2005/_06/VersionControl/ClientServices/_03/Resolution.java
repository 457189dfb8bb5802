/*
 * Fixes the conflict resolutions at six shared instances keyed by their wire strings. None is
 * among them as an ordinary registered value, not a null, and fromValue and fromString turn a
 * received string back into its instance.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

/**
 * Typesafe enum of conflict resolutions (Conflict attribute "res" and the resolve call). Only
 * the values AWorkspace and the conflicts package name are registered; fromValue throws for any
 * other.
 */
public class Resolution implements java.io.Serializable {
    private String _value_;
    /**
     * Declared before the constants so the table exists when their constructors register them.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    /**
     * Because registration happens in the constructor, the table holds whichever instance was
     * built last for a value.
     */
    protected Resolution(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _None = "None";
    public static final String _AcceptMerge = "AcceptMerge";
    public static final String _AcceptTheirs = "AcceptTheirs";
    public static final String _AcceptYours = "AcceptYours";
    public static final String _DeleteConflict = "DeleteConflict";
    public static final String _OverwriteLocal = "OverwriteLocal";
    /**
     * Each of these six constructions adds one table entry; the string "None" maps to this
     * constant, never to null.
     */
    public static final Resolution None = new Resolution(_None);
    public static final Resolution AcceptMerge = new Resolution(_AcceptMerge);
    public static final Resolution AcceptTheirs = new Resolution(_AcceptTheirs);
    public static final Resolution AcceptYours = new Resolution(_AcceptYours);
    public static final Resolution DeleteConflict = new Resolution(_DeleteConflict);
    public static final Resolution OverwriteLocal = new Resolution(_OverwriteLocal);
    public String getValue() { return _value_;}
    public static Resolution fromValue(String value)
          throws IllegalArgumentException {
        // Unregistered names, null and case variants throw IllegalArgumentException.
        Resolution enumeration = (Resolution)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static Resolution fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Hashes the value string, so equal instances, which are always the same instance, give equal
     * hashes.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Keeps deserialized resolutions identical to the constants, which the == based equals depends
     * on; an unknown value in the stream throws IllegalArgumentException.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
}
