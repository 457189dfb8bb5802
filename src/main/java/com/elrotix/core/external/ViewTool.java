/*
 * Describes an external viewer program that takes a single file argument. The static factory reads
 * the configured command and arguments for a file path from the preferences, and returns null when
 * none is configured. Unlike the compare and merge tools, getArguments passes a one-element array
 * to ExternalTool.getArguments.
 */
package com.elrotix.core.external;

import com.cdesg.util.Check;
import com.elrotix.core.prefs.CorePreferences;
import com.elrotix.core.prefs.ViewToolPreferences;

public class ViewTool extends ExternalTool
{
  public ViewTool(String commandPath, String optionalArguments)
  {
    super(commandPath, optionalArguments);
  }

  public ViewTool(String commandPath)
  {
    super(commandPath);
  }

  protected String[] getRequiredParams()
  {
    return new String[] { "%1" };
  }

  public static ViewTool getViewTool(String filePath, CorePreferences preferences)
  {
    Check.notNull(filePath, "filename");
    Check.notNull(preferences, "preferences");

    final ViewToolPreferences configuration =
      ViewToolPreferences.getConfiguration(preferences, getFileKey(filePath), true);

    if(configuration == null)
    {
      return null;
    }

    return new ViewTool(configuration.getCommand(), configuration.getArguments());
  }

  /**
   * Only one slot is filled, matching the single required placeholder.
   */
  public String[] getArguments(String file) throws ExternalToolException
  {
    String[] params = new String[] { file };
    return super.getArguments(params);
  }
}
