/*
 * Wraps a ProjectProperty SOAP object, passing name and value reads and writes straight through to
 * it, so setter changes are visible to any other holder of the same object.
 */
package com.elrotix.core.classification.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectProperty;

public class AProjectProperty {
    private final ProjectProperty projectProperty;

    public AProjectProperty() {
        this(new ProjectProperty());
    }
    /**
     * Builds a new ProjectProperty from the pair and wraps it.
     */
    public AProjectProperty(String name, String value) {
        this(new ProjectProperty(name, value));
    }
    public AProjectProperty(ProjectProperty projectProperty) {
        this.projectProperty = projectProperty;
    }

    public String getName() {
        return projectProperty.getName();
    }
    public void setName(String name) {
        projectProperty.setName(name);
    }
    public String getValue() {
        return projectProperty.getValue();
    }
    public void setValue(String value) {
        projectProperty.setValue(value);
    }
}
