package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/**
 * A result set reader that inserts <code>FieldRecord</code> objects
 * into a list, as retrieved by the query.
 */
public class ResultSetCollector implements ResultSetReader {
  
  private List rows;
  
  public ResultSetCollector(List rows) {
    this.rows = rows;
  }
  
  /**
   * Adds one record for the cursor's current row to the caller's list, changing it in place.
   */
  public void readRow(ResultSet set) throws SQLException {
    rows.add(FieldRecord.fromResultSet(set));
  }
}
