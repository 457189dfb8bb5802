/*
 * Returns a fixed length for a few known table and column pairs: 400 for String in Constants and
 * 255 for every other listed pair.
 */
package unnamed;

public class MaxLengthLookup {

	public static int getMaxLength(String tableName, String columnName) {
		if ("Name".equals(columnName) && "Fields".equals(tableName))
			return 255;
		if ("ReferenceName".equals(columnName) && "Fields".equals(tableName))
			return 255;
		if ("String".equals(columnName) && "Constants".equals(tableName))
			return 400;
		if ("Name".equals(columnName) && "Hierarchy".equals(tableName))
			return 255;
		if ("GUID".equals(columnName) && "Hierarchy".equals(tableName))
			return 255;
		if ("Name".equals(columnName) && "Actions".equals(tableName))
			return 255;
		if ("DisplayName".equals(columnName) && "Constants".equals(tableName))
			return 255;

		// -1 means the pair is not listed. Null names also end up here, because equals is called
		// on the literals.
		return -1;
	}
}
