/*
 * Enumerates warning kinds as objects. Each constant registers itself under its string in a shared
 * map as it is created, and fromValue looks strings up in that map. Equality is identity, and
 * readResolve swaps a deserialized copy for the registered constant so that identity still holds
 * after Java serialization.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

public class WarningType implements Serializable {
    private String _value_;
    /**
     * Static initializers run in textual order, so this map has to be declared above the
     * constants; if it came after them, their constructors would call put on a null map.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected WarningType(String value) {
        _value_ = value;
        // Registering a string that is already present would replace the earlier constant in the
        // map.
        _table_.put(_value_, this);
    }

    public static final String _Invalid = "Invalid";
    public static final String _ResourcePendingChangeWarning = "ResourcePendingChangeWarning";
    public static final String _NamespacePendingChangeWarning = "NamespacePendingChangeWarning";
    public static final String _StaleVersionWarning = "StaleVersionWarning";
    public static final WarningType Invalid = new WarningType(_Invalid);
    public static final WarningType ResourcePendingChangeWarning = new WarningType(_ResourcePendingChangeWarning);
    public static final WarningType NamespacePendingChangeWarning = new WarningType(_NamespacePendingChangeWarning);
    public static final WarningType StaleVersionWarning = new WarningType(_StaleVersionWarning);

    public String getValue() {
        return _value_;
    }

    public static WarningType fromValue(String value) throws IllegalArgumentException {
        WarningType enumeration = (WarningType)
        _table_.get(value);
        // Lookup is an exact, case-sensitive match, so "invalid" or null throws rather than
        // returning Invalid.
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static WarningType fromString(String value) throws IllegalArgumentException {
        return fromValue(value);
    }

    public boolean equals(Object obj) {
        return (obj == this);
    }

    public int hashCode() {
        // Hashing the value string gives the same hash on every run, which fits identity equality
        // because each string has one constant.
        return toString().hashCode();
    }

    public String toString() {
        return _value_;
    }

    public Object readResolve() throws ObjectStreamException {
        return fromValue(_value_);
    }
}
