/*
 * A list expression node that keeps its children in an array whose size is fixed by the
 * constructor. Slots stay null until setChild fills them. Type, constancy and text all come from
 * inherited helpers that work over these children.
 */
package unnamed;

public abstract class AbstractExpressionList extends WiqlExpression {

	private WiqlExpression[] operands;

	protected AbstractExpressionList(NodeKind scope, int length) {
		super(scope);
		operands = new WiqlExpression[length];
	}

	public String toString() {
		return joinChildren(", ");
	}

	public int getChildCount() {
		return operands.length;
	}

	public DataType getType() {
		return getCommonType();
	}

	public boolean isConstant() {
		return childrenAreConstant();
	}

	public boolean isToken() {
		return false;
	}

	public WiqlExpression getChild(int index) {
		return operands[index];
	}

	public void setChild(int index, WiqlExpression child) {
		operands[index] = child;
	}
}
