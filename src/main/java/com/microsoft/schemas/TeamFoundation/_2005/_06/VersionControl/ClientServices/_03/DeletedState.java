/*
 * A type-safe enumeration of the deleted-state values NonDeleted, Deleted and Any. Each is a
 * single shared instance looked up by its string value.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

public class DeletedState implements java.io.Serializable {
    private String _value_;
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected DeletedState(String value) {
        _value_ = value;
        // Each constant registers itself here when constructed, and fromValue depends on that map.
        _table_.put(_value_,this);
    }

    public static final String _NonDeleted = "NonDeleted";
    public static final String _Deleted = "Deleted";
    public static final String _Any = "Any";
    public static final DeletedState NonDeleted = new DeletedState(_NonDeleted);
    public static final DeletedState Deleted = new DeletedState(_Deleted);
    public static final DeletedState Any = new DeletedState(_Any);
    public String getValue() { return _value_;}
    /**
     * Exact match only: unknown text or null throws IllegalArgumentException.
     */
    public static DeletedState fromValue(String value)
          throws IllegalArgumentException {
        DeletedState enumeration = (DeletedState)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static DeletedState fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison works because fromValue and readResolve return the registered instances.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Deserialisation returns the shared constant instead of a new copy.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    
}
