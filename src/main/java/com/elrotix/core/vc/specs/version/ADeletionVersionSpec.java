package com.elrotix.core.vc.specs.version;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.VersionSpec;
import com.elrotix.core.VersionControlException;

/**
 * Represents a way of uniquely specifying a deleted file version
 * within a given TFS repository using the deletion id as the identifier.
 */
public final class ADeletionVersionSpec extends AVersionSpec {


	/**
	 * The ID of the deletion that represents the version of the file.
	 */
	private int deletionId = 0;



	/** 
	 * Public, no argument constructor to from a well-defined state.
	 */
	public ADeletionVersionSpec() {
	}




	/**
	 * Public constructor allowing the deletion id to be set on instantiation.
	 * @param deletionId [IN] the ID of the deletion this spec represents.
	 */
	public ADeletionVersionSpec(int deletionId) {
		this.deletionId = deletionId;
	}










	/**
	 * Returns a concise string representation of this object.
	 * @return a concise string representation of this object.
	 */
	@Override
	public synchronized String toString()
	{
		// Deletion id 7 gives "X7". The no-argument constructor leaves the id at 0, which gives
		// "X0".
		return (new StringBuffer())
		.append(identifier())
		.append(new Integer(deletionId).toString())
		.toString();
	}


	/**
	 * Returns the character identifier specific to this type.
	 * @return the character identifier specific to this type.
	 */

	public static char identifier() {
		// This differs from the other identifiers ('C', 'D', 'L', 'T', 'W'), so the type can be
		// told from the first character of the text.
		return 'X';
	}




	/**
	 * This method cannot be implemented because the web service
	 * does not define a web service compatible version spec for a deletion
	 * spec.  This method will thus just throw a runtime exception.
	 * 
	 * @throws VersionControlException as there is no equivalent for this version spec in the web service API.
	 * 
	 * @return the web service compatible VersionSpec
	 */
	@Override
	public VersionSpec getVersionSpec() {
		// This always throws, because the service has no deletion version spec. Code that sends
		// version specs to the service must handle this type before calling.
		throw new VersionControlException("ADeletionSpec does not support returning a web service compatible VersionSpec, because the web service does not define one.");
	}




	/**
	 * Returns the ID of the deletion this spec represents.
	 * @return the ID of the deletion this spec represents.
	 */
	public int getDeletionID() {
		return deletionId;
	}




}
