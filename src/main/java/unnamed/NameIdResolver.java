package unnamed;

/**
 * Exchange between IDs and String names. Returns either User objects or String
 * representations.
 */
public interface NameIdResolver {
	/**
	 * Lookup a userConstant by name.
	 */
	UserConstant lookupByName(String name);

	/**
	 * Returns the name for an identity id; the reverse of getIdByName.
	 */
	String getNameById(int id);

	/**
	 * @return identity ID for the name.
	 */
	Integer getIdByName(String name);
}
