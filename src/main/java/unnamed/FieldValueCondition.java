package unnamed;

/**
 * A variable reference, bound to its value during accept.
 */
public class FieldValueCondition extends Token {
		
		/**
		 * Value for the variable. Assigned during visit, used during evaluate.
		 */
		private Object value ;

		/**
		 * Construct from an identifier subtree.
		 */
		public FieldValueCondition(PlainTextValue t) {
			super(NodeKind.TABLE_REF, t.getText());
			setStart(t.getStart());
			setEnd(t.getEnd()) ;
		}
		
		/**
		 * Bind the variable to its value from the context.
		 * @param ctx
		 */
		public void accept(QueryContext ctx, FieldValueCondition fc, OrderByField ob) {
			// With a null context, nothing is bound and the value stays null. An unknown variable
			// is reported as UNKNOWN_VARIABLE.
			if (ctx != null) {
				value = ctx.findTable(getText()) ;
                SqlUtil.checkCondition(value!=null, WiqlError.UNKNOWN_VARIABLE, this);
			}
			super.accept(ctx, fc, ob);
		}
		
		/**
		 * Return the identifier content.
		 */
		public String toString() {
			// Printed in bracketed identifier form rather than as its value.
			return SqlUtil.bracketIdentifier(getText()) ;
		}
		
		public DataType getType() {
			return DataType.VARIABLE;
		}

		/**
		 * Treated as constant even though its value comes from the context.
		 */
		public boolean isConstant() {
			return true;
		}
		
		/**
         * Return the value bound during accept.
         */
        public Object getValue()
        {
            return value;
        }
	}
