/*
 * Fixes the change-request kinds at seven shared instances, one per wire string, so callers
 * compare with == and turn a received string back into its instance with fromValue or fromString.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

/**
 * Typesafe enum of the change a ChangeRequest asks for (ChangeRequest attribute "req"). Only
 * the values AWorkspace sends are registered; fromValue throws for any other.
 */
public class RequestType implements java.io.Serializable {
    private String _value_;
    /**
     * Declared before the constants so the table exists when their constructors register them.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    /**
     * Each construction registers itself under its value, so a subclass instance built with an
     * existing value replaces that value's entry in the table.
     */
    protected RequestType(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _Add = "Add";
    public static final String _Branch = "Branch";
    public static final String _Delete = "Delete";
    public static final String _Edit = "Edit";
    public static final String _Lock = "Lock";
    public static final String _Rename = "Rename";
    public static final String _Undelete = "Undelete";
    /**
     * Building these constants fills the table, which is why fromValue recognises exactly these
     * seven strings.
     */
    public static final RequestType Add = new RequestType(_Add);
    public static final RequestType Branch = new RequestType(_Branch);
    public static final RequestType Delete = new RequestType(_Delete);
    public static final RequestType Edit = new RequestType(_Edit);
    public static final RequestType Lock = new RequestType(_Lock);
    public static final RequestType Rename = new RequestType(_Rename);
    public static final RequestType Undelete = new RequestType(_Undelete);
    public String getValue() { return _value_;}
    public static RequestType fromValue(String value)
          throws IllegalArgumentException {
        // Unregistered names, null and case variants throw IllegalArgumentException.
        RequestType enumeration = (RequestType)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static RequestType fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity is enough because fromValue, fromString and readResolve all return the registered
     * instance for a value.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Replaces a deserialized copy with the registered constant so identity equality still holds
     * after serialization; a stream carrying an unregistered value throws IllegalArgumentException
     * here.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
}
