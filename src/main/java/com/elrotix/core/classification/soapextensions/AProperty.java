/*
 * Wraps a Property SOAP object; getters and setters read and write the wrapped instance directly,
 * and the two-string constructor builds a new Property from the name and value.
 */
package com.elrotix.core.classification.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.Property;

public class AProperty {
    private final Property property;

    public AProperty() {
        this(new Property());
    }
    public AProperty(String name, String value) {
        this(new Property(name, value));
    }
    public AProperty(Property property) {
        this.property = property;
    }

    public String getName() {
        return property.getName();
    }
    public void setName(String name) {
        property.setName(name);
    }
    public String getValue() {
        return property.getValue();
    }
    public void setValue(String value) {
        property.setValue(value);
    }
}
