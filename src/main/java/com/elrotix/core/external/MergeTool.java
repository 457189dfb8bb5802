/*
 * Describes an external three-way merge program and builds its argument list from four files and
 * four labels. The static factory reads the configured command and arguments for a file path from
 * the preferences. Both getArguments overloads fill a fixed nine-slot array and pass it to
 * ExternalTool.getArguments. Slot 4 is always an empty string.
 */
package com.elrotix.core.external;

import com.cdesg.util.Check;
import com.elrotix.core.prefs.CorePreferences;
import com.elrotix.core.prefs.MergeToolPreferences;

public class MergeTool extends ExternalTool
{
  /**
   * Default labels used only by the four-file getArguments overload, filling slots 5 to 8.
   */
  private String serverFileLabel = "Server File";
  private String localFileLabel = "Local File";
  private String baseLabel = "Base";
  private String mergeOutputLabel = "Merge Output";

  public MergeTool(String commandPath, String optionalArguments)
  {
    super(commandPath, optionalArguments);
  }

  public MergeTool(String commandPath)
  {
    super(commandPath);
  }

  /**
   * Three placeholders are required here, against two for the compare tool.
   */
  protected String[] getRequiredParams()
  {
    return new String[] { "%1", "%2", "%4" };
  }

  /**
   * Returns null when no merge tool is configured for the file's key, so callers must check. Null
   * arguments fail in Check.notNull.
   */
  public static MergeTool getMergeTool(String filePath, CorePreferences preferences)
  {
    Check.notNull(filePath, "filename");
    Check.notNull(preferences, "preferences");

    final MergeToolPreferences configuration =
      MergeToolPreferences.getConfiguration(preferences, getFileKey(filePath), true);

    if(configuration == null)
    {
      return null;
    }

    return new MergeTool(configuration.getCommand(), configuration.getArguments());
  }

  /**
   * Files fill slots 0 to 3 in the order mine, theirs, base, output, and the four default labels
   * fill slots 5 to 8.
   */
  public String[] getArguments(String mineFile, String theirsFile, String baseFile, String outputFile)
    throws ExternalToolException
  {
    String[] params = new String[9];
    params[0] = mineFile;
    params[1] = theirsFile;
    params[2] = baseFile;
    params[3] = outputFile;
    params[4] = "";
    params[5] = serverFileLabel;
    params[6] = localFileLabel;
    params[7] = baseLabel;
    params[8] = mergeOutputLabel;

    return super.getArguments(params);
  }

  /**
   * Caller-supplied labels replace the defaults, in the same order as the files.
   */
  public String[] getArguments(
    String file1,
    String file2,
    String file3,
    String file4,
    String file1Label,
    String file2Label,
    String file3Label,
    String file4Label) throws ExternalToolException
  {
    String[] params = new String[9];
    params[0] = file1;
    params[1] = file2;
    params[2] = file3;
    params[3] = file4;
    params[4] = "";
    params[5] = file1Label;
    params[6] = file2Label;
    params[7] = file3Label;
    params[8] = file4Label;

    return super.getArguments(params);
  }
}
