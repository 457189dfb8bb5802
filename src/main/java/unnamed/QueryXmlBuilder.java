/*
 * Turns a checked WIQL query and an optional list of work item ids into a Query element tree for
 * the server. build creates the root and Where element, and adds an id condition when ids are
 * given. appendCondition then walks the expression tree recursively and writes one element per
 * node. value reduces each constant, variable or arithmetic node to a BigDecimal, String or Date.
 * format renders that result in the server's text form for the field's type. Both the AsOf date
 * and condition values that name dates go through parseDate, which reads them with the context's
 * locale.
 */
package unnamed;

import com.cdesg.util.xml.DOMCreateUtils;
import com.cdesg.util.xml.DOMUtils;
import com.elrotix.core.workitem.fields.FieldDefinition;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.w3c.dom.Element;

/**
 * Builds the query that QueryWorkitems takes from a checked WIQL query: a Query element with a
 * Where element holding the condition tree, and an AsOf element with the asof date.
 * <p>The tree: And and Or hold conditions, Not and Ever hold one, Literal has Value true or false,
 * and Condition has Field (the reference name), Operator (as OperatorMapper writes it: = &lt;&gt;
 * &lt; &gt; &lt;= &gt;= under in contains) and a Value element for each value, in the server's
 * form (numbers in decimal, dates in the server date format). A date minus a number is that many
 * days earlier.
 */
public class QueryXmlBuilder {

    /**
     * Supplies the locale used to recognise and parse date text in value and parseDate.
     */
    private final QueryContext binder;

    public QueryXmlBuilder(QueryContext binder) {
        this.binder = binder;
    }

    /**
     * @param query null for a query without condition
     * @param ids when not null, the query finds only work items with these ids
     */
    public Element build(SelectQuery query, int[] ids) {
        Element root = DOMCreateUtils.newDocument("Query").getDocumentElement();
        Element where = DOMUtils.appendChild(root, "Where");
        // Conditions go under Where directly, or under the And element when ids are given, so the
        // id filter and the query's own tree must both hold.
        Element parent = where;
        if (ids != null) {
            // For ids {3, 7} this gives Where/And/Condition with Field System.Id, the in operator,
            // and Values 3 and 7; the query's tree becomes the And's second child.
            parent = DOMUtils.appendChild(where, "And");
            Element condition = DOMUtils.appendChild(parent, "Condition");
            condition.setAttribute("Field", "System.Id");
            condition.setAttribute("Operator", OperatorMapper.formatOperator(OperatorType.IN));
            for (int i = 0; i < ids.length; i++)
                DOMUtils.appendChildWithText(condition, "Value", Integer.toString(ids[i]));
        }
        if (query != null && query.getWhere() != null)
            appendCondition(parent, query.getWhere());
        // With no ids and no condition Where stays empty, so it is dropped and the query has no
        // Where element at all.
        if (!where.hasChildNodes())
            where.getParentNode().removeChild(where);
        if (query != null && query.getAsOf() != null)
            DOMUtils.appendChildWithText(root, "AsOf", format(value(query.getAsOf()), DataType.DATE));
        return root;
    }

    private void appendCondition(Element parent, WiqlExpression expression) {
        // The node kind picks the element: literals and field conditions are leaves, and every
        // other kind becomes a grouping element whose children are written recursively.
        NodeKind kind = expression.getContext();
        if (kind == NodeKind.LITERAL) {
            DOMUtils.appendChild(parent, "Literal").setAttribute("Value",
                    String.valueOf(((WiqlLiteral) expression).getValue()));
        } else if (kind == NodeKind.OPERATION) {
            LinkedPairStep step = (LinkedPairStep) expression;
            // The left side of the pair carries the FieldDefinition; the right side is a single
            // constant or a LIST node.
            FieldDefinition field = (FieldDefinition) step.getFirst().getValue();
            Element condition = DOMUtils.appendChild(parent, "Condition");
            condition.setAttribute("Field", field.getReferenceName());
            condition.setAttribute("Operator", OperatorMapper.formatOperator(step.getOperatorType()));
            List values = new ArrayList();
            // A list such as ('A', 'B') yields one Value element per item, in list order.
            if (step.getSecond().getContext() == NodeKind.LIST) {
                for (int i = 0; i < step.getSecond().getChildCount(); i++)
                    values.add(step.getSecond().getChild(i));
            } else {
                values.add(step.getSecond());
            }
            for (int i = 0; i < values.size(); i++)
                DOMUtils.appendChildWithText(condition, "Value",
                        format(value((WiqlExpression) values.get(i)), step.getFirst().getType()));
        } else {
            // Any kind other than AND, OR or NOT is written as Ever.
            String name = kind == NodeKind.AND ? "And" : kind == NodeKind.OR ? "Or" : kind == NodeKind.NOT ? "Not" : "Ever";
            Element element = DOMUtils.appendChild(parent, name);
            for (int i = 0; i < expression.getChildCount(); i++)
                appendCondition(element, expression.getChild(i));
        }
    }

    /**
     * The value of a constant: a BigDecimal, a String or a Date.
     */
    private Object value(WiqlExpression expression) {
        NodeKind kind = expression.getContext();
        // Numeric tokens become BigDecimal from their exact text, so 0.1 stays 0.1 rather than a
        // binary approximation.
        if (kind == NodeKind.NUMBER)
            return new BigDecimal(((Token) expression).getText());
        if (kind == NodeKind.VARIABLE) {
            Object value = ((ReferenceField) expression).getReferencedValue();
            // Other Number types are moved to BigDecimal through their string form, so the
            // arithmetic below and format only ever see BigDecimal numbers.
            return value instanceof Number && !(value instanceof BigDecimal) ? new BigDecimal(value.toString()) : value;
        }
        if (kind == NodeKind.CONDITION) {
            ContextNode node = (ContextNode) expression;
            Object first = value(node.getFirst());
            Object second = value(node.getSecond());
            // In an arithmetic node, text that parses as a date in the context's locale becomes a
            // Date, so that date minus number works.
            if (first instanceof String && SqlUtil.isParsableDate((String) first, binder.getLocale()))
                first = parseDate((String) first);
            // A string that SqlUtil.isSingleValueKind accepts is trimmed and read as a number.
            if (second instanceof String && SqlUtil.isSingleValueKind((String) second))
                second = new BigDecimal(((String) second).trim());
            boolean add = node.getSign() == ChangeOperation.ADD;
            // The right side must be a number and the left must not be text; otherwise
            // checkCondition reports TYPE_MISMATCH for this node.
            SqlUtil.checkCondition(second instanceof BigDecimal && !(first instanceof String), WiqlError.TYPE_MISMATCH, node);
            if (first instanceof Date) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime((Date) first);
                // Date arithmetic moves whole calendar days: minus 7 goes seven days back, and
                // intValue drops fractions, so 1.5 counts as 1.
                calendar.add(Calendar.DAY_OF_MONTH, (add ? 1 : -1) * ((BigDecimal) second).intValue());
                return calendar.getTime();
            }
            // Number arithmetic is exact: 10 minus 2.5 gives 7.5.
            return add ? ((BigDecimal) first).add((BigDecimal) second) : ((BigDecimal) first).subtract((BigDecimal) second);
        }
        // Any other node is a token, and its text is used as it stands.
        return ((Token) expression).getText();
    }

    /**
     * A value in the server's form for a field of this type; empty text stays empty (no value).
     */
    private String format(Object value, DataType type) {
        // Empty text is returned before any date parsing, so an empty date value never reaches
        // parseDate.
        if (value instanceof String && ((String) value).length() == 0)
            return "";
        if (type == DataType.DATE) {
            // A value that is not already a Date is parsed from its string form with the context's
            // locale.
            Date date = value instanceof Date ? (Date) value : parseDate(value.toString());
            return DateFormats.getServerDateFormat().format(date);
        }
        if (value instanceof BigDecimal)
            return ((BigDecimal) value).stripTrailingZeros().toPlainString();
        if (value instanceof Date)
            return DateFormats.getServerDateFormat().format((Date) value);
        // Text for a NUMBER field is trimmed; text for other fields is kept as it is.
        return type == DataType.NUMBER ? value.toString().trim() : value.toString();
    }

    private Date parseDate(String text) {
        try {
            // The text is read with the context's locale and the JVM's default time zone.
            return DateParser.parse(text, binder.getLocale(), TimeZone.getDefault());
        } catch (DateParser.UnparseableDateException e) {
            // A parse failure is rethrown unchecked, carrying the parser's message.
            throw new IllegalArgumentException(e.getMessage());
        }
    }
}
