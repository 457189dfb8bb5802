/*
 * Defines three filter kinds as shared instances, each registered under its string in a static
 * table so that fromValue can turn text back into the same instance.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

public class FilterType implements Serializable {
    private String value;
    /**
     * Declared before the constants, so the table already exists when their constructors register
     * into it.
     */
    private static HashMap table = new HashMap();

    // Constructor
    protected FilterType(String value) {
        this.value = value;
        table.put(this.value, this);
    }

    public static final String _ToolType = "ToolType";
    public static final String _ArtifactType = "ArtifactType";
    public static final String _LinkType = "LinkType";
    public static final FilterType ToolType = new FilterType(_ToolType);
    public static final FilterType ArtifactType = new FilterType(_ArtifactType);
    public static final FilterType LinkType = new FilterType(_LinkType);

    public String getValue() {
        return value;
    }

    /**
     * Throws IllegalArgumentException, with no message, for any string that is not registered.
     */
    public static FilterType fromValue(String value)
            throws IllegalArgumentException {
        FilterType enumValue =
                (FilterType)table.get(value);
        if (enumValue==null) throw new IllegalArgumentException();
        return enumValue;
    }
    public static FilterType fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }

    /**
     * Identity is enough here because fromValue and readResolve hand out the registered instances.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return value;}

    /**
     * Swaps a deserialized copy for the registered instance with the same value, so identity-based
     * equals still holds after deserialization.
     */
    public Object readResolve() throws ObjectStreamException { return fromValue(value); }

}
