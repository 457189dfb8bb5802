package unnamed;

/**
 * A symbol token: an operator or punctuation, or the empty symbol that ends the token list. It is
 * typed STRING and constant.
 */
public class StringValueCondition extends Token {
		
		/**
		 * Construct from a string subtree.
		 */
		public StringValueCondition(String text) {
			super(NodeKind.SYMBOL, text);
		}


		public DataType getType() {
			return DataType.STRING;
		}

		public boolean isConstant() {
			return true;
		}
	}
