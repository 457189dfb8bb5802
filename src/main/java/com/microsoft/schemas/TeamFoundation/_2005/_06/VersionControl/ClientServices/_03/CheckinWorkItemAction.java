/*
 * A type-safe enumeration of the work item actions None, Resolve and Associate. Each constant is a
 * single shared instance registered under its string value.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

public class CheckinWorkItemAction implements java.io.Serializable {
    private String _value_;
    /**
     * Filled by the constructor. It is declared above the constants so that it exists when their
     * static initialisers run.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected CheckinWorkItemAction(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _None = "None";
    public static final String _Resolve = "Resolve";
    public static final String _Associate = "Associate";
    public static final CheckinWorkItemAction None = new CheckinWorkItemAction(_None);
    public static final CheckinWorkItemAction Resolve = new CheckinWorkItemAction(_Resolve);
    public static final CheckinWorkItemAction Associate = new CheckinWorkItemAction(_Associate);
    public String getValue() { return _value_;}
    /**
     * The lookup is exact and case-sensitive, and null or any unregistered string throws
     * IllegalArgumentException.
     */
    public static CheckinWorkItemAction fromValue(String value)
          throws IllegalArgumentException {
        CheckinWorkItemAction enumeration = (CheckinWorkItemAction)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static CheckinWorkItemAction fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Replaces a deserialised copy with the registered constant, which keeps the identity-based
     * equals correct.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    
}
