/*
 * Describes an external program and builds its command line. A subclass names the placeholders its
 * arguments must and must not contain. getArguments checks the configured template against them,
 * splits it into tokens the Windows way, and only then fills each %1 to %9 from the caller's
 * values. getFileKey gives the key a file's tool is configured under.
 */
package com.elrotix.core.external;

import com.cdesg.util.Check;

import java.io.File;

/**
 * An external program run on files. Its arguments are a template in which %1 to %9 stand for the
 * subclass's parameter slots; getArguments gives the command line with the slots filled in.
 */
public abstract class ExternalTool
{
  private final String command;
  /**
   * May be null or blank; getArguments then builds a default from the required placeholders.
   */
  private final String arguments;

  /**
   * Without arguments the required placeholders are passed in order, e.g. "%1 %2".
   */
  public ExternalTool(String commandPath, String optionalArguments)
  {
    Check.notNull(commandPath, "commandPath");

    this.command = commandPath;
    this.arguments = optionalArguments;
  }

  public ExternalTool(String commandPath)
  {
    this(commandPath, null);
  }

  /**
   * Placeholders that must appear in the arguments.
   */
  protected abstract String[] getRequiredParams();

  /**
   * Placeholders that must not appear in the arguments; none by default.
   */
  protected String[] getInvalidParams()
  {
    return new String[0];
  }

  /**
   * The key that tools are configured under: "/" for a directory, else the extension of the file
   * name, or "*" (the default tool) when it has none.
   */
  public static String getFileKey(String path)
  {
    Check.notNull(path, "path");

    // A trailing slash or backslash counts as a directory even when nothing exists there;
    // otherwise the file system is asked.
    if (path.endsWith("/") || path.endsWith("\\") || new File(path).isDirectory())
    {
      return "/";
    }

    String name = new File(path).getName();
    int dot = name.lastIndexOf('.');
    // "Makefile" and "notes." have no usable extension and give "*"; "a/b.txt" gives "txt", and
    // ".bashrc" gives "bashrc".
    if (dot < 0 || dot == name.length() - 1)
    {
      return "*";
    }
    return name.substring(dot + 1);
  }

  /**
   * Returns the command followed by the tokenized arguments, with each %N replaced by params[N-1].
   * 
   * @throws ExternalToolException
   *           if a required placeholder is missing, an invalid one is present, or the arguments
   *           cannot be tokenized
   */
  public String[] getArguments(String[] params) throws ExternalToolException
  {
    Check.notNull(params, "params");

    String[] required = getRequiredParams();
    String args = arguments;
    // With placeholders {"%1", "%2"} and no template this yields "%1 %2", which passes the checks
    // below by construction.
    if (args == null || args.trim().length() == 0)
    {
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < required.length; i++)
      {
        if (i > 0)
          sb.append(' ');
        sb.append(required[i]);
      }
      args = sb.toString();
    }

    for (int i = 0; i < required.length; i++)
    {
      // This is a plain text search, so a placeholder anywhere in the template satisfies it, even
      // inside a longer token.
      if (args.indexOf(required[i]) < 0)
      {
        throw new ExternalToolException("The tool arguments must contain " + required[i] + ".");
      }
    }

    String[] invalid = getInvalidParams();
    for (int i = 0; i < invalid.length; i++)
    {
      if (args.indexOf(invalid[i]) >= 0)
      {
        throw new ExternalToolException("The tool arguments must not contain " + invalid[i] + ".");
      }
    }

    // Tokens are split before substitution, so a value with spaces stays one argument.
    String[] tokens = WindowsStyleArgumentTokenizer.tokenizeArguments(args);

    // Slot 0 holds the command, so the result is one longer than the token list.
    String[] result = new String[tokens.length + 1];
    result[0] = command;
    for (int i = 0; i < tokens.length; i++)
    {
      result[i + 1] = substitute(tokens[i], params);
    }
    return result;
  }

  /**
   * One pass, so a %N inside a substituted value is kept as it is. A %N without a slot stays too.
   */
  private static String substitute(String token, String[] params)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < token.length(); i++)
    {
      char c = token.charAt(i);
      if (c == '%' && i + 1 < token.length())
      {
        // Only one digit is read: "%12" becomes the first value followed by "2", while "%0" or a
        // non-digit stays as written.
        int n = token.charAt(i + 1) - '0';
        if (n >= 1 && n <= 9 && n <= params.length)
        {
          // A null value becomes an empty string; skipping the digit keeps it out of the output.
          sb.append(params[n - 1] != null ? params[n - 1] : "");
          i++;
          continue;
        }
      }
      sb.append(c);
    }
    return sb.toString();
  }
}
