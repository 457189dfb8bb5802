/*
 * Represents a two-operand comparison condition in a WIQL expression tree, holding its operands in
 * child slots 0 and 1 and a sign that names the comparison. accept and visit process both operands
 * before handing the node to the base class. toString prints the two operands around the formatted
 * sign.
 */
package unnamed;

public class ContextNode extends AbstractExpressionList
{

    public ContextNode()
    {
        super(NodeKind.CONDITION, 2);
    }

    /**
     * Both operands are accepted before either is checked for being constant, and the base accept
     * runs only after both checks.
     */
    public void accept(QueryContext context, FieldValueCondition condition, OrderByField orderBy)
    {
        getFirst().accept(context, condition, orderBy);
        getSecond().accept(context, condition, orderBy);
        SqlUtil.checkCondition(getFirst().isConstant(), WiqlError.INVALID_OPERAND, getFirst());
        SqlUtil.checkCondition(getSecond().isConstant(), WiqlError.INVALID_OPERAND, getSecond());
        super.accept(context, condition, orderBy);
    }

    public WiqlExpression visit(QueryContext context, FieldValueCondition condition, OrderByField orderBy)
    {
        visitChildren(context, condition, orderBy);
        return super.visit(context, condition, orderBy);
    }

    public String toString()
    {
        StringBuffer bf = new StringBuffer();
        bf.append(" ");
        // The formatted sign, with a space on each side, is the separator passed to
        // joinChildren.
        bf.append(SignConverter.formatSign(sign));
        bf.append(" ");
        return joinChildren(bf.toString());
    }

    public ChangeOperation getSign()
    {
        return sign;
    }

    public void setSign(ChangeOperation sign)
    {
        this.sign = sign;
    }

    /**
     * Takes its type from the first operand alone; the second operand is not consulted.
     */
    public DataType getType()
    {
        return getFirst().getType();
    }

    public WiqlExpression getFirst()
    {
        return getChild(0);
    }

    public void setFirst(WiqlExpression expression)
    {
        setChild(0, expression);
    }

    /**
     * Always COMPARISON, whatever sign is set.
     */
    public FieldKind getOperator()
    {
        return FieldKind.COMPARISON;
    }

    public WiqlExpression getSecond()
    {
        return getChild(1);
    }

    public void setSecond(WiqlExpression expression)
    {
        setChild(1, expression);
    }

    private ChangeOperation sign;
}
