/*
 * Reads FldID and fCore for every FieldUsages row matching the given object id. Each row reaches
 * the anonymous reader callback, which converts it to a ResultRow, and the rows come back as an
 * array that is empty when nothing matches.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FieldUsageRepository extends ProviderHolder implements
		FieldsProvider {

	public ResultRow[] getFields(int objectId) {
		final List rows = new ArrayList();

		getSource().createQuery("select FldID,fCore from FieldUsages where ObjectID = ?")
				.query(new Object[] { new Integer(objectId) }, new ResultSetReader() {

					public void readRow(ResultSet resultSet) throws SQLException {
						rows.add(ResultRow.fromResultSet(resultSet));
					}
				});

		return (ResultRow[]) rows.toArray(new ResultRow[0]);
	}
}
