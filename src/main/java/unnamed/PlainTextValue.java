/*
 * A bare word token rendered through SqlUtil.bracketIdentifier, with unknown type and never
 * constant.
 */
package unnamed;

public class PlainTextValue extends Token {
  public PlainTextValue(String text) {
    super(NodeKind.WORD, text);
  }

  public String toString() {
    return SqlUtil.bracketIdentifier(getText());
  }

  public DataType getType() {
    return DataType.UNKNOWN;
  }

  public boolean isConstant() {
    return false;
  }
}
