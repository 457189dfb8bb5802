package unnamed;

/** Wiql expression representing a single field name. It has type <code>DataType.FIELD_NAME</code>. */
public class FieldNameItem extends Token
{
  /**
   * Creates an item for the given field name.
   */
  public FieldNameItem(String fieldName)
  {
    super(NodeKind.WORD,fieldName);
  }
  
  public void accept(QueryContext context, FieldValueCondition table, OrderByField filter)
  {
    // The field name text must pass isSingleValueKind, or INVALID_FIELD_NAME is reported against
    // this item.
    SqlUtil.checkCondition(SqlUtil.isSingleValueKind(this.getText()),WiqlError.INVALID_FIELD_NAME, this);
    super.accept(context,table,filter);
  }
  
  /** Gets the type of this expression.
   * @return <code>DataType.FIELD_NAME</code>
   */
  public DataType getType()
  {
    return DataType.FIELD_NAME;
  }

  /**
   * Counts as constant, so a field name can stand as the right operand of a LinkedPairStep.
   */
  public boolean isConstant()
  {
    return true;
  }

  /**
   * Gets the label for this field name.
   * @return the field name text
   */
  public String getLabel()
  {
    return getText();
  }

}
