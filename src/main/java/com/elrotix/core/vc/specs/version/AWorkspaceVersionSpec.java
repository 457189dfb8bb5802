package com.elrotix.core.vc.specs.version;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.VersionSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.WorkspaceVersionSpec;
import com.elrotix.core.vc.soapextensions.AWorkspace;
import com.elrotix.core.vc.specs.AWorkspaceSpec;

/**
 * Represents a way of uniquely specifying a file version
 * within a given TFS repository using the workspace of the
 * commit as the unique identifier.
 */
public final class AWorkspaceVersionSpec extends AVersionSpec {

	
	/**
	 * The web service compatible workspace version spec held by this spec.
	 */
	WorkspaceVersionSpec workspaceSpec;


	/**
	 * Public, no argument constructor to from a well-defined state.
	 */
	public AWorkspaceVersionSpec() {
		// The name and owner are left at whatever the web service spec's no-argument constructor
		// sets.
		this.workspaceSpec = new WorkspaceVersionSpec();
	}



	/**
	 * Public constructor allowing the creation of a workspace version 
	 * spec from a web service compatible instantiation of a workspace
	 * version spec.
	 * 
	 * @param webServiceSpec [IN] the web service compatible spec from which to construct.
	 */
	public AWorkspaceVersionSpec(WorkspaceVersionSpec webServiceSpec) {
		// Only the name and owner are copied into a new spec. webServiceSpec must not be null.
		this.workspaceSpec = new WorkspaceVersionSpec(webServiceSpec.getName(), webServiceSpec.getOwner());
	}



	/**
	 * Public constructor allowing the creation of a workspace version 
	 * spec from a client-side instantiation of a workspace spec.
	 * 
	 * @param webServiceSpec [IN] the workspace spec from which to construct.
	 */
	public AWorkspaceVersionSpec(AWorkspaceSpec webServiceSpec) {
		// The same two fields are taken from a client-side workspace spec, so this and the
		// previous constructor give equal contents for equal input.
		this.workspaceSpec = new WorkspaceVersionSpec(webServiceSpec.getName(), webServiceSpec.getOwner());
	}



	/**
	 * Public constructor allowing the creation of a workspace version 
	 * spec from a name and owner String pair.
	 *<br><br>
	 * @param name [IN] the name of the workspace whose state is to be specified by this spec.
	 * @param owner [IN] the name of the owner of the workspace.
	 */
	public AWorkspaceVersionSpec(String name, String owner) {
		// The name and owner are stored as given, with no check for null or empty values.
		this.workspaceSpec = new WorkspaceVersionSpec(name, owner);
	}
	
	



	/**
	 * Public constructor allowing the creation of a workspace version
	 * spec from the name and owner of the given workspace.
	 * 
	 * @param workspace [IN] the workspace whose name and owner are used.
	 */
	public AWorkspaceVersionSpec(AWorkspace workspace) {		
		// Only the current name and owner strings are kept. A later change to the workspace is not
		// reflected in this spec.
		this.workspaceSpec = new WorkspaceVersionSpec(workspace.getName(), workspace.getOwner());	
	}
	

	









	/**
	 * Allows access to a web service compatible instantiation of this
	 * version spec type to be used in web service API calls.
	 * <br><br>
	 * @return the web service compatible version spec
	 */
	@Override
	public VersionSpec getVersionSpec()
	{
		// A new object is returned on every call, so callers cannot change this spec's name or
		// owner through the result.
		return new WorkspaceVersionSpec(workspaceSpec.getName(), workspaceSpec.getOwner());
	}




	/**
	 * Returns a concise string representation of this object.
	 * @return a concise string representation of this object.
	 */
	@Override
	public synchronized String toString()
	{
		// AWorkspaceSpec renders the name and owner, so the text after 'W' follows that class's
		// toString format.
		return (new StringBuffer())
		.append(identifier())
		.append(new AWorkspaceSpec(workspaceSpec.getName(), workspaceSpec.getOwner()).toString())
		.toString();
	}


	/**
	 * Returns the character identifier specific to this type.
	 * @return the character identifier specific to this type.
	 */
	public static char identifier() {
		// This differs from the other identifiers, so a workspace spec can be told from the first
		// character of its text.
		return 'W';
	}


	/**
	 * returns the name of the workspace this spec represents.
	 * @return the name of the workspace this spec represents.
	 */
	public synchronized String getName() {
		return workspaceSpec.getName();
	}





	/**
	 * returns the owner of the workspace this spec represents.
	 * @return the owner of the workspace this spec represents.
	 */
	public synchronized String getOwner() {
		return workspaceSpec.getOwner();
	}






}
