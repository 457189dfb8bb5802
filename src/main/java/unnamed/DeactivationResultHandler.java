/*
 * Reads a deactivation XML response through the path matching and text callbacks inherited from
 * XmlDataHandler. It records the success flag and joins the error and warning texts into two
 * comma-separated strings for the getters.
 */
package unnamed;

/**
* Collects the success flag, errors and warnings of a deactivation response.
*/
class DeactivationResultHandler extends XmlDataHandler {

  /**
   * -1 means no success element was seen, and isSuccess then reports false just as for 0.
   */
  private int success = -1;
  private String errorText = "";
  private String warningText = "";

  @Override
  protected void onText(String text) {
    if (matchesPath(new String[] {"deactivation", "success"})) {
      // Any text other than exactly "1" is stored as 0.
      this.success = (text.compareTo("1") == 0 ? 1 : 0);
    } else if (matchesPath(new String[] {"deactivation", "errors", "errorMessage"})) {
      // The separator goes in only between messages, so "a" then "b" yields "a, b" with no leading
      // comma.
      if (errorText.compareTo("") != 0) {
        errorText += ", ";
      }
      errorText += text;
    } else if (matchesPath(new String[] {"deactivation", "warnings", "warningMessage"})) {
      if (warningText.compareTo("") != 0) {
        warningText += ", ";
      }
      warningText += text;
    }
  }
  
  public boolean isSuccess() {
    return success == 1;
  }
  
  public String getErrorMessages() {
    return errorText;
  }

  public String getWarningMessages() {
    return warningText;
  }
}
