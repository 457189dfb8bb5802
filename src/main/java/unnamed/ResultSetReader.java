/*
 * Callback that a query calls to read one ResultSet row per call.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface ResultSetReader {

	void readRow(ResultSet resultSet) throws SQLException;
}
