/*
 * A query parameter token written as "@name". When accepted with a resolver it fetches and stores
 * the parameter's value and type, failing the checks if the value is missing or its type unknown.
 */
package unnamed;

public class ReferenceField extends Token {
  private DataType valueType;
  private Object value;

  public ReferenceField(String text) {
    super(NodeKind.VARIABLE, text);
  }

  public void accept(QueryContext resolver, FieldValueCondition outputCondition,
      OrderByField outputOrderByField) {
    // With a null resolver value and valueType stay as they were, so getType may return null.
    if (resolver != null) {
      value = resolver.getParameter(getText());
      // Checked before the type lookup, so getValueType never sees a null value here.
      SqlUtil.checkCondition(value != null, WiqlError.UNDEFINED_PARAMETER, this);
      valueType = resolver.getValueType(value);
      SqlUtil.checkCondition(valueType != DataType.UNKNOWN,
          WiqlError.UNKNOWN_PARAMETER_TYPE, this);
    }
    super.accept(resolver, outputCondition, outputOrderByField);
  }

  public String toString() {
    return "@" + getText();
  }

  public DataType getType() {
    return valueType;
  }

  public boolean isConstant() {
    return true;
  }

  public Object getReferencedValue() {
    return value;
  }
}
