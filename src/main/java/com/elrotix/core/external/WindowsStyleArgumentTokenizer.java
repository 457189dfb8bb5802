/*
 * Splits a command-line argument string into tokens using Windows-style double-quote rules. Spaces
 * and tabs separate tokens unless inside quotes, and a doubled quote inside a quoted section
 * becomes a literal quote. Quotes are removed from the resulting tokens.
 */
package com.elrotix.core.external;

import com.cdesg.util.Check;

import java.util.ArrayList;

public abstract class WindowsStyleArgumentTokenizer
{
  public static String[] tokenizeArguments(String arguments) throws ExternalToolException
  {
    Check.notNull(arguments, "arguments");
    // Trimming removes leading and trailing whitespace, so the input never starts with a
    // separator.
    arguments = arguments.trim();

    final ArrayList tokens = new ArrayList();

    char c;
    boolean inquote = false;
    // Set after a quote inside a quoted section, until the next character shows whether it closes
    // the section or escapes a second quote.
    boolean potentialCloseQuoteOrEscapeSequence = false;
    StringBuffer token = new StringBuffer();

    for (int i = 0; i < arguments.length(); i++)
    {
      c = arguments.charAt(i);
      if (c == '"')
      {
        // Example: "say ""hi""" gives the single token say "hi", since each doubled quote appends
        // one quote character.
        if (potentialCloseQuoteOrEscapeSequence)
        {
          token.append('"');
          potentialCloseQuoteOrEscapeSequence = false;
        }
        else if (inquote)
        {
          // treat it as a closing quote (not yet confirmed).
          potentialCloseQuoteOrEscapeSequence = true;
        }
        else
        {
          // opening quote!
          inquote = true;
        }
      }
      else
      {
        if (potentialCloseQuoteOrEscapeSequence)
        {
          // Any other character confirms the close, so "a"b yields the single token ab.
          inquote = false;
          potentialCloseQuoteOrEscapeSequence = false;
        }

        if (!inquote && ((c == ' ') || (c == '\t')))
        {
          // close a string.
          tokens.add(token);
          token = new StringBuffer();
        }
        else
        {
          token.append(c);
        }
      }
    }

    // A quote as the last character closes the section instead of leaving it open.
    if (potentialCloseQuoteOrEscapeSequence)
    {
      // reached end of input while in string. close the string.
      inquote = false;
    }

    if (inquote)
    {
      throw new ExternalToolException("Unterminated double-quote in tool arguments.");
    }

    // The final token is added only if non-empty, so an input of just "" yields an empty array.
    if (token.length() > 0)
    {
      tokens.add(token);
    }

    String[] results = new String[tokens.size()];
    for (int i = 0; i < tokens.size(); i++)
    {
      results[i] = tokens.get(i).toString();
    }

    return results;
  }
}
