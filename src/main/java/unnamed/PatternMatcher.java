package unnamed;

/** Checks if a string matches a specified pattern of the same length. Wildcard characters:
 * <li>  a A match a letter.
 * <li>  x X match a letter or digit.
 * <li>  n N match a digit.
 * All other characters must match literally, ignoring case. */
public class PatternMatcher
{
  private String pattern;

  public PatternMatcher(String pattern)
  {
    // Null and empty patterns are rejected here, so matches never sees one.
    if(pattern == null)
    {
      throw new IllegalArgumentException("pattern must be non-null");
    }
    if(pattern.length() == 0)
    {
      throw new IllegalArgumentException("pattern must not be an empty string");
    }
    this.pattern = pattern;
  }
  
  public boolean matches(String text)
  {
    if(text == null)
    {
      return false;
    }
    // Lengths must match exactly: "nn" matches "42" but not "4" or "421".
    if(text.length() != pattern.length())
    {
      return false;
    }
    for(int i=0; i<text.length(); i++)
    {
      char c = text.charAt(i);
      char pc = pattern.charAt(i);
      boolean matches;
      // The wildcard letters a, x and n, in either case, can never be matched literally.
      switch(pc)
      {
        case 'A':
        case 'a':
          matches = Character.isLetter(c);
          break;
        case 'X':
        case 'x':
          matches = Character.isLetterOrDigit(c);
          break;
        case 'N':
        case 'n':
          matches = Character.isDigit(c);
          break;
        default:
          // Other characters match case-insensitively, so a pattern "Q-n" matches "q-7".
          matches = Character.toLowerCase(c) == Character.toLowerCase(pc);
      }
      if(!matches)
      {
        return false;
      }
    }
    return true;
  }
}
