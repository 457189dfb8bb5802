/*
 * Limits a working folder's type to two shared instances, Map and Cloak, registered under their
 * wire strings so fromValue can look them up.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

/**
 * Typesafe enum of working folder types (WorkingFolder attribute "type"): Map, or Cloak for a
 * folder that AWorkingFolder reports as cloaked.
 */
public class WorkingFolderType implements java.io.Serializable {
    private String _value_;
    /**
     * Declared before the constants so the table exists when their constructors register them.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    protected WorkingFolderType(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _Map = "Map";
    public static final String _Cloak = "Cloak";
    /**
     * Only these two strings resolve, so WorkingFolder.fromXML throws for any other type
     * attribute, including a lower-case spelling.
     */
    public static final WorkingFolderType Map = new WorkingFolderType(_Map);
    public static final WorkingFolderType Cloak = new WorkingFolderType(_Cloak);
    public String getValue() { return _value_;}
    public static WorkingFolderType fromValue(String value)
          throws IllegalArgumentException {
        // Unregistered names, null and case variants throw IllegalArgumentException.
        WorkingFolderType enumeration = (WorkingFolderType)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static WorkingFolderType fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Compares by identity, which WorkingFolder.equals relies on when it compares types.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Maps a deserialized copy back to Map or Cloak so identity comparison keeps working.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
}
