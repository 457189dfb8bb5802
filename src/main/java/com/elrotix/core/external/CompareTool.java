/*
 * Describes an external compare (diff) program and builds its argument list from two files and two
 * labels. The static factory looks up the configured command and arguments for a file path in the
 * preferences. Both getArguments overloads fill a fixed nine-slot array and pass it to
 * ExternalTool.getArguments. Slots this tool leaves unused hold empty strings.
 */
package com.elrotix.core.external;

import com.cdesg.util.Check;
import com.elrotix.core.prefs.CompareToolPreferences;
import com.elrotix.core.prefs.CorePreferences;

public final class CompareTool extends ExternalTool
{
  /**
   * Fixed labels used only by the two-file getArguments overload; nothing in this class changes
   * them.
   */
  private String serverFileLabel = "Server File";
  private String localFileLabel = "Local File";

  public CompareTool(String commandPath, String optionalArguments)
  {
    super(commandPath, optionalArguments);
  }

  public CompareTool(String commandPath)
  {
    super(commandPath);
  }

  /**
   * Returns a new array on each call, listing the placeholder tokens this tool declares invalid.
   */
  protected String[] getInvalidParams()
  {
    return new String[] { "%3", "%4", "%8" };
  }

  protected String[] getRequiredParams()
  {
    return new String[] { "%1", "%2" };
  }

  /**
   * Returns null when the preferences hold no compare tool configuration for the file's key, so
   * callers must check the result. A null path or preferences fails in Check.notNull before the
   * lookup.
   */
  public static CompareTool getCompareTool(String filePath, CorePreferences preferences)
  {
    Check.notNull(filePath, "filename");
    Check.notNull(preferences, "preferences");

    final CompareToolPreferences configuration = CompareToolPreferences.getConfiguration(preferences, getFileKey(filePath), true);

    if(configuration == null)
    {
      return null;
    }

    return new CompareTool(configuration.getCommand(), configuration.getArguments());
  }

  /**
   * Same layout as the labelled overload, but slots 5 and 6 always get the default labels.
   */
  public String[] getArguments(String mineFile, String theirsFile) throws ExternalToolException
  {
    String[] params = new String[9];
    params[0] = mineFile;
    params[1] = theirsFile;
    params[2] = "";
    params[3] = "";
    params[4] = "";
    params[5] = serverFileLabel;
    params[6] = localFileLabel;
    params[7] = "";
    params[8] = "";

    return super.getArguments(params);
  }

  public String[] getArguments(String file1, String file2, String file1Label, String file2Label) throws ExternalToolException
  {
    String[] params = new String[9];
    params[0] = file1;
    params[1] = file2;
    params[2] = "";
    params[3] = "";
    params[4] = "";
    params[5] = file1Label;
    params[6] = file2Label;
    params[7] = "";
    params[8] = "";

    return super.getArguments(params);
  }
}
