/*
 * Subclasses supply children, type, operator and constancy, and this base builds shared tree
 * operations on those abstract accessors. visit lets a QueryContext return a replacement node
 * through bindOrder, and visitChildren stores each child's replacement with setChild. accept only
 * passes the node to unbindOrder and replaces nothing. Helpers check the children's types and
 * constancy, work out a common type, and print the children joined by a separator, adding
 * parentheses where precedence needs them.
 */
package unnamed;

import java.util.Iterator;
import java.util.Locale;

/**
 * Base node of a WIQL expression tree. Start and end stay -1 until something sets them.
 */
public abstract class WiqlExpression {
    private int start = -1;
    private int end = -1;
    private NodeKind context;
    
    protected WiqlExpression(NodeKind context)
    {
        this.context = context;
    }
    
    /**
     * Does nothing when queryContext is null. The base does not descend into children; a subclass
     * that needs that calls acceptChildren.
     */
    public void accept(QueryContext queryContext, FieldValueCondition condition, OrderByField orderBy)
    {
        if (queryContext != null)
            queryContext.unbindOrder(this, condition, orderBy);
    }
    
    protected void acceptChildren(QueryContext queryContext, FieldValueCondition condition, OrderByField orderBy)
    {
        int n = getChildCount();
        for (int i1 = 0; i1 < n; i1++)
            getChild(i1).accept(queryContext, condition, orderBy);
    }

    /**
     * Exact type equality; locale is ignored at this level.
     */
    public boolean matchesType(DataType type, Locale locale)
    {
        return getType() == type;
    }
    
    /**
     * Returns true when there are no children.
     */
    protected boolean childrenMatchType(DataType type, Locale locale)
    {
        for (int i1 = 0, i2 = getChildCount(); i1 < i2; i1++)
            if (!getChild(i1).matchesType(type, locale))
                return false;
        return true;
    }
    
    /**
     * The outer loop runs at most once and only separates the no-children case, which gives NONE.
     * Otherwise child 0's type is compared with the rest: BOOLEAN, BOOLEAN gives BOOLEAN, and any
     * mismatch gives MIXED.
     */
    protected DataType getCommonType()
    {
        for (int i1 = 0, i2 = getChildCount(); i1 < i2; i1++)
        {
            DataType t1 = getChild(0).getType();
            for (int j1 = 1; j1 < i2; j1++)
                if (getChild(j1).getType() != t1)
                    return DataType.MIXED;
            return t1;
        }
        return DataType.NONE;
    }
    
    /**
     * Returns true for a node with no children.
     */
    protected boolean childrenAreConstant()
    {
        for (int i1 = 0, i2 = getChildCount(); i1 < i2; i1++)
            if (!getChild(i1).isConstant())
                return false;
        return true;
    }
    
    public Iterator iterator() {
        return new CollectionIterator(this);
    }
    
    /**
     * The separator goes before every child except the first, judged by buffer length. A leading
     * child that prints an empty string therefore suppresses the next separator. A child whose
     * operator has lower precedence than this node's is wrapped in parentheses.
     */
    protected String joinChildren(String s1)
    {
        StringBuffer sb1 = new StringBuffer();
        int n = getChildCount();
        for (int i1 = 0; i1 < n; i1++)
        {
            WiqlExpression w1 = getChild(i1);
            if (sb1.length() != 0)
                sb1.append(s1);
            String b1 = w1.toString();
            if (w1.getOperator().isLowerPrecedenceThan(getOperator()))
                sb1.append("(" + b1 + ")");
            else
                sb1.append(b1);
        }
        return sb1.toString();
    }
    
    /**
     * The caller must store the returned node, which may differ from this one; with a null context
     * this node comes back unchanged.
     */
    public WiqlExpression visit(QueryContext queryContext, FieldValueCondition condition, OrderByField orderBy)
    {
        if (queryContext == null)
            return this;
        else
            return queryContext.bindOrder(this, condition, orderBy);
    }
    
    protected void visitChildren(QueryContext queryContext, FieldValueCondition condition, OrderByField orderBy)
    {
        for (int i1 = 0, i2 = getChildCount(); i1 < i2; i1++)
            setChild(i1, getChild(i1).visit(queryContext, condition, orderBy));
    }

    public String getLabel()
    {
        return null;
    }
    
    public abstract int getChildCount();

    public abstract DataType getType();

    public int getEnd() {
        return this.end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public abstract boolean isConstant();

    public abstract boolean isToken();

    public abstract WiqlExpression getChild(int i);

    public abstract void setChild(int i, WiqlExpression wiqlExpression);

    public NodeKind getContext() {
        return context;
    }
    
    public abstract FieldKind getOperator();

    public int getStart() {
        return this.start;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
