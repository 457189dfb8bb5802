package com.elrotix.core.vc.specs.version;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LatestVersionSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.VersionSpec;

/**
 * Represents a way of uniquely specifying a file version
 * within a given TFS repository, that uniquely identifies
 * the latest committed version of that file.
 */
public final class ALatestVersionSpec extends AVersionSpec {



	/**
	 * The instantiation of ALatestVersionSpec object, has internal data used that is identical
	 * for all instances of ALatestVersionSpec.  Therefore, only one web service compatible latestVersionSpec needs
	 * to be instantiated.
	 */
	private final static LatestVersionSpec latestSpec = new LatestVersionSpec();



	/**
	 * Allows access to a web service compatible instantiation of this
	 * version spec type to be used in web service API calls.
	 * <br><br>
	 * @return the web service compatible version spec
	 */
	@Override
	public VersionSpec getVersionSpec() {

		// Every caller of every instance gets this same static object, unlike the other version
		// spec types, which return a new one. A change made to it would be seen by all.
		return latestSpec;

	}




	/**
	 * Returns a string, the output of which contains the character representing this latest spec only. 
	 * This value can be used to marshall and unmarshall the spec from the default constructor for
	 * the spec if it is constructed at a later time.
	 * @return the identifier character of the latest spec.
	 */
	@Override
	public String versionString() 
	{
		// Just return the identifer as the latest version spec has
		// no data of its own.
		return (new Character(identifier()).toString());
	}





	/**
	 * Returns a concise string representation of this object.
	 * @return a concise string representation of this object.
	 */
	@Override
	public synchronized String toString()
	{
		// The empty append adds nothing, so the result is just "T", the same as versionString.
		return (new StringBuffer())
		.append("")
		.append(identifier())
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
		// No data follows this character in the text form, because a latest spec holds no value of
		// its own.
		return 'T';
	}






}
