/*
 * Serves as the base of the leaf nodes in the WIQL expression tree, which carry only text. Its
 * overrides tell tree walkers that nothing lies below it: zero children, a null child at every
 * index, and the LITERAL operator.
 */
package unnamed;

/**
 * Leaf node that holds only text: it has no children, getChild returns null for any index and
 * setChild ignores its input.
 */
public abstract class Token extends WiqlExpression {

    private String text;

    protected Token(NodeKind scope, String identifier) {
        super(scope);
        this.text = identifier;
    }

    /**
     * Returns the raw text, or null if none was set.
     */
    public String toString() {
        return text;
    }

    public int getChildCount() {
        return 0;
    }

    public boolean isToken() {
        return true;
    }
    
    public WiqlExpression getChild(int index) {
        return null;
    }

    public void setChild(int index, WiqlExpression child) {
    }

    public FieldKind getOperator() {
        return FieldKind.LITERAL;
    }

    /**
     * The kind of the token, as the parser tests it.
     */
    public NodeKind getKind() {
        return getContext();
    }

    public String getText() {
        return text;
    }

    /**
     * The new text is what both toString and getText return from now on.
     */
    public void setText(String identifier) {
        this.text = identifier;
    }

}
