package unnamed;

/**
 * A quoted string constant, always typed STRING and always constant.
 */
public class StringValueCondition extends StringLiteralExpression {
		
		/**
		 * Construct from a string subtree.
		 */
		public StringValueCondition(String text) {
			super(ExpressionScope.STRING_LITERAL, text);
		}


		public DataType getType() {
			return DataType.STRING;
		}

		public boolean isConstant() {
			return true;
		}
	}
