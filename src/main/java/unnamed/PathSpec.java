/*
 * Holds a build item as a team project and a name, and converts to and from the single full path
 * through BuildPath. setName keeps the team project and routes the new name through setFullPath,
 * so a subclass that overrides setFullPath sees every change of name.
 */
package unnamed;

import com.elrotix.core.build.utils.BuildPath;

/**
 * Base of the build specs that name an item by a full path of the form \TeamProject\Name.
 */
public class PathSpec
{
  private String teamProject;
  private String name;

  /**
   * Both parts stay null until setFullPath or setName is called.
   */
  public PathSpec()
  {
  }

  /**
   * The constructors assign the fields directly rather than through setFullPath, because a
   * subclass override of setFullPath may write into fields that are not set yet.
   */
  public PathSpec(String fullPath)
  {
    teamProject = BuildPath.getTeamProject(fullPath);
    name = BuildPath.getItemName(fullPath);
  }

  public PathSpec(String teamProject, String name)
  {
    this.teamProject = teamProject;
    this.name = name;
  }

  /**
   * Built from the two parts on each call, so it reflects the latest setName or setFullPath.
   */
  public String getFullPath()
  {
    return BuildPath.combine(teamProject, name);
  }

  /**
   * Splits the full path into its team project and name, the reverse of getFullPath.
   */
  public void setFullPath(String fullPath)
  {
    teamProject = BuildPath.getTeamProject(fullPath);
    name = BuildPath.getItemName(fullPath);
  }

  public String getName()
  {
    return name;
  }

  /**
   * Goes through setFullPath, so a subclass that keeps the path elsewhere stays in step.
   */
  public void setName(String name)
  {
    setFullPath(BuildPath.combine(teamProject, name));
  }

  public String getTeamProject()
  {
    return teamProject;
  }
}
