package unnamed;

/**
 * Source of the server information and descriptor used to reach a project.
 */
public interface ProjectSource
{
  public abstract ViewFactory getServerInfo();

  /**
   * @return the display name of the current user
   */
  public String getCurrentUserDisplayName();

  public ServiceRegistry getDescriptor();

}
