package com.elrotix.core.vc.specs.version;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ChangesetVersionSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.VersionSpec;

/**
 * Represents a way of uniquely specifying a specific revision of
 * a TFS file based on where in the whole TFS repository it was 
 * modified as a result of a TFS commit (checkin).
 */
public final class AChangesetVersionSpec extends AVersionSpec {


	/**
	 * The web service spec this wraps. Each constructor builds a new one, so no spec passed in by
	 * a caller is kept.
	 */
	private ChangesetVersionSpec changesetSpec;


	/** 
	 * Public, no argument constructor to from a well-defined state.
	 */
	public AChangesetVersionSpec() {
		this.changesetSpec = new ChangesetVersionSpec();
	}



	/** 
	 * Public constructor allowing specification of the changeset id 
	 * in the constructor.
	 * @param changesetId [IN] the changeset id of the TFS commit of the desired revision 
	 */
	public AChangesetVersionSpec(int changesetId) {
		this.changesetSpec = new ChangesetVersionSpec(changesetId);
	}



	/**
	 * Public constructor allowing specification of a web 
	 * service compatible specifier.
	 * @param webServiceSpec [IN] a web service compatible specifier
	 */
	public AChangesetVersionSpec(ChangesetVersionSpec webServiceSpec) {
		// Only the changeset number is copied, so later changes to webServiceSpec do not affect
		// this spec. webServiceSpec must not be null.
		this.changesetSpec = new ChangesetVersionSpec(webServiceSpec.getCs());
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
		// A new object is returned on every call, so callers cannot change this spec's changeset
		// through the result.
		return new ChangesetVersionSpec(changesetSpec.getCs());
	}





	/**
	 * Returns a concise string representation of this object.
	 * @return a concise string representation of this object.
	 */
	@Override
	public synchronized String toString()
	{
		// Changeset 42, for example, gives "C42".
		return (new StringBuffer())
		.append(identifier())
		.append(new Integer(getChangeset()).toString())
		.toString();
	}



	/**
	 * Returns the character identifier specific to this type.
	 * @return the character identifier specific to this type.
	 */
	public static char identifier() {
		return 'C';
	}



	/**
	 * Returns the changeset of this version spec.
	 * @return the changeset of this version spec.
	 */
	public synchronized int getChangeset() {
		return changesetSpec.getCs();
	}


}
