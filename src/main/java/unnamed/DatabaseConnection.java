package unnamed;

import java.sql.Connection;
import java.sql.SQLException;

/** Wraps a JDBC Connection together with a driver-specific helper chosen
 * from the driver class name. It can create queries on the connection.
 */
public class DatabaseConnection
{
  private Connection connection;
  private String driverClassName;
  private StringMatcher driver;

  public DatabaseConnection(Connection conn, String driverClassNameNew)
  {
    this.connection = conn;
    driverClassName = driverClassNameNew;
    
    // Only these two driver class names are accepted. Any other name throws
    // IllegalArgumentException, and a null name throws NullPointerException.
    if(driverClassName.equals("org.hsqldb.jdbcDriver"))
    {
      this.driver=new HsqlDriver(this);
    }
    else if(driverClassName.equals("net.sourceforge.jtds.jdbc.Driver"))
    {
      this.driver=new JtdsDriver(this);
    }
    else
    {
      throw new IllegalArgumentException("unknown driver class ["+driverClassName+"]");
    }
  }

  public String getDriverClassName()
  {
    return driverClassName;
  }

  /**
   * Every query shares the wrapped connection, so close ends it for all of them.
   */
  public SqlQuery createQuery(String sql)
  {
    return new SqlQuery(this.connection,sql);
  }

  /** Close connection. */
  public void close()
  {
    try
    {
      connection.close();
    }
    catch (SQLException ex)
    {
      // A SQLException from close is rethrown wrapped in DatabaseException.
      throw new DatabaseException(ex);
    }    
  }

  public StringMatcher getDriver()
  {
    return driver;
  }
 
}
