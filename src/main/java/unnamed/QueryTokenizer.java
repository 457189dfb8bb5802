/*
 * Reads the text left to right in one pass. Each call of next skips whitespace and chooses a token
 * by its first character, trying in turn a bracket, a quote, a digit (or a sign or dot before a
 * digit), an @, a name character and then the symbol table. tokenize collects tokens until the
 * empty end symbol, which is the only empty StringValueCondition that next returns. Errors are
 * thrown from fail with the unread rest of the text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits WIQL text into the tokens QueryParser reads: words (names and keywords; a name in
 * brackets may hold any character but "]"), strings in single or double quotes (a doubled quote
 * stands for one), numbers, @variables and symbols. A sign directly before a digit stays with the
 * number. Each token spans [start, end) of the text. The list ends with an empty symbol at
 * the end of the text.
 */
public class QueryTokenizer {

    /**
     * Two-character symbols come before their one-character prefixes, so "<=" is not read as "<"
     * followed by "=".
     */
    private static final String[] SYMBOLS = { "<=", ">=", "<>", "==", "!=", "||", "&&", "(", ")", ",", "=", "<",
            ">", "+", "-", "!" };

    private final String text;
    private int index;

    private QueryTokenizer(String text) {
        this.text = text;
    }

    /**
     * Throws WiqlSyntaxException for a string or bracket left open and for a character that starts
     * no token.
     */
    public static List tokenize(String text) {
        QueryTokenizer tokenizer = new QueryTokenizer(text);
        List tokens = new ArrayList();
        Token token;
        do {
            token = tokenizer.next();
            tokens.add(token);
        } while (!(token instanceof StringValueCondition) || token.getText().length() != 0);
        return tokens;
    }

    private Token next() {
        while (index < text.length() && Character.isWhitespace(text.charAt(index)))
            index++;
        int start = index;
        if (index == text.length())
            return span(new StringValueCondition(""), start);

        char c = text.charAt(index);
        if (c == '[') {
            int end = text.indexOf(']', index + 1);
            if (end < 0)
                fail(start);
            index = end + 1;
            // The brackets are dropped and the inner name trimmed, so "[ Area Path ]" gives the
            // word "Area Path".
            return span(new PlainTextValue(text.substring(start + 1, end).trim()), start);
        }
        if (c == '\'' || c == '"') {
            StringBuffer value = new StringBuffer();
            for (index++;; index++) {
                if (index >= text.length())
                    fail(start);
                if (text.charAt(index) == c) {
                    // A doubled quote is skipped once and the second one kept, so 'it''s' gives
                    // it's.
                    if (index + 1 < text.length() && text.charAt(index + 1) == c)
                        index++;
                    else
                        break;
                }
                value.append(text.charAt(index));
            }
            index++;
            return span(new StringFieldValue(value.toString()), start);
        }
        // So "x-1" reads as the word x and the number -1, while "x - 1" reads as x, the symbol -
        // and 1.
        if (isDigit(index) || ((c == '-' || c == '+') && isDigit(index + 1))
                || (c == '.' && isDigit(index + 1))) {
            index++;
            // Any run of digits and dots is taken, so "1.2.3" becomes one number token.
            while (isDigit(index) || (index < text.length() && text.charAt(index) == '.'))
                index++;
            return span(new NumberLiteral(text.substring(start, index)), start);
        }
        if (c == '@') {
            index++;
            while (isNamePart(index))
                index++;
            // A lone @ with no name after it is an error.
            if (index == start + 1)
                fail(start);
            // The text leaves out the @, so @Me gives Me.
            return span(new ReferenceField(text.substring(start + 1, index)), start);
        }
        // A word cannot start with a digit, because the number case takes digits first, but it may
        // start with a dot that is not followed by a digit.
        if (isNamePart(index)) {
            while (isNamePart(index))
                index++;
            return span(new PlainTextValue(text.substring(start, index)), start);
        }
        for (int i = 0; i < SYMBOLS.length; i++) {
            if (text.startsWith(SYMBOLS[i], index)) {
                index += SYMBOLS[i].length();
                return span(new StringValueCondition(SYMBOLS[i]), start);
            }
        }
        fail(start);
        return null;
    }

    private boolean isDigit(int i) {
        return i < text.length() && Character.isDigit(text.charAt(i));
    }

    private boolean isNamePart(int i) {
        return i < text.length() && (Character.isLetterOrDigit(text.charAt(i)) || text.charAt(i) == '_' || text.charAt(i) == '.');
    }

    private Token span(Token token, int start) {
        token.setStart(start);
        token.setEnd(index);
        return token;
    }

    /**
     * The error names the rest of the text from where the token that cannot be read starts.
     */
    private void fail(int start) {
        throw new WiqlSyntaxException(span(new StringValueCondition(text.substring(start)), start), WiqlError.UNEXPECTED_TOKEN);
    }
}
