package unnamed;

/**
 * Source of the server information and descriptor used to reach a project.
 */
public interface ProjectSource
{
  public abstract ViewFactory getServerInfo();

  /**
   * @return the name of the server descriptor
   */
  public String getDescriptorName();

  public ServiceRegistry getDescriptor();

}
