package unnamed;

	/**
	 * A node which composes nodes with the 'or' operator.
	 */
	public class OrCondition extends ItemList {
		
		/**
		 * Create following receipt of an or token.
		 */
		public OrCondition() {
			super(NodeKind.OR);
		}

		public void accept(QueryContext ctx, FieldValueCondition fc, OrderByField ob) {
			// only conditions allowed in OR nodes 
			for (int i = 0; i < getChildCount() ; i++) {
				// Every operand must be a condition, and this is checked before any child is
				// accepted.
				SqlUtil.checkCondition(getChild(i).getType() == DataType.CONDITION, WiqlError.OR_OPERAND_NOT_CONDITION, getChild(i));
			}
			acceptChildren(ctx, fc, ob);
			
			super.accept(ctx, fc, ob);
		}
		
		public WiqlExpression visit(QueryContext ctx, FieldValueCondition fc, OrderByField ob) {
			visitChildren(ctx, fc, ob);
				
			// The index advances only when nothing was removed, because removeChild shifts later
			// children down. A true literal makes the whole "or" true at once.
			for(int i = 0; i < getChildCount(); ) {
                WiqlExpression child = getChild(i);
                if(child.getContext() == NodeKind.LITERAL) {
                    // Children in BOOLEAN_LITERAL scope are assumed to be WiqlLiteral.
                    boolean operand = ((WiqlLiteral) child).getValue();
                    // false can be safely eliminated.
                    if (operand == false) {
                        removeChild(i);
                    } else {
                    	// If finds a true, return true
                        return new WiqlLiteral(true);
                    }
                } else {
                    i++;
                }
            }

            // If every operand was false, the result is false. A single remaining operand replaces
            // this node.
            if(getChildCount() == 0) {
                return new WiqlLiteral(false);
            } else if(getChildCount() == 1) {
                return this.getChild(0);
            } else {
                return super.visit(ctx, fc, ob);
            }
		}
		
		/**
	 * Join the children with the "or" operator.
	 */
		public String toString() {
			return joinChildren(" or ");
		}

		public DataType getType() {
			return DataType.CONDITION;
		}

		public FieldKind getOperator() {
			return FieldKind.OR;
		}
	}
