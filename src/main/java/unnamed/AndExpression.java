/*
 * An 'and' node in a WIQL expression tree. accept checks the operand types before walking the
 * children. visit simplifies the children first and then folds away literal operands, so
 * simplification runs bottom-up.
 */
package unnamed;

/**
 * A node which composes conditions with the 'and' operator.
 */
public class AndExpression extends ItemList {

    public AndExpression() {
        super(NodeKind.AND);
    }

    public void accept(QueryContext ctx, FieldValueCondition fc, OrderByField ob) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every operand must be a condition; the checks run before any child or this node is
            // accepted.
            SqlUtil.checkCondition(getChild(i).getType() == DataType.CONDITION, WiqlError.OR_OPERAND_NOT_CONDITION, getChild(i));
        }
        acceptChildren(ctx, fc, ob);
        super.accept(ctx, fc, ob);
    }

    /**
     * A true operand is dropped and a false one makes the whole "and" false; a single remaining
     * operand replaces this node.
     */
    public WiqlExpression visit(QueryContext ctx, FieldValueCondition fc, OrderByField ob) {
        visitChildren(ctx, fc, ob);
        // i advances only when the child stays, because removeChild shifts the later children down
        // into slot i.
        for (int i = 0; i < getChildCount();) {
            WiqlExpression child = getChild(i);
            if (child.getContext() == NodeKind.LITERAL) {
                if (!((WiqlLiteral) child).getValue()) {
                    return new WiqlLiteral(false);
                }
                removeChild(i);
            } else {
                i++;
            }
        }
        // Example: 'true and X' drops the literal and returns X itself; 'true and true' leaves no
        // operands and yields true.
        if (getChildCount() == 0) {
            return new WiqlLiteral(true);
        } else if (getChildCount() == 1) {
            return getChild(0);
        }
        return super.visit(ctx, fc, ob);
    }

    public String toString() {
        return joinChildren(" and ");
    }

    public DataType getType() {
        return DataType.CONDITION;
    }

    public FieldKind getOperator() {
        return FieldKind.AND;
    }
}
