package com.elrotix.core.profiles;

import com.cdesg.util.Check;
import com.elrotix.core.util.GUID;

import java.util.Date;

/**
 * An immutable struct-like class that encapsulates a property and
 * that property's value; the property value may be null. Values may be transient
 * across application executions or persistent.
 */
public class ProfileValue implements Comparable {

    /** the profile property */
    private final ProfileProperty property;
    /** the property value, or null if none is defined */
    private final Object value;
    /** whether the value is transient; transient property values are not persisted between application executions */
    private final boolean transientValue;
    /** the ID of the instance this value applies to, or null for non-instance properties */
    private final GUID instanceId;

    /**
     * Constructor
     * @param _property the profile property
     * @param _value the property value
     * @param _transient whether the value is transient; transient values are not persisted between application executions
     * @param _instanceId the instance ID, required for instance properties
     */
    public ProfileValue(final ProfileProperty _property, final boolean _value, final boolean _transient, final GUID _instanceId) {
        // Boxes the primitive so the type check in the Object constructor applies; the long form
        // below does the same.
        this(_property, Boolean.valueOf(_value), _transient, _instanceId);
    }

    /**
     * Constructor
     * @param _property the profile property
     * @param _value the property value
     * @param _transient whether the value is transient; transient values are not persisted between application executions
     * @param _instanceId the instance ID, required for instance properties
     */
    public ProfileValue(final ProfileProperty _property, final long _value, final boolean _transient, final GUID _instanceId) {
        this(_property, new Long(_value), _transient, _instanceId);
    }

    /**
     * Constructor
     * @param _property the profile property
     * @param _value the property value, or null to indicate the value is not defined
     * @param _transient whether the value is transient; transient values are not persisted between application executions
     * @param _instanceId the instance ID, required for instance properties and ignored otherwise
     */
    public ProfileValue(final ProfileProperty _property, final Object _value, final boolean _transient, GUID _instanceId) {

        // The property is required; the value may be null.
        Check.notNull(_property, "property");

        // Check that the value matches the correct type, if it is defined

        if (_value != null && !_property.getType().isCorrectType(_value)) {
            // Reached only for a non-null value the property type rejects; a null value is
            // accepted for every type.
            throw new IllegalArgumentException(
                "value of type ["
                    + _value.getClass().getName() + "]"
                    + " is incorrect for property type [" + _property.getType().getJavaType().getName() + "]");
        }

        // Instance properties must name their instance. For any other property a given ID is
        // discarded, so getInstanceId returns null; ProfileSerializer passes the profile ID for
        // DateLastModified either way.
        if (_property.isInstanceProperty()) {
            if (_instanceId == null) {
                throw new IllegalArgumentException("a non-null instance ID must be specified for an instance property");
            }
        } else {
            _instanceId = null;
        }

        property = _property;
        value = _value;
        transientValue = _transient;
        instanceId = _instanceId;
    }

    /**
     * Compares this ProfileValue to the specified other ProfileValue by property
     * @param o the object to compare
     * @return a negative number, zero, or a positive number as this value's property sorts before, equal to, or after the other's
     */
    public int compareTo(final Object o) {
        // Orders by property alone, so two values of the same property compare as 0 whatever they
        // hold. Anything that is not a ProfileValue throws ClassCastException.
        final ProfileValue otherValue = (ProfileValue) o;
        return property.compareTo(otherValue.property);
    }

    /**
     * Returns a string representation of this profile value
     * @return a string representation of this profile value
     */
    public String toString() {
        // An undefined value prints as "[null]".
        return value == null ? "[null]" : value.toString();
    }

    /**
     * Returns whether this profile value actually has a value
     * @return true if the profile has a value, and false otherwise
     */
    public boolean hasValue() {
        return value != null;
    }

    /**
     * Returns the profile property
     * @return the profile property
     */
    public ProfileProperty getProperty() {
        return property;
    }

    /**
     * Returns the property value, or null if none is defined
     * @return the property value, or null
     */
    public Object getValue() {
        return value;
    }

    /**
     * Returns whether the value is transient across application executions
     * @return whether the value is transient across application executions
     */
    public boolean isTransient() {
        return transientValue;
    }

    /**
     * If not null, represents the ID of the instance that this value shall
     * be applied to. This value is only set for properties with the instance
     * flag set.
     *
     * @return null or the globally-unique ID of the instance
     */
    public GUID getInstanceId() {
        return instanceId;
    }

    /**
     * Returns the value as a String, or null if no value is defined
     * @return the value as a String
     * @throws IllegalArgumentException if this property does not have a string property type
     */
    public String getStringValue() {
        // Checks the property's declared type, not the value, so the wrong type throws even when
        // the value is null; an undefined value of the right type returns null.
        checkPropertyTypeAssignableTo(property, String.class);
        return (String) value;
    }

    /**
     * Returns the value as a Long, or null if no value is defined
     * @return the value as a Long
     * @throws IllegalArgumentException if this property does not have a long property type
     */
    public Long getLongValue() {
        checkPropertyTypeAssignableTo(property, Long.class);
        return (Long) getValue();
    }

    /**
     * Returns the value as a long, or the specified default value if no value is defined
     * @param defaultValue the default long value
     * @return the value as a long, or the default value if none is defined
     * @throws IllegalArgumentException if this property does not have a long property type
     */
    public long getLongValue(final long defaultValue) {
        // The type check still applies; only an undefined value falls back to the default.
        final Long value = getLongValue();
        if (value == null) {
            return defaultValue;
        }
        return value.longValue();
    }

    /**
     * Returns the value as a Boolean or null if no value is defined
     * @return the value as a Boolean
     * @throws IllegalArgumentException if this property does not have a boolean property type
     */
    public Boolean getBooleanValue() {
        checkPropertyTypeAssignableTo(property, Boolean.class);
        return (Boolean) getValue();
    }

    /**
     * Returns the value as a boolean, or the specified default value if no value is defined
     * @param defaultValue the default boolean value
     * @return the value as a boolean, or the default value if none is defined
     * @throws IllegalArgumentException if this property does not have a boolean property type
     */
    public boolean getBooleanValue(final boolean defaultValue) {
        // The type check still applies; only an undefined value falls back to the default.
        final Boolean value = getBooleanValue();
        if (value == null) {
            return defaultValue;
        }
        return value.booleanValue();
    }

    /**
     * Returns the value as a Date, or null if no value is defined
     * @return the value as a Date
     * @throws IllegalArgumentException if this property does not have a date property type
     */
    public Date getDateValue() {
        checkPropertyTypeAssignableTo(property, Date.class);
        return (Date) value;
    }

    /**
     * Returns the value as a GUID, or null if no value is defined
     * @return the value as a GUID
     * @throws IllegalArgumentException if this property does not have a GUID property type
     */
    public GUID getGuidValue() {
        checkPropertyTypeAssignableTo(property, GUID.class);
        return (GUID) value;
    }

    /**
     * Ensures that the Java type of the specified property is
     * assignable to the specified class
     * @param property the property to check
     * @param cls the target class
     */
    private static void checkPropertyTypeAssignableTo(final ProfileProperty property, final Class cls) {
        // Passes when the property's Java type is cls itself or a subtype of it.
        if (!cls.isAssignableFrom(property.getType().getJavaType())) {
            throw new IllegalArgumentException(
                "the property [" + property.getName() + "] is not a " + cls.getName() + "] property"
                + " (type is "
                + "[" + property.getType().getJavaType().getName() + "]"
                + ")");
        }
    }

}
