/*
 * A quoted string literal token of type STRING. It can also stand where a number or date is
 * expected when its text fits that type.
 */
package unnamed;

import java.util.Locale;

public class StringFieldValue extends Token {
  public StringFieldValue(String text) {
    super(NodeKind.STRING, text);
  }

  public String toString() {
    return SqlUtil.quoteSqlString(getText());
  }

  public String getLabel() {
    return getText();
  }

  public DataType getType() {
    return DataType.STRING;
  }

  public boolean isConstant() {
    return true;
  }

  /**
   * Note this may match anything that parses as a date
   */
  public boolean matchesType(DataType type, Locale locale) {
    // Empty text counts as a match for NUMBER and DATE; for example "" against NUMBER returns true
    // without calling SqlUtil.
    if (type == DataType.NUMBER) {
      return getText().length() != 0 ? SqlUtil.isSingleValueKind(getText())
          : true;
    } else if (type == DataType.DATE) {
      return getText().length() != 0 ? SqlUtil.isParsableDate(getText(), locale)
          : true;
    } else if (type == DataType.STRING) {
      return true;
    } else {
      // Types other than NUMBER, DATE and STRING never match.
      return false;
    }
  }
}
