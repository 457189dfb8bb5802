/*
 * Adapts a generated build-service WorkspaceMapping to IWorkspaceMapping. Every getter and setter
 * reads or writes the wrapped object directly, converting depth between the WorkspaceMappingDepth
 * enum and its stored value. The mapping type is converted through AWorkspaceMappingType.
 */
package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.WorkspaceMapping;
import com.elrotix.core.build.IWorkspaceMapping;
import com.elrotix.core.build.enums.WorkspaceMappingDepth;
import com.elrotix.core.build.soapextensions.AWorkspaceMappingType;

public class WorkspaceMappingWrapper implements IWorkspaceMapping {
	/**
	 * Final, so the wrapper always works on the same underlying mapping object.
	 */
	private final WorkspaceMapping mapping;
	
	public WorkspaceMappingWrapper() {
		mapping = new WorkspaceMapping();
		// A new mapping starts with FULL depth; the other properties are left unset.
		mapping.setDepth(WorkspaceMappingDepth.FULL.getValue());
	}
	
	public WorkspaceMappingWrapper(final WorkspaceMapping mapping) {
		// Keeps the passed reference, so changes made through either side show in both.
		this.mapping = mapping;
	}
	
	@Override
	public WorkspaceMappingDepth getDepth() {
		// The stored depth value is turned back into an enum through fromValue on each call.
		return WorkspaceMappingDepth.fromValue(mapping.getDepth());
	}

	@Override
	public String getLocalItem() {
		return mapping.getLocalItem();
	}

	@Override
	public AWorkspaceMappingType getMappingType() {
		// A new AWorkspaceMappingType wrapper is built around the stored type on every call.
		return new AWorkspaceMappingType(mapping.getMappingType());
	}

	@Override
	public String getServerItem() {
		return mapping.getServerItem();
	}

	@Override
	public void setDepth(WorkspaceMappingDepth depth) {
		// Stores only the enum's value; a null depth throws NullPointerException here.
		mapping.setDepth(depth.getValue());
	}

	@Override
	public void setLocalItem(String path) {
		mapping.setLocalItem(path);
	}

	@Override
	public void setMappingType(AWorkspaceMappingType mappingType) {
		mapping.setMappingType(mappingType.getWorkspaceMappingType());
	}

	@Override
	public void setServerItem(String path) {
		mapping.setServerItem(path);
	}

	@Override
	public String toString() {
		// The heading uses Object's identity hash, since hashCode is not overridden here; the
		// fields are read through the getters, so depth and type show as their converted forms.
		return "WorkspaceMapping instance " + hashCode() + "\n" + "  ServerItem: "
	    + getServerItem() + "\n" + "  LocalItem: " + getLocalItem() + "\n"
	    + "  MappingType: " + getMappingType() + "\n" + "  Depth:" + getDepth()
	    + "\n";
	}
}
