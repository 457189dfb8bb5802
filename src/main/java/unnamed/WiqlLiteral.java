/*
 * Leaf node for a boolean constant: it has no children, BOOLEAN type, is always constant and
 * prints as true or false.
 */
package unnamed;

public class WiqlLiteral extends WiqlExpression {
    private boolean value;
    
    public WiqlLiteral(boolean value) {
        super(NodeKind.LITERAL);
        this.value = value;
    }

    public String toString()
    {
        return String.valueOf(value);
    }

    public int getChildCount() {
        return 0;
    }

    public DataType getType() {
        return DataType.BOOLEAN;
    }

    public boolean isConstant() {
        return true;
    }

    public boolean isToken() {
        return false;
    }

    /**
     * Returns null for any index and setChild ignores its input, so the child loops in the base
     * run zero times.
     */
    public WiqlExpression getChild(int i) {
        return null;
    }

    public void setChild(int i, WiqlExpression wiqlExpression) {
    }

    public FieldKind getOperator()
    {
        return FieldKind.LITERAL;
    }
    
    public boolean getValue()
    {
        return value;
    }
}
