/*
 * Names the kinds of WIQL nodes, from the five token kinds through to the kinds of the parsed
 * query. NumberLiteral, for one, fixes its kind to NUMBER in its constructor.
 */
package unnamed;

/**
 * The kind of a WIQL node. Tokens are WORD (a name or keyword, bracketed or not), SYMBOL (an
 * operator or punctuation; the empty symbol ends the token list), NUMBER, STRING and VARIABLE
 * (an @name). The other kinds are those of the nodes the parser builds from them.
 */
public enum NodeKind {
    WORD,
    SYMBOL,
    NUMBER,
    STRING,
    VARIABLE,
    /** The whole query. */
    SELECT,
    /** The table of the from clause. */
    TABLE_REF,
    SELECT_LIST,
    GROUP_LIST,
    ORDER_LIST,
    /** A field named in a column list or a condition. */
    OTHER,
    NOT,
    EVER,
    AND,
    OR,
    /** The boolean literal a condition folds to. */
    LITERAL,
    /** A comparison of a field with a value. */
    OPERATION,
    /** Two values joined by + or -. */
    CONDITION,
    /** The parenthesized values of "in". */
    LIST
}
