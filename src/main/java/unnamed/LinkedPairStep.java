package unnamed;

/** Expression made of two child expressions joined by an operator. */
public class LinkedPairStep extends AbstractExpressionList
{
  /**
   * Stays null after the no-argument constructor until setOperatorType is called.
   */
  private OperatorType type;

  public LinkedPairStep()
  {
    super(NodeKind.OPERATION,2);
  }

  /** Creates a pair of expressions with the given operator between them. */
  public LinkedPairStep(OperatorType type, OrderByField memberExpression, WiqlExpression tailExpression)
  {
    super(NodeKind.OPERATION,2);
    this.type = type;
    setFirst(memberExpression);
    setSecond(tailExpression);
  }

  public void accept(QueryContext context, FieldValueCondition table, final OrderByField filter)
  {        
    // Both children are validated first, so their types are settled before the checks on the pair.
    this.getFirst().accept(context, table, filter);
    this.getSecond().accept(context, table,filter);
    // The right-hand side must be constant, for example a literal or a field name.
    SqlUtil.checkCondition(this.getSecond().isConstant(),WiqlError.VALUE_NOT_CONSTANT, this.getSecond());
    // The type and operand checks need the context's locale and are skipped when no context is
    // given.
    if(context!=null)
    {
      SqlUtil.checkCondition(this.getSecond().matchesType(this.getFirst().getType(),context.getLocale()),WiqlError.TYPE_MISMATCH,this);
    }    
    if(context!=null&&this.getOperatorType() == OperatorType.RESTRICTED)
    {
      // The RESTRICTED operator only accepts a left operand of type RESTRICTED_OPERAND.
      SqlUtil.checkCondition(this.getFirst().getType()==DataType.RESTRICTED_OPERAND,WiqlError.INVALID_OPERAND_TYPE,this);
    }
    super.accept(context,table,filter);
  }
  public WiqlExpression visit(QueryContext context, FieldValueCondition table, OrderByField filter)
  {
     this.setFirst((OrderByField)this.getFirst().visit(context,table,filter));    
     // The second child is visited with the already-visited first child as its filter, so its
     // rewrite can depend on the left operand.
     this.setSecond(this.getSecond().visit(context,table,this.getFirst()));
    return super.visit(context, table, filter);
  }
  
  public String toString()
  {
    // For example, with the = operator this gives "a = b": the children are joined by the
    // formatted operator with a space on each side.
    return joinChildren(" " + OperatorMapper.formatOperator(type) + " ");
  }

  /** Gets the operator type. */
  public OperatorType getOperatorType()
  {
    return type;
  }
  
  /** Sets the operator type. */
  public void setOperatorType(OperatorType operatorType)
  {
    type = operatorType;
  }

  /** Gets the resulting type of this expression.
   * @return <code>DataType.BOOLEAN</code>
   */
  public DataType getType()
  {
    return DataType.BOOLEAN;
  }

  /** Gets the first expression of this pair. */
  public OrderByField getFirst()
  {
    return (OrderByField) getChild(0);
  }

  /** Sets the first expression of this pair. */
  public void setFirst(OrderByField firstExpression)
  {
    setChild(0, firstExpression);
  }

  public FieldKind getOperator()
  {
    return FieldKind.OPERATION;
  }

  /** Gets the second expression of this pair. */
  public WiqlExpression getSecond()
  {
    return getChild(1);
  }

  /** Sets the second expression of this pair. */
  public void setSecond(WiqlExpression secondExpression)
  {
    setChild(1, secondExpression);
  }
}
