/*
 * Mutable record that describes a build type by its name and five more strings. Every field has a
 * plain getter and setter, and no value is checked.
 */
package com.elrotix.core.build;

public class BuildTypeInfo {
    private String description;
    private String buildMachine;
    private String dropLocation;
    private String buildDir;
    private String name;
    private String version;

    /**
     * The parameter order puts buildDir before dropLocation, which differs from the order the
     * fields are declared in. Callers must pass the values in this order or the two paths get
     * swapped.
     */
    public BuildTypeInfo(String name, String description, String buildMachine, String buildDir, String dropLocation, String version) {
        this.name = name;
        this.description = description;
        this.buildMachine = buildMachine;
        this.buildDir = buildDir;
        this.dropLocation = dropLocation;
        this.version = version;
    }

    /**
     * The other five fields start as empty strings rather than null, so their getters return ""
     * until a setter runs.
     */
    public BuildTypeInfo(String name) {
        this(name, "", "", "", "", "");
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBuildMachine() {
        return buildMachine;
    }

    public void setBuildMachine(String buildMachine) {
        this.buildMachine = buildMachine;
    }

    public String getDropLocation() {
        return dropLocation;
    }

    public void setDropLocation(String dropLocation) {
        this.dropLocation = dropLocation;
    }

    public String getBuildDir() {
        return buildDir;
    }

    public void setBuildDir(String buildDir) {
        this.buildDir = buildDir;
    }

    public String getName() {
        return name;
    }

    /**
     * The name is replaced in place, and nothing here rejects a null or empty value.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
