/*
 * Typesafe enumeration of five application group kinds, Generic plus the administrative, service,
 * everyone and licensees groups, each holding its string value. Construction registers every
 * instance in the static _table_, which backs fromValue and fromString. equals is identity and
 * hashCode uses the value string. readResolve maps a deserialized object back to the registered
 * constant.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

public class ApplicationGroupSpecialType implements Serializable {
    private String _value_;
    /**
     * Initialized ahead of the constants so the map exists when their constructors call put. A
     * second instance with an existing value replaces the earlier entry.
     */
    private static HashMap _table_ = new HashMap();

    protected ApplicationGroupSpecialType(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final String _Generic = "Generic";
    public static final String _AdministrativeApplicationGroup = "AdministrativeApplicationGroup";
    public static final String _ServiceApplicationGroup = "ServiceApplicationGroup";
    public static final String _EveryoneApplicationGroup = "EveryoneApplicationGroup";
    public static final String _LicenseesApplicationGroup = "LicenseesApplicationGroup";
    public static final ApplicationGroupSpecialType Generic = new ApplicationGroupSpecialType(_Generic);
    public static final ApplicationGroupSpecialType AdministrativeApplicationGroup = new ApplicationGroupSpecialType(_AdministrativeApplicationGroup);
    public static final ApplicationGroupSpecialType ServiceApplicationGroup = new ApplicationGroupSpecialType(_ServiceApplicationGroup);
    public static final ApplicationGroupSpecialType EveryoneApplicationGroup = new ApplicationGroupSpecialType(_EveryoneApplicationGroup);
    public static final ApplicationGroupSpecialType LicenseesApplicationGroup = new ApplicationGroupSpecialType(_LicenseesApplicationGroup);

    public String getValue() {
        return this._value_;
    }

    public static ApplicationGroupSpecialType fromValue(String value) throws IllegalArgumentException {
        ApplicationGroupSpecialType enumeration = (ApplicationGroupSpecialType)
                _table_.get(value);
        // An unknown or differently cased string, such as generic, fails here with an
        // IllegalArgumentException that carries no message.
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static ApplicationGroupSpecialType fromString(String value)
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

    /**
     * Without this, deserialization would create a new object, and identity-based equals would
     * treat it as different from every constant.
     */
    public Object readResolve() throws ObjectStreamException {
        return fromValue(this._value_);
    }
}
