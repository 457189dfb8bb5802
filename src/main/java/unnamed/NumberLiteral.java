/*
 * A number token whose kind is always NUMBER, whose data type is NUMBER and which always counts as
 * a constant.
 */
package unnamed;

/**
 * A number token, such as 12 or 1.5. A sign written before the digits is part of the text until
 * the parser takes it as an operator.
 */
public class NumberLiteral extends Token {

    public NumberLiteral(String text) {
        super(NodeKind.NUMBER, text);
    }

    public DataType getType() {
        return DataType.NUMBER;
    }

    public boolean isConstant() {
        return true;
    }
}
