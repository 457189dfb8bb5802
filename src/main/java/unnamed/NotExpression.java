/*
 * Represents a logical negation node with exactly one operand in a WIQL expression tree. accept
 * validates the operand first and then requires it to be boolean before the base class runs. visit
 * rewrites the operand, then folds constants and double negations. Child access by index always
 * addresses the single operand, whatever index is passed.
 */
package unnamed;

public class NotExpression extends WiqlExpression {

    private WiqlExpression operand;

    /**
     * Leaves the operand null, so setOperand or setChild must run before accept, visit or
     * isConstant, which all dereference it.
     */
    public NotExpression() {
        super(NodeKind.NOT);
    }

    public NotExpression(WiqlExpression rhs) {
        super(NodeKind.NOT);
        this.operand = rhs;
    }
    
    public void accept(QueryContext ctx, FieldValueCondition fc, OrderByField ob) {
        getOperand().accept(ctx, fc, ob);
        
        SqlUtil.checkCondition(getOperand().getType() == DataType.BOOLEAN,
                WiqlError.OPERAND_NOT_BOOLEAN, this);
        
        super.accept(ctx, fc, ob);
    }

    public WiqlExpression visit(QueryContext ctx, FieldValueCondition fc, OrderByField ob) {
        setOperand(getOperand().visit(ctx, fc, ob));
        
        if (getOperand().getContext() == NodeKind.LITERAL) {
            
            // A literal operand is folded, so not applied to a literal true becomes a new literal
            // false.
            return new WiqlLiteral(!((WiqlLiteral) getOperand()).getValue());
        } else if (getOperand().getContext() == NodeKind.NOT) {
            
            // Two negations cancel: for not not x this returns x itself, and both negation nodes
            // drop out of the tree.
            return ((NotExpression) getOperand()).getOperand();
        }
        
        return super.visit(ctx, fc, ob);
    }

    public String toString() {
        return new StringBuffer("not ").append(joinChildren("")).toString(); //$NON-NLS-1$ //$NON-NLS-2$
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
        return operand;
    }

    /**
     * The index is ignored because there is only one child slot.
     */
    public void setChild(int index, WiqlExpression child) {
        operand = child;
    }
    
    public FieldKind getOperator() {
       return FieldKind.NOT;
    }

    public WiqlExpression getOperand() {
        return operand;
    }

    public void setOperand(WiqlExpression operand) {
        this.operand = operand;
    }
}
