package com.elrotix.core.vc.specs.version;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LabelVersionSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.VersionSpec;
import com.elrotix.core.vc.specs.ALabelSpec;

/**
 * Represents a way of uniquely specifying a file version
 * within a given TFS repository using the label of the version
 * as the unique identifier.
 */
public final class ALabelVersionSpec extends AVersionSpec {


	/**
	 * This holds the label and the scope of the version.
	 */
	private LabelVersionSpec labelSpec;


	/**
	 * Public, no argument constructor to from a well-defined state.
	 */
	public ALabelVersionSpec()
	{
		this.labelSpec = new LabelVersionSpec();
	}




	/**
	 * Public constructor allowing specification of a web 
	 * service compatible specifier.
	 * @param webServiceSpec [IN] the label spec
	 */
	public ALabelVersionSpec(LabelVersionSpec webServiceSpec)
	{
		// Only the label and scope strings are copied into a new spec. webServiceSpec must not be
		// null.
		this.labelSpec = new LabelVersionSpec(webServiceSpec.getLabel(), webServiceSpec.getScope());
	}



	/**
	 * Public constructor allowing specification of a label spec
	 * from a client-side label spec.
	 * @param webServiceSpec [IN] the label spec
	 */
	public ALabelVersionSpec(ALabelSpec webServiceSpec)
	{
		// The same two fields are taken from a client-side label spec. Both constructors give
		// equal contents for the same label and scope.
		this.labelSpec = new LabelVersionSpec(webServiceSpec.getLabel(), webServiceSpec.getScope());
	}








	/**
	 * Allows access to a web service compatible instantiation of this
	 * version spec type to be used in web service API calls.
	 * <br><br>
	 * @return the web service compatible version spec
	 */
	@Override
	public VersionSpec getVersionSpec() {

		// A new object is returned on every call, so callers cannot change this spec's label or
		// scope through the result.
		return new LabelVersionSpec(labelSpec.getLabel(),labelSpec.getScope());

	}




	/**
	 * Returns a concise string representation of this object.
	 * @return a concise string representation of this object.
	 */
	@Override
	public synchronized String toString()
	{
		// ALabelSpec renders the label and scope, so the text after 'L' follows that class's
		// toString format.
		return (new StringBuffer())
		.append(identifier())
		.append(new ALabelSpec(labelSpec.getLabel(), labelSpec.getScope()).toString())
		.toString();
	}



	/**
	 * Returns a character specific to this type of version spec which
	 * can be used in combination with other characters to uniquely identify
	 * this type of file version.
	 * 
	 * @return the character identifier for this type of version spec
	 */
	public static char identifier() {
		return 'L';
	}


	/**
	 * returns the label used to uniquely identify this version.
	 * @return the label used to uniquely identify this version.
	 */
	public String getLabel() {
		return labelSpec.getLabel();
	}





	/**
	 * returns the scope of the label used.
	 * @return the scope of the label used.
	 */
	public String getScope() {
		return labelSpec.getScope();
	}














}
