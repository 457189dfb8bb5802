/*
 * Holds an int id and a boolean flag taken from one JDBC result row.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ResultRow
{
  private int id;
  private boolean flag;
  
  /**
   * Reads columns 1 and 2 of the row the cursor is on, so the caller must position the cursor
   * first.
   */
  public static ResultRow fromResultSet(ResultSet set) throws SQLException
  {
    return new ResultRow(set.getInt(1),set.getBoolean(2));
  }
  
  public ResultRow(int id, boolean flag)
  {
    this.id=id;
    this.flag=flag;
  }
  
  public boolean isFlag()
  {
    return flag;
  }
  public int getId()
  {
    return id;
  }
}
