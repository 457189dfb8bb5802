/*
 * A WIQL node with one child. accept checks the operand and requires it to be BOOLEAN. visit
 * simplifies the operand first and may return it in place of this node. The child accessors ignore
 * the index.
 */
package unnamed;

/**
 * A condition that holds when its operand held in some revision of the work item.
 */
public class EverExpression extends WiqlExpression {

    private WiqlExpression operand;

    public EverExpression(WiqlExpression operand) {
        super(NodeKind.EVER);
        this.operand = operand;
    }

    public void accept(QueryContext ctx, FieldValueCondition fc, OrderByField ob) {
        operand.accept(ctx, fc, ob);
        // The operand is accepted before its type is read, so the check sees the type the operand
        // reports after its own accept; a failure is reported as OPERAND_NOT_BOOLEAN.
        SqlUtil.checkCondition(operand.getType() == DataType.BOOLEAN, WiqlError.OPERAND_NOT_BOOLEAN, this);
        super.accept(ctx, fc, ob);
    }

    /**
     * A literal operand holds in every revision or in none, so it replaces this node.
     */
    public WiqlExpression visit(QueryContext ctx, FieldValueCondition fc, OrderByField ob) {
        operand = operand.visit(ctx, fc, ob);
        if (operand.getContext() == NodeKind.LITERAL) {
            return operand;
        }
        return super.visit(ctx, fc, ob);
    }

    public String toString() {
        // Prints "ever " followed by the operand, joined through joinChildren with no separator.
        return "ever " + joinChildren("");
    }

    public int getChildCount() {
        return 1;
    }

    public DataType getType() {
        return DataType.BOOLEAN;
    }

    public boolean isConstant() {
        return operand.isConstant();
    }

    public boolean isToken() {
        return false;
    }

    public WiqlExpression getChild(int index) {
        // Any index returns the operand, which matches getChildCount being 1.
        return operand;
    }

    public void setChild(int index, WiqlExpression child) {
        operand = child;
    }

    public FieldKind getOperator() {
        return FieldKind.EVER;
    }
}
