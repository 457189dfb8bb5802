/*
 * Thin subclass that hands the team project and name straight to PathSpec and adds no behaviour of
 * its own.
 */
package unnamed;

/**
 * Base of the build definition specs: a path spec of \TeamProject\DefinitionName, where the name
 * may be the wildcard "*".
 */
public class BuildDefinitionSpecBase extends PathSpec
{
  public BuildDefinitionSpecBase()
  {
  }

  public BuildDefinitionSpecBase(String teamProject, String name)
  {
    super(teamProject, name);
  }
}
