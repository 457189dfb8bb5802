package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildGroupItem;
import com.elrotix.core.build.IBuildGroupItem;
import com.elrotix.core.build.utils.BuildPath;

/**
 * Common base class for build group items.
 */

public abstract class BuildGroupEntry implements IBuildGroupItem
{
  /** Access to full path. */
  public String getFullPath()
  {
    return BuildPath.combine(teamProject, name);
  }

  /**
   * Sets the team project and name from a full path.
   */
  public void setPath(String value)
  {
    // Splits the full path into its team project and name, the reverse of getFullPath.
    teamProject = BuildPath.getTeamProject(value);
    name = BuildPath.getItemName(value);
  }

  /** {@inheritDoc} */
  public String getName()
  {
    return name;
  }

  /** {@inheritDoc} */
  public void setName(String value)
  {
    name = value;
  }

  /** {@inheritDoc} */
  public String getTeamProject()
  {
    return teamProject;
  }

  public void setTeamProject(String value)
  {
    teamProject = value;
  }

  /** {@inheritDoc} */
  public String getUri()
  {
    return uri;
  }

  public void setUri(String value)
  {
    uri = value;
  }

  /** {@inheritDoc} */
  public abstract void refresh();

  public BuildGroupEntry()
  {
  }

  public BuildGroupEntry(String project)
  {
    setTeamProject(project);
  }

  public BuildGroupEntry(BuildGroupItem item)
  {
    initFromItem(item);
  }

  /**
   * If the item is null or has an empty path, nothing is copied, including the URI, and the
   * defaults stay.
   */
  private void initFromItem(BuildGroupItem item)
  {
    if (item != null && item.getFullPath() != null && item.getFullPath().length() > 0)
    {
      uri = item.getUri();
      setPath(item.getFullPath());
    }
  }

  /** {@inheritDoc} */
  public int hashCode()
  {
    // Uses the same three fields as equals, so equal entries hash alike. Changing any field while
    // the entry is in a hash collection hides it from lookups.
    final int PRIME = 31;
    int result = 1;
    result = PRIME * result + ((name == null) ? 0 : name.hashCode());
    result = PRIME * result + ((teamProject == null) ? 0 : teamProject.hashCode());
    result = PRIME * result + ((uri == null) ? 0 : uri.hashCode());
    return result;
  }

  /**
   * Determines by value if this object and another object are equal. Name,
   * team project and URI are compared.
   *
   * @return <code>true</code> if the passed-in object is equal to this object
   * @param o (Object) the object that this is being compared to
   */
  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (o == null)
    {
      return false;
    }
    // Uses instanceof, so entries of different subclasses with the same fields are equal.
    if (!(o instanceof BuildGroupEntry))
    {
      return false;
    }

    final BuildGroupEntry other = (BuildGroupEntry) o;
    if (name == null)
    {
      if (other.name != null)
      {
        return false;
      }
    }
    else if (!name.equals(other.name))
    {
      return false;
    }
    if (teamProject == null)
    {
      if (other.teamProject != null)
      {
        return false;
      }
    }
    else if (!teamProject.equals(other.teamProject))
    {
      return false;
    }
    if (uri == null)
    {
      if (other.uri != null)
      {
        return false;
      }
    }
    else if (!uri.equals(other.uri))
    {
      return false;
    }
    return true;
  }

  /**
   * Name starts as an empty string while uri and teamProject start as null, and equals treats
   * these cases differently.
   */
  private String name = "";

  private String uri;
  private String teamProject;
}
