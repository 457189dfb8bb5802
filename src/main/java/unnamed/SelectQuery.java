/*
 * Represents a WIQL select statement as a node with six child slots: select list, from, where,
 * group by, order by and as-of. accept validates the from clause first, because each other clause
 * is checked against it, then checks each clause that is present for its kind or type. visit
 * rewrites only the where and as-of clauses before delegating to the base class. toString rebuilds
 * the query text from the slots whose text is not blank.
 */
package unnamed;

import java.text.MessageFormat;

public class SelectQuery extends AbstractExpressionList {

    public SelectQuery() {
        // The six slots match both the child indexes used by the accessors below and the six
        // formats in toString.
        super(NodeKind.SELECT, 6);
    }

    public void accept(QueryContext ctx, FieldValueCondition fc, OrderByField ob) {
        // A from clause is mandatory, and this check runs before the clause is first used.
        SqlUtil.checkCondition(getFrom() != null, WiqlError.FROM_REQUIRED, null);
        // The from clause is accepted with no field or order context of its own because it serves
        // as the context for the remaining clauses.
        getFrom().accept(ctx, null, null);
        SqlUtil.checkCondition(getFrom().getContext() == NodeKind.TABLE_REF, WiqlError.FROM_NOT_TABLE,
                getFrom());
        if (getSelectList() != null) {
            getSelectList().accept(ctx, getFrom(), null);
            SqlUtil.checkCondition(getSelectList().getContext() == NodeKind.SELECT_LIST,
                    WiqlError.INVALID_COLUMN_TYPE, getSelectList());
        }
        if (getGroupBy() != null) {
            getGroupBy().accept(ctx, getFrom(), null);
            SqlUtil.checkCondition(getGroupBy().getContext() == NodeKind.GROUP_LIST,
                    WiqlError.INVALID_COLUMN_TYPE, getGroupBy());
        }
        if (getOrderBy() != null) {
            getOrderBy().accept(ctx, getFrom(), null);
            SqlUtil.checkCondition(getOrderBy().getContext() == NodeKind.ORDER_LIST,
                    WiqlError.INVALID_COLUMN_TYPE, getOrderBy());
        }
        if (getWhere() != null) {
            // The where clause must evaluate to a boolean; for example, a bare field reference of
            // another type is rejected with CONDITION_NOT_BOOLEAN.
            getWhere().accept(ctx, getFrom(), null);
            SqlUtil.checkCondition(getWhere().getType() == DataType.BOOLEAN, WiqlError.CONDITION_NOT_BOOLEAN, getWhere());
        }
        if (getAsOf() != null) {
            getAsOf().accept(ctx, getFrom(), null);
            // The as-of date check needs the context's locale, so it is skipped when no context is
            // given, although the clause is still accepted.
            if (ctx != null) {
                SqlUtil.checkCondition(getAsOf().isToken()
                        && getAsOf().matchesType(DataType.DATE, ctx.getLocale()), WiqlError.ASOF_NOT_DATE, getAsOf());
            }
        }
        super.accept(ctx, fc, ob);
    }

    public WiqlExpression visit(QueryContext ctx, FieldValueCondition fc, OrderByField ob) {
        if (getWhere() != null) {
            // The where clause is rewritten against the from clause, and the folded result, such
            // as a negated literal turned into its opposite, replaces the old clause.
            setWhere(getWhere().visit(ctx, getFrom(), null));
        }
        if (getAsOf() != null) {
            setAsOf(getAsOf().visit(ctx, null, null));
        }

        return super.visit(ctx, fc, ob);
    }

    public String toString() {
        final StringBuffer result = new StringBuffer("select ");
        // The formats are indexed like the child slots, so if slots 0, 1 and 2 print as a, b and c
        // and the rest are empty, the result is "select a from b where c".
        final String[] fmt = {"{0}", " from {0}", " where {0}", " group by {0}", " order by {0}", " asof {0}"};

        for (int pos = 0; pos < fmt.length; pos++) {
            final WiqlExpression o = getChild(pos);
            if (o != null) {
                final String s = o.toString();
                // Clauses whose text is blank are skipped, so an empty select list adds nothing
                // after "select ".
                if (s != null && s.trim().length() > 0) {
                    result.append(new MessageFormat(fmt[pos]).format(new Object[]{s}));
                }
            }
        }

        return result.toString();
    }

    public WiqlExpression getAsOf() {
        // Slot 5 holds the as-of time as a general expression rather than a column list.
        return getChild(5);
    }

    public void setAsOf(WiqlExpression time) {
        setChild(5, time);
    }

    public DataType getType() {
        return DataType.TABLE;
    }

    public ColumnList getSelectList() {
        return (ColumnList) getChild(0);
    }

    public void setSelectList(ColumnList selectList) {
        setChild(0, selectList);
    }

    public FieldValueCondition getFrom() {
        // The from clause is typed as FieldValueCondition because accept passes it as the
        // condition context for the select list, group by, order by and where clauses.
        return (FieldValueCondition) getChild(1);
    }

    public void setFrom(FieldValueCondition from) {
        setChild(1, from);
    }

    public ColumnList getGroupBy() {
        return (ColumnList) getChild(3);
    }

    public void setGroupBy(ColumnList groupBy) {
        setChild(3, groupBy);
    }

    public ColumnList getOrderBy() {
        return (ColumnList) getChild(4);
    }

    public void setOrderBy(ColumnList orderBy) {
        setChild(4, orderBy);
    }

    public FieldKind getOperator() {
        return FieldKind.QUERY;
    }

    public WiqlExpression getWhere() {
        return getChild(2);
    }

    public void setWhere(WiqlExpression where) {
        setChild(2, where);
    }


}
