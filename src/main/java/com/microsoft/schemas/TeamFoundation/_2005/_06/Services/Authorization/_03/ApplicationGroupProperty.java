/*
 * Typesafe enumeration of the three application group property names None, Name and Description.
 * Each constructor call registers the instance in a static table keyed by its string, and
 * fromValue looks values up there. readResolve swaps a deserialized copy for the registered
 * instance, so identity-based equals keeps working.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

public class ApplicationGroupProperty implements Serializable {
    private String _value_;
    /**
     * Must be declared before the constants below: static initializers run in order, and each
     * constant's constructor puts itself into this map.
     */
    private static HashMap _table_ = new HashMap();

    protected ApplicationGroupProperty(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _None = "None";
    public static final String _Name = "Name";
    public static final String _Description = "Description";
    public static final ApplicationGroupProperty None = new ApplicationGroupProperty(_None);
    public static final ApplicationGroupProperty Name = new ApplicationGroupProperty(_Name);
    public static final ApplicationGroupProperty Description = new ApplicationGroupProperty(_Description);

    public String getValue() {
        return this._value_;
    }

    /**
     * Lookup is exact and case-sensitive, so fromValue("name") or fromValue(null) throws
     * IllegalArgumentException.
     */
    public static ApplicationGroupProperty fromValue(String value) throws IllegalArgumentException {
        ApplicationGroupProperty enumeration = (ApplicationGroupProperty)
                _table_.get(value);
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static ApplicationGroupProperty fromString(String value)
            throws IllegalArgumentException {
        return fromValue(value);
    }

    public boolean equals(Object obj) {
        return (obj == this);
    }
    public int hashCode() {
        return toString().hashCode();
    }
    public String toString() {
        return this._value_;
    }
    public Object readResolve() throws ObjectStreamException {
        return fromValue(this._value_);
    }
}
