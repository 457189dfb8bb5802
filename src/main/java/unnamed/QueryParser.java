package unnamed;

import java.util.List;
import java.util.Stack;

/**
 * QueryParser is the parser that converts query statements
 * (sort of SQL like), given as a list of tokens, to a tree of
 * WiqlExpression objects.
 *
 * <P>The parser method implements the reduction to "abstract syntax tree".
 * Since the current grammar is pretty simple, there is no grammar generator
 * in use. The parse process has been done step-by-step from the tokens
 * and is written pretty hardcoded.
 */
public class QueryParser {
    /**
     * Holds the tokens to parse.
     */
    private List tokens;

    /**
     * Holds the current index, when fetching the next token from list.
     */
    private int index = 0;

    /**
     * Create a new QueryParser which can parse a list of tokens.
     *
     * @param tokens is the input of tokens as retrieved as result by the tokenizer.
     */
    public QueryParser(List tokens) {
        // The list is kept, not copied, and parsing rewrites the text of some of its tokens in
        // place: a sign-prefixed number loses its sign, and table name synonyms become "WorkItem".
        this.tokens = tokens;
    }

    /**
     * Parse a query.
     * <p>Method parse a query from all infos retrieved in constructor.
     * The token list will be converted to query as a tree, the first entity
     * in the tree is returned.</p>
     *
     * @return the root entity of parsed query tree.
     */
    public SelectQuery parse() {
        // Parsing stops quietly at the first token that starts no clause. Call expectEnd
        // afterwards to reject trailing input.
        return parseQuery();
    }

    /**
     * Check that the end of query is reached.
     *
     * <p>Not end of query will throw an exception as <code>WiqlError.UNEXPECTED_TOKEN</code>.</p>
     */
    public void expectEnd() {
        // The index is saved and restored so the error reports the extra token itself, not the one
        // after it.
        int i = index;
        Token token = nextToken();
        // Running out of tokens counts as the end, and so does a SYMBOL token with empty text.
        if (token != null && !(token.getKind() == NodeKind.SYMBOL && token.getText().length() == 0)) {
            index = i;
            fail(WiqlError.UNEXPECTED_TOKEN);
        }
    }

    /**
     * Parses a query.
     * Select and optionally from, where, group by, order by and asof.
     */
    private SelectQuery parseQuery() {

        // Mandatory
        WiqlExpression selectKeyword = expectKeyword(NodeKind.WORD, "select", WiqlError.MISSING_SELECT);

        SelectQuery query = new SelectQuery();
        // The select list takes no asc/desc and needs at least one field, because parseField
        // fails with MISSING_FIELD otherwise.
        query.setSelectList(parseFieldList(false, NodeKind.SELECT_LIST));

        // Clauses may come in any order, each at most once. The loop ends at the first token that
        // starts none of them.
        boolean condition = true;
        while (condition) {
            condition = false;
            if (matchKeyword(NodeKind.WORD, "from") != null) {
                condition = true;
                if (query.getFrom() != null) {
                    // Step back onto the keyword just matched, so the duplicate error points at
                    // it.
                    index--;
                    fail(WiqlError.DUPLICATE_FROM);
                }
                query.setFrom(parseTableRef());
            } else if (matchKeyword(NodeKind.WORD, "where") != null) {
                condition = true;
                if (query.getWhere() != null) {
                    index--;
                    fail(WiqlError.DUPLICATE_WHERE);
                }
                // Only a from clause parsed earlier is passed. A where written before from passes
                // null.
                query.setWhere(parseExpression(query.getFrom()));
            } else if (matchKeyword(NodeKind.WORD, "group") != null) {
                condition = true;
                expectKeyword(NodeKind.WORD, "by", WiqlError.MISSING_BY);
                // This check runs after "by" is consumed, so stepping back one token reports the
                // "by" token.
                if (query.getGroupBy() != null) {
                    index--;
                    fail(WiqlError.DUPLICATE_GROUP_BY);
                }
                query.setGroupBy(parseFieldList(false, NodeKind.GROUP_LIST));
            } else if (matchKeyword(NodeKind.WORD, "order") != null) {
                condition = true;
                expectKeyword(NodeKind.WORD, "by", WiqlError.MISSING_BY);
                if (query.getOrderBy() != null) {
                    index--;
                    fail(WiqlError.DUPLICATE_ORDER_BY);
                }
                query.setOrderBy(parseFieldList(true, NodeKind.ORDER_LIST));
            } else if (matchKeyword(NodeKind.WORD, "asof") != null) {
                condition = true;
                if (query.getAsOf() != null) {
                    index--;
                    fail(WiqlError.DUPLICATE_ASOF);
                }
                // asof takes a full value expression, so operator forms such as "@today - 1" are
                // accepted.
                query.setAsOf(parseValue());
            }
        }

        query.setStart(selectKeyword.getStart());
        // The list is not empty here, since "select" was matched. The end is that of the last
        // token in the list, even if trailing tokens were not consumed.
        query.setEnd(((Token) tokens.get(tokens.size() - 1)).getEnd());
        return query;
    }

    /**
     * Parse expression.
     */
    private WiqlExpression parseExpression(FieldValueCondition tableRef) {
        return parseOr(tableRef);
    }

    /**
     * Parse expressions: operator or.
     */
    private WiqlExpression parseOr(FieldValueCondition tableRef) {
        // All operands of a chain go into one flat OrCondition, so "a or b or c" yields three
        // children. Without "or" the operand is returned unwrapped. "or" and "||" are
        // interchangeable, and "and" binds tighter because operands come from parseAnd.
        WiqlExpression left = parseAnd(tableRef);
        OrCondition right = null;
        while (true) {
            Token token;
            token = matchKeyword(NodeKind.WORD, "or");
            if (token == null) {
                token = matchKeyword(NodeKind.SYMBOL, "||");
            }
            if (token == null) break;
            if (right == null) {
                right = new OrCondition();
                right.addChild(left);
            }
            right.addChild(parseAnd(tableRef));
        }
        if (right != null) {
            // As elsewhere, start comes from the first child and end from the last, so the
            // node spans the whole chain.
            right.setStart(right.getChild(0).getStart());
            right.setEnd(right.getChild(right.getChildCount() - 1).getEnd());
            left = right;
        }
        return left;
    }

    /**
     * Parse expression: operator and.
     */
    private WiqlExpression parseAnd(FieldValueCondition tableRef) {
        // Same flat-chain scheme as parseOr, with "and" and "&&", over unary operands.
        WiqlExpression left = parseUnary(tableRef);
        AndExpression right = null;
        while (true) {
            Token token;
            token = matchKeyword(NodeKind.WORD, "and");
            if (token == null) {
                token = matchKeyword(NodeKind.SYMBOL, "&&");
            }
            if (token == null) break;

            if (right == null) {
                right = new AndExpression();
                right.addChild(left);
            }

            right.addChild(parseUnary(tableRef));
        }
        if (right != null) {
            right.setStart(right.getChild(0).getStart());
            right.setEnd(right.getChild(right.getChildCount() - 1).getEnd());
            left = right;
        }
        return left;
    }

    /**
     * Parse expression: operator unary.
     */
    private WiqlExpression parseUnary(FieldValueCondition tableRef) {
        // Prefix operators nest by recursion. "not ever x" becomes Not(Ever(x)), and "never x"
        // becomes Not(Ever(x)) too.
        WiqlExpression tokLeft;
        tokLeft = matchKeyword(NodeKind.WORD, "not");
        if (tokLeft == null) {
            tokLeft = matchKeyword(NodeKind.SYMBOL, "!");
        }
        if (tokLeft != null) {
            WiqlExpression right = parseUnary(tableRef);

            WiqlExpression expression = new NotExpression(right);

            expression.setStart(tokLeft.getStart());
            expression.setEnd(right.getEnd());
            return expression;
        }
        tokLeft = matchKeyword(NodeKind.WORD, "ever");
        if (tokLeft != null) {
            WiqlExpression right = parseUnary(tableRef);

            WiqlExpression expression = new EverExpression(right);

            expression.setStart(tokLeft.getStart());
            expression.setEnd(right.getEnd());
            return expression;
        }
        tokLeft = matchKeyword(NodeKind.WORD, "never");
        if (tokLeft != null) {
            WiqlExpression right = parseUnary(tableRef);
            //not ever expr -> not(ever(expr))
            WiqlExpression expression = new NotExpression(new EverExpression(right));
            expression.setStart(tokLeft.getStart());
            expression.setEnd(right.getEnd());
            return expression;
        }

        return parsePrimary(tableRef);
    }

    /**
     * Parse expression: operator primary.
     */
    private WiqlExpression parsePrimary(FieldValueCondition tableRef) {
        WiqlExpression expression;
        WiqlExpression tokLeft;
        Stack stack;

        tokLeft = matchKeyword(NodeKind.SYMBOL, "(");
        // The start and end of the inner expression are overwritten with those of the "(" and
        // ")" tokens.
        if (tokLeft != null) {
            expression = parseExpression(tableRef);
            WiqlExpression right = expectKeyword(NodeKind.SYMBOL, ")", WiqlError.MISSING_PARENTHESIS);

            expression.setStart(tokLeft.getStart());
            expression.setEnd(right.getEnd());
            return expression;
        }

        // Without parentheses a condition is read: field, optional modifiers, operator, value.
        LinkedPairStep condition = new LinkedPairStep();
        expression = condition;
        condition.setFirst(parseField());
        stack = new Stack();
        // collect the modifiers between field and operator
        boolean modifierFound = true;
        while (modifierFound) {
            modifierFound = false;
            if (matchKeyword(NodeKind.WORD, "not") != null) {
                modifierFound = true;
                stack.push(NodeKind.NOT);
            } else if (matchKeyword(NodeKind.WORD, "ever") != null) {
                modifierFound = true;
                stack.push(NodeKind.EVER);
            } else if (matchKeyword(NodeKind.WORD, "never") != null) {
                modifierFound = true;
                stack.push(NodeKind.NOT);
                stack.push(NodeKind.EVER);
            }
        }

        while (stack.size() > 0) {
            NodeKind type = (NodeKind) stack.pop();

            if ((type == NodeKind.NOT)) {
                expression = new NotExpression(expression);
            } else if ((type == NodeKind.EVER)) {
                expression = new EverExpression(expression);
            }
        }

        // The argument is true only if a modifier was read. Then only word operators are accepted,
        // and a missing operator yields DEFAULT. Without modifiers a missing operator yields NONE
        // and fails.
        condition.setOperatorType(parseComparisonOperator(expression != condition));
        if (condition.getOperatorType() == OperatorType.NONE) {
            fail(WiqlError.MISSING_OPERATOR);
        }

        if (condition.getOperatorType() == OperatorType.IN) {
            // "in" requires a parenthesized list holding at least one value. The list node is
            // given the span of the parentheses.
            WiqlExpression left = expectKeyword(NodeKind.SYMBOL, "(", WiqlError.MISSING_PARENTHESIS);
            WiqlExpression right = parseList();
            WiqlExpression close = expectKeyword(NodeKind.SYMBOL, ")", WiqlError.MISSING_LIST_END);

            right.setStart(left.getStart());
            right.setEnd(close.getEnd());
            condition.setSecond(right);
        } else {
            condition.setSecond(parseValue());
        }
        // Only the outermost node gets start and end here. With modifiers, the wrapped
        // LinkedPairStep is not updated.
        expression.setStart(condition.getFirst().getStart());
        expression.setEnd(condition.getSecond().getEnd());
        return expression;
    }

    /**
     * Parse List Values.
     */
    private WiqlExpression parseList() {
        RequiredField list = new RequiredField();
        Token token;
        boolean condition = true;
        while (condition) {
            // The first parseValue call fails with MISSING_VALUE on an empty list or a trailing
            // comma, so getChild(0) below always exists.
            list.addChild(parseValue());
            token = matchKeyword(NodeKind.SYMBOL, ",");
            condition = (token != null);
        }
        list.setStart(list.getChild(0).getStart());
        list.setEnd(list.getChild(list.getChildCount() - 1).getEnd());
        return list;
    }

    /**
     * Parse value.
     */
    private WiqlExpression parseValue() {
        return parseComparison();
    }

    /**
     * Parse operands joined by operators (like <code>@today - 1</code>).
     */
    private WiqlExpression parseComparison() {
        // Operators chain to the left: "a - 1 + 2" becomes ((a - 1) + 2).
        WiqlExpression expression = parseOperand();
        while (true) {

            // Saved so a token that is not an operator, such as "," or ")", is left for the
            // caller.
            int i = index;

            Token tokLeft = nextToken();

            if (tokLeft == null) {
                break;
            }

            WiqlExpression tokRight = null;

            ChangeOperation context = ChangeOperation.NONE;

            if (tokLeft.getKind() == NodeKind.SYMBOL) {
                context = SignConverter.parseSign(tokLeft.getText());
                if (context != ChangeOperation.NONE) {
                    tokRight = parseOperand();
                }
            } else if (tokLeft.getKind() == NodeKind.NUMBER) {
                // a number may carry the operator as its first character
                context = SignConverter.parseSign(tokLeft.getText().substring(0, 1));
                if (context != ChangeOperation.NONE) {
                    // The sign is stripped and the same token becomes the right operand. "@today
                    // -1" then parses like "@today - 1", and the token's text stays changed in the
                    // list.
                    tokLeft.setText(tokLeft.getText().substring(1));
                    tokRight = tokLeft;
                }
            }

            if (context == ChangeOperation.NONE) {
                index = i;
                break;
            } else {

                ContextNode result = new ContextNode();
                result.setSign(context);
                result.setFirst(expression);
                result.setSecond(tokRight);

                result.setStart(result.getFirst().getStart());
                result.setEnd(result.getSecond().getEnd());
                expression = result;
            }
        }
        return expression;
    }

    /**
     * Parse operant (like 3, "ab" etc.).
     */
    private WiqlExpression parseOperand() {
        Token tok;

        int i = index;
        tok = nextToken();
        // Only NUMBER, STRING and VARIABLE tokens are operands. A field name (WORD) is not.
        if (tok == null || (tok.getKind() != NodeKind.NUMBER && tok.getKind() != NodeKind.STRING
                && tok.getKind() != NodeKind.VARIABLE)) {
            index = i;
            fail(WiqlError.MISSING_VALUE);
        }

        return tok;
    }

    /**
     * Parse a comparison operator (like <code>=</code>).
     */
    private OperatorType parseComparisonOperator(boolean expected) {
        Token tok;
        int i = index;

        tok = nextToken();
        if (tok != null) {
            // When the argument is true, symbol operators are not considered, only words.
            if (tok.getKind() == NodeKind.WORD || (tok.getKind() == NodeKind.SYMBOL && !expected)) {
                OperatorType operator = OperatorMapper.parseOperator(tok.getText());
                if (operator != OperatorType.NONE) {
                    return operator;
                }
            }
        }
        index = i;
        if (expected) {
            return OperatorType.DEFAULT;
        }
        return OperatorType.NONE;
    }

    /**
     * Parse the table reference.
     */
    private FieldValueCondition parseTableRef() {
        PlainTextValue word;
        Token tok;
        int i = index;
        tok = nextToken();
        if (tok == null || tok.getKind() != NodeKind.WORD) {
            index = i;
            fail(WiqlError.MISSING_TABLE);
        }
        word = (PlainTextValue) tok;

        // These four names are matched case-insensitively and rewritten to "WorkItem". Any other
        // name is kept as written.
        if ("issue".equalsIgnoreCase(word.getText()) ||
                "issues".equalsIgnoreCase(word.getText()) ||
                "workitems".equalsIgnoreCase(word.getText()) ||
                "workitem".equalsIgnoreCase(word.getText())) {

            word.setText("WorkItem");
        }

        return new FieldValueCondition(word);
    }

    /**
     * Parse a comma separated list of fields (select, group by, order by).
     */
    private ColumnList parseFieldList(boolean needDirection, NodeKind context) {
        ColumnList list = new ColumnList(context);
        Token token;

        boolean condition = true;
        while (condition) {
            OrderByField field = parseField();
            // If neither asc nor desc follows, the field keeps whatever direction OrderByField
            // starts with.
            if (needDirection) {
                if (matchKeyword(NodeKind.WORD, "asc") != null) {
                    field.setDirection(SortDirection.ASCENDING);
                } else if (matchKeyword(NodeKind.WORD, "desc") != null) {
                    field.setDirection(SortDirection.DESCENDING);
                }
            }
            list.addChild(field);
            token = matchKeyword(NodeKind.SYMBOL, ",");
            condition = (token != null);
        }

        if (list.getChildCount() != 0) {
            list.setStart(list.getChild(0).getStart());
            list.setEnd(list.getChild(list.getChildCount() - 1).getEnd());
        }

        return list;
    }

    /**
     * Parse a field name.
     */
    private OrderByField parseField() {
        PlainTextValue word;
        Token tok;
        int i = index;
        tok = nextToken();
        if (tok == null || tok.getKind() != NodeKind.WORD) {
            index = i;
            fail(WiqlError.MISSING_FIELD);
        }
        word = (PlainTextValue) tok;
        return new OrderByField(word);
    }

    /**
     * Expect to have a keyword.
     */
    private Token expectKeyword(NodeKind type, String word, WiqlError error) {
        // On a mismatch the index is unchanged, so the error names the token that failed to match.
        Token tok = matchKeyword(type, word);
        if (tok == null) {
            fail(error);
        }
        return tok;
    }

    /**
     * Fail parse at the current token.
     */
    private void fail(WiqlError code) {
        Token token = null;
        // At the end of the list the exception carries a null token.
        if (index < tokens.size()) {
            token = (Token) tokens.get(index);
        }
        // This always throws, so callers never go on past a failed check, for example to the
        // PlainTextValue casts.
        throw new WiqlSyntaxException(token, code);
    }

    /**
     * Match a keyword as token.
     * @return null for not matched, the token if success.
     */
    private Token matchKeyword(NodeKind type, String word) {
        Token tok;
        int i = index;
        tok = nextToken();
        // Both kind and text must match, and the text compares case-insensitively: "SELECT"
        // matches "select". On a mismatch the index is restored, so this also serves as lookahead.
        if (tok == null || tok.getKind() != type ||
                !word.equalsIgnoreCase(tok.getText())) {
            index = i;
            tok = null;
        }
        return tok;
    }

    /**
     * Returns next token.
     * @return the next token or null at the end of the list.
     */
    private Token nextToken() {
        if (index < tokens.size()) {
            // Post-increment: the token is returned and consumed in one step.
            return (Token) tokens.get(index++);
        } else {
            return null;
        }
    }
}
