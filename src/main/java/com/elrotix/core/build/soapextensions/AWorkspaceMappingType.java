/*
 * Wraps the generated WorkspaceMappingType, a mapped or a cloaked folder, with MAP and CLOAK as
 * shared constants and equality by the wrapped type's text.
 */
package com.elrotix.core.build.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.WorkspaceMappingType;

/**
 * Wraps the generated WorkspaceMappingType: a mapped or a cloaked folder. The constructor is
 * public because WorkspaceMappingWrapper wraps the mapping's type on every read, so compare with
 * equals.
 */
public class AWorkspaceMappingType {

    public static final AWorkspaceMappingType MAP = new AWorkspaceMappingType(WorkspaceMappingType.Map);
    public static final AWorkspaceMappingType CLOAK = new AWorkspaceMappingType(WorkspaceMappingType.Cloak);

    private WorkspaceMappingType workspaceMappingType;

    /**
     * Accepts any value, including null; a new wrapper of Map equals MAP but is not the same
     * instance.
     */
    public AWorkspaceMappingType(WorkspaceMappingType workspaceMappingType) {
        this.workspaceMappingType = workspaceMappingType;
    }

    public WorkspaceMappingType getWorkspaceMappingType() {
        return workspaceMappingType;
    }

    public String toString() {
        // String.valueOf keeps a null wrapped type from throwing: it gives "null", so two null
        // wrappers are equal and hash alike.
        return String.valueOf(workspaceMappingType);
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AWorkspaceMappingType)) {
            return false;
        } else {
            return this.toString().equals(other.toString());
        }
    }
}
