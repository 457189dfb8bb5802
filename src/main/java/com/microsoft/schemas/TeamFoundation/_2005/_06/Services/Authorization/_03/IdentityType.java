/*
 * Fixed set of identity kinds, each held as one shared instance keyed by its string value, so
 * instances compare by reference. Identity.fromXML turns the text of a Type element into one of
 * these through fromValue, and getValue or toString give the same string back.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

public class IdentityType implements Serializable {
    private String _value_;
    /**
     * Declared above the constants so the map exists when their constructors run; if it were moved
     * below them, class initialization would throw a NullPointerException.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected IdentityType(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final String _InvalidIdentity = "InvalidIdentity";
    public static final String _UnknownIdentityType = "UnknownIdentityType";
    public static final String _WindowsUser = "WindowsUser";
    public static final String _WindowsGroup = "WindowsGroup";
    public static final String _ApplicationGroup = "ApplicationGroup";
    public static final String _NonCachedIdentity = "NonCachedIdentity";
    public static final IdentityType InvalidIdentity = new IdentityType(_InvalidIdentity);
    public static final IdentityType UnknownIdentityType = new IdentityType(_UnknownIdentityType);
    public static final IdentityType WindowsUser = new IdentityType(_WindowsUser);
    public static final IdentityType WindowsGroup = new IdentityType(_WindowsGroup);
    public static final IdentityType ApplicationGroup = new IdentityType(_ApplicationGroup);
    public static final IdentityType NonCachedIdentity = new IdentityType(_NonCachedIdentity);
    public String getValue() { return _value_;}
    public static IdentityType fromValue(String value)
          throws IllegalArgumentException {
        IdentityType enumeration = (IdentityType)
            _table_.get(value);
        // Lookup is exact and case-sensitive, so "windowsuser" throws IllegalArgumentException
        // instead of matching WindowsUser.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static IdentityType fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Swaps a deserialized copy for the shared instance; without it, equals, being a reference
     * comparison, would report the copy unequal to the constant.
     */
    public Object readResolve() throws ObjectStreamException {
		return fromValue(_value_);
	}

}
