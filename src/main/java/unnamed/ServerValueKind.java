package unnamed;

/**
 * Type-safe enumeration that represents server-managed field values.
 * 
 * 
 */
public class ServerValueKind
{

  /**
   * Field value originates from the server.
   */
  public final static ServerValueKind SERVER_DATE_TIME = new ServerValueKind("ServerDateTime");

  /**
   * Field value originates from the server.
   */
  public final static ServerValueKind SERVER_CURRENT_USER = new ServerValueKind("ServerCurrentUser");

  /**
   * Returns the name of this enumeration instance.
   * 
   * @return The name.
   */
  public String getName()
  {
    return name;
  }

  /**
   * The private constructor limits instances to the constants above, so identity comparison with
   * == is sufficient.
   */
  private ServerValueKind(String name)
  {
    this.name = name;
  }

  private String name;
}
